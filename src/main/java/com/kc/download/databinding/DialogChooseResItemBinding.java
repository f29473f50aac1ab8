/*
 * Binds a layout with a LinearLayout root that contains a ConstraintLayout, two ImageViews and a
 * TextView. bind looks up the four children by id, in the order the fields are declared, and
 * builds the binding only if all four exist. The first missing id ends the search and becomes part
 * of the thrown message.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogChooseResItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVip;

  /**
   * The child named mll is a ConstraintLayout, nested under a root that is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout mll;

  /**
   * Declared as an ImageView despite its name, and the lookup result is typed by this field, so a
   * TextView with this id would fail the cast.
   */
  @NonNull
  public final ImageView tvDetails;

  @NonNull
  public final TextView tvRes;

  private DialogChooseResItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout mll, @NonNull ImageView tvDetails, @NonNull TextView tvRes) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.mll = mll;
    this.tvDetails = tvDetails;
    this.tvRes = tvRes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseResItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseResItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true, since attachment is done
    // by hand next.
    View root = inflater.inflate(R.layout.dialog_choose_res_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseResItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.mll;
      ConstraintLayout mll = ViewBindings.findChildViewById(rootView, id);
      if (mll == null) {
        break missingId;
      }

      id = R.id.tv_details;
      ImageView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_res;
      TextView tvRes = ViewBindings.findChildViewById(rootView, id);
      if (tvRes == null) {
        break missingId;
      }

      // The root cast happens last, only after all four lookups succeed.
      return new DialogChooseResItemBinding((LinearLayout) rootView, ivVip, mll, tvDetails, tvRes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
