/*
 * Holds typed references to the views of the activity_user_center layout: one ConstraintLayout
 * row, two TextViews and a nested binding for the view with id tab. inflate inflates the layout
 * and passes its root to bind, and bind can also be called on a root that is already inflated.
 * bind checks the four views in a fixed order and throws on the first one that is missing, so
 * every field of a built instance is non-null.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class ActivityUserCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clName;

  /**
   * Nested binding that bind builds from the view with id tab; the children of that view are
   * reached through it.
   */
  @NonNull
  public final TabbarInclueViewBinding tab;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ActivityUserCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clName, @NonNull TabbarInclueViewBinding tab,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.clName = clName;
    this.tab = tab;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so breaking out of this block on a null lookup leaves id
    // naming the missing view, and control skips the return.
    missingId: {
      id = R.id.clName;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.tab;
      // Fetched as a plain View and wrapped afterwards, so a missing tab is reported before
      // TabbarInclueViewBinding.bind runs.
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      TabbarInclueViewBinding binding_tab = TabbarInclueViewBinding.bind(tab);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityUserCenterBinding((ConstraintLayout) rootView, clName, binding_tab, tvName,
          tvPhone);
    }
    // Example: if tv_phone alone is absent, the first three lookups pass and id equals
    // R.id.tv_phone, so the message ends with a name of the form package:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
