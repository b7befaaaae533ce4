package com.quavalio.recruit.utils;

/**
 * Server settings and the names of its APIs.
 */
public class Config {
    /** The API server's address, on this machine: the stub server of stubs/server by default. */
    public static String SERVER = "http://127.0.0.1:8765/";

    /** Each API, named as its path on the server. */
    public enum ApiTag {
        getSection, getJobList, getDetail, addCollection, expurgateCollection, eventPush
    }
}
