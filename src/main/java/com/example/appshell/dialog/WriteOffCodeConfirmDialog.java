/*
 * Shows a confirm dialog with a given title and two buttons. newInstance stores the title and a
 * listener on a new fragment, and onCreateView binds the views with ButterKnife and writes the
 * title. Either button dismisses the dialog, but only OK calls the listener.
 */
package com.example.appshell.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;

/** Asks to confirm a write-off: OK reports position 1 to the listener. */
public class WriteOffCodeConfirmDialog extends DialogFragment {
    @BindView(R.id.btn_code_ok)
    AppCompatButton mBtnCodeOk;
    @BindView(R.id.btn_code_no)
    AppCompatButton mBtnCodeNo;
    @BindView(R.id.tv_code_name)
    TextView mTvCodeName;
    private String mTitle;
    private OnItemClickListener mListener;

    /**
     * The title and listener are kept in plain fields that onCreateView and the click handler read
     * later.
     */
    public static WriteOffCodeConfirmDialog newInstance(String title, OnItemClickListener listener) {
        WriteOffCodeConfirmDialog dialog = new WriteOffCodeConfirmDialog();
        dialog.mTitle = title;
        dialog.mListener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the same three views as the credit-points dialog
        View view = inflater.inflate(R.layout.dialog_credit_points, container, false);
        ButterKnife.bind(this, view);
        mTvCodeName.setText(mTitle);
        return view;
    }

    /**
     * Both buttons dismiss first; No stops there, so the listener is called only on OK, with the
     * OK view and position 1.
     */
    @OnClick({R.id.btn_code_ok, R.id.btn_code_no})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.btn_code_ok) mListener.onClick(view, 1);
    }
}
