/*
 * Binds PersonalInfoActivity's profile views and wires sixteen clickable views to its
 * onClick(View), each through its own debouncing listener. Twelve of the clickable views are also
 * stored in activity fields. Four of them (head image row, nickname, name and base-info row) get
 * only the listener. unbind clears the activity's fields, then the listeners, then calls the base
 * unbind, and calling it twice throws.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class PersonalInfoActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  /**
   * This is null after unbind, and the check in unbind relies on that.
   */
  private PersonalInfoActivity target;

  /**
   * Each of these fields holds one clickable view from the constructor until unbind, only so that
   * its listener can be removed.
   */
  private View btnVipUpgradeView;

  private View tvAboutMoreView;

  private View rlPersonalInfoMoreView;

  private View llGenderView;

  private View llBirthdayView;

  private View llCardTypeView;

  private View llProfessionView;

  private View llEarnsView;

  private View llMartialStatusView;

  private View llBuyIntentionView;

  private View llAddressView;

  private View llMobileView;

  /**
   * These four views have no activity field, so this field is the only reference the binding keeps
   * to each.
   */
  private View rlHeadImgView;

  private View llNickNameView;

  private View llNameView;

  private View rlPersonalInfoBaseView;

  /**
   * The one-argument form searches the activity's decor view, so setContentView must have run
   * first.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The listeners below capture target, which keeps the activity reachable through each view until
   * unbind detaches them.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    // The base binding runs first, so its views are bound before these.
    super(target, source);

    this.target = target;

    // This variable is reused for each clickable view: looked up once, cast into the field if
    // there is one, stored and given a listener.
    View view;
    // For plain views, a missing id or a wrong type throws with the field named.
    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'mIvHeadImg'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.tvVipCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_title, "field 'tvVipCardTitle'", TextView.class);
    // The VIP upgrade button goes to the same onClick as every other view here, so the activity
    // must tell them apart by the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.btn_vip_upgrade, "field 'btnVipUpgrade' and method 'onClick'");
    target.btnVipUpgrade = Utils.castView(view, R.id.btn_vip_upgrade, "field 'btnVipUpgrade'", Button.class);
    btnVipUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup message names both the field and the method, so a missing view reports both of
    // its uses.
    view = Utils.findRequiredView(source, R.id.tv_about_more, "field 'tvAboutMore' and method 'onClick'");
    target.tvAboutMore = Utils.castView(view, R.id.tv_about_more, "field 'tvAboutMore'", TextView.class);
    tvAboutMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The base-info and more-info containers and their icons are plain fields. Of the two header
    // rows, rlPersonalInfoMore gets a field and a listener, while rlPersonalInfoBase gets only a
    // listener at the end.
    target.mLlInfoBase = Utils.findRequiredViewAsType(source, R.id.ll_personal_info_base, "field 'mLlInfoBase'", LinearLayout.class);
    target.mIvInfoBase = Utils.findRequiredViewAsType(source, R.id.iv_personalInfoBbase, "field 'mIvInfoBase'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_personalInfoMore, "field 'mRlPersonalInfoMore' and method 'onClick'");
    target.mRlPersonalInfoMore = Utils.castView(view, R.id.rl_personalInfoMore, "field 'mRlPersonalInfoMore'", RelativeLayout.class);
    rlPersonalInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlInfoMore = Utils.findRequiredViewAsType(source, R.id.ll_personal_info_more, "field 'mLlInfoMore'", LinearLayout.class);
    target.mIvInfoMore = Utils.findRequiredViewAsType(source, R.id.iv_personalInfoMore, "field 'mIvInfoMore'", ImageView.class);
    // Typed values are EditTexts. Card type, profession, earnings, marriage status and buying
    // intention are TextViews, and each has a clickable row further down.
    target.mEtRecommendName = Utils.findRequiredViewAsType(source, R.id.et_recommendName, "field 'mEtRecommendName'", EditText.class);
    target.mEtRecommendVipNumber = Utils.findRequiredViewAsType(source, R.id.et_recommendVipNumber, "field 'mEtRecommendVipNumber'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mTvCardType = Utils.findRequiredViewAsType(source, R.id.tv_cardType, "field 'mTvCardType'", TextView.class);
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardNumber, "field 'mEtCardNumber'", EditText.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvEarns = Utils.findRequiredViewAsType(source, R.id.tv_earns, "field 'mTvEarns'", TextView.class);
    target.mTvMarryStatus = Utils.findRequiredViewAsType(source, R.id.tv_marryStatus, "field 'mTvMarryStatus'", TextView.class);
    target.mEtWeChat = Utils.findRequiredViewAsType(source, R.id.et_weChat, "field 'mEtWeChat'", EditText.class);
    target.mEtQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mEtQq'", EditText.class);
    target.mTvBuyIntention = Utils.findRequiredViewAsType(source, R.id.tv_buyIntention, "field 'mTvBuyIntention'", TextView.class);
    // From here on, each row is a LinearLayout that is both a field and a click target, and the
    // castView type check applies to the same view that gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'mLlGender' and method 'onClick'");
    target.mLlGender = Utils.castView(view, R.id.ll_gender, "field 'mLlGender'", LinearLayout.class);
    llGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday' and method 'onClick'");
    target.mLlBirthday = Utils.castView(view, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cardType, "field 'mLlCardType' and method 'onClick'");
    target.mLlCardType = Utils.castView(view, R.id.ll_cardType, "field 'mLlCardType'", LinearLayout.class);
    llCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profession, "field 'mLlProfession' and method 'onClick'");
    target.mLlProfession = Utils.castView(view, R.id.ll_profession, "field 'mLlProfession'", LinearLayout.class);
    llProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earns, "field 'mLlEarns' and method 'onClick'");
    target.mLlEarns = Utils.castView(view, R.id.ll_earns, "field 'mLlEarns'", LinearLayout.class);
    llEarnsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_martialStatus, "field 'mLlMartialStatus' and method 'onClick'");
    target.mLlMartialStatus = Utils.castView(view, R.id.ll_martialStatus, "field 'mLlMartialStatus'", LinearLayout.class);
    llMartialStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyIntention, "field 'mLlBuyIntention' and method 'onClick'");
    target.mLlBuyIntention = Utils.castView(view, R.id.ll_buyIntention, "field 'mLlBuyIntention'", LinearLayout.class);
    llBuyIntentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onClick'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobile, "field 'mLlMobile' and method 'onClick'");
    target.mLlMobile = Utils.castView(view, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
    llMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no field: findRequiredView without castView does no type check, so any
    // view type works.
    view = Utils.findRequiredView(source, R.id.rl_headImg, "method 'onClick'");
    rlHeadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickName, "method 'onClick'");
    llNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    llNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last binding. A missing id anywhere above throws before later views are bound,
    // leaving the earlier listeners set.
    view = Utils.findRequiredView(source, R.id.rl_personalInfoBase, "method 'onClick'");
    rlPersonalInfoBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check and the field clears run on one reference
    // while this.target is cleared first.
    PersonalInfoActivity target = this.target;
    // This throws on a second unbind, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds its views; the four
    // listener-only views had no field to clear.
    target.mIvHeadImg = null;
    target.mTvNickname = null;
    target.mTvMobile = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mTvAddress = null;
    target.tvVipCardTitle = null;
    target.btnVipUpgrade = null;
    target.tvAboutMore = null;
    target.mLlInfoBase = null;
    target.mIvInfoBase = null;
    target.mRlPersonalInfoMore = null;
    target.mLlInfoMore = null;
    target.mIvInfoMore = null;
    target.mEtRecommendName = null;
    target.mEtRecommendVipNumber = null;
    target.mEtEmail = null;
    target.mTvCardType = null;
    target.mEtCardNumber = null;
    target.mTvProfession = null;
    target.mTvEarns = null;
    target.mTvMarryStatus = null;
    target.mEtWeChat = null;
    target.mEtQq = null;
    target.mTvBuyIntention = null;
    target.mLlGender = null;
    target.mLlBirthday = null;
    target.mLlCardType = null;
    target.mLlProfession = null;
    target.mLlEarns = null;
    target.mLlMartialStatus = null;
    target.mLlBuyIntention = null;
    target.mLlAddress = null;
    target.mLlMobile = null;

    // Each listener is removed before its reference is dropped. The listeners capture the
    // activity, so views that outlive it would otherwise keep it reachable.
    btnVipUpgradeView.setOnClickListener(null);
    btnVipUpgradeView = null;
    tvAboutMoreView.setOnClickListener(null);
    tvAboutMoreView = null;
    rlPersonalInfoMoreView.setOnClickListener(null);
    rlPersonalInfoMoreView = null;
    llGenderView.setOnClickListener(null);
    llGenderView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llCardTypeView.setOnClickListener(null);
    llCardTypeView = null;
    llProfessionView.setOnClickListener(null);
    llProfessionView = null;
    llEarnsView.setOnClickListener(null);
    llEarnsView = null;
    llMartialStatusView.setOnClickListener(null);
    llMartialStatusView = null;
    llBuyIntentionView.setOnClickListener(null);
    llBuyIntentionView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llMobileView.setOnClickListener(null);
    llMobileView = null;
    rlHeadImgView.setOnClickListener(null);
    rlHeadImgView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llNameView.setOnClickListener(null);
    llNameView = null;
    rlPersonalInfoBaseView.setOnClickListener(null);
    rlPersonalInfoBaseView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
