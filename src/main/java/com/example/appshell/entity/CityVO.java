/*
 * Holds one city of the local address data: its numeric id, its name and its districts, read
 * through getters only.
 */
package com.example.appshell.entity;

import java.util.List;

/** 市（本地地址库） */
public class CityVO {
    private int AREA_ID;
    private String AREA_NAME;
    private List<DistrictVO> DISTRICTS;

    public int getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public List<DistrictVO> getDISTRICTS() {
        return DISTRICTS;
    }
}
