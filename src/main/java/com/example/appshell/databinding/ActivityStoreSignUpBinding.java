/*
 * Binds the activity_store_sign_up layout: a LinearLayout root with a Button, an EditText, two
 * nested LinearLayouts (ll_store, ll_time) and four TextViews (tv_store_name, tv_store_address,
 * tv_store_address_time, tv_store_time). The two inflate overloads create the view tree and pass
 * its root to bind. bind resolves all eight ids and fails with a single exception that names the
 * first view it cannot find. Every field is final and set once, so a holder always refers to the
 * tree it was built from.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityStoreSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreAddressTime;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityStoreSignUpBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignUp,
      @NonNull EditText etUserName, @NonNull LinearLayout llStore, @NonNull LinearLayout llTime,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreAddressTime,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreTime) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etUserName = etUserName;
    this.llStore = llStore;
    this.llTime = llTime;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreAddressTime = tvStoreAddressTime;
    this.tvStoreName = tvStoreName;
    this.tvStoreTime = tvStoreTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from btn_sign_up to tv_store_time, and a missing view skips the rest.
    // findViewById also tests rootView itself, so an id placed on the root would satisfy its
    // lookup.
    missingId: {
      id = R.id.btn_sign_up;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_address_time;
      TextView tvStoreAddressTime = rootView.findViewById(id);
      if (tvStoreAddressTime == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_time;
      TextView tvStoreTime = rootView.findViewById(id);
      if (tvStoreTime == null) {
        break missingId;
      }

      return new ActivityStoreSignUpBinding((LinearLayout) rootView, btnSignUp, etUserName,
          llStore, llTime, tvStoreAddress, tvStoreAddressTime, tvStoreName, tvStoreTime);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    // If the id is not known to these Resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
