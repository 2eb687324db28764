/*
 * Holds a member's extended profile from the older interface: eleven strings, among them
 * introducer, certificate type, identity number, industry and income range. Each field is read
 * through a getter, and the class has no setters.
 */
package com.example.appshell.entity;

/** 会员扩展资料（旧接口） */
public class UserInfoVOOld {
    private String introducer;
    private String introducerCardMumber;
    private String email;
    private String typeOfCertificate;
    private String identityNumber;
    private String industry;
    private String annualIncomeRange;
    private String maritalStatus;
    private String webchat;
    private String qq;
    private String purchaseMotive;

    public String getIntroducer() {
        return introducer;
    }

    public String getIntroducerCardMumber() {
        return introducerCardMumber;
    }

    public String getEmail() {
        return email;
    }

    public String getTypeOfCertificate() {
        return typeOfCertificate;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getIndustry() {
        return industry;
    }

    public String getAnnualIncomeRange() {
        return annualIncomeRange;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getWebchat() {
        return webchat;
    }

    /**
     * The getter is spelled getQQ while the field is qq, so any lookup by getter name must use the
     * upper-case form.
     */
    public String getQQ() {
        return qq;
    }

    public String getPurchaseMotive() {
        return purchaseMotive;
    }
}
