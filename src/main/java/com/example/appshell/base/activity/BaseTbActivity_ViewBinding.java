/*
 * Connects BaseTbActivity's title-bar fields to views found by id. It routes clicks on the left
 * and right title views to their handlers through debouncing listeners, and unbind clears all of
 * it.
 */
package com.example.appshell.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class BaseTbActivity_ViewBinding implements Unbinder {
  private BaseTbActivity target;

  private View tvTitleLeftView;

  private View tvTitleRightView;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  public BaseTbActivity_ViewBinding(BaseTbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseTbActivity_ViewBinding(final BaseTbActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_titleLeft, "field 'tv_titleLeft' and method 'onClickLeftTitle'");
    target.tv_titleLeft = Utils.castView(view, R.id.tv_titleLeft, "field 'tv_titleLeft'", TextView.class);
    tvTitleLeftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLeftTitle();
      }
    });
    target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tv_titleRight' and method 'onClickRightTitle'");
    target.tv_titleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightTitle();
      }
    });
    target.v_titleDivider = Utils.findRequiredView(source, R.id.v_titleDivider, "field 'v_titleDivider'");
  }

  @Override
  public void unbind() {
    BaseTbActivity target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titleLeft = null;
    target.tv_titleName = null;
    target.tv_titleRight = null;
    target.v_titleDivider = null;

    // Removing the listeners stops the views from keeping target reachable.
    tvTitleLeftView.setOnClickListener(null);
    tvTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
