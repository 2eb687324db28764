/*
 * Lacks the library's extras, such as enableAnimation.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Stand-in for BottomNavigationViewEx (not served): Material's BottomNavigationView. */
public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
