/*
 * Holds the one boolean outcome of a member change or upgrade, false by default.
 */
package com.example.appshell.entity;

/** 修改/升级会员信息结果 */
public class VipUpgradeResult {
    private boolean upgradeResult;

    public boolean isUpgradeResult() {
        return upgradeResult;
    }
}
