/*
 * Binds the dialog_merge_vv layout, whose root is a ConstraintLayout, to eleven public view
 * fields. These are three Buttons, two ConstraintLayout children, four ImageViews, one TextView,
 * and the root again as dialogMeg. inflate creates the tree unattached, optionally adds it to a
 * parent, then calls bind. bind resolves ten children by id in field order and returns the binding
 * only when all exist. Otherwise it throws a NullPointerException naming the first absent id.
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

public final class DialogMergeVvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Ids here mix two spellings. btnImage, btnVideo, clAudio, clVideo, imageCover and videoCover
   * use camelCase ids, while btnSure, ivDelete, ivVoice and tvTitle come from btn_sure, iv_delete,
   * iv_voice and tv_title. The layout must keep each exact spelling.
   */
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
   * Not looked up by id: bind fills it with the root cast to ConstraintLayout, so dialogMeg and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout dialogMeg;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView videoCover;

  /**
   * Private, so instances come only from bind. Arguments follow field order. Of the four ImageView
   * parameters, imageCover and videoCover are easy to swap without a compile error.
   */
  private DialogMergeVvBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnImage,
      @NonNull Button btnSure, @NonNull Button btnVideo, @NonNull ConstraintLayout clAudio,
      @NonNull ConstraintLayout clVideo, @NonNull ConstraintLayout dialogMeg,
      @NonNull ImageView imageCover, @NonNull ImageView ivDelete, @NonNull ImageView ivVoice,
      @NonNull TextView tvTitle, @NonNull ImageView videoCover) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnSure = btnSure;
    this.btnVideo = btnVideo;
    this.clAudio = clAudio;
    this.clVideo = clVideo;
    this.dialogMeg = dialogMeg;
    this.imageCover = imageCover;
    this.ivDelete = ivDelete;
    this.ivVoice = ivVoice;
    this.tvTitle = tvTitle;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMergeVvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMergeVvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root instead of parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_merge_vv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMergeVvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order sets which missing id gets reported. For example, if btnImage and btn_sure
    // exist but btnVideo does not, id holds R.id.btnVideo when the break leaves the block.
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

      // The cast runs after the first five lookups. A root of another class throws
      // ClassCastException there, before any later missing id is reported.
      ConstraintLayout dialogMeg = (ConstraintLayout) rootView;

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

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // dialog_language also uses the id tv_title. This search runs only beneath this binding's
      // root, so the two layouts do not interfere.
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

      return new DialogMergeVvBinding((ConstraintLayout) rootView, btnImage, btnSure, btnVideo,
          clAudio, clVideo, dialogMeg, imageCover, ivDelete, ivVoice, tvTitle, videoCover);
    }
    // The message carries the package:type/entry form. For example, if only videoCover is missing,
    // it ends in id/videoCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
