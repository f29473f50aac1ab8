/*
 * Binds a small layout with a CardView root holding a close icon and a message text view. bind
 * finds both by id and throws a NullPointerException naming whichever is missing first, so a
 * returned binding always has both set.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogContentDescBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only the view is bound; nothing here reacts to taps on this icon, so any click handling is
   * added by the caller.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMsg;

  private DialogContentDescBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_content_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tv_Msg, so if both are absent the message names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_Msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogContentDescBinding((CardView) rootView, ivClose, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
