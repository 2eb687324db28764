/*
 * Binds the dialog_credit_points layout, a LinearLayout holding two AppCompatButton views and a
 * name text, to typed fields. A caller inflates through inflate or passes an existing root to
 * bind. bind walks the three ids in order and either returns a complete binding or throws, naming
 * the first id that has no view.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class DialogCreditPointsBinding implements ViewBinding {
  /**
   * The same object bind was given, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCodeNo;

  @NonNull
  public final AppCompatButton btnCodeOk;

  @NonNull
  public final TextView tvCodeName;

  private DialogCreditPointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCodeNo, @NonNull AppCompatButton btnCodeOk,
      @NonNull TextView tvCodeName) {
    this.rootView = rootView;
    this.btnCodeNo = btnCodeNo;
    this.btnCodeOk = btnCodeOk;
    this.tvCodeName = tvCodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no parent layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the root is added to parent just
    // after.
    View root = inflater.inflate(R.layout.dialog_credit_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findViewById also checks the root itself, so a root carrying this id would be returned
      // here.
      id = R.id.btn_code_no;
      AppCompatButton btnCodeNo = rootView.findViewById(id);
      if (btnCodeNo == null) {
        break missingId;
      }

      id = R.id.btn_code_ok;
      AppCompatButton btnCodeOk = rootView.findViewById(id);
      if (btnCodeOk == null) {
        break missingId;
      }

      id = R.id.tv_code_name;
      TextView tvCodeName = rootView.findViewById(id);
      if (tvCodeName == null) {
        break missingId;
      }

      // Constructed only after all three lookups return non-null.
      return new DialogCreditPointsBinding((LinearLayout) rootView, btnCodeNo, btnCodeOk,
          tvCodeName);
    }
    // For example, with btn_code_no present and btn_code_ok missing, id holds btn_code_ok's value
    // and the message ends in id/btn_code_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
