/*
 * Reports a tap on a list row with the view and its position.
 */
package com.example.appshell.storerelated.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, int position);
}
