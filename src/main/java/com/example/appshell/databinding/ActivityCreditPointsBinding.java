/*
 * Holds typed references to the views of the activity_credit_points layout, including a nested
 * binding for its toolbar. inflate creates the layout and hands it to bind, which finds every
 * required view by id and builds the holder. If any view is absent, bind throws
 * NullPointerException naming that id. getRoot returns the top view, which must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityCreditPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreditOk;

  @NonNull
  public final EditText etCreditOrder;

  @NonNull
  public final ImageView ivOrder;

  /**
   * Binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvCreditButler;

  @NonNull
  public final TextView tvCreditMoney;

  @NonNull
  public final TextView tvCreditNumber;

  @NonNull
  public final TextView tvCreditPoints;

  @NonNull
  public final TextView tvCreditStore;

  @NonNull
  public final TextView tvCreditType;

  private ActivityCreditPointsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreditOk, @NonNull EditText etCreditOrder, @NonNull ImageView ivOrder,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvCreditButler,
      @NonNull TextView tvCreditMoney, @NonNull TextView tvCreditNumber,
      @NonNull TextView tvCreditPoints, @NonNull TextView tvCreditStore,
      @NonNull TextView tvCreditType) {
    this.rootView = rootView;
    this.btnCreditOk = btnCreditOk;
    this.etCreditOrder = etCreditOrder;
    this.ivOrder = ivOrder;
    this.toolbar = toolbar;
    this.tvCreditButler = tvCreditButler;
    this.tvCreditMoney = tvCreditMoney;
    this.tvCreditNumber = tvCreditNumber;
    this.tvCreditPoints = tvCreditPoints;
    this.tvCreditStore = tvCreditStore;
    this.tvCreditType = tvCreditType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand afterwards; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_credit_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so a missing view throws whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCreditPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      // This lookup order decides which id is reported when several are missing: the first in this
      // sequence.
      id = R.id.btn_credit_ok;
      Button btnCreditOk = rootView.findViewById(id);
      if (btnCreditOk == null) {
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

      id = R.id.toolbar;
      // Looked up as a plain View and then wrapped by LayoutToolbarBinding.bind.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_credit_butler;
      TextView tvCreditButler = rootView.findViewById(id);
      if (tvCreditButler == null) {
        break missingId;
      }

      id = R.id.tv_credit_money;
      TextView tvCreditMoney = rootView.findViewById(id);
      if (tvCreditMoney == null) {
        break missingId;
      }

      id = R.id.tv_credit_number;
      TextView tvCreditNumber = rootView.findViewById(id);
      if (tvCreditNumber == null) {
        break missingId;
      }

      id = R.id.tv_credit_points;
      TextView tvCreditPoints = rootView.findViewById(id);
      if (tvCreditPoints == null) {
        break missingId;
      }

      id = R.id.tv_credit_store;
      TextView tvCreditStore = rootView.findViewById(id);
      if (tvCreditStore == null) {
        break missingId;
      }

      id = R.id.tv_credit_type;
      TextView tvCreditType = rootView.findViewById(id);
      if (tvCreditType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityCreditPointsBinding((LinearLayout) rootView, btnCreditOk, etCreditOrder,
          ivOrder, binding_toolbar, tvCreditButler, tvCreditMoney, tvCreditNumber, tvCreditPoints,
          tvCreditStore, tvCreditType);
    }
    // getResourceName gives the full resource name, so a missing iv_order is reported by its name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
