/*
 * Draws a `Topic` as one card in a multi-type list: a cover sized to its aspect ratio, an
 * image-count badge, the author's avatar and name, the title and the store name.
 * `onCreateViewHolder` inflates the layout and wires the click. `onBindViewHolder` hands the topic
 * to the holder's `bind`, which fills every view from it.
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
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.topics.data.Topic;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductTopicViewBinder extends ItemViewBinder<Topic, ProductTopicViewBinder.ViewHolder> {

    /**
     * This listener receives the tapped view and its adapter position.
     */
    private OnItemClickListener onItemClickListener;

    public ProductTopicViewBinder(OnItemClickListener onItemClickListener) {
        super();
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ProductTopicViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_product_topic, parent, false);
        final ProductTopicViewBinder.ViewHolder holder = new ViewHolder(root);
        // The position is looked up when the click happens, not stored here, so it stays correct
        // after items move or the holder is rebound.
        holder.itemView.setOnClickListener(v -> onItemClickListener.onClick(v, getPosition(holder)));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Topic item) {
        holder.bind(item);
    }

    /**
     * The annotated fields are filled by `ButterKnife.bind` in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_topic_cover)
        ImageView ivTopicCover;
        @BindView(R.id.tv_images_count)
        TextView tvImagesCount;
        @BindView(R.id.iv_user_avatar)
        CircleImageView ivUserAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_location)
        TextView tvLocation;

        private Topic topic;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Topic topic) {
            this.topic = topic;
            tvTitle.setText(topic.getTITLE());
            Topic.OWNERBean owner = topic.getOWNER();
            // Author details come from the nested owner when there is one, and otherwise from the
            // topic's own nickname and header-photo fields.
            if (owner != null) {
                tvUsername.setText(owner.getNICKNAME());
                // The cover view's context is used only as the Context for loading the avatar.
                GlideManage.displayAvatar(ivTopicCover.getContext(), owner.getHead(), ivUserAvatar);
            } else {
                tvUsername.setText(topic.getNICKNAME());
                GlideManage.displayAvatar(ivTopicCover.getContext(), topic.getHEADER_PHOTO(), ivUserAvatar);
            }
            String coverUrl = topic.getTOPIC_COVER();
            // Height is the measured width divided by the cover aspect ratio. For example, a width
            // of 540 and a ratio of 0.75 give 720. The width is whatever the view has been
            // measured at when `bind` runs.
            GlideManage.loadOverride(coverUrl, ivTopicCover, ivTopicCover.getMeasuredWidth(), (int) (ivTopicCover.getMeasuredWidth() / topic.getCoverAspectRatio()));
            // Both branches set visibility, because a recycled holder keeps the state left by its
            // previous topic.
            if (topic.getTOPICIMGCOUNT() > 0) {
                tvImagesCount.setText(topic.getTOPICIMGCOUNT() + "张");
                tvImagesCount.setVisibility(View.VISIBLE);
            } else {
                tvImagesCount.setVisibility(View.GONE);
            }
            tvLocation.setText(topic.getSTORE_NAME());
        }
    }
}
