/*
 * Binds the dialog_login_layout to twenty-eight public view fields plus the private LinearLayout
 * root. inflate creates the view tree without attaching it, optionally adds it to the parent, and
 * delegates to bind. bind looks up twenty-seven children by id in a fixed order and builds the
 * binding only when every one is present. The first absent id stops the lookups and becomes a
 * NullPointerException carrying its resource name. Fields are final and set once in the private
 * constructor, so each binding mirrors one inflated tree.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;
import com.kc.download.common.VerifyCodeButton;

public final class DialogLoginLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as the public dialogLogin field, because bind
   * passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * cbAgreen and the two *Eyes CheckBoxes come from the ids cb_agreen, cb_forget_password_eyes and
   * cb_login_password_eyes. Each field name keeps its id's spelling without the underscores.
   */
  @NonNull
  public final CheckBox cbAgreen;

  @NonNull
  public final CheckBox cbForgetPasswordEyes;

  @NonNull
  public final CheckBox cbLoginPasswordEyes;

  /**
   * Typed LinearLayout while the other cl* fields are ConstraintLayout. The typed local in bind
   * makes the assignment a checked cast, so if cl_agreen is any other class, bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clAgreen;

  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final ConstraintLayout clCodeLogin;

  @NonNull
  public final ConstraintLayout clForgetPassword;

  @NonNull
  public final ConstraintLayout clForgetPasswordEyes;

  @NonNull
  public final ConstraintLayout clLogin;

  @NonNull
  public final ConstraintLayout clLoginPasswordEyes;

  @NonNull
  public final ConstraintLayout clMid;

  /**
   * Not found by id: bind fills it with the root cast to LinearLayout, so this field and getRoot()
   * refer to one object.
   */
  @NonNull
  public final LinearLayout dialogLogin;

  @NonNull
  public final EditText edCodeLoginCode;

  /**
   * Field names follow the id spellings. edCodeloginUser comes from ed_Codelogin_user and
   * edCodeLoginCode from ed_CodeLogin_Code, so the two differ in case.
   */
  @NonNull
  public final EditText edCodeloginUser;

  @NonNull
  public final EditText edForgetPasswordCode;

  @NonNull
  public final EditText edForgetPasswordNew;

  @NonNull
  public final EditText edForgetPasswordUser;

  @NonNull
  public final EditText edLoginPassword;

  @NonNull
  public final EditText edLoginUser;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvForgetPassword;

  /**
   * The two VerifyCodeButton fields come from the ids tv_sendCode_forget_password and
   * tv_sendCodeLogin. The lookup assigns straight to VerifyCodeButton, so a view of another class
   * at those ids fails with ClassCastException in bind.
   */
  @NonNull
  public final VerifyCodeButton tvSendCodeForgetPassword;

  @NonNull
  public final VerifyCodeButton tvSendCodeLogin;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Private, so instances come only from bind. Arguments arrive in field order. Several parameters
   * share a type, such as the seven EditTexts and the seven ConstraintLayouts, so a swapped
   * argument would still compile.
   */
  private DialogLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbAgreen, @NonNull CheckBox cbForgetPasswordEyes,
      @NonNull CheckBox cbLoginPasswordEyes, @NonNull LinearLayout clAgreen,
      @NonNull ConstraintLayout clBtm, @NonNull ConstraintLayout clCodeLogin,
      @NonNull ConstraintLayout clForgetPassword, @NonNull ConstraintLayout clForgetPasswordEyes,
      @NonNull ConstraintLayout clLogin, @NonNull ConstraintLayout clLoginPasswordEyes,
      @NonNull ConstraintLayout clMid, @NonNull LinearLayout dialogLogin,
      @NonNull EditText edCodeLoginCode, @NonNull EditText edCodeloginUser,
      @NonNull EditText edForgetPasswordCode, @NonNull EditText edForgetPasswordNew,
      @NonNull EditText edForgetPasswordUser, @NonNull EditText edLoginPassword,
      @NonNull EditText edLoginUser, @NonNull ImageView ivClose, @NonNull ImageView ivWx,
      @NonNull TextView tvAgreen, @NonNull TextView tvCodeLogin, @NonNull TextView tvForgetPassword,
      @NonNull VerifyCodeButton tvSendCodeForgetPassword,
      @NonNull VerifyCodeButton tvSendCodeLogin, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgreen = cbAgreen;
    this.cbForgetPasswordEyes = cbForgetPasswordEyes;
    this.cbLoginPasswordEyes = cbLoginPasswordEyes;
    this.clAgreen = clAgreen;
    this.clBtm = clBtm;
    this.clCodeLogin = clCodeLogin;
    this.clForgetPassword = clForgetPassword;
    this.clForgetPasswordEyes = clForgetPasswordEyes;
    this.clLogin = clLogin;
    this.clLoginPasswordEyes = clLoginPasswordEyes;
    this.clMid = clMid;
    this.dialogLogin = dialogLogin;
    this.edCodeLoginCode = edCodeLoginCode;
    this.edCodeloginUser = edCodeloginUser;
    this.edForgetPasswordCode = edForgetPasswordCode;
    this.edForgetPasswordNew = edForgetPasswordNew;
    this.edForgetPasswordUser = edForgetPasswordUser;
    this.edLoginPassword = edLoginPassword;
    this.edLoginUser = edLoginUser;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.tvAgreen = tvAgreen;
    this.tvCodeLogin = tvCodeLogin;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSendCodeForgetPassword = tvSendCodeForgetPassword;
    this.tvSendCodeLogin = tvSendCodeLogin;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root instead of parent, which bind
    // needs. parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_login_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null. The one-argument
      // inflate always passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order. For example, if every view up to cl_mid is present and
    // ed_CodeLogin_Code is absent, id holds R.id.ed_CodeLogin_Code at the break, and the exception
    // names that id even if later views are also missing.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agreen;
      CheckBox cbAgreen = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreen == null) {
        break missingId;
      }

      id = R.id.cb_forget_password_eyes;
      CheckBox cbForgetPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (cbForgetPasswordEyes == null) {
        break missingId;
      }

      id = R.id.cb_login_password_eyes;
      CheckBox cbLoginPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginPasswordEyes == null) {
        break missingId;
      }

      id = R.id.cl_agreen;
      LinearLayout clAgreen = ViewBindings.findChildViewById(rootView, id);
      if (clAgreen == null) {
        break missingId;
      }

      id = R.id.cl_btm;
      ConstraintLayout clBtm = ViewBindings.findChildViewById(rootView, id);
      if (clBtm == null) {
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

      id = R.id.cl_forget_password_eyes;
      ConstraintLayout clForgetPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (clForgetPasswordEyes == null) {
        break missingId;
      }

      id = R.id.cl_login;
      ConstraintLayout clLogin = ViewBindings.findChildViewById(rootView, id);
      if (clLogin == null) {
        break missingId;
      }

      id = R.id.cl_login_password_eyes;
      ConstraintLayout clLoginPasswordEyes = ViewBindings.findChildViewById(rootView, id);
      if (clLoginPasswordEyes == null) {
        break missingId;
      }

      id = R.id.cl_mid;
      ConstraintLayout clMid = ViewBindings.findChildViewById(rootView, id);
      if (clMid == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout throws
      // ClassCastException after the first eleven lookups succeed, before any later missing id can
      // be reported.
      LinearLayout dialogLogin = (LinearLayout) rootView;

      id = R.id.ed_CodeLogin_Code;
      EditText edCodeLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (edCodeLoginCode == null) {
        break missingId;
      }

      id = R.id.ed_Codelogin_user;
      EditText edCodeloginUser = ViewBindings.findChildViewById(rootView, id);
      if (edCodeloginUser == null) {
        break missingId;
      }

      id = R.id.ed_forget_password_Code;
      EditText edForgetPasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (edForgetPasswordCode == null) {
        break missingId;
      }

      id = R.id.ed_forget_password_new;
      EditText edForgetPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (edForgetPasswordNew == null) {
        break missingId;
      }

      id = R.id.ed_forget_password_user;
      EditText edForgetPasswordUser = ViewBindings.findChildViewById(rootView, id);
      if (edForgetPasswordUser == null) {
        break missingId;
      }

      id = R.id.ed_login_password;
      EditText edLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (edLoginPassword == null) {
        break missingId;
      }

      id = R.id.ed_login_user;
      EditText edLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (edLoginUser == null) {
        break missingId;
      }

      // From here on, the remaining lookups are for ImageView, TextView and VerifyCodeButton
      // children, still in field order. Each one overwrites id before searching, so the value at a
      // break always matches the view that was not found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.tv_agreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tv_codeLogin;
      TextView tvCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_forgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_sendCode_forget_password;
      VerifyCodeButton tvSendCodeForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_sendCodeLogin;
      VerifyCodeButton tvSendCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view. The root is passed twice, once as
      // rootView and once as dialogLogin.
      return new DialogLoginLayoutBinding((LinearLayout) rootView, btnLogin, cbAgreen,
          cbForgetPasswordEyes, cbLoginPasswordEyes, clAgreen, clBtm, clCodeLogin, clForgetPassword,
          clForgetPasswordEyes, clLogin, clLoginPasswordEyes, clMid, dialogLogin, edCodeLoginCode,
          edCodeloginUser, edForgetPasswordCode, edForgetPasswordNew, edForgetPasswordUser,
          edLoginPassword, edLoginUser, ivClose, ivWx, tvAgreen, tvCodeLogin, tvForgetPassword,
          tvSendCodeForgetPassword, tvSendCodeLogin, tvWelcome);
    }
    // getResourceName returns the package:type/entry form. For example, if only the final lookup
    // failed, the message ends in id/tv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
