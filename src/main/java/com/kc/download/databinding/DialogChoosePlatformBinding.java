/*
 * Binds a dialog layout with a ConstraintLayout root holding a confirm button, a close icon, a
 * RecyclerView and a title. The inflate overloads create the view tree and pass its root to bind.
 * bind resolves each child by id in a fixed order and either returns a complete binding or throws,
 * naming the first missing id.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogChoosePlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  /**
   * Refers to the root itself, so changes made through it also change what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogChoosePlatform;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Only the view is held here; this binding sets no adapter or layout manager, so the caller
   * supplies them before any items can appear.
   */
  @NonNull
  public final RecyclerView rvResList;

  @NonNull
  public final TextView tvTitle;

  private DialogChoosePlatformBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSure,
      @NonNull ConstraintLayout dialogChoosePlatform, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvResList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.dialogChoosePlatform = dialogChoosePlatform;
    this.ivDelete = ivDelete;
    this.rvResList = rvResList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the root cast, so a missing btn_sure is reported even when
      // the root would also fail the cast.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      ConstraintLayout dialogChoosePlatform = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_resList;
      RecyclerView rvResList = ViewBindings.findChildViewById(rootView, id);
      if (rvResList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChoosePlatformBinding((ConstraintLayout) rootView, btnSure,
          dialogChoosePlatform, ivDelete, rvResList, tvTitle);
    }
    // Reached only through a break, and every break follows an assignment to id, so it holds the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
