/*
 * Binds ConfirmOrderActivity's view fields to views found under a source view, and sends clicks on
 * six of those views to the activity's single onViewClicked method. The constructor first lets the
 * superclass bind with the same target and source. It then looks up each view by id and casts it
 * to the field's declared type. The six clickable views are also kept in this object's own fields.
 * unbind reverses all of this in a fixed order: it drops the target, nulls every view field on the
 * activity, detaches the six click listeners, and finally calls the superclass unbind.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class ConfirmOrderActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind runs; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private ConfirmOrderActivity target;

  /**
   * This field and the five like it below each hold a view that received a click listener. They
   * exist only so unbind can reach those views again and set their listeners back to null.
   */
  private View view7f090c03;

  private View view7f090c02;

  private View view7f090338;

  private View view7f09086a;

  private View view7f090339;

  private View view7f09053a;

  /**
   * Uses the window's decor view as the lookup root, so views are searched for across the whole
   * activity window.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // The superclass constructor binds against the same target and source before any field of this
    // class is assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks the view up by id and casts it to the given class. The quoted
    // text names the field in the error message that is raised when the view is missing or has the
    // wrong type.
    target.mRlOdDeliveryType = Utils.findRequiredViewAsType(source, R.id.rl_odDeliveryType, "field 'mRlOdDeliveryType'", RelativeLayout.class);
    // A view that is both a field and a click target is handled in steps: it is found once, cast
    // into the activity field, stored for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_odDeliveryTypeStore, "field 'mTvOdDeliveryTypeStore' and method 'onViewClicked'");
    target.mTvOdDeliveryTypeStore = Utils.castView(view, R.id.tv_odDeliveryTypeStore, "field 'mTvOdDeliveryTypeStore'", TextView.class);
    view7f090c03 = view;
    // DebouncingOnClickListener filters out repeated taps that arrive in quick succession, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same onViewClicked and pass the clicked view, so the
        // activity has to tell the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_odDeliveryTypeCourier, "field 'mTvOdDeliveryTypeCourier' and method 'onViewClicked'");
    target.mTvOdDeliveryTypeCourier = Utils.castView(view, R.id.tv_odDeliveryTypeCourier, "field 'mTvOdDeliveryTypeCourier'", TextView.class);
    view7f090c02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlOdDeliveryTypeStore = Utils.findRequiredViewAsType(source, R.id.ll_odDeliveryTypeStore, "field 'mLlOdDeliveryTypeStore'", LinearLayout.class);
    target.mIvOdStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_odStoreImg, "field 'mIvOdStoreImg'", ImageView.class);
    target.mTvOdStoreName = Utils.findRequiredViewAsType(source, R.id.tv_odStoreName, "field 'mTvOdStoreName'", TextView.class);
    target.mTvOdStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_odStoreAddress, "field 'mTvOdStoreAddress'", TextView.class);
    target.mLlOdStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_odStoreInfo, "field 'mLlOdStoreInfo'", LinearLayout.class);
    target.mRlOdStoreInfoEmpty = Utils.findRequiredViewAsType(source, R.id.rl_odStoreInfoEmpty, "field 'mRlOdStoreInfoEmpty'", RelativeLayout.class);
    target.mEtOdStoreUserName = Utils.findRequiredViewAsType(source, R.id.et_odStoreUserName, "field 'mEtOdStoreUserName'", EditText.class);
    target.mEtOdStoreUserMobile = Utils.findRequiredViewAsType(source, R.id.et_odStoreUserMobile, "field 'mEtOdStoreUserMobile'", EditText.class);
    target.mEtOdStoreEmployeeMobile = Utils.findRequiredViewAsType(source, R.id.et_odStoreEmployeeMobile, "field 'mEtOdStoreEmployeeMobile'", EditText.class);
    target.mLlOdStoreEmployeeMobile = Utils.findRequiredViewAsType(source, R.id.ll_odStoreEmployeeMobile, "field 'mLlOdStoreEmployeeMobile'", LinearLayout.class);
    // The courier frame is the third clickable view. It is both assigned to an activity field and
    // wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fl_odDeliveryTypeCourier, "field 'mFlOdDeliveryTypeCourier' and method 'onViewClicked'");
    target.mFlOdDeliveryTypeCourier = Utils.castView(view, R.id.fl_odDeliveryTypeCourier, "field 'mFlOdDeliveryTypeCourier'", FrameLayout.class);
    view7f090338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlOdDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_odDeliveryInfo, "field 'mLlOdDeliveryInfo'", LinearLayout.class);
    target.mRlOdDeliveryInfoEmpty = Utils.findRequiredViewAsType(source, R.id.ll_odDeliveryInfoEmpty, "field 'mRlOdDeliveryInfoEmpty'", RelativeLayout.class);
    target.mTvOrderDetailAddressName = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailAddressName, "field 'mTvOrderDetailAddressName'", TextView.class);
    target.mTvOrderDetailAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailAddressPhone, "field 'mTvOrderDetailAddressPhone'", TextView.class);
    target.mTvOrderDetailAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailAddressValue, "field 'mTvOrderDetailAddressValue'", TextView.class);
    // The view with id common_rv is bound to the activity's mRecyclerView field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
    // The invoice row is the fourth clickable view and is stored in view7f09086a.
    view = Utils.findRequiredView(source, R.id.rl_OrderInvoice, "field 'mRlOrderDetailInvoice' and method 'onViewClicked'");
    target.mRlOrderDetailInvoice = Utils.castView(view, R.id.rl_OrderInvoice, "field 'mRlOrderDetailInvoice'", RelativeLayout.class);
    view7f09086a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrderDetailOrderInvoice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailOrderInvoice, "field 'mTvOrderDetailOrderInvoice'", TextView.class);
    target.mTvOrderDetailOrderCouponsSymbol = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailOrderCouponsSymbol, "field 'mTvOrderDetailOrderCouponsSymbol'", TextView.class);
    target.mTvOrderDetailOrderCoupons = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailOrderCoupons, "field 'mTvOrderDetailOrderCoupons'", TextView.class);
    target.mEtOrderDetailOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailOrderRemark, "field 'mEtOrderDetailOrderRemark'", EditText.class);
    target.mTvOrderDetailTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailTotalPrice, "field 'mTvOrderDetailTotalPrice'", TextView.class);
    target.mTvOrderDetailDiscountPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailDiscountPriceTitle, "field 'mTvOrderDetailDiscountPriceTitle'", TextView.class);
    target.mTvOrderDetailDiscountPriceSymbol = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailDiscountPriceSymbol, "field 'mTvOrderDetailDiscountPriceSymbol'", TextView.class);
    target.mIvOrderDetailCouponsPriceTitle = Utils.findRequiredViewAsType(source, R.id.iv_orderDetailCouponsPriceTitle, "field 'mIvOrderDetailCouponsPriceTitle'", ImageView.class);
    target.mTvOrderDetailDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailDiscountPrice, "field 'mTvOrderDetailDiscountPrice'", TextView.class);
    target.mRlOrderDetailFeePrice = Utils.findRequiredViewAsType(source, R.id.rl_orderDetailFeePrice, "field 'mRlOrderDetailFeePrice'", RelativeLayout.class);
    target.mTvOrderDetailFeePrice = Utils.findRequiredViewAsType(source, R.id.tv_orderDetailFeePrice, "field 'mTvOrderDetailFeePrice'", TextView.class);
    target.mTvOrderConfirmTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderConfirmTotalPrice, "field 'mTvOrderConfirmTotalPrice'", TextView.class);
    target.mTvOrderConfirmSubmit = Utils.findRequiredViewAsType(source, R.id.tv_orderConfirmSubmit, "field 'mTvOrderConfirmSubmit'", TextView.class);
    // This view and the one after it are click targets only. No activity field receives them, so
    // their description names just the method, and their stored reference is needed solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.fl_odStoreInfo, "method 'onViewClicked'");
    view7f090339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_OrderDiscount, "method 'onViewClicked'");
    view7f09053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the field can be cleared before the activity's fields are
    // reset.
    ConfirmOrderActivity target = this.target;
    // Precondition: unbind may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field removes the activity's references to its views. Any activity code
    // that reads these fields after unbind will see null.
    target.mRlOdDeliveryType = null;
    target.mTvOdDeliveryTypeStore = null;
    target.mTvOdDeliveryTypeCourier = null;
    target.mLlOdDeliveryTypeStore = null;
    target.mIvOdStoreImg = null;
    target.mTvOdStoreName = null;
    target.mTvOdStoreAddress = null;
    target.mLlOdStoreInfo = null;
    target.mRlOdStoreInfoEmpty = null;
    target.mEtOdStoreUserName = null;
    target.mEtOdStoreUserMobile = null;
    target.mEtOdStoreEmployeeMobile = null;
    target.mLlOdStoreEmployeeMobile = null;
    target.mFlOdDeliveryTypeCourier = null;
    target.mLlOdDeliveryInfo = null;
    target.mRlOdDeliveryInfoEmpty = null;
    target.mTvOrderDetailAddressName = null;
    target.mTvOrderDetailAddressPhone = null;
    target.mTvOrderDetailAddressValue = null;
    target.mRecyclerView = null;
    target.mRlOrderDetailInvoice = null;
    target.mTvOrderDetailOrderInvoice = null;
    target.mTvOrderDetailOrderCouponsSymbol = null;
    target.mTvOrderDetailOrderCoupons = null;
    target.mEtOrderDetailOrderRemark = null;
    target.mTvOrderDetailTotalPrice = null;
    target.mTvOrderDetailDiscountPriceTitle = null;
    target.mTvOrderDetailDiscountPriceSymbol = null;
    target.mIvOrderDetailCouponsPriceTitle = null;
    target.mTvOrderDetailDiscountPrice = null;
    target.mRlOrderDetailFeePrice = null;
    target.mTvOrderDetailFeePrice = null;
    target.mTvOrderConfirmTotalPrice = null;
    target.mTvOrderConfirmSubmit = null;

    // Each stored view has its listener set to null. The anonymous listeners capture target, so
    // without this the views would keep the activity reachable.
    view7f090c03.setOnClickListener(null);
    view7f090c03 = null;
    view7f090c02.setOnClickListener(null);
    view7f090c02 = null;
    view7f090338.setOnClickListener(null);
    view7f090338 = null;
    view7f09086a.setOnClickListener(null);
    view7f09086a = null;
    view7f090339.setOnClickListener(null);
    view7f090339 = null;
    view7f09053a.setOnClickListener(null);
    view7f09053a = null;

    // The superclass unbinds its own bindings last, after this class has finished clearing its
    // fields.
    super.unbind();
  }
}
