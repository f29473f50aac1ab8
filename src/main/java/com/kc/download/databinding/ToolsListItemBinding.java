/*
 * Ties the tools_list_item layout to typed fields. inflate builds the view tree from the layout
 * and then calls bind, which looks up the icon and the name by id and wraps them together with the
 * root. The caller gets the whole item through getRoot and fills ivToolsBg and tvToolsName
 * directly.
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
 * Binding for one tool tile, tools_list_item: icon and name.
 */
public final class ToolsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolsBg;

  @NonNull
  public final TextView tvToolsName;

  private ToolsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivToolsBg,
      @NonNull TextView tvToolsName) {
    this.rootView = rootView;
    this.ivToolsBg = ivToolsBg;
    this.tvToolsName = tvToolsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so bind receives the item's own
    // root and not the parent. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.tools_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. On a miss, the break leaves id holding the view
    // that was not found, and the message below names it.
    missingId: {
      id = R.id.iv_tools_bg;
      ImageView ivToolsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsBg == null) {
        break missingId;
      }

      id = R.id.tv_tools_name;
      TextView tvToolsName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ToolsListItemBinding((LinearLayout) rootView, ivToolsBg, tvToolsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
