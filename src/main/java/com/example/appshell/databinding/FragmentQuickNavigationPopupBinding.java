/*
 * Binds the fragment_quick_navigation_popup layout: a FrameLayout root holding thirteen named
 * views. These include several FrameLayout containers, TextViews, a ProgressBar, a RecyclerView, a
 * ViewPager2, a LinearLayout and a ShimmerFrameLayout. Both inflate overloads create the tree and
 * call bind. bind searches for the ids one by one in a fixed order and builds the holder only when
 * all are found. The fields are final, so callers read the views from this one object instead of
 * searching again.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.appshell.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentQuickNavigationPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The declared types follow the layout, not the names. btnCart, btnClose, btnMessage and
   * btnService are FrameLayouts, btnSanCode is a TextView and lottieLoading is a ProgressBar.
   * Changing a tag in the XML changes these field types.
   */
  @NonNull
  public final FrameLayout btnCart;

  @NonNull
  public final FrameLayout btnClose;

  @NonNull
  public final FrameLayout btnMessage;

  @NonNull
  public final TextView btnSanCode;

  @NonNull
  public final FrameLayout btnService;

  @NonNull
  public final FrameLayout flScanCode;

  @NonNull
  public final TextView iconCart;

  @NonNull
  public final ProgressBar lottieLoading;

  @NonNull
  public final TextView messageIcon;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * ShimmerFrameLayout comes from the com.facebook.shimmer library, so the layout depends on that
   * library.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerRoot;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind constructs the holder, after all thirteen lookups succeed.
   */
  private FragmentQuickNavigationPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnCart, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnMessage,
      @NonNull TextView btnSanCode, @NonNull FrameLayout btnService,
      @NonNull FrameLayout flScanCode, @NonNull TextView iconCart,
      @NonNull ProgressBar lottieLoading, @NonNull TextView messageIcon,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout rootContainer,
      @NonNull ShimmerFrameLayout shimmerRoot, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnClose = btnClose;
    this.btnMessage = btnMessage;
    this.btnSanCode = btnSanCode;
    this.btnService = btnService;
    this.flScanCode = flScanCode;
    this.iconCart = iconCart;
    this.lottieLoading = lottieLoading;
    this.messageIcon = messageIcon;
    this.recyclerview = recyclerview;
    this.rootContainer = rootContainer;
    this.shimmerRoot = shimmerRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickNavigationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickNavigationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params. addView below attaches it and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_quick_navigation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickNavigationPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are thirteen lookups from btn_cart to view_pager, each searching the subtree from
    // rootView. The first missing one stops the sequence, so later ids are never checked in that
    // call.
    missingId: {
      id = R.id.btn_cart;
      FrameLayout btnCart = rootView.findViewById(id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_close;
      FrameLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_message;
      FrameLayout btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_san_code;
      TextView btnSanCode = rootView.findViewById(id);
      if (btnSanCode == null) {
        break missingId;
      }

      id = R.id.btn_service;
      FrameLayout btnService = rootView.findViewById(id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.fl_scan_code;
      FrameLayout flScanCode = rootView.findViewById(id);
      if (flScanCode == null) {
        break missingId;
      }

      id = R.id.icon_cart;
      TextView iconCart = rootView.findViewById(id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      ProgressBar lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.message_icon;
      TextView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.root_container;
      LinearLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_root;
      ShimmerFrameLayout shimmerRoot = rootView.findViewById(id);
      if (shimmerRoot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentQuickNavigationPopupBinding((FrameLayout) rootView, btnCart, btnClose,
          btnMessage, btnSanCode, btnService, flScanCode, iconCart, lottieLoading, messageIcon,
          recyclerview, rootContainer, shimmerRoot, viewPager);
    }
    // Only the first missing id reaches the message, as its resource name, for example a name
    // ending in id/btn_close if btn_close was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
