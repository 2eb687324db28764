/*
 * Holds one province of the local address data: its numeric id, its name and its cities, each
 * CityVO holding its districts in turn.
 */
package com.example.appshell.entity;

import java.util.List;

/** 省份（本地地址库） */
public class ProvinceVO {
    private int AREA_ID;
    private String AREA_NAME;
    private List<CityVO> CITYS;

    public int getAREA_ID() {
        return AREA_ID;
    }

    public String getAREA_NAME() {
        return AREA_NAME;
    }

    public List<CityVO> getCITYS() {
        return CITYS;
    }
}
