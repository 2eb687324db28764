package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AlertView (not served): hands on to android.app.AlertDialog. Items are the
 * other entries, numbered from 0; cancel reports CANCELPOSITION.
 */
public class AlertView {
    public static final int CANCELPOSITION = -1;
    private final AlertDialog dialog;

    public enum Style {
        ActionSheet
    }

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        List<String> items = new ArrayList<>();
        // Ignores destructive entries and the style, unlike AlertView, which lists destructive
        // entries and shows ActionSheet rising from the bottom.
        if (others != null) items.addAll(Arrays.asList(others));
        dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setItems(items.toArray(new String[0]), (d, which) -> listener.onItemClick(this, which))
                .setNegativeButton(cancel, (d, which) -> listener.onItemClick(this, CANCELPOSITION))
                .create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
