/*
 * Converts dp to pixels: 10 dp at density 2.0 gives 20.0 px.
 */
package com.example.appshell.common;

import android.content.Context;

public class ViewUtils {
    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
