/*
 * Gives typed access to the views of the dialog_phone_bind layout: a ConstraintLayout root, three
 * nested ConstraintLayouts, a Button, two EditTexts, an ImageView and two TextViews. Callers
 * either use one of the inflate methods, which build the view tree and hand it to bind, or pass an
 * already inflated view straight to bind. bind looks up each required child in a fixed order and
 * either returns an instance holding all of them or throws, naming the first one that is absent.
 * The fields are final, so an instance never points at other views once built.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogPhoneBindBinding implements ViewBinding {
  /**
   * Returned by getRoot; dialogBind refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clCodeLogin;

  @NonNull
  public final ConstraintLayout clForgetPassword;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout dialogBind;

  @NonNull
  public final EditText edBindCode;

  @NonNull
  public final EditText edBindPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSendCodeBind;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private DialogPhoneBindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBind,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clCodeLogin,
      @NonNull ConstraintLayout clForgetPassword, @NonNull ConstraintLayout dialogBind,
      @NonNull EditText edBindCode, @NonNull EditText edBindPhone, @NonNull ImageView ivClose,
      @NonNull TextView tvSendCodeBind, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.cl = cl;
    this.clCodeLogin = clCodeLogin;
    this.clForgetPassword = clForgetPassword;
    this.dialogBind = dialogBind;
    this.edBindCode = edBindCode;
    this.edBindPhone = edBindPhone;
    this.ivClose = ivClose;
    this.tvSendCodeBind = tvSendCodeBind;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static DialogPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand still lets the inflater use parent for layout params,
    // while attachment happens only on request. If attachToParent is true and parent is null, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is missing. Throws ClassCastException when
   * rootView is not a ConstraintLayout or a child found by id is not of the field's type.
   */
  @NonNull
  public static DialogPhoneBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that failed.
      // For example, if btn_bind is found but cl is not, id holds R.id.cl when the block is left.
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_CodeLogin;
      ConstraintLayout clCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (clCodeLogin == null) {
        break missingId;
      }

      id = R.id.cl_forget_password;
      ConstraintLayout clForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clForgetPassword == null) {
        break missingId;
      }

      // The root is this layout's own element, so it is taken by a cast instead of a child lookup.
      ConstraintLayout dialogBind = (ConstraintLayout) rootView;

      id = R.id.ed_bind_code;
      EditText edBindCode = ViewBindings.findChildViewById(rootView, id);
      if (edBindCode == null) {
        break missingId;
      }

      id = R.id.ed_bind_phone;
      EditText edBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (edBindPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sendCode_bind;
      TextView tvSendCodeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeBind == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new DialogPhoneBindBinding((ConstraintLayout) rootView, btnBind, cl, clCodeLogin,
          clForgetPassword, dialogBind, edBindCode, edBindPhone, ivClose, tvSendCodeBind, tvWelcome);
    }
    // Turns the numeric id into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
