/*
 * Binds the row layout my_list_item_layout to typed fields, so callers reach its icon, name text
 * and viewRP without their own findViewById calls. inflate builds the view tree and hands its root
 * to bind, and bind can also be given a root that was inflated elsewhere. bind looks up the three
 * children by id in a fixed order and either returns a binding with every field set or throws.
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
 * Binding for one row of the mine page list, my_list_item_layout. viewRP is the red dot.
 */
public final class MyListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyListIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewRP;

  private MyListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMyListIcon, @NonNull TextView tvName, @NonNull View viewRP) {
    this.rootView = rootView;
    this.ivMyListIcon = ivMyListIcon;
    this.tvName = tvName;
    this.viewRP = viewRP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in the XML are not applied, so the
    // caller must set them or rely on the container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from parent without adding
    // it; the add happens below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.my_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found, and the message below names it.
    missingId: {
      id = R.id.iv_my_list_icon;
      ImageView ivMyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyListIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewRP;
      View viewRP = ViewBindings.findChildViewById(rootView, id);
      if (viewRP == null) {
        break missingId;
      }

      return new MyListItemLayoutBinding((ConstraintLayout) rootView, ivMyListIcon, tvName, viewRP);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
