/*
 * Holds one media item: an id, a cover, a URL, a sort value and a ratio WHRATE. The ratio getter
 * adjusts the stored value on every read, while the setter and toString use the raw value, so the
 * two can differ.
 */
package com.example.appshell.entity;

public class Media {
    private String MEDIAID;
    private String MEDIA_COVER;
    /**
     * Defaults to 1.0f, so an item whose ratio is never set reads as 1.
     */
    private float WHRATE = 1.0f;
    private String MEDIA_URL;
    private int SORT;

    public String getMEDIAID() {
        return MEDIAID;
    }

    public void setMEDIAID(String MEDIAID) {
        this.MEDIAID = MEDIAID;
    }

    public String getMEDIA_COVER() {
        return MEDIA_COVER;
    }

    public void setMEDIA_COVER(String MEDIA_COVER) {
        this.MEDIA_COVER = MEDIA_COVER;
    }

    // Non-positive ratios fall back to 1; others are kept at no less than 0.75.
    public float getWHRATE() {
        // For example, a stored 0.5 returns 0.75, 1.6 returns 1.6, and 0 or -2 returns 1.
        return (WHRATE > 0 ? Math.max(WHRATE, 0.75f) : 1.0f);
    }

    /**
     * Stores the value as given. The bounds apply only when the value is read through getWHRATE.
     */
    public void setWHRATE(float WHRATE) {
        this.WHRATE = WHRATE;
    }

    public String getMEDIA_URL() {
        return MEDIA_URL;
    }

    public void setMEDIA_URL(String MEDIA_URL) {
        this.MEDIA_URL = MEDIA_URL;
    }

    public int getSORT() {
        return SORT;
    }

    public void setSORT(int SORT) {
        this.SORT = SORT;
    }


    @Override
    public String toString() {
        // Prints the raw WHRATE, so for a stored 0.5 this shows 0.5 while getWHRATE returns 0.75.
        return "Media{" +
                "MEDIAID='" + MEDIAID + '\'' +
                ", MEDIA_COVER='" + MEDIA_COVER + '\'' +
                ", WHRATE=" + WHRATE +
                ", MEDIA_URL='" + MEDIA_URL + '\'' +
                ", SORT=" + SORT +
                '}';
    }
}
