package com.baidu.location;

/** Stand-in for Baidu location SDK's BDAbstractLocationListener (not served): receives each fix. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
