/*
 * Binds the store item's image, name and address views into a TopicStoreViewBinder.ViewHolder when
 * constructed and clears them again in unbind.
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

public class TopicStoreViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TopicStoreViewBinder.ViewHolder target;

  @UiThread
  public TopicStoreViewBinder$ViewHolder_ViewBinding(TopicStoreViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or has
    // another view type, so the layout and the holder must stay in step.
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_topic_store_img, "field 'ivStoreImg'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_topic_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_topic_store_address, "field 'tvStoreAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicStoreViewBinder.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStoreImg = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
  }
}
