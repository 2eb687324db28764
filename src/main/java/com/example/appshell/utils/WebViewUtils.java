/*
 * Static helpers for a Tencent X5 WebView. One sets up a view's settings, two forward a URL load
 * with or without extra request headers, one loads an HTML string, and one lets the Back key walk
 * back through page history before the screen handles it.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.view.KeyEvent;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

public class WebViewUtils {
    /**
     * Turns on JavaScript and DOM storage, and pairs the wide viewport with overview mode so a
     * page laid out for a wider screen is zoomed out to fit the view's width.
     */
    public static void initTencentWebView(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public static void loadUrl(Activity activity, WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void loadUrl(Activity activity, WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public static void loadDataWithBaseURL(Activity activity, WebView webView, String html) {
        // The HTML is loaded with no base URL and no history URL, and is declared as UTF-8
        // text/html.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /** Back goes back in the page history while there is one; true when handled. */
    public static boolean onKeyDown(int keyCode, KeyEvent event, WebView webView) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
