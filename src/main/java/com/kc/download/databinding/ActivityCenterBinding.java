/*
 * Binds the activity_center layout, which holds two included sections, a refreshable list and a
 * tab bar, each wrapped in its own nested binding. inflate creates the tree and passes the root to
 * bind. bind resolves list first and then tab, and it builds the object only when both are
 * present; otherwise it throws NullPointerException naming the first absent id.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class ActivityCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshListIncludeBinding list;

  @NonNull
  public final TabbarInclueViewBinding tab;

  private ActivityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshListIncludeBinding list, @NonNull TabbarInclueViewBinding tab) {
    this.rootView = rootView;
    this.list = list;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does that when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list;
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The nested bind runs before tab is looked up, so a fault inside the list layout is
      // reported ahead of an absent tab.
      RefreshListIncludeBinding binding_list = RefreshListIncludeBinding.bind(list);

      id = R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      TabbarInclueViewBinding binding_tab = TabbarInclueViewBinding.bind(tab);

      return new ActivityCenterBinding((ConstraintLayout) rootView, binding_list, binding_tab);
    }
    // Reached only through a break, with id still set to the failed lookup; for example, it holds
    // R.id.list when the list section is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
