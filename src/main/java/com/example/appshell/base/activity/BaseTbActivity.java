/*
 * Screens with a title bar extend this class. onCreate sets the shared title layout, inflates the
 * subclass's layout into ll_baseRoot, then binds views, so the title-bar fields can be used only
 * after super.onCreate. It also supplies helpers for starting screens with an int extra, logging
 * under the class's simple name and emoji-free input fields. Network responses and activity
 * results get default empty callbacks.
 */
package com.example.appshell.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.ToastUtil;

import okhttp3.Request;

/** Base of the screens with a title bar (back, title, right-hand text); also a request listener. */
public abstract class BaseTbActivity extends BaseActivity implements IResultCallbackListener {
    /** the int extra that openActivity(Class, int) puts and getInt() reads */
    public static final String KEY_INT = "type";
    /**
     * Returning an empty string drops the whole inserted text if any char is a surrogate
     * (characters outside the basic plane, as most emoji are) or an OTHER_SYMBOL such as ☺; null
     * keeps the input unchanged.
     */
    private static final InputFilter NO_EMOJI = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) return "";
        }
        return null;
    };

    @BindView(R.id.tv_titleLeft)
    protected TextView tv_titleLeft;
    @BindView(R.id.tv_titleName)
    protected TextView tv_titleName;
    @BindView(R.id.tv_titleRight)
    protected TextView tv_titleRight;
    @BindView(R.id.v_titleDivider)
    protected View v_titleDivider;
    protected OkHttpRequest mOkHttpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_title);
        // Called inside the subclass's super.onCreate, before the rest of its onCreate, so the id
        // must not depend on state set there.
        getLayoutInflater().inflate(getLayoutResourceId(), findViewById(R.id.ll_baseRoot), true);
        // Binds after both layouts are in place, so views from either can be bound.
        initButterKnife();
    }

    protected abstract int getLayoutResourceId();

    public void setTitleName(String title) {
        tv_titleName.setText(title);
    }

    public void setRightName(String name) {
        tv_titleRight.setText(name);
        tv_titleRight.setVisibility(View.VISIBLE);
    }

    /** title, left text ("" keeps 返回), right text, left and right icons (0 = none) */
    public void setTitle(String title, String left, String right, int leftIcon, int rightIcon) {
        setTitleName(title);
        // An empty or null left text keeps the current label.
        if (!checkObject(left)) tv_titleLeft.setText(left);
        tv_titleLeft.setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
        // The right view appears when there is text or an icon; with text "" and an icon it shows
        // just the icon.
        if (!checkObject(right) || rightIcon != 0) setRightName(right);
        tv_titleRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
    }

    public void setDividerVisibility(int visibility) {
        v_titleDivider.setVisibility(visibility);
    }

    @OnClick(R.id.tv_titleLeft)
    public void onClickLeftTitle() {
        onBackPressed();
    }

    @OnClick(R.id.tv_titleRight)
    public void onClickRightTitle() {
    }

    public int str2Int(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getInt() {
        return getIntent().getIntExtra(KEY_INT, 0);
    }

    public void openActivity(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    public void openActivity(Class<?> cls, int value) {
        startActivity(new Intent(this, cls).putExtra(KEY_INT, value));
    }

    public void showToast(String message) {
        ToastUtil.showMessage(this, message);
    }

    /** Closed by the next network callback, or hideLoading(). */
    public void showProgressDialog(String message) {
        showLoading(message);
    }

    public void logI(String message) {
        Log.i(getClass().getSimpleName(), message);
    }

    public void logE(String message) {
        Log.e(getClass().getSimpleName(), message);
    }

    public void displayAvatar(String url, ImageView imageView) {
        GlideManage.displayAvatar(this, url, imageView);
    }

    public UserInfoVO getUserInfo() {
        return SPManage.getInstance(this).getUserInfo();
    }

    @Override
    public void onResponse(int requestCode, String response) {
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        // Logs the server's message when a result came back, otherwise the exception.
        logE("request " + requestCode + " failed: " + (result != null ? result.getMessage() : e));
    }

    /** A result that came back RESULT_OK. */
    public void onActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the two-argument hook, so cancelled screens are never forwarded.
        if (resultCode == RESULT_OK) onActivityResult(requestCode, data);
    }

    public void sendMessageByHandler() {
    }

    public void setZhuGePoint(int point) {
    }

    /** Blocks emoji and limits each field to its length. */
    public void setEmojiInputFilter(int[] maxLengths, EditText... fields) {
        // maxLengths is read in step with fields and needs an entry for each; setFilters replaces
        // any filters the fields already had.
        for (int i = 0; i < fields.length; i++) {
            fields[i].setFilters(new InputFilter[]{NO_EMOJI, new InputFilter.LengthFilter(maxLengths[i])});
        }
    }
}
