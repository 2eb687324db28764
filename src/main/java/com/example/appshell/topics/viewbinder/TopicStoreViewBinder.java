/*
 * Renders one TopicStore as a list item: onCreateViewHolder inflates item_topic_store, the
 * ViewHolder binds its three views through ButterKnife, and onBindViewHolder fills them with the
 * store's image, name and address.
 */
package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.topics.data.TopicStore;

/**
 * One page of the store banner: the store's image, name and address.
 */
public class TopicStoreViewBinder extends ItemViewBinder<TopicStore, TopicStoreViewBinder.ViewHolder> {

    @NonNull
    @Override
    public TopicStoreViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the item layout params for that parent
        // while leaving attachment to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_topic_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicStore item) {
        // All three views are set on every bind, which a recycled holder needs so an earlier
        // store's data does not linger; a null name or address shows empty text.
        GlideManage.displayImage(holder.itemView.getContext(), item.getSTORE_IMG(), holder.ivStoreImg);
        holder.tvStoreName.setText(item.getSTORE_NAME());
        holder.tvStoreAddress.setText(item.getADDRESS());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic_store_img)
        ImageView ivStoreImg;
        @BindView(R.id.tv_topic_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_topic_store_address)
        TextView tvStoreAddress;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
