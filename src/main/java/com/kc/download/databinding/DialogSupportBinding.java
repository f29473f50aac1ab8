/*
 * Gives typed access to the dialog_support layout: a LinearLayout root and two LinearLayout
 * children. The inflate methods create the view tree and hand it to bind, which finds both
 * children and either builds an instance or throws with the name of the first one missing.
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

public final class DialogSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot; dialogsupport is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogsupport;

  @NonNull
  public final LinearLayout mllEmail;

  @NonNull
  public final LinearLayout mllWechat;

  /**
   * Private, so every instance passes the null checks in bind.
   */
  private DialogSupportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogsupport,
      @NonNull LinearLayout mllEmail, @NonNull LinearLayout mllWechat) {
    this.rootView = rootView;
    this.dialogsupport = dialogsupport;
    this.mllEmail = mllEmail;
    this.mllWechat = mllWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attachment happens by hand, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Safe to place before id is assigned, since no break occurs until after an assignment. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout dialogsupport = (LinearLayout) rootView;

      // id is stored before each lookup so a break leaves it naming the absent view.
      id = R.id.mllEmail;
      LinearLayout mllEmail = ViewBindings.findChildViewById(rootView, id);
      if (mllEmail == null) {
        break missingId;
      }

      id = R.id.mllWechat;
      LinearLayout mllWechat = ViewBindings.findChildViewById(rootView, id);
      if (mllWechat == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new DialogSupportBinding((LinearLayout) rootView, dialogsupport, mllEmail, mllWechat);
    }
    // Converts the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
