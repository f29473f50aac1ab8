/*
 * Gives typed access to the dialog_sure layout: a CardView root, a plain View, two Buttons and two
 * TextViews. The inflate methods build the view tree and pass it to bind, which looks up each
 * child in a fixed order and either returns an instance or throws naming the first one missing.
 * Unlike the other dialog bindings, the root is kept only as rootView, with no second field for
 * it.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogSureBinding implements ViewBinding {
  /**
   * Returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as View, so any view with this id is accepted.
   */
  @NonNull
  public final View line4;

  /**
   * Holds a Button, as bind looks it up with that type.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final Button tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind creates instances, after every lookup has returned non-null.
   */
  private DialogSureBinding(@NonNull CardView rootView, @NonNull View line4,
      @NonNull Button tvCancel, @NonNull TextView tvMsg, @NonNull Button tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line4 = line4;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; addView attaches by hand and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child. Throws ClassCastException if a found child is
   * not of its field's type or rootView is not a CardView.
   */
  @NonNull
  public static DialogSureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break carries the failing id. For example, line4 found
      // but tv_cancel missing exits with id equal to R.id.tv_cancel.
      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_Msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups succeed.
      return new DialogSureBinding((CardView) rootView, line4, tvCancel, tvMsg, tvSure, tvTitle);
    }
    // Resource name lookup makes the message say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
