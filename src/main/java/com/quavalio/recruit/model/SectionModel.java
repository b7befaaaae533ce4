package com.quavalio.recruit.model;

/**
 * A section of jobs; its id is the job list's type condition.
 */
public class SectionModel {
    /**
     * Gson uses the field names, so renaming a field changes the keys in the stored "Section"
     * JSON.
     */
    public String id;
    public String imageUrl;
}
