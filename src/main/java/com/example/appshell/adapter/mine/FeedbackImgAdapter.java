/*
 * Holds the feedback's uploaded images in its own list and shows each with a delete control.
 * Callers append through add and read through get. A delete removes the item, redraws every row
 * and, when the host is FeedbackActivity, asks it to refresh the add-image control.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.mine.FeedbackActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.UploadImageVO;

import java.util.ArrayList;
import java.util.List;

/** The feedback's uploaded images; each can be removed again. */
public class FeedbackImgAdapter extends RecyclerView.Adapter<FeedbackImgAdapter.ViewHolder> {
    private final Activity mActivity;
    private final List<UploadImageVO> mList = new ArrayList<>();

    public FeedbackImgAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Does not notify the adapter; the caller must do so for the new image to appear.
     */
    public void add(UploadImageVO vo) {
        mList.add(vo);
    }

    public UploadImageVO get(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_feedback_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each picturePath is relative and is joined to a fixed server prefix before GlideManage
        // redirects it.
        GlideManage.displayImage(mActivity, "https://app.shop.example/shop/" + mList.get(position).getPicturePath(), holder.mIvImg);
        holder.mTvDel.setOnClickListener(v -> {
            // The position is read at click time, so after earlier removals have shifted rows, the
            // tapped row's current index is the one removed.
            mList.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
            if (mActivity instanceof FeedbackActivity) ((FeedbackActivity) mActivity).setImgAddVisibility();
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mIvImg;
        final View mTvDel;

        ViewHolder(View itemView) {
            super(itemView);
            mIvImg = itemView.findViewById(R.id.iv_feedback_img);
            mTvDel = itemView.findViewById(R.id.tv_feedback_del);
        }
    }
}
