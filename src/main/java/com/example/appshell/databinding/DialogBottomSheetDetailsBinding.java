/*
 * Holds direct references to the views of the dialog_bottom_sheet_details layout, so callers read
 * them as fields instead of searching the tree. A caller either inflates the layout through one of
 * the two inflate methods, which end in bind, or hands an existing root straight to bind. bind
 * checks each required view and only then builds the instance, so every field of a returned object
 * is set. Two fields wrap included layouts in their own binding types, and constraintLayout is the
 * same object as the root.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogBottomSheetDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind and reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final View background;

  /**
   * Refers to the root itself, not a child: bind assigns the cast rootView to both this field and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View divider;

  /**
   * Binding for the included item_store layout, built by ItemStoreNormalBinding.bind on the view
   * found under that id; that bind does its own child lookups.
   */
  @NonNull
  public final ItemStoreNormalBinding itemStore;

  @NonNull
  public final CircleImageView ivBottomHead;

  @NonNull
  public final TextView phone;

  /**
   * Same pattern as itemStore: wraps the view found under qr_container in ItemQrContainerBinding.
   */
  @NonNull
  public final ItemQrContainerBinding qrContainer;

  @NonNull
  public final Space top;

  @NonNull
  public final TextView tvBottomCall;

  @NonNull
  public final TextView tvBottomName;

  private DialogBottomSheetDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarFrame, @NonNull View background,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull ItemStoreNormalBinding itemStore, @NonNull CircleImageView ivBottomHead,
      @NonNull TextView phone, @NonNull ItemQrContainerBinding qrContainer, @NonNull Space top,
      @NonNull TextView tvBottomCall, @NonNull TextView tvBottomName) {
    this.rootView = rootView;
    this.avatarFrame = avatarFrame;
    this.background = background;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.itemStore = itemStore;
    this.ivBottomHead = ivBottomHead;
    this.phone = phone;
    this.qrContainer = qrContainer;
    this.top = top;
    this.tvBottomCall = tvBottomCall;
    this.tvBottomName = tvBottomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent supplies layout params and nothing is attached; the
    // caller places getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so inflate returns the layout root that bind needs rather
    // than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so when a view is missing the break leaves the id
      // of the first absent view, in this order, for the error message.
      id = R.id.avatar_frame;
      FrameLayout avatarFrame = rootView.findViewById(id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // Cast without a lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the later views are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = com.huawei.android.hms.base.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_store;
      View itemStore = rootView.findViewById(id);
      if (itemStore == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, naming an id inside the included
      // layout rather than one of this layout's ids.
      ItemStoreNormalBinding binding_itemStore = ItemStoreNormalBinding.bind(itemStore);

      id = R.id.iv_bottom_head;
      CircleImageView ivBottomHead = rootView.findViewById(id);
      if (ivBottomHead == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.qr_container;
      View qrContainer = rootView.findViewById(id);
      if (qrContainer == null) {
        break missingId;
      }
      ItemQrContainerBinding binding_qrContainer = ItemQrContainerBinding.bind(qrContainer);

      id = R.id.top;
      Space top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_bottom_call;
      TextView tvBottomCall = rootView.findViewById(id);
      if (tvBottomCall == null) {
        break missingId;
      }

      id = R.id.tv_bottom_name;
      TextView tvBottomName = rootView.findViewById(id);
      if (tvBottomName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new DialogBottomSheetDetailsBinding((ConstraintLayout) rootView, avatarFrame,
          background, constraintLayout, divider, binding_itemStore, ivBottomHead, phone, binding_qrContainer,
          top, tvBottomCall, tvBottomName);
    }
    // Turns the numeric id into its resource name; for example, a missing phone view gives a
    // message ending in id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
