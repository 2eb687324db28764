/*
 * Holds one topic's title, owner, author name and photo, cover, cover aspect ratio, image count
 * and store name behind getters only. No method here sets a field, so the values come from outside
 * the class, and the aspect ratio reads 1 until something sets it.
 */
package com.example.appshell.topics.data;

public class Topic {
    private String TITLE;
    private OWNERBean OWNER;
    private String NICKNAME;
    private String HEADER_PHOTO;
    private String TOPIC_COVER;
    /**
     * Cover width / height; 1 when not given, as for Media's WHRATE.
     */
    private float coverAspectRatio = 1.0f;
    private int TOPICIMGCOUNT;
    private String STORE_NAME;

    public String getTITLE() {
        return TITLE;
    }

    public OWNERBean getOWNER() {
        return OWNER;
    }

    public String getNICKNAME() {
        return NICKNAME;
    }

    public String getHEADER_PHOTO() {
        return HEADER_PHOTO;
    }

    public String getTOPIC_COVER() {
        return TOPIC_COVER;
    }

    public float getCoverAspectRatio() {
        return coverAspectRatio;
    }

    public int getTOPICIMGCOUNT() {
        return TOPICIMGCOUNT;
    }

    public String getSTORE_NAME() {
        return STORE_NAME;
    }

    /**
     * The owner nested under OWNER; its NICKNAME is a separate field from the topic's own
     * NICKNAME.
     */
    public static class OWNERBean {
        private String NICKNAME;
        private String head;

        public String getNICKNAME() {
            return NICKNAME;
        }

        public String getHead() {
            return head;
        }
    }
}
