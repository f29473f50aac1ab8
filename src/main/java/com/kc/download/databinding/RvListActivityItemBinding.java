/*
 * Binds one activity row, rv_list_activity_item, to typed fields for the btnDetails text view, the
 * arrow image, and the title and content texts. Rows come from inflate, which passes the new root
 * to bind, or from bind on a root that already exists. bind checks all four children in order and
 * throws at the first absent one, so every field of a returned binding is set. getRoot returns the
 * row's ConstraintLayout root.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

/**
 * Binding for one activity row, rv_list_activity_item. btn_details and iv_arrow are the child click
 * targets.
 */
public final class RvListActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private RvListActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDetails, @NonNull ImageView ivArrow, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvListActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no XML layout params; the container that adds it supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvListActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching the root while still matching its layout params to
    // parent; the explicit add below needs parent to be non-null.
    View root = inflater.inflate(R.layout.rv_list_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvListActivityItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the failed view;
    // btn_details is searched first and tv_title last.
    missingId: {
      id = R.id.btn_details;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root element, and any other type throws
      // ClassCastException.
      return new RvListActivityItemBinding((ConstraintLayout) rootView, btnDetails, ivArrow,
          tvContent, tvTitle);
    }
    // The exception message carries the resource name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
