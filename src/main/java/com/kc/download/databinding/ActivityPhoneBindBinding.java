/*
 * Holds typed references to the views of the activity_phone_bind layout, so callers can reach them
 * without their own id lookups. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or from bind directly on a root that is already inflated. bind
 * looks up each required child by id in a fixed order. It builds the object only when every lookup
 * succeeds and throws on the first view it cannot find. The tab area is wrapped in its own nested
 * TabbarInclueViewBinding, and the fields never change once set.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class ActivityPhoneBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clForgetPassword;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayout mllcode;

  @NonNull
  public final LinearLayout mllphone;

  /**
   * Nested binding that bind builds from the view with id tab; the children of that view are
   * reached through this object.
   */
  @NonNull
  public final TabbarInclueViewBinding tab;

  @NonNull
  public final TextView tvCode;

  /**
   * Private, so bind is the only way to build one. bind calls it only after every lookup has
   * succeeded, which keeps each field non-null.
   */
  private ActivityPhoneBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChange, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clForgetPassword, @NonNull EditText edCode,
      @NonNull EditText edPhone, @NonNull LinearLayout mllcode, @NonNull LinearLayout mllphone,
      @NonNull TabbarInclueViewBinding tab, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.cl = cl;
    this.clForgetPassword = clForgetPassword;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.mllcode = mllcode;
    this.mllphone = mllphone;
    this.tab = tab;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters, and the root is then added by hand. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the view that was missing.
    // Breaking out of this labelled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.btn_change;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_forget_password;
      ConstraintLayout clForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clForgetPassword == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.mllcode;
      LinearLayout mllcode = ViewBindings.findChildViewById(rootView, id);
      if (mllcode == null) {
        break missingId;
      }

      id = R.id.mllphone;
      LinearLayout mllphone = ViewBindings.findChildViewById(rootView, id);
      if (mllphone == null) {
        break missingId;
      }

      id = R.id.tab;
      // Fetched as a plain View and wrapped afterwards, so a missing tab stops here before
      // TabbarInclueViewBinding.bind runs.
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      TabbarInclueViewBinding binding_tab = TabbarInclueViewBinding.bind(tab);

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityPhoneBindBinding((ConstraintLayout) rootView, btnChange, cl,
          clForgetPassword, edCode, edPhone, mllcode, mllphone, binding_tab, tvCode);
    }
    // Example: if ed_code is absent, the three earlier checks pass and the loop breaks with id
    // equal to R.id.ed_code. The message then ends with its resource name, in the form
    // package:id/ed_code, and later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
