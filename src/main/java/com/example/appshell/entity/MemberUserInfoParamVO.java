/*
 * Collects the eight strings of a member-details change, each set through its own setter. The
 * class has no getters, so nothing in it reads the values back.
 */
package com.example.appshell.entity;

/** 修改会员信息请求体（UserData）；字段名即接口字段名 */
public class MemberUserInfoParamVO {
    private String NAME;
    private String NICKNAME;
    private String GENDER;
    private String EMAIL;
    /**
     * Dob keeps its mixed case, unlike the upper-case fields around it.
     */
    private String Dob;
    private String PROVINCE;
    private String CITY;
    private String AREA;

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setNICKNAME(String NICKNAME) {
        this.NICKNAME = NICKNAME;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setDob(String dob) {
        Dob = dob;
    }

    public void setPROVINCE(String PROVINCE) {
        this.PROVINCE = PROVINCE;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setAREA(String AREA) {
        this.AREA = AREA;
    }
}
