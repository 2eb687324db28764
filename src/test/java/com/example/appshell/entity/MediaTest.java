/*
 * Pins getWHRATE's rule: unset, zero or negative values read as 1.0, 0.5 is raised to 0.75, and
 * 1.6 passes through unchanged.
 */
package com.example.appshell.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MediaTest {

    @Test
    public void ratioIsOneWhenUnsetOrNotPositiveAndAtLeastThreeQuarters() {
        Media media = new Media();
        assertEquals(1.0f, media.getWHRATE(), 0f);
        media.setWHRATE(0.5f);
        assertEquals(0.75f, media.getWHRATE(), 0f);
        media.setWHRATE(1.6f);
        assertEquals(1.6f, media.getWHRATE(), 0f);
        media.setWHRATE(0f);
        assertEquals(1.0f, media.getWHRATE(), 0f);
        media.setWHRATE(-2f);
        assertEquals(1.0f, media.getWHRATE(), 0f);
    }
}
