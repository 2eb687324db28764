/*
 * Looks up the dialog's two buttons and its name text view in an inflated view tree, stores them
 * in the target dialog's fields, and sends clicks on both buttons to the one target handler
 * through a debouncing listener. The constructor does all lookup and wiring. unbind clears the
 * fields and detaches the listeners, and calling it a second time throws.
 */
package com.example.appshell.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class WriteOffCodeConfirmDialog_ViewBinding implements Unbinder {
    private WriteOffCodeConfirmDialog target;

    /**
     * Both button views are kept only so unbind can remove the click listeners set on them.
     */
    private View view7f0902de;
    private View view7f0902db;

    public WriteOffCodeConfirmDialog_ViewBinding(WriteOffCodeConfirmDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, for use in the error raised when the
        // id is missing from source.
        view = Utils.findRequiredView(source, R.id.btn_code_ok, "field 'mBtnCodeOk' and method 'onViewClicked'");
        target.mBtnCodeOk = Utils.castView(view, R.id.btn_code_ok, "field 'mBtnCodeOk'", AppCompatButton.class);
        view7f0902de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both buttons call the same handler with the clicked view, so the dialog has to
                // tell them apart by the view it receives.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_code_no, "field 'mBtnCodeNo' and method 'onViewClicked'");
        target.mBtnCodeNo = Utils.castView(view, R.id.btn_code_no, "field 'mBtnCodeNo'", AppCompatButton.class);
        view7f0902db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'mTvCodeName'", TextView.class);
    }

    @Override
    public void unbind() {
        WriteOffCodeConfirmDialog target = this.target;
        // Because target is nulled right after this check, a repeated unbind fails here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCodeOk = null;
        target.mBtnCodeNo = null;
        target.mTvCodeName = null;

        // Removing the listeners drops the anonymous listeners' references back to the dialog.
        view7f0902de.setOnClickListener(null);
        view7f0902de = null;
        view7f0902db.setOnClickListener(null);
        view7f0902db = null;
    }
}
