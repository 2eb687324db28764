/*
 * Gives typed access to the dialog_reservation layout, whose root is a CardView holding a
 * ViewPager, a pager indicator, a close icon and a reservation button. Callers obtain an instance
 * through inflate or bind. bind looks up the four views in order and either returns a binding with
 * all of them or throws a NullPointerException naming the first missing id.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class DialogReservationBinding implements ViewBinding {
  /**
   * The CardView root; getRoot returns this same instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnReservation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  /**
   * The indicator is a separate field, and nothing here links it to this pager.
   */
  @NonNull
  public final ViewPager vpReservation;

  private DialogReservationBinding(@NonNull CardView rootView, @NonNull Button btnReservation,
      @NonNull ImageView ivClose, @NonNull IndefinitePagerIndicator pagerIndicator,
      @NonNull ViewPager vpReservation) {
    this.rootView = rootView;
    this.btnReservation = btnReservation;
    this.ivClose = ivClose;
    this.pagerIndicator = pagerIndicator;
    this.vpReservation = vpReservation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the CardView root that bind expects.
    View root = inflater.inflate(R.layout.dialog_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReservationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_reservation;
      Button btnReservation = rootView.findViewById(id);
      if (btnReservation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Third lookup; if the indicator is absent, vp_reservation is never checked.
      id = R.id.pager_indicator;
      IndefinitePagerIndicator pagerIndicator = rootView.findViewById(id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.vp_reservation;
      ViewPager vpReservation = rootView.findViewById(id);
      if (vpReservation == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new DialogReservationBinding((CardView) rootView, btnReservation, ivClose,
          pagerIndicator, vpReservation);
    }
    // The resource name makes the exception message readable instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
