/*
 * Wraps the root of the activity_splach layout, which has no child views to look up. inflate
 * inflates the layout and passes its root to bind, and bind only checks the root for null and
 * casts it to ConstraintLayout.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kc.download.R;

public final class ActivitySplachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySplachBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplachBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither given layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplachBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup would otherwise reject a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
    return new ActivitySplachBinding((ConstraintLayout) rootView);
  }
}
