/*
 * Plain holder for an authentication outcome: four boolean flags covering user type, mobile
 * verification, information completion and CRM verification, plus a mobile number and a token.
 * Each getter returns the stored value unchanged, and no setter validates its input. The booleans
 * start false and the strings start null until set.
 */
package com.example.appshell.entity;

public class Auth {

    private boolean IS_CENSH_USER;
    private boolean IS_NEED_MOBILE_VERIFY;
    private boolean IS_NEED_COMPLETEINFORMATION;
    private String MOBILE;
    /**
     * The token is stored and returned as given. Nothing here checks for null or empty.
     */
    private String TOKEN;
    private boolean IS_VERIFY_CRM;

    public boolean isIS_CENSH_USER() {
        return IS_CENSH_USER;
    }

    public void setIS_CENSH_USER(boolean IS_CENSH_USER) {
        this.IS_CENSH_USER = IS_CENSH_USER;
    }

    public boolean isIS_NEED_MOBILE_VERIFY() {
        return IS_NEED_MOBILE_VERIFY;
    }

    public void setIS_NEED_MOBILE_VERIFY(boolean IS_NEED_MOBILE_VERIFY) {
        this.IS_NEED_MOBILE_VERIFY = IS_NEED_MOBILE_VERIFY;
    }

    public boolean isIS_NEED_COMPLETEINFORMATION() {
        return IS_NEED_COMPLETEINFORMATION;
    }

    public void setIS_NEED_COMPLETEINFORMATION(boolean IS_NEED_COMPLETEINFORMATION) {
        this.IS_NEED_COMPLETEINFORMATION = IS_NEED_COMPLETEINFORMATION;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public boolean isIS_VERIFY_CRM() {
        return IS_VERIFY_CRM;
    }

    public void setIS_VERIFY_CRM(boolean IS_VERIFY_CRM) {
        this.IS_VERIFY_CRM = IS_VERIFY_CRM;
    }
}
