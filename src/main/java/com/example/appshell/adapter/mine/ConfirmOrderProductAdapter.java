/*
 * Binds each order product to a row of image, name, price and quantity, inflated from
 * item_confirm_order_product. The list is kept by reference, so the adapter must be notified
 * whenever it changes.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.CMyOrderProductVO;

import java.util.List;
import java.util.Locale;

/** The products of the order being confirmed. */
public class ConfirmOrderProductAdapter extends RecyclerView.Adapter<ConfirmOrderProductAdapter.ViewHolder> {
    private final Activity mActivity;
    /**
     * The caller's list itself, not a copy; its size drives getItemCount.
     */
    private final List<CMyOrderProductVO> mList;

    public ConfirmOrderProductAdapter(Activity activity, List<CMyOrderProductVO> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: the parent supplies layout params, and RecyclerView attaches the
        // view itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_confirm_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CMyOrderProductVO product = mList.get(position);
        GlideManage.displayImage(mActivity, product.getLIST_IMG_SRC(), holder.mIvImg);
        holder.mTvName.setText(product.getSKU_NAME());
        // Two decimals with a dot separator, fixed by Locale.CHINA: a price of 12.5 shows as
        // ¥12.50.
        holder.mTvPrice.setText(String.format(Locale.CHINA, "¥%.2f", product.getSALE_PRICE()));
        // A quantity of 3 shows as x3.
        holder.mTvQuantity.setText("x" + product.getQUANTITY());
    }

    /**
     * Looks up the four row views once per holder, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvImg;
        final TextView mTvName;
        final TextView mTvPrice;
        final TextView mTvQuantity;

        ViewHolder(View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_confirmProductImg);
            mTvName = itemView.findViewById(R.id.tv_confirmProductName);
            mTvPrice = itemView.findViewById(R.id.tv_confirmProductPrice);
            mTvQuantity = itemView.findViewById(R.id.tv_confirmProductQuantity);
        }
    }
}
