/*
 * Binds a layout whose LinearLayout root holds an inner LinearLayout and two text views. bind
 * resolves the three children by id and returns a binding only when all are present. Otherwise it
 * throws with the resource name of the first missing one.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogChooseProxyItemBinding implements ViewBinding {
  /**
   * This root is not looked up; bind casts the view it is given, after all lookups pass, so
   * passing any other view type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mll;

  @NonNull
  public final TextView tvRes;

  @NonNull
  public final TextView tvState;

  private DialogChooseProxyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mll,
      @NonNull TextView tvRes, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.mll = mll;
    this.tvRes = tvRes;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseProxyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseProxyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_choose_proxy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseProxyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run mll, tv_res, then tv_state; the first absent one stops the search and is the
      // one reported.
      id = R.id.mll;
      LinearLayout mll = ViewBindings.findChildViewById(rootView, id);
      if (mll == null) {
        break missingId;
      }

      id = R.id.tv_res;
      TextView tvRes = ViewBindings.findChildViewById(rootView, id);
      if (tvRes == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new DialogChooseProxyItemBinding((LinearLayout) rootView, mll, tvRes, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
