/*
 * Gives typed references to the views of the fragment_my layout. inflate creates the tree and
 * passes it to bind. bind looks up thirteen children by id and constructs the binding only when
 * all are present, so no field is ever null. The first id that fails to resolve is named in a
 * NullPointerException, and no binding is created in that case.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoPay;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNumberBg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBg;

  /**
   * Only the widget is bound here; bind does not give it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvMyBtm;

  /**
   * Bound to R.id.tv_downNum, a different id from the R.id.tv_downNumber behind tvDownNumber; the
   * two must not be swapped when the layout changes.
   */
  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvDownNumber;

  @NonNull
  public final TextView tvGoOpen;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a plain View, so bind accepts any view class under R.id.view_btm.
   */
  @NonNull
  public final View viewBtm;

  /**
   * Called only by bind once every lookup has succeeded; each field then keeps the same reference
   * for the binding's lifetime.
   */
  private FragmentMyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGoPay,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNumberBg, @NonNull ImageView ivTop,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipBg, @NonNull RecyclerView rvMyBtm,
      @NonNull TextView tvDownNum, @NonNull TextView tvDownNumber, @NonNull TextView tvGoOpen,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull View viewBtm) {
    this.rootView = rootView;
    this.ivGoPay = ivGoPay;
    this.ivIcon = ivIcon;
    this.ivNumberBg = ivNumberBg;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.ivVipBg = ivVipBg;
    this.rvMyBtm = rvMyBtm;
    this.tvDownNum = tvDownNum;
    this.tvDownNumber = tvDownNumber;
    this.tvGoOpen = tvGoOpen;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.viewBtm = viewBtm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root, and attaches by hand afterwards.
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from iv_goPay to view_btm. The first one that returns null breaks out of
    // this block and skips the return, so the exception below names that id and no later one.
    missingId: {
      id = R.id.iv_goPay;
      ImageView ivGoPay = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPay == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNumberBg;
      ImageView ivNumberBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberBg == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.rv_my_btm;
      RecyclerView rvMyBtm = ViewBindings.findChildViewById(rootView, id);
      if (rvMyBtm == null) {
        break missingId;
      }

      id = R.id.tv_downNum;
      TextView tvDownNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNum == null) {
        break missingId;
      }

      id = R.id.tv_downNumber;
      TextView tvDownNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDownNumber == null) {
        break missingId;
      }

      id = R.id.tv_goOpen;
      TextView tvGoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOpen == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_btm;
      View viewBtm = ViewBindings.findChildViewById(rootView, id);
      if (viewBtm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirteen lookups pass, so a root
      // of another class fails at this point.
      return new FragmentMyBinding((ConstraintLayout) rootView, ivGoPay, ivIcon, ivNumberBg, ivTop,
          ivVip, ivVipBg, rvMyBtm, tvDownNum, tvDownNumber, tvGoOpen, tvName, tvTime, viewBtm);
    }
    // id was assigned just before the failed lookup, so the resource name in the message belongs
    // to the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
