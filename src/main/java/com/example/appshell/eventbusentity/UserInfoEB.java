/*
 * Carries one int request code, fixed at construction; the static requestCode1 starts at 1.
 */
package com.example.appshell.eventbusentity;

/** EventBus 事件：个人信息已修改 */
public class UserInfoEB {
    public static int requestCode1 = 1;
    public final int requestCode;

    public UserInfoEB(int requestCode) {
        this.requestCode = requestCode;
    }
}
