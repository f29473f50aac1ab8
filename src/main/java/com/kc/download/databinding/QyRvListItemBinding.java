/*
 * Binds one member perk tile, qy_rv_list_item, to typed fields for its icon and name. inflate
 * creates the tile and passes the root to bind, or bind is called directly on an existing root.
 * Both children are looked up in turn and the binding exists only when both are present; otherwise
 * bind throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

/**
 * Binding for one member perk tile, qy_rv_list_item: icon and name.
 */
public final class QyRvListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQyIcon;

  @NonNull
  public final TextView tvQyName;

  private QyRvListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQyIcon,
      @NonNull TextView tvQyName) {
    this.rootView = rootView;
    this.ivQyIcon = ivQyIcon;
    this.tvQyName = tvQyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QyRvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root LinearLayout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QyRvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment so parent only shapes the layout params; the add below happens only
    // when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.qy_rv_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QyRvListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the block with id set to the view that was not found.
    missingId: {
      id = R.id.iv_qy_icon;
      ImageView ivQyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQyIcon == null) {
        break missingId;
      }

      id = R.id.tv_qy_name;
      TextView tvQyName = ViewBindings.findChildViewById(rootView, id);
      if (tvQyName == null) {
        break missingId;
      }

      // The root of this layout must be a LinearLayout, not a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new QyRvListItemBinding((LinearLayout) rootView, ivQyIcon, tvQyName);
    }
    // Reached only on a break, and resolves id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
