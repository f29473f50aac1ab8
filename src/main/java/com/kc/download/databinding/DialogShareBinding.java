/*
 * Gives typed access to the dialog_share layout: a LinearLayout root and two LinearLayout
 * children. The inflate methods create the view tree and pass it to bind, which looks up both
 * children and either builds an instance or throws naming the first missing one.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; dialogshare is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogshare;

  @NonNull
  public final LinearLayout mllFriends;

  @NonNull
  public final LinearLayout mllWechat;

  /**
   * Private, so instances come only from bind.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogshare,
      @NonNull LinearLayout mllFriends, @NonNull LinearLayout mllWechat) {
    this.rootView = rootView;
    this.dialogshare = dialogshare;
    this.mllFriends = mllFriends;
    this.mllWechat = mllWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is done by hand, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast can run before id is set because every break below follows an assignment to id. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout dialogshare = (LinearLayout) rootView;

      // id is set before the lookup so the code after the block can name the missing view.
      id = R.id.mllFriends;
      LinearLayout mllFriends = ViewBindings.findChildViewById(rootView, id);
      if (mllFriends == null) {
        break missingId;
      }

      id = R.id.mllWechat;
      LinearLayout mllWechat = ViewBindings.findChildViewById(rootView, id);
      if (mllWechat == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new DialogShareBinding((LinearLayout) rootView, dialogshare, mllFriends, mllWechat);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
