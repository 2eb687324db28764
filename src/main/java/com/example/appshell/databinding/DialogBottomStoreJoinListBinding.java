/*
 * Gives field access to the views of the dialog_bottom_store_join_list layout, rooted at a
 * LinearLayout: a join button, a close icon, a store list and an address text. inflate builds the
 * view tree and passes its root to bind, which finds each child by id and returns an instance only
 * once all four are present.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.storerelated.widget.FixedHeightRecyclerView;

public final class DialogBottomStoreJoinListBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received; getRoot returns it so it can be added to a dialog or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FixedHeightRecyclerView rvStore;

  @NonNull
  public final TextView tvAddress;

  private DialogBottomStoreJoinListBinding(@NonNull LinearLayout rootView, @NonNull Button btnJoin,
      @NonNull ImageView ivClose, @NonNull FixedHeightRecyclerView rvStore,
      @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.ivClose = ivClose;
    this.rvStore = rvStore;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomStoreJoinListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no parent-generated params
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomStoreJoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because inflate with attach true would
    // return the parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_bottom_store_join_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomStoreJoinListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and id keeps the id just tried, so the first missing view is
      // the one the error reports.
      id = R.id.btn_join;
      Button btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_store;
      // The variable's declared type sets findViewById's return type, so a view of another class
      // under rv_store fails with ClassCastException.
      FixedHeightRecyclerView rvStore = rootView.findViewById(id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new DialogBottomStoreJoinListBinding((LinearLayout) rootView, btnJoin, ivClose,
          rvStore, tvAddress);
    }
    // getResourceName converts the stored id into a readable package:id/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
