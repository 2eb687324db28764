/*
 * Binds UrlConfigurationActivity's web view and progress bar after the base binding has run, and
 * unbind clears them again. A missing view fails at bind time, with the field named in the
 * message.
 */
package com.example.appshell.activity.home;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class UrlConfigurationActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private UrlConfigurationActivity target;

  public UrlConfigurationActivity_ViewBinding(UrlConfigurationActivity target) {
    // Without a source view the window's decor view is searched, so binding must come after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UrlConfigurationActivity_ViewBinding(UrlConfigurationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mWebView'", WebView.class);
    target.mPbWv = Utils.findRequiredViewAsType(source, R.id.pb_wv, "field 'mPbWv'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UrlConfigurationActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mPbWv = null;

    super.unbind();
  }
}
