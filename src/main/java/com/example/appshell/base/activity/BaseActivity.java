/*
 * Common base of the app's activities. It stores itself as mActivity and mContext in onCreate and
 * offers empty hooks for subclasses. It also keeps a single reused loading dialog and sends
 * permission requests whose results go to a callback kept per request code. initRxPermission must
 * run before requestPermission, since the callback map is created there.
 */
package com.example.appshell.base.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.QMUtil;
import com.tbruyelle.rxpermissions.Permission;


import rx.functions.Action1;

/** Base of the app's screens: hooks, loading dialog, permission requests. */
public class BaseActivity extends AppCompatActivity {
    protected Activity mActivity;
    protected Context mContext;
    private ProgressDialog mLoading;
    private SparseArray<Action1<Permission>> mPermissionActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are null until this runs, so subclasses read them only after super.onCreate.
        mActivity = this;
        mContext = this;
    }

    /** Binds the @BindView fields; call after setContentView. */
    public void initButterKnife() {
        ButterKnife.bind(this);
    }

    public void setStatusBar() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /** true for null, an empty text or an empty collection */
    public boolean checkObject(Object o) {
        return QMUtil.isEmpty(o);
    }

    public String checkStr(String s) {
        return QMUtil.checkStr(s);
    }

    public void initRxPermission() {
        mPermissionActions = new SparseArray<>();
    }

    /** code 1 = camera, 2 = storage; the action gets whether all were granted. */
    public void requestPermission(int code, Action1<Permission> action) {
        // A second request with the same code replaces the waiting callback.
        mPermissionActions.put(code, action);
        // Code 1 asks for the camera; any other code asks for both storage permissions.
        ActivityCompat.requestPermissions(this, code == 1 ? new String[]{Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Action1<Permission> action = mPermissionActions == null ? null : mPermissionActions.get(requestCode);
        if (action == null) return;
        // Removed before calling, so each callback runs at most once; results with no waiting
        // callback were already ignored above.
        mPermissionActions.remove(requestCode);
        // An empty result array, as when the request is interrupted, counts as refused.
        boolean granted = grantResults.length > 0;
        // All must be granted: storage read granted but write refused gives false.
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        // The refusal hook runs before the callback.
        if (!granted) onPermissionOrLocationServiceFailed();
        action.call(new Permission(granted));
    }

    /** A requested permission was refused. */
    public void onPermissionOrLocationServiceFailed() {
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        // Made once on first use and reused, so repeat calls only update the message.
        if (mLoading == null) mLoading = new ProgressDialog(this);
        mLoading.setMessage(message == null ? "加载中..." : message);
        mLoading.show();
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) mLoading.dismiss();
    }

    /** The picked image comes back to onActivityResult with request code 2. */
    public void openAlbum() {
        IntentUtils.openAlbum(this, 2);
    }
}
