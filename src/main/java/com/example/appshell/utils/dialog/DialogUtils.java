/*
 * Builds the app's pick-one dialogs and returns each choice through a listener. Action sheets come
 * from AlertView, and the date picker is the platform DatePickerDialog, whose result is reported
 * through a pickerview time listener. The two-level option picker chains two platform
 * AlertDialogs: choosing in the first dismisses it and opens the second with that row's
 * sub-options. Nothing reaches the listener until the final choice is made.
 */
package com.example.appshell.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;

public class DialogUtils {
    /** 0 = camera, 1 = album, AlertView.CANCELPOSITION = cancel */
    public static AlertView showImageDialog(Activity activity, OnItemClickListener listener) {
        return showActionSheetDialog(activity, listener, "拍照", "从相册选择");
    }

    /** position of the picked item, -1 = cancel */
    public static AlertView showActionSheetDialog(Activity activity, OnItemClickListener listener, String... items) {
        // An action sheet with no title and no message, a "取消" cancel row, and the given items as
        // the other rows. It is already showing when returned, so the caller can dismiss it later.
        AlertView alertView = new AlertView(null, null, "取消", null, items, activity, AlertView.Style.ActionSheet, listener);
        alertView.show();
        return alertView;
    }

    public static void showDateDialog(Activity activity, TimePickerView.OnTimeSelectListener listener) {
        // The picker opens on today's date.
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() unsets every field before the date is set, so the reported time is local
            // midnight of the picked day and not the current time of day. The picker's month is
            // 0-based, as Calendar's is, so it passes through unchanged.
            picked.clear();
            picked.set(year, month, day);
            listener.onTimeSelect(picked.getTime(), view);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Picks an option, then one of its sub-options; opt1/opt2 start checked. */
    public static void showTwoLinkage(Activity activity, String title, ArrayList<String> options1,
                                      ArrayList<ArrayList<String>> options2, int opt1, int opt2, boolean cancelable,
                                      OptionsPickerView.OnOptionsSelectListener listener) {
        // The second list is taken from options2.get(p1), so options2 needs an entry for every
        // index of options1. Cancelling either dialog, where cancelable allows it, reports
        // nothing.
        new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable)
                .setSingleChoiceItems(options1.toArray(new String[0]), opt1, (dialog, p1) -> {
                    dialog.dismiss();
                    new AlertDialog.Builder(activity).setTitle(options1.get(p1)).setCancelable(cancelable)
                            .setSingleChoiceItems(options2.get(p1).toArray(new String[0]), p1 == opt1 ? opt2 : -1, (d, p2) -> {
                                d.dismiss();
                                listener.onOptionsSelect(p1, p2, 0, null);
                            }).show();
                }).show();
    }
}
