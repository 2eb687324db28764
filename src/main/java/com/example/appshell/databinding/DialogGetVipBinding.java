/*
 * Holds the title and commit text views of the dialog_get_vip layout under a FrameLayout root.
 * bind looks both up and throws NullPointerException naming the first missing id. The inflate
 * overloads inflate the layout and hand its root to bind.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class DialogGetVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private DialogGetVipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCommit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_get_vip, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // tv_commit is checked before tv_title, so it is the one reported when both are missing.
      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a FrameLayout.
      return new DialogGetVipBinding((FrameLayout) rootView, tvCommit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
