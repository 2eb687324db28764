package com.pacoworks.rxpaper2;

import android.content.Context;

import io.paperdb.Paper;

/** Stand-in for rxpaper2's RxPaperBook (not served): hands on to paperdb. */
public class RxPaperBook {
    public static void init(Context context) {
        Paper.init(context);
    }
}
