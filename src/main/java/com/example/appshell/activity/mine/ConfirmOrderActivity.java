/*
 * Builds the confirm-order screen from the products passed in. onCreate sets the title and calls
 * initView, which sums the prices, lists the products and selects store pick-up. Tapping either
 * delivery tab calls setDeliveryType, which switches the tabs' selected state and shows only the
 * matching section; the other bound clicks change nothing. Both total labels show the same text.
 */
package com.example.appshell.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.adapter.mine.ConfirmOrderProductAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.CMyOrderProductVO;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 确认订单: the products passed in (a CMyOrderProductVO list under the key
 * CMyOrderProductVO.class.getSimpleName()), their total, and store pick-up or courier delivery.
 */
public class ConfirmOrderActivity extends BaseTbActivity {
    /**
     * Views for the delivery choice, store details, courier address, product list, invoice,
     * coupons, remark and price rows of activity_confirm_order.
     */
    @BindView(R.id.rl_odDeliveryType) RelativeLayout mRlOdDeliveryType;
    @BindView(R.id.tv_odDeliveryTypeStore) TextView mTvOdDeliveryTypeStore;
    @BindView(R.id.tv_odDeliveryTypeCourier) TextView mTvOdDeliveryTypeCourier;
    @BindView(R.id.ll_odDeliveryTypeStore) LinearLayout mLlOdDeliveryTypeStore;
    @BindView(R.id.iv_odStoreImg) ImageView mIvOdStoreImg;
    @BindView(R.id.tv_odStoreName) TextView mTvOdStoreName;
    @BindView(R.id.tv_odStoreAddress) TextView mTvOdStoreAddress;
    @BindView(R.id.ll_odStoreInfo) LinearLayout mLlOdStoreInfo;
    @BindView(R.id.rl_odStoreInfoEmpty) RelativeLayout mRlOdStoreInfoEmpty;
    @BindView(R.id.et_odStoreUserName) EditText mEtOdStoreUserName;
    @BindView(R.id.et_odStoreUserMobile) EditText mEtOdStoreUserMobile;
    @BindView(R.id.et_odStoreEmployeeMobile) EditText mEtOdStoreEmployeeMobile;
    @BindView(R.id.ll_odStoreEmployeeMobile) LinearLayout mLlOdStoreEmployeeMobile;
    @BindView(R.id.fl_odDeliveryTypeCourier) FrameLayout mFlOdDeliveryTypeCourier;
    @BindView(R.id.ll_odDeliveryInfo) LinearLayout mLlOdDeliveryInfo;
    @BindView(R.id.ll_odDeliveryInfoEmpty) RelativeLayout mRlOdDeliveryInfoEmpty;
    @BindView(R.id.tv_orderDetailAddressName) TextView mTvOrderDetailAddressName;
    @BindView(R.id.tv_orderDetailAddressPhone) TextView mTvOrderDetailAddressPhone;
    @BindView(R.id.tv_orderDetailAddressValue) TextView mTvOrderDetailAddressValue;
    @BindView(R.id.common_rv) RecyclerView mRecyclerView;
    @BindView(R.id.rl_OrderInvoice) RelativeLayout mRlOrderDetailInvoice;
    @BindView(R.id.tv_orderDetailOrderInvoice) TextView mTvOrderDetailOrderInvoice;
    @BindView(R.id.tv_orderDetailOrderCouponsSymbol) TextView mTvOrderDetailOrderCouponsSymbol;
    @BindView(R.id.tv_orderDetailOrderCoupons) TextView mTvOrderDetailOrderCoupons;
    @BindView(R.id.tv_orderDetailOrderRemark) EditText mEtOrderDetailOrderRemark;
    @BindView(R.id.tv_orderDetailTotalPrice) TextView mTvOrderDetailTotalPrice;
    @BindView(R.id.tv_orderDetailDiscountPriceTitle) TextView mTvOrderDetailDiscountPriceTitle;
    @BindView(R.id.tv_orderDetailDiscountPriceSymbol) TextView mTvOrderDetailDiscountPriceSymbol;
    @BindView(R.id.iv_orderDetailCouponsPriceTitle) ImageView mIvOrderDetailCouponsPriceTitle;
    @BindView(R.id.tv_orderDetailDiscountPrice) TextView mTvOrderDetailDiscountPrice;
    @BindView(R.id.rl_orderDetailFeePrice) RelativeLayout mRlOrderDetailFeePrice;
    @BindView(R.id.tv_orderDetailFeePrice) TextView mTvOrderDetailFeePrice;
    @BindView(R.id.tv_orderConfirmTotalPrice) TextView mTvOrderConfirmTotalPrice;
    @BindView(R.id.tv_orderConfirmSubmit) TextView mTvOrderConfirmSubmit;

    @Override protected int getLayoutResourceId() {
        return R.layout.activity_confirm_order;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("确认订单");
        initView();
    }

    @Override public void initView() {
        // The extra must be present, since the loop below reads the list without a null check. The
        // key is the class's simple name, so sender and reader agree through the class itself.
        ArrayList<CMyOrderProductVO> products = getIntent().getParcelableArrayListExtra(CMyOrderProductVO.class.getSimpleName());
        double total = 0;
        for (CMyOrderProductVO product : products) {
            // Each product adds unit price times quantity in double arithmetic; for example, 2 ×
            // 19.9 plus 1 × 5 gives 44.8.
            total += product.getSALE_PRICE() * product.getQUANTITY();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(new ConfirmOrderProductAdapter(mActivity, products));
        // Formats to two decimals with the CHINA locale, so 44.8 shows as ¥44.80 whatever the
        // device locale; an empty list shows ¥0.00.
        mTvOrderDetailTotalPrice.setText(String.format(Locale.CHINA, "¥%.2f", total));
        // Copies the text just set rather than formatting again, so the two totals cannot differ.
        mTvOrderConfirmTotalPrice.setText(mTvOrderDetailTotalPrice.getText());
        // Store pick-up is the starting choice.
        setDeliveryType(true);
    }

    /** The courier address, invoice, store and coupon pickers have no screen in this project. */
    @OnClick({R.id.tv_odDeliveryTypeStore, R.id.tv_odDeliveryTypeCourier, R.id.fl_odDeliveryTypeCourier,
            R.id.rl_OrderInvoice, R.id.fl_odStoreInfo, R.id.ll_OrderDiscount})
    public void onViewClicked(View view) {
        // Of the bound ids, only the two tabs act, and the tapped tab decides the mode: store when
        // it is the store tab.
        if (view.getId() == R.id.tv_odDeliveryTypeStore || view.getId() == R.id.tv_odDeliveryTypeCourier) {
            setDeliveryType(view.getId() == R.id.tv_odDeliveryTypeStore);
        }
    }

    /** 门店自提 shows the store section, 快递配送 the delivery address. */
    private void setDeliveryType(boolean store) {
        // Exactly one tab is selected and exactly one section is visible at a time. GONE rather
        // than INVISIBLE means the hidden section takes no space.
        mTvOdDeliveryTypeStore.setSelected(store);
        mTvOdDeliveryTypeCourier.setSelected(!store);
        mLlOdDeliveryTypeStore.setVisibility(store ? View.VISIBLE : View.GONE);
        mFlOdDeliveryTypeCourier.setVisibility(store ? View.GONE : View.VISIBLE);
    }
}
