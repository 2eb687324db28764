package com.example.appshell.storerelated.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of dialog_bottom_store_join_list. Its height is the fixed one the layout gives it,
 * so the dialog keeps its size however many stores are listed.
 */
public class FixedHeightRecyclerView extends RecyclerView {

    public FixedHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
