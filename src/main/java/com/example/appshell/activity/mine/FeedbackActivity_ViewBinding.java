/*
 * Binds FeedbackActivity's list, add button and two text fields after the base binding, and routes
 * add-button clicks to the activity's onClick through a debouncing listener. The button view is
 * kept in a field so unbind can detach its listener. unbind clears the activity's fields, detaches
 * that listener and then runs the base unbind.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private FeedbackActivity target;

  private View ivFeedbackAddView;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click, so both use the same view, and the message
    // names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_feedback_add, "field 'mIvFeedbackAdd' and method 'onClick'");
    target.mIvFeedbackAdd = Utils.castView(view, R.id.iv_feedback_add, "field 'mIvFeedbackAdd'", ImageView.class);
    ivFeedbackAddView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread reaches its next
    // message, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mEtFeedbackPhone = Utils.findRequiredViewAsType(source, R.id.et_feedback_phone, "field 'mEtFeedbackPhone'", EditText.class);
    target.mEtFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvFeedbackAdd = null;
    target.mEtFeedbackPhone = null;
    target.mEtFeedbackContent = null;

    ivFeedbackAddView.setOnClickListener(null);
    ivFeedbackAddView = null;

    super.unbind();
  }
}
