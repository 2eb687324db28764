package com.baidu.location;

/** Stand-in for Baidu location SDK's LocationClientOption (not served): the SDK's defaults. */
public class LocationClientOption {
}
