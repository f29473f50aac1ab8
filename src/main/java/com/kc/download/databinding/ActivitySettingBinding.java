/*
 * Holds typed references to the views of the activity_setting layout: a button, three
 * ConstraintLayout rows, several TextViews and one plain View. inflate inflates the layout and
 * passes its root to bind, and bind can also be called on a root that is already inflated. bind
 * looks up each child by id in a fixed order and throws on the first one that is missing. The view
 * with id tab is wrapped in a nested TabbarInclueViewBinding, so its children are reached through
 * that object.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it comes from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOutLogin;

  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final TextView currentLanguage;

  /**
   * Nested binding that bind builds from the view with id tab after confirming that view exists.
   */
  @NonNull
  public final TabbarInclueViewBinding tab;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCancelUser;

  @NonNull
  public final TextView tvChangeBind;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvLanguageSwitch;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as a plain View, so any widget class under the id viewRP satisfies bind.
   */
  @NonNull
  public final View viewRP;

  /**
   * Private, so bind is the only way to build one. Every argument has already passed a null check
   * by then, so each field is non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOutLogin,
      @NonNull ConstraintLayout clClear, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clUpdate, @NonNull TextView currentLanguage,
      @NonNull TabbarInclueViewBinding tab, @NonNull TextView tvAboutUs,
      @NonNull TextView tvCancelUser, @NonNull TextView tvChangeBind,
      @NonNull TextView tvChangePassword, @NonNull TextView tvLanguageSwitch,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvVersion, @NonNull View viewRP) {
    this.rootView = rootView;
    this.btnOutLogin = btnOutLogin;
    this.clClear = clClear;
    this.clLanguage = clLanguage;
    this.clUpdate = clUpdate;
    this.currentLanguage = currentLanguage;
    this.tab = tab;
    this.tvAboutUs = tvAboutUs;
    this.tvCancelUser = tvCancelUser;
    this.tvChangeBind = tvChangeBind;
    this.tvChangePassword = tvChangePassword;
    this.tvLanguageSwitch = tvLanguageSwitch;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvVersion = tvVersion;
    this.viewRP = viewRP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither given layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand afterwards, so parent only affects layout
    // parameters during inflation. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out of this
    // labelled block, id identifies that view and control skips the return.
    missingId: {
      id = R.id.btn_outLogin;
      Button btnOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOutLogin == null) {
        break missingId;
      }

      id = R.id.cl_clear;
      ConstraintLayout clClear = ViewBindings.findChildViewById(rootView, id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_update;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.currentLanguage;
      TextView currentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguage == null) {
        break missingId;
      }

      id = R.id.tab;
      // Fetched as a plain View, then wrapped; if the view is missing, the code breaks before
      // TabbarInclueViewBinding.bind is called.
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      TabbarInclueViewBinding binding_tab = TabbarInclueViewBinding.bind(tab);

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_cancel_user;
      TextView tvCancelUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelUser == null) {
        break missingId;
      }

      id = R.id.tv_change_bind;
      TextView tvChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBind == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_language_switch;
      TextView tvLanguageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewRP;
      View viewRP = ViewBindings.findChildViewById(rootView, id);
      if (viewRP == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root of the layout is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnOutLogin, clClear,
          clLanguage, clUpdate, currentLanguage, binding_tab, tvAboutUs, tvCancelUser,
          tvChangeBind, tvChangePassword, tvLanguageSwitch, tvPrivacyAgreement, tvVersion, viewRP);
    }
    // Example: if tv_version is absent but every earlier view exists, id equals R.id.tv_version.
    // The message then ends with its resource name, in the form package:id/tv_version, and viewRP
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
