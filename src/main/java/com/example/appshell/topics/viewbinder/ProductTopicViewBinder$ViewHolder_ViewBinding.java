/*
 * Connects the product-topic holder's view fields to the views of an inflated item layout, and
 * disconnects them again. The constructor fills each field by id, and `unbind` sets them all back
 * to null.
 */
package com.example.appshell.topics.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.appshell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProductTopicViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ProductTopicViewBinder.ViewHolder target;

  @UiThread
  public ProductTopicViewBinder$ViewHolder_ViewBinding(ProductTopicViewBinder.ViewHolder target,
      View source) {
    // The target is kept so that `unbind` can clear the same holder.
    this.target = target;

    // Each lookup throws if the id is missing from `source` or the view has another class. The
    // quoted field name is used in that error message.
    target.ivTopicCover = Utils.findRequiredViewAsType(source, R.id.iv_topic_cover, "field 'ivTopicCover'", ImageView.class);
    target.tvImagesCount = Utils.findRequiredViewAsType(source, R.id.tv_images_count, "field 'tvImagesCount'", TextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTopicViewBinder.ViewHolder target = this.target;
    // Bindings can be cleared once; a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopicCover = null;
    target.tvImagesCount = null;
    target.ivUserAvatar = null;
    target.tvUsername = null;
    target.tvTitle = null;
    target.tvLocation = null;
  }
}
