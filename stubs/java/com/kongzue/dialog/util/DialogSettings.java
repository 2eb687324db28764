package com.kongzue.dialog.util;

/** Stand-in for Kongzue Dialog v3's DialogSettings (not served): the chosen style. */
public class DialogSettings {
    public static STYLE style = STYLE.STYLE_MATERIAL;

    public enum STYLE {
        STYLE_MATERIAL, STYLE_MIUI
    }
}
