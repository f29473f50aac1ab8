/*
 * Binds one extraction record row, rv_download_analyze_list_item, to typed fields for its two
 * icons and its date and link texts. inflate builds the row and hands its root to bind, which can
 * also wrap a row inflated elsewhere. bind looks up the four children in declaration order and
 * returns only a fully populated binding, throwing with the name of the first absent view
 * otherwise. Callers reach the row itself through getRoot.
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
 * Binding for one extraction record row, rv_download_analyze_list_item. iv_collect (copy) and
 * iv_delete are the child click targets.
 */
public final class RvDownloadAnalyzeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLink;

  private RvDownloadAnalyzeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDelete, @NonNull TextView tvDate,
      @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.tvDate = tvDate;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDownloadAnalyzeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's XML layout params are not applied and the adding
    // container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDownloadAnalyzeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent without attaching it;
    // attaching happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_download_analyze_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDownloadAnalyzeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go iv_collect, iv_delete, tv_date, tv_link; a miss breaks out at once with id equal
    // to that view's id, so for example an absent tv_date skips the tv_link search.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the XML, or this cast throws ClassCastException.
      return new RvDownloadAnalyzeListItemBinding((ConstraintLayout) rootView, ivCollect, ivDelete,
          tvDate, tvLink);
    }
    // Only reached after a break, so id names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
