package com.quavalio.recruit.model;

/**
 * A job as the server sends it, for the list item and the detail screen.
 */
public class DetailModel {
    /**
     * This is the key for detail requests, collect requests and the list's matching.
     */
    public String busId;
    /** 0 can't be collected, 1 not collected, 2 collected. */
    public int collection;
    public String title, summary, image, tags;
    public int pageViews;
    public String logo, companyName, companyDetail;
    public int score;
    public String poster, postType, contactType, contactDetail;
    public String enterpriseType, managementState, registeredCapital, registerAddress;
    public String registrationAuthority, unifiedSocialCreditCode, natureBusiness;
    /** yyyy-MM-dd HH:mm:ss */
    public String establishmentTime;

    /**
     * 成立日期
     */
    public String getEstablishmentTime() {
        // Keeps the first 10 characters, yyyy-MM-dd; a non-null value shorter than that throws.
        return establishmentTime == null ? "" : establishmentTime.substring(0, 10);
    }
}
