/*
 * Holds typed references to the views of the activity_recharge layout, including its checkbox,
 * image views and two RecyclerViews. inflate inflates the layout and passes its root to bind, and
 * bind can also be called on a root that is already inflated. bind looks up all twenty-one child
 * views by id in a fixed order. It stops at the first one that is missing and throws, so an
 * instance exists only when every view was found. Unlike the other screen bindings here, no nested
 * binding is built: every field is a direct view reference.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.kc.download.R;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it was given into this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox cbAgreen;

  @NonNull
  public final LinearLayout clAgreen;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ConstraintLayout clQy;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final MaterialCardView cvBtm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCenterBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout mllCenterTop;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final RecyclerView rvQy;

  /**
   * Held as a ConstraintLayout found directly by id. It is not wrapped in a
   * TabbarInclueViewBinding as the tab fields of the phone-bind, setting, user-center and web
   * bindings are.
   */
  @NonNull
  public final ConstraintLayout tab;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvZyT;

  /**
   * Typed as a plain View, so bind accepts any widget class under the id view_mid; the same holds
   * for viewMid2.
   */
  @NonNull
  public final View viewMid;

  @NonNull
  public final View viewMid2;

  /**
   * Private, so bind is the only way to build one. The argument order must match the call in bind
   * exactly, because several neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull CheckBox cbAgreen, @NonNull LinearLayout clAgreen,
      @NonNull ConstraintLayout clCenter, @NonNull ConstraintLayout clQy,
      @NonNull ConstraintLayout clUser, @NonNull MaterialCardView cvBtm, @NonNull ImageView ivBack,
      @NonNull ImageView ivCenterBg, @NonNull ImageView ivIcon,
      @NonNull LinearLayout mllCenterTop, @NonNull RecyclerView rvProductList,
      @NonNull RecyclerView rvQy, @NonNull ConstraintLayout tab, @NonNull TextView tvAgreen,
      @NonNull TextView tvName, @NonNull TextView tvQy, @NonNull TextView tvTitle,
      @NonNull TextView tvVip, @NonNull TextView tvZyT, @NonNull View viewMid,
      @NonNull View viewMid2) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cbAgreen = cbAgreen;
    this.clAgreen = clAgreen;
    this.clCenter = clCenter;
    this.clQy = clQy;
    this.clUser = clUser;
    this.cvBtm = cvBtm;
    this.ivBack = ivBack;
    this.ivCenterBg = ivCenterBg;
    this.ivIcon = ivIcon;
    this.mllCenterTop = mllCenterTop;
    this.rvProductList = rvProductList;
    this.rvQy = rvQy;
    this.tab = tab;
    this.tvAgreen = tvAgreen;
    this.tvName = tvName;
    this.tvQy = tvQy;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.tvZyT = tvZyT;
    this.viewMid = viewMid;
    this.viewMid2 = viewMid2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the inflated root is neither given layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand afterwards, so parent only shapes layout
    // parameters during inflation. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so when a lookup returns null and breaks out of
    // this block, id names exactly that view. The lookups use findChildViewById, which searches
    // the children of rootView and their descendants.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_agreen;
      CheckBox cbAgreen = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreen == null) {
        break missingId;
      }

      id = R.id.cl_agreen;
      LinearLayout clAgreen = ViewBindings.findChildViewById(rootView, id);
      if (clAgreen == null) {
        break missingId;
      }

      id = R.id.clCenter;
      ConstraintLayout clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = R.id.clQy;
      ConstraintLayout clQy = ViewBindings.findChildViewById(rootView, id);
      if (clQy == null) {
        break missingId;
      }

      id = R.id.cl_user;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cvBtm;
      MaterialCardView cvBtm = ViewBindings.findChildViewById(rootView, id);
      if (cvBtm == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_center_bg;
      ImageView ivCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mll_center_top;
      LinearLayout mllCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (mllCenterTop == null) {
        break missingId;
      }

      id = R.id.rv_productList;
      // Both RecyclerViews are only located here. Adapters and layout managers are not set, so the
      // caller must supply them before the lists show anything.
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.rvQy;
      RecyclerView rvQy = ViewBindings.findChildViewById(rootView, id);
      if (rvQy == null) {
        break missingId;
      }

      id = R.id.tab;
      // Cast through the generic lookup, so a view with id tab that is not a ConstraintLayout
      // fails with ClassCastException rather than returning null.
      ConstraintLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_agreen;
      TextView tvAgreen = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreen == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQy;
      TextView tvQy = ViewBindings.findChildViewById(rootView, id);
      if (tvQy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvZyT;
      TextView tvZyT = ViewBindings.findChildViewById(rootView, id);
      if (tvZyT == null) {
        break missingId;
      }

      id = R.id.view_mid;
      View viewMid = ViewBindings.findChildViewById(rootView, id);
      if (viewMid == null) {
        break missingId;
      }

      id = R.id.view_mid2;
      View viewMid2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMid2 == null) {
        break missingId;
      }

      // Reached only when none of the lookups broke out. The cast of rootView throws
      // ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, btnSure, cbAgreen, clAgreen,
          clCenter, clQy, clUser, cvBtm, ivBack, ivCenterBg, ivIcon, mllCenterTop, rvProductList,
          rvQy, tab, tvAgreen, tvName, tvQy, tvTitle, tvVip, tvZyT, viewMid, viewMid2);
    }
    // Only the first missing view is reported. Example: if both cb_agreen and tv_title are absent,
    // the loop breaks at cb_agreen, the second lookup, and the message names cb_agreen alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
