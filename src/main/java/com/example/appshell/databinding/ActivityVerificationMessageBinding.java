/*
 * Binds the activity_verification_message layout: a LinearLayout root with two Buttons, a
 * ConstraintLayout, an EditText, an ImageView, a RecyclerView, a TextView and an included toolbar.
 * The toolbar is exposed as its own LayoutToolbarBinding. inflate creates the tree and calls bind,
 * which walks the ids in order. For the toolbar, bind hands the found view to
 * LayoutToolbarBinding.bind, so the nested holder is built from the same tree.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityVerificationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCodeNo;

  @NonNull
  public final Button btnCodeOk;

  @NonNull
  public final ConstraintLayout clBindOrder;

  @NonNull
  public final EditText etCreditOrder;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final RecyclerView rvVerMessage;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvTitleType;

  private ActivityVerificationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCodeNo, @NonNull Button btnCodeOk, @NonNull ConstraintLayout clBindOrder,
      @NonNull EditText etCreditOrder, @NonNull ImageView ivOrder,
      @NonNull RecyclerView rvVerMessage, @NonNull LayoutToolbarBinding toolbar,
      @NonNull TextView tvTitleType) {
    this.rootView = rootView;
    this.btnCodeNo = btnCodeNo;
    this.btnCodeOk = btnCodeOk;
    this.clBindOrder = clBindOrder;
    this.etCreditOrder = etCreditOrder;
    this.ivOrder = ivOrder;
    this.rvVerMessage = rvVerMessage;
    this.toolbar = toolbar;
    this.tvTitleType = tvTitleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run from btn_code_no through tv_title_type. The first null leaves its id in id,
    // so the exception names exactly one view even when several are absent.
    missingId: {
      id = R.id.btn_code_no;
      Button btnCodeNo = rootView.findViewById(id);
      if (btnCodeNo == null) {
        break missingId;
      }

      id = R.id.btn_code_ok;
      Button btnCodeOk = rootView.findViewById(id);
      if (btnCodeOk == null) {
        break missingId;
      }

      id = R.id.cl_bind_order;
      ConstraintLayout clBindOrder = rootView.findViewById(id);
      if (clBindOrder == null) {
        break missingId;
      }

      id = R.id.et_credit_order;
      EditText etCreditOrder = rootView.findViewById(id);
      if (etCreditOrder == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.rv_ver_message;
      RecyclerView rvVerMessage = rootView.findViewById(id);
      if (rvVerMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is looked up as a plain View because its expected type is checked by
      // LayoutToolbarBinding.bind, which casts it to RelativeLayout.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before tv_title_type is checked. So a toolbar missing btn_back or
      // tv_toolbar_title throws from the nested bind, naming that inner id, even if tv_title_type
      // is also absent.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_title_type;
      TextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, and the toolbar is stored as its holder, not as the
      // raw view.
      return new ActivityVerificationMessageBinding((LinearLayout) rootView, btnCodeNo, btnCodeOk,
          clBindOrder, etCreditOrder, ivOrder, rvVerMessage, binding_toolbar, tvTitleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
