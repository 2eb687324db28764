/*
 * Shows a web page in the Tencent WebView, either from a URL passed in the start intent or from a
 * list of settings entries fetched from the server. Without a direct URL, initData posts a
 * request, onResponse parses the entries and sorts them by id, and initWebView picks one by
 * position (type) or by a requested id. It then loads that entry's address as a URL or its content
 * as HTML. Every load installs clients that keep navigation inside the view, drive the progress
 * bar and pass the page's file-input requests to a camera or album picker. The pending chooser
 * callbacks are shared fields; onActivityResult, resetValueCallback and the back handler answer
 * and clear them.
 */
package com.example.appshell.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.dialog.PermissionsCommonDialog;
import com.example.appshell.entity.UrlConfigurationVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.ImageUtil;
import com.example.appshell.utils.IntentUtils;
import com.example.appshell.utils.PermissionUtils;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.WebViewUtils;
import com.example.appshell.utils.dialog.DialogUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 在线编辑的网页
 */

public class UrlConfigurationActivity extends BaseTbActivity {

    /**
     * Holds the dialog last shown, either the picker or the call sheet, so onBackPressed can
     * dismiss it. Opening another dialog replaces it; nothing sets it back to null.
     */
    private AlertView mAlertView = null;
    @BindView(R.id.wv)
    WebView mWebView;

    /**
     * The list position used by initWebView. It comes from getInt() for the fixed entries 0 to 9,
     * or it is overwritten with the index of the entry whose id matches id.
     */
    private int type;
    private int id;
    /**
     * The address loaded from a settings entry. It stays unset for direct-URL and HTML loads, and
     * it is the value that setZhuGePoint and the share report receive.
     */
    private String url;

    private static final String KEY_ID = "key_id";
    private static final String KEY_URL = "url";
    public static final String KEY_CAR_ADV_TITLE = "KEY_CAR_ADV_TITLE";
    /**
     * Set by openFileChooser and by onShowFileChooser respectively, and set back to null once
     * answered.
     */
    private ValueCallback<Uri> mValueCallback = null;
    private ValueCallback<Uri[]> mUriValueCallback = null;
    /**
     * The camera writes its image to this path, and onActivityResult builds the returned Uri from
     * the same path, so the two must agree.
     */
    final String cameraImgPath = ImageUtil.getImageCachPath("onlineImage");
    @BindView(R.id.pb_wv)
    ProgressBar mPbWv;

    /**
     * 广告页中车辆跳转对应的H5页面
     *
     * @param context
     * @param id
     */
    public static void start(Context context, int id, String title) {
        Intent intent = new Intent(context, UrlConfigurationActivity.class);
        // With only KEY_ID set, onCreate goes through initData, and initWebView looks this id up
        // in the fetched list.
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_CAR_ADV_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * 广告页中直接加载 url 的 H5页面
     *
     * @param context
     * @param title
     * @param url     需要加载的url ,可以为 http ,https ，未取决于请求网站的定义
     */
    public static void startByUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, UrlConfigurationActivity.class);
        intent.putExtra(KEY_CAR_ADV_TITLE, title);
        // KEY_URL makes onCreate load this address directly and skip the settings request.
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A default title. initView runs next and may replace it with the intent title or a title
        // chosen by type.
        setTitleName("客服");
        initRxPermission();
        initView();
        // This branch loads directly and skips the settings request.
        if (getIntent().hasExtra(KEY_URL)) {
            String directUrl = getIntent().getStringExtra(KEY_URL);
            loadUrl(directUrl);
            // The title read here is whatever initView set, so initView must run before this line.
            ZhugePointManage.getInstance(this).webViewShare(checkStr(directUrl), checkStr(tv_titleName.getText().toString().trim()));
        } else {
            initData();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        // The WebView is configured here, before any load path in onCreate or onResponse uses it.
        WebViewUtils.initTencentWebView(mActivity, mWebView);
        Intent intent = getIntent();
        if (intent.hasExtra(KEY_CAR_ADV_TITLE)) {
            setTitleName(getIntent().getStringExtra(KEY_CAR_ADV_TITLE));
        }
        // Returning here leaves type at 0 and id unused; onCreate then loads the URL itself.
        if (intent.hasExtra(KEY_URL)) {
            return;
        }
        if (intent.hasExtra(KEY_ID)) {
            id = getIntent().getIntExtra(KEY_ID, 0);
            return;
        }

        // With neither extra, getInt() supplies the position. For example, 1 also adds the
        // right-hand phone action handled by onClickRightTitle.
        type = getInt();
        if (type == 0) {
            setTitleName("关于示例");
        } else if (type == 1) {
            setTitleName("客服");
            setRightName("400电话客服");
        } else if (type == 2) {
            setTitleName("注册条款");
        } else if (type == 3) {
            setTitleName("购买条款");
        } else if (type == 4) {
            setTitleName("维修客服");
        } else if (type == 5) {
            setTitleName("发票须知");
        } else if (type == 6) {
            setTitleName("示例会员计划");
        } else if (type == 7) {
            setTitleName("购物须知");
        } else if (type == 8) {
            setTitleName("优惠券规则");
        } else if (type == 9) {
            setTitleName("积分规则");
        }
    }

    @Override
    public void initData() {
        // Requests the first page with up to 30 entries; request code 1 routes the reply to
        // onResponse.
        HashMap<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "30");
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Urlsetting/findUrlSettingList")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.APP)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        // Only request code 1 is handled; replies for other request codes are ignored.
        if (requestCode == 1) {
            // Parses the reply as a JSON array of settings entries.
            List<UrlConfigurationVO> urlConfigurationVOs = JsonUtils.toObject(response, new TypeToken<List<UrlConfigurationVO>>() {
            }.getType());
            if (checkObject(urlConfigurationVOs)) return;
            // Sorting by ascending id fixes the positions that type indexes. For example, ids
            // [9,3,5] become [3,5,9], so type 1 picks id 5.
            Collections.sort(urlConfigurationVOs, new UrlComparator());
            initWebView(urlConfigurationVOs);
        }
    }


    /**
     * Orders entries by ascending id by subtracting the two ids.
     */
    class UrlComparator implements Comparator<UrlConfigurationVO> {

        @Override
        public int compare(UrlConfigurationVO o1, UrlConfigurationVO o2) {
            return o1.getId() - o2.getId();
        }
    }

    private void initWebView(List<UrlConfigurationVO> urlConfigurationVOs) {
        // With a requested id, the position comes from a linear search. For example, id 5 in
        // [3,5,9] gives type 1.
        if (getIntent().hasExtra(KEY_ID)) {
            boolean isFound = false;
            for (int i = 0; i < urlConfigurationVOs.size(); i++) {
                if(urlConfigurationVOs.get(i).getId()==id){
                    type = i;
                    isFound = true;
                    break;
                }
            }
            // An id that is not in the list closes the screen instead of showing some other entry.
            if (!isFound){
                logE("UrlConfigurationActivity.initWebView: urlConfigurationVOs 中没有找到 id 为 [" + id + "] 的数据,finish()");
                finish();
                return;
            }
        }
        // Without KEY_ID, type from getInt() is used directly as the index.
        UrlConfigurationVO urlConfigurationVO = urlConfigurationVOs.get(type);
        // An entry type of "1" means the address is a link to load. Any other value, including
        // null, renders the stored HTML content.
        if ("1".equals(urlConfigurationVO.getType())) {
            url = urlConfigurationVO.getAddress();
            loadUrl(url);
            // Positions 1 and 4 map to the two tracked service pages. With KEY_ID the position is
            // the found index, so the mapping still follows the sorted list order.
            if (type == 1) {
                setZhuGePoint(1);
            } else if (type == 4) {
                setZhuGePoint(2);
            }
        } else {
            loadHtml(urlConfigurationVO.getContent());
        }
        // Reported after either branch. In the HTML branch, url has not been assigned by this
        // method.
        ZhugePointManage.getInstance(this).webViewShare(checkStr(url), checkStr(tv_titleName.getText().toString().trim()));
    }


    /**
     * Each load reinstalls the clients, so link handling and file choosing stay active whichever
     * loader ran.
     */
    private void loadUrl(String url) {
        loadUrl(mWebView, url);
        setWebViewClient();
    }

    private void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        loadUrl(mWebView, url, additionalHttpHeaders);
        setWebViewClient();
    }

    private void loadHtml(String html) {

        // The cast requires the WebView's parent to be a LinearLayout. The height becomes the
        // screen height minus the status bar and the title bar, e.g. 1920 − 72 − 168 = 1680 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mWebView.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(mContext) - statusHeight()
                - titleHeight();
        mWebView.setLayoutParams(layoutParams);

        WebViewUtils.loadDataWithBaseURL(mActivity, mWebView, html);
        setWebViewClient();
    }

    /**
     * 获取本地的 标题高度
     *
     * @return
     */
    private int titleHeight() {
        // Starts at 50 dp, but a successful theme lookup replaces it, with 0 if actionBarSize is
        // unset. The 50 dp value only remains if the lookup throws.
        float titleHeight = DensityUtils.dp2px(this, 50f);
        try {
            int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
            TypedArray a = obtainStyledAttributes(actionBarSizeAttr);
            titleHeight = a.getDimension(0, 0);
            a.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) titleHeight;
    }

    /**
     * 获取本地状态栏高度
     *
     * @return
     */
    private int statusHeight() {
        // A 24 dp fallback, replaced by the system dimension when the platform defines
        // status_bar_height.
        int statusBarHeight = DensityUtils.dp2px(this, 24f);
        try {
            int resourceId = getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }


    private void loadUrl(WebView webView, String url) {
        WebViewUtils.loadUrl(mActivity, webView, url);
    }

    private void loadUrl(WebView webView, String url, Map<String, String> additionalHttpHeaders) {
        WebViewUtils.loadUrl(mActivity, webView, url, additionalHttpHeaders);
    }

    private void setWebViewClient() {
        // shouldOverrideUrlLoading reloads every link the page opens in this same view through
        // WebViewUtils, and returning true marks the navigation as handled here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadUrl(view, url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Load failures are only logged; there is no error page and no retry.
                super.onReceivedError(view, errorCode, description, failingUrl);
                logI("网页加载失败");
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

                                        @Override
                                        public void onProgressChanged(WebView view, int progress) {
                                            // The bar is bound through ButterKnife, hence the null
                                            // checks. Below 100 it is shown with the progress; at
                                            // 100 it is hidden, and it reappears when a later load
                                            // reports less.
                                            if (mPbWv != null) {
                                                mPbWv.setProgress(progress);
                                            }
                                            if (progress == 100) {
                                                logI("加载完成");
                                                if (mPbWv != null) {
                                                    mPbWv.setVisibility(View.GONE);
                                                }
                                            } else {
                                                if (mPbWv != null) {
                                                    mPbWv.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }

                                        @Override
                                        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                                            super.openFileChooser(uploadMsg, acceptType, capture);
                                            mValueCallback = uploadMsg;
                                            showUpLoadImageDialog();
                                        }

                                        @Override
                                        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                                            // Returning true claims the request, so the page waits
                                            // until mUriValueCallback is answered, even if the
                                            // answer is null.
                                            mUriValueCallback = filePathCallback;
                                            showUpLoadImageDialog();
                                            return true;
                                        }

                                    }
        );


    }

    private void showUpLoadImageDialog() {
        // Position 0 takes a photo with request code 1, position 1 picks from the album with code
        // 2, and cancel answers with null. These codes must match onActivityResult.
        mAlertView = DialogUtils.showImageDialog(mActivity, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) { //拍照
                    // If camera permission is already held, the camera opens at once. Otherwise an
                    // explanation dialog comes first, and the system request only follows its
                    // success.
                    if (PermissionUtils.checkPermissionsGroup(UrlConfigurationActivity.this, new String[]{Manifest.permission.CAMERA})) {
                        IntentUtils.openCamera(mActivity, cameraImgPath, 1);
                    } else {
                        // The final subscribe starts the chain. Its empty error handler keeps an
                        // RxJava 1 error from going unhandled after doOnError has run.
                        PermissionsCommonDialog.show("相机：用于拍摄照片或视频发送给客服", getSupportFragmentManager())
                                .doOnSuccess(v -> {
                                    requestPermission(1, new Action1<Permission>() {
                                        @Override
                                        public void call(Permission permission) {
                                            // Only a granted result opens the camera.
                                            if (permission.granted) {
                                                IntentUtils.openCamera(mActivity, cameraImgPath, 1);
                                            }
                                        }
                                    });
                                })
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // refused: the page's chooser is answered with null
                                        resetValueCallback();
                                    }
                                })
                                .subscribe(v -> {
                                }, throwable -> {
                                });

                    }

                } else if (position == 1) { // 相册
                    if (PermissionUtils.checkPermissionsGroup(UrlConfigurationActivity.this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    })) {
                        IntentUtils.openAlbum(mActivity, 2);
                    } else {
                        // The same flow as the camera branch, but with the storage permissions and
                        // album request code 2.
                        PermissionsCommonDialog.show("存储空间：用于拍摄照片或视频发送给客服", getSupportFragmentManager())
                                .doOnSuccess(v -> {
                                    requestPermission(2, new Action1<Permission>() {
                                        @Override
                                        public void call(Permission permission) {
                                            if (permission.granted) {
                                                IntentUtils.openAlbum(mActivity, 2);
                                            }
                                        }
                                    });
                                })
                                .doOnError(new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        // refused: the page's chooser is answered with null
                                        resetValueCallback();
                                    }
                                })
                                .subscribe(v -> {
                                }, throwable -> {
                                });
                    }
                } else if (position == AlertView.CANCELPOSITION) { // 取消
                    resetValueCallback();
                }
            }
        });
    }

    @Override
    public void onPermissionOrLocationServiceFailed() {
        // A failed permission request reported through this override answers any pending chooser
        // with null.
        resetValueCallback();
    }

    /**
     * Answers each pending chooser with null, meaning no file was chosen, then clears it so it is
     * not answered again. It does nothing when neither chooser is pending.
     */
    final void resetValueCallback() {
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
        if (mUriValueCallback != null) {
            mUriValueCallback.onReceiveValue(null);
            mUriValueCallback = null;
        }
    }

    @Override
    public void onClickRightTitle() {
        showCallPhoneDialog();
    }

    private void showCallPhoneDialog() {

        String phone = "400-000-0000";
        // The dialog shows the number with hyphens, while the dialer gets it with the hyphens
        // removed.
        final String dialNumber = phone.replaceAll("-", "");
        mAlertView = DialogUtils.showActionSheetDialog(mActivity,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            IntentUtils.callPhoneDial(mActivity, checkStr(dialNumber));
                        }
                    }
                }, phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result delivers a file; a cancel or failure goes through resetValueCallback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // The camera result is read from the file at cameraImgPath, not from data.
                Uri photoUri = Uri.fromFile(new File(cameraImgPath));
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(photoUri);
                }
                if (mUriValueCallback != null) {
                    mUriValueCallback.onReceiveValue(new Uri[]{photoUri});
                }
            } else if (requestCode == 2) {
                // Album results carry the picked Uri in data. When checkObject reports data
                // missing, the method returns before the callbacks are cleared.
                if (checkObject(data)) return;
                if (mValueCallback != null) {
                    mValueCallback.onReceiveValue(data.getData());
                }
                if (mUriValueCallback != null) {
                    mUriValueCallback.onReceiveValue(new Uri[]{data.getData()});
                }
            }
            // Answered: dropped as in resetValueCallback, so no callback is answered twice.
            mValueCallback = null;
            mUriValueCallback = null;
        } else {
            resetValueCallback();
        }
    }

    @Override
    public void setZhuGePoint(int point) {
        // Points 1 and 2 come from positions 1 and 4 in initWebView; both send the loaded url.
        if (point == 1) {
            ZhugePointManage.getInstance(mContext).point_kefu(url);
        } else if (point == 2) {
            ZhugePointManage.getInstance(mContext).point_repairkefu(url);
        }
    }

    @Override
    protected void onResume() {
        // The WebView pauses and resumes along with the activity, in each case before the
        // superclass call.
        if (mWebView != null) {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Releases the WebView when the screen ends; nothing uses it after this.
            mWebView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open dialog before leaving the screen; a chooser waiting on the
        // picker dialog is answered with null, as on cancel.
        if (mAlertView != null && mAlertView.isShowing()) {
            mAlertView.dismiss();
            resetValueCallback();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // WebViewUtils gets the first chance at each key. When it reports the key handled, the
        // activity's default handling is skipped.
        if (WebViewUtils.onKeyDown(keyCode, event, mWebView)) return true;
        return super.onKeyDown(keyCode, event);
    }
}
