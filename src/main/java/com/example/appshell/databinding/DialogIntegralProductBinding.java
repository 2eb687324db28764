/*
 * Exposes the six views of the dialog_integral_product layout as final fields. The root is a
 * FrameLayout holding a title, a context text, a cancel Button, an ok view typed as TextView and
 * two plain views. inflate creates the tree and passes it to bind, which resolves each id in turn.
 * bind either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id.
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

public final class DialogIntegralProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as TextView, so the view under btn_ok only has to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvContext;

  @NonNull
  public final TextView tvTitle;

  /**
   * view1 and view2 are held as plain View; bind requires no narrower type for them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private DialogIntegralProductBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView btnOk, @NonNull TextView tvContext, @NonNull TextView tvTitle,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvContext = tvContext;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntegralProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntegralProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_integral_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntegralProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Six lookups follow in the order of the fields; each assigns id before searching, so the
      // failure path knows which view was absent.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      // The declared type sets findViewById's return type, so a view under btn_ok that is not a
      // TextView throws ClassCastException.
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_context;
      TextView tvContext = rootView.findViewById(id);
      if (tvContext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new DialogIntegralProductBinding((FrameLayout) rootView, btnCancel, btnOk, tvContext,
          tvTitle, view1, view2);
    }
    // Runs only after a break, and every break follows an assignment to id, so id always names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
