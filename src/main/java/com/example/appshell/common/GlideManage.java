/*
 * Static helpers over Glide: every load first passes its address through
 * ServerRedirectInterceptor.redirect, and the memory helpers forward to Glide's cache.
 */
package com.example.appshell.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.appshell.R;
import com.example.appshell.net.request.ServerRedirectInterceptor;

/** The app's image loads; web addresses follow the server setting (ServerRedirectInterceptor). */
public class GlideManage {
    public static void clearMemory(Context context) {
        // Glide requires this on the main thread.
        Glide.get(context).clearMemory();
    }

    public static void trimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        // Tied to the context's lifecycle; with an Activity context the load stops when the
        // activity is destroyed.
        Glide.with(context).load(ServerRedirectInterceptor.redirect(url)).into(imageView);
    }

    /** Round, with the default avatar while loading and on failure. */
    public static void displayAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(ServerRedirectInterceptor.redirect(url)).apply(RequestOptions.circleCropTransform()
                .placeholder(R.drawable.ic_default_avater).error(R.drawable.ic_default_avater)).into(imageView);
    }

    public static void loadOverride(String url, ImageView imageView, int width, int height) {
        // Tied to the view's lifecycle; decoded at width by height pixels instead of the view's
        // measured size.
        Glide.with(imageView).load(ServerRedirectInterceptor.redirect(url)).override(width, height).into(imageView);
    }
}
