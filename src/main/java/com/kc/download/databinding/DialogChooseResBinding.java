/*
 * Binds a dialog layout with a ConstraintLayout root holding a close icon, a LinearLayout, two
 * RecyclerViews and two text views. inflate creates the tree, and bind checks six child ids in
 * turn. It returns a binding only when all are found and otherwise throws a NullPointerException
 * that names the first missing id. Every field is final and set once in the private constructor,
 * which only bind calls.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogChooseResBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout dialogChoose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout mllReturn;

  /**
   * rvAllList and rvAudioList are distinct views with separate ids; this binding sets neither an
   * adapter nor a layout manager on them.
   */
  @NonNull
  public final RecyclerView rvAllList;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogChooseResBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogChoose, @NonNull ImageView ivDelete,
      @NonNull LinearLayout mllReturn, @NonNull RecyclerView rvAllList,
      @NonNull RecyclerView rvAudioList, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogChoose = dialogChoose;
    this.ivDelete = ivDelete;
    this.mllReturn = mllReturn;
    this.rvAllList = rvAllList;
    this.rvAudioList = rvAudioList;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseResBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout
    // attributes on the XML root may not take effect until the view is placed elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseResBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // rather than the missing-view message below.
      ConstraintLayout dialogChoose = (ConstraintLayout) rootView;

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mllReturn;
      LinearLayout mllReturn = ViewBindings.findChildViewById(rootView, id);
      if (mllReturn == null) {
        break missingId;
      }

      // Each constant here must match an id declared in the inflated layout; a mismatch makes the
      // lookup return null, and bind throws.
      id = R.id.rv_allList;
      RecyclerView rvAllList = ViewBindings.findChildViewById(rootView, id);
      if (rvAllList == null) {
        break missingId;
      }

      id = R.id.rv_audioList;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChooseResBinding((ConstraintLayout) rootView, dialogChoose, ivDelete,
          mllReturn, rvAllList, rvAudioList, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
