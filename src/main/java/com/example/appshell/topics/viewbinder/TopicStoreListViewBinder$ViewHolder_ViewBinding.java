/*
 * Fills the store-banner holder's recycler and page-indicator fields from the inflated layout, and
 * clears them again on `unbind`.
 */
package com.example.appshell.topics.viewbinder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class TopicStoreListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TopicStoreListViewBinder.ViewHolder target;

  @UiThread
  public TopicStoreListViewBinder$ViewHolder_ViewBinding(TopicStoreListViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pagerIndicator'", IndefinitePagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicStoreListViewBinder.ViewHolder target = this.target;
    // Bindings can be cleared once; a second `unbind` throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pagerIndicator = null;
  }
}
