/*
 * Gives typed access to the views of the activity_cancel layout. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and stores the results in
 * public final fields. An instance is built only after every lookup succeeds, so no field is ever
 * null. The tab child is wrapped in its own TabbarInclueViewBinding, and the first absent view
 * stops binding with a NullPointerException that names its id.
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

public final class ActivityCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clForgetPassword;

  @NonNull
  public final EditText edCode;

  /**
   * Typed as TextView rather than EditText, so callers get only the TextView API for this phone
   * field.
   */
  @NonNull
  public final TextView edPhone;

  @NonNull
  public final LinearLayout mllcode;

  @NonNull
  public final LinearLayout mllphone;

  /**
   * A nested binding for the included tab bar, not a raw view; its children are resolved while
   * this binding is built.
   */
  @NonNull
  public final TabbarInclueViewBinding tab;

  @NonNull
  public final TextView tvCode;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityCancelBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clForgetPassword,
      @NonNull EditText edCode, @NonNull TextView edPhone, @NonNull LinearLayout mllcode,
      @NonNull LinearLayout mllphone, @NonNull TabbarInclueViewBinding tab,
      @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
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
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding the absent view's id.
    // Lookups run in this order, and the first absent view is the one reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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
      TextView edPhone = ViewBindings.findChildViewById(rootView, id);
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
      // Looked up as a plain View because it is an included layout; TabbarInclueViewBinding.bind
      // then resolves its own children.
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

      // The root is cast to ConstraintLayout, so a root of another type fails here with
      // ClassCastException.
      return new ActivityCancelBinding((ConstraintLayout) rootView, btnCancel, cl,
          clForgetPassword, edCode, edPhone, mllcode, mllphone, binding_tab, tvCode);
    }
    // Reached only through a break. getResourceName gives a package:type/entry name, so an absent
    // ed_code yields "Missing required view with ID: com.kc.download:id/ed_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
