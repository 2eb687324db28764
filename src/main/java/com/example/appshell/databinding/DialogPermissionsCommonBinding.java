/*
 * Binds the dialog_permissions_common layout: a FrameLayout root with agree and refuse buttons and
 * a text for the permission name. The inflate overloads create the tree and call bind. bind checks
 * each id in order and builds the binding only when all three views are present; otherwise it
 * throws with the missing id's name.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class DialogPermissionsCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looks up the ids btn_agree2 and btn_refuse2, the same ids DialogPermissionsServiceBinding
   * binds.
   */
  @NonNull
  public final Button btnAgree2;

  @NonNull
  public final Button btnRefuse2;

  @NonNull
  public final TextView tvPermissionsName;

  private DialogPermissionsCommonBinding(@NonNull FrameLayout rootView, @NonNull Button btnAgree2,
      @NonNull Button btnRefuse2, @NonNull TextView tvPermissionsName) {
    this.rootView = rootView;
    this.btnAgree2 = btnAgree2;
    this.btnRefuse2 = btnRefuse2;
    this.tvPermissionsName = tvPermissionsName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the optional addView below does.
    View root = inflater.inflate(R.layout.dialog_permissions_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionsCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      // The permission name text is checked last, so it is reported only when both buttons were
      // found.
      id = R.id.tv_permissions_name;
      TextView tvPermissionsName = rootView.findViewById(id);
      if (tvPermissionsName == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast.
      return new DialogPermissionsCommonBinding((FrameLayout) rootView, btnAgree2, btnRefuse2,
          tvPermissionsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
