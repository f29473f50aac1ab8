/*
 * Binds a layout whose root is a CardView holding a plain View, a LinearLayout, message and title
 * text views and a confirm button. inflate builds the tree and calls bind, which resolves the five
 * children by id in a fixed order. It returns a complete binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout mllBtm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final Button tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogContentBinding(@NonNull CardView rootView, @NonNull View line4,
      @NonNull LinearLayout mllBtm, @NonNull TextView tvMsg, @NonNull Button tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line4 = line4;
    this.mllBtm = mllBtm;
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
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from that container
    // without adding it; when attachToParent is true the next line adds it, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.mllBtm;
      LinearLayout mllBtm = ViewBindings.findChildViewById(rootView, id);
      if (mllBtm == null) {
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

      // getRoot returns the CardView cast here, so a root of any other class throws
      // ClassCastException, but only after all five lookups pass.
      return new DialogContentBinding((CardView) rootView, line4, mllBtm, tvMsg, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
