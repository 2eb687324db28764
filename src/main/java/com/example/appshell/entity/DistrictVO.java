/*
 * Holds one district's name from the local address data, read through its getter.
 */
package com.example.appshell.entity;

/** 区（本地地址库） */
public class DistrictVO {
    private String AREA_NAME;

    public String getAREA_NAME() {
        return AREA_NAME;
    }
}
