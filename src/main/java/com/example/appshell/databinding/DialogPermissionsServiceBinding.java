/*
 * Holds the agree and refuse buttons of the dialog_permissions_service layout beneath a
 * FrameLayout root. bind resolves both ids and returns the binding, or throws naming the first one
 * missing. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class DialogPermissionsServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAgree2;

  @NonNull
  public final Button btnRefuse2;

  private DialogPermissionsServiceBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnAgree2, @NonNull Button btnRefuse2) {
    this.rootView = rootView;
    this.btnAgree2 = btnAgree2;
    this.btnRefuse2 = btnRefuse2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permissions_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the throw below can name the absent view.
      id = R.id.btn_agree2;
      Button btnAgree2 = rootView.findViewById(id);
      if (btnAgree2 == null) {
        break missingId;
      }

      id = R.id.btn_refuse2;
      Button btnRefuse2 = rootView.findViewById(id);
      if (btnRefuse2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout.
      return new DialogPermissionsServiceBinding((FrameLayout) rootView, btnAgree2, btnRefuse2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking btn_refuse2 yields a message ending in id/btn_refuse2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
