/*
 * Gives typed access to the dialog_web_view layout: a ConstraintLayout root, an ImageView, a
 * TextView and a LinearLayout. The inflate methods create the view tree and hand it to bind. bind
 * takes the root by cast, then looks up the three children in order, and either builds an instance
 * or throws naming the first missing one.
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

public final class DialogWebViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; dialogWebView is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialogWebView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wb;

  /**
   * Private, so instances come only through bind.
   */
  private DialogWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogWebView, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle, @NonNull LinearLayout wb) {
    this.rootView = rootView;
    this.dialogWebView = dialogWebView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.wb = wb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attachment is done by hand, and addView throws if parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Allowed before id is set because every break follows an assignment to id. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout dialogWebView = (ConstraintLayout) rootView;

      // id is set before each lookup. For example, iv_close found but tv_title missing leaves id
      // as R.id.tv_title after the break.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb;
      LinearLayout wb = ViewBindings.findChildViewById(rootView, id);
      if (wb == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new DialogWebViewBinding((ConstraintLayout) rootView, dialogWebView, ivClose, tvTitle,
          wb);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
