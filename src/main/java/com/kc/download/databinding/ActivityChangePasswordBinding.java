/*
 * Gives typed access to the views of the activity_change_password layout: two password EditTexts,
 * a CheckBox for each, their containers, a button and the included tab bar. inflate creates the
 * tree and passes its root to bind. bind finds each view by id in a fixed order and constructs the
 * binding only after all nine are present, so every field is non-null. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final CheckBox cbChangePasswordEyes;

  @NonNull
  public final CheckBox cbChangePasswordEyesAgain;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clAgain;

  @NonNull
  public final ConstraintLayout clForgetPassword;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPasswordAgain;

  @NonNull
  public final TabbarInclueViewBinding tab;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChange, @NonNull CheckBox cbChangePasswordEyes,
      @NonNull CheckBox cbChangePasswordEyesAgain, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clAgain, @NonNull ConstraintLayout clForgetPassword,
      @NonNull EditText edPassword, @NonNull EditText edPasswordAgain,
      @NonNull TabbarInclueViewBinding tab) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.cbChangePasswordEyes = cbChangePasswordEyes;
    this.cbChangePasswordEyesAgain = cbChangePasswordEyesAgain;
    this.cl = cl;
    this.clAgain = clAgain;
    this.clForgetPassword = clForgetPassword;
    this.edPassword = edPassword;
    this.edPasswordAgain = edPasswordAgain;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it below, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the search, so when a view is absent the break carries that
    // id out of the block. Later views are not searched once one is absent.
    missingId: {
      id = R.id.btn_change;
      Button btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.cb_change_password_eyes;
      CheckBox cbChangePasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (cbChangePasswordEyes == null) {
        break missingId;
      }

      id = R.id.cb_change_password_eyes_again;
      CheckBox cbChangePasswordEyesAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbChangePasswordEyesAgain == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // This view is looked up as R.id.clAgain, written in camelCase unlike its neighbours, so the
      // layout's id must match exactly.
      id = R.id.clAgain;
      ConstraintLayout clAgain = ViewBindings.findChildViewById(rootView, id);
      if (clAgain == null) {
        break missingId;
      }

      id = R.id.cl_forget_password;
      ConstraintLayout clForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (clForgetPassword == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_password_again;
      EditText edPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordAgain == null) {
        break missingId;
      }

      id = R.id.tab;
      // Found as a plain View because it is an included layout; TabbarInclueViewBinding.bind then
      // resolves and checks the included layout's children.
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      TabbarInclueViewBinding binding_tab = TabbarInclueViewBinding.bind(tab);

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's root
      // has another type.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, btnChange,
          cbChangePasswordEyes, cbChangePasswordEyesAgain, cl, clAgain, clForgetPassword,
          edPassword, edPasswordAgain, binding_tab);
    }
    // Reached only by a break. If ed_password is absent, for example, the message reads "Missing
    // required view with ID: com.kc.download:id/ed_password".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
