/*
 * Holds typed references to the views of a dialog layout with a ConstraintLayout root, so callers
 * can reach its three buttons, image views, inner containers and title without repeated lookups.
 * Both inflate methods create the view tree from the layout resource and pass its root to bind.
 * bind looks up each required child by id and builds the instance through the private constructor.
 * If any required child is absent, bind throws instead of returning a partly filled binding, so
 * every public field is set once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogChangeCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout dialogCover;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView videoCover;

  private DialogChangeCoverBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnImage,
      @NonNull Button btnSure, @NonNull Button btnVideo, @NonNull ConstraintLayout clAudio,
      @NonNull ConstraintLayout clVideo, @NonNull ConstraintLayout dialogCover,
      @NonNull ImageView imageCover, @NonNull ImageView ivDelete, @NonNull TextView tvTitle,
      @NonNull ImageView videoCover) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnSure = btnSure;
    this.btnVideo = btnVideo;
    this.clAudio = clAudio;
    this.clVideo = clVideo;
    this.dialogCover = dialogCover;
    this.imageCover = imageCover;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root detached for the caller to place.
   */
  @NonNull
  public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false keeps the inflater from attaching it, so the attach decision is made below.
    View root = inflater.inflate(R.layout.dialog_change_cover, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCoverBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so that on a break out of this block id names the
    // first required view that was not found; because lookups run in this order, that is the one
    // reported.
    missingId: {
      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      Button btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.clAudio;
      ConstraintLayout clAudio = ViewBindings.findChildViewById(rootView, id);
      if (clAudio == null) {
        break missingId;
      }

      id = R.id.clVideo;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException before any
      // remaining lookups run.
      ConstraintLayout dialogCover = (ConstraintLayout) rootView;

      id = R.id.imageCover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      return new DialogChangeCoverBinding((ConstraintLayout) rootView, btnImage, btnSure, btnVideo,
          clAudio, clVideo, dialogCover, imageCover, ivDelete, tvTitle, videoCover);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message, for example one ending in id/btn_sure when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
