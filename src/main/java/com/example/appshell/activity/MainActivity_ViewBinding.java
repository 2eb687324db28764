/*
 * Binds MainActivity's views for ButterKnife. The constructor looks up each view by ID under a
 * root view, stores eleven of them in the activity's fields, and attaches debounced click
 * listeners to seven others, all of which call target.onClick. The seven clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind clears
 * everything and may be called only once.
 */
package com.example.appshell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value afterwards marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View llSlideView;

  private View rlSlideShopCartView;

  private View tvSlideMyOrderView;

  private View tvSlideMenAndWomenTableView;

  private View tvLoverTableView;

  private View tvSlideMyMessageView;

  private View tvSlideSettingView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so IDs are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is missing from the layout
    // or the view has a different type. The quoted text is only used to name the field in that
    // message.
    target.mMainDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_drawerLayout, "field 'mMainDrawerLayout'", DrawerLayout.class);
    target.mLlSlideVip = Utils.findRequiredViewAsType(source, R.id.ll_slideVip, "field 'mLlSlideVip'", LinearLayout.class);
    target.mIvSlideAvatar = Utils.findRequiredViewAsType(source, R.id.iv_slideAvatar, "field 'mIvSlideAvatar'", ImageView.class);
    target.mTvSlideName = Utils.findRequiredViewAsType(source, R.id.tv_slideName, "field 'mTvSlideName'", TextView.class);
    target.mIvSlideVipType = Utils.findRequiredViewAsType(source, R.id.iv_slideVipType, "field 'mIvSlideVipType'", ImageView.class);
    target.mTvSlideVipNumber = Utils.findRequiredViewAsType(source, R.id.tv_slideVipNumber, "field 'mTvSlideVipNumber'", TextView.class);
    target.mTvSlideVipType = Utils.findRequiredViewAsType(source, R.id.tv_slideVipType, "field 'mTvSlideVipType'", TextView.class);
    // Bound as a plain View, so its class in the layout is not checked.
    target.mViewSlideShopCart = Utils.findRequiredView(source, R.id.view_slideShopCart, "field 'mViewSlideShopCart'");
    target.mTvSlideVersion = Utils.findRequiredViewAsType(source, R.id.tv_slideVersion, "field 'mTvSlideVersion'", TextView.class);
    target.mainBnve = Utils.findRequiredViewAsType(source, R.id.main_bnve, "field 'mainBnve'", BottomNavigationViewEx.class);
    target.homeTabFab = Utils.findRequiredViewAsType(source, R.id.home_tab_fab, "field 'homeTabFab'", FloatingActionButton.class);

    view = Utils.findRequiredView(source, R.id.ll_slide, "method 'onClick'");
    llSlideView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, which has to tell the views apart by p0's ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_slideShopCart, "method 'onClick'");
    rlSlideShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slideMyOrder, "method 'onClick'");
    tvSlideMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slideMenAndWomenTable, "method 'onClick'");
    tvSlideMenAndWomenTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_LoverTable, "method 'onClick'");
    tvLoverTableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slideMyMessage, "method 'onClick'");
    tvSlideMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_slideSetting, "method 'onClick'");
    tvSlideSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding reads as cleared even if a later step throws.
    this.target = null;

    target.mMainDrawerLayout = null;
    target.mLlSlideVip = null;
    target.mIvSlideAvatar = null;
    target.mTvSlideName = null;
    target.mIvSlideVipType = null;
    target.mTvSlideVipNumber = null;
    target.mTvSlideVipType = null;
    target.mViewSlideShopCart = null;
    target.mTvSlideVersion = null;
    target.mainBnve = null;
    target.homeTabFab = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable after unbind.
    llSlideView.setOnClickListener(null);
    llSlideView = null;
    rlSlideShopCartView.setOnClickListener(null);
    rlSlideShopCartView = null;
    tvSlideMyOrderView.setOnClickListener(null);
    tvSlideMyOrderView = null;
    tvSlideMenAndWomenTableView.setOnClickListener(null);
    tvSlideMenAndWomenTableView = null;
    tvLoverTableView.setOnClickListener(null);
    tvLoverTableView = null;
    tvSlideMyMessageView.setOnClickListener(null);
    tvSlideMyMessageView = null;
    tvSlideSettingView.setOnClickListener(null);
    tvSlideSettingView = null;
  }
}
