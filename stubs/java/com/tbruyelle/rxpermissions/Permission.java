package com.tbruyelle.rxpermissions;

/**
 * Stand-in for RxPermissions 0.9's Permission (not served): the answer for one requested
 * permission, as the base activities deliver it from onRequestPermissionsResult.
 */
public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
