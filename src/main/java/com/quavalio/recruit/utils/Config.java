package com.quavalio.recruit.utils;

/**
 * The server's address and APIs.
 */
public class Config {
    /** The API server: the stub server of stubs/server, on this machine. */
    public static String SERVER = "http://127.0.0.1:8765/";

    /** The APIs, named as their paths. */
    public enum ApiTag {
        /**
         * Renaming a constant changes its request URL; the order of constants is not used.
         */
        getSection, getJobList, getDetail, addCollection, expurgateCollection, eventPush
    }
}
