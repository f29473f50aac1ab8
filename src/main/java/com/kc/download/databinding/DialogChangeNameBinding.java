/*
 * Gives typed access to a dialog layout's root container, its EditText, its confirm button and its
 * title. inflate builds the layout and hands its root to bind, which resolves the three child
 * views by id. bind fails with an exception naming the first one absent, so an instance always has
 * all fields set.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogChangeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by searching children.
   */
  @NonNull
  public final ConstraintLayout dialogChangeName;

  @NonNull
  public final EditText edName;

  @NonNull
  public final Button tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogChangeName, @NonNull EditText edName, @NonNull Button tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogChangeName = dialogChangeName;
    this.edName = edName;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // container; attachment, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first here, so a root of another layout type throws ClassCastException
      // before any child id is checked.
      ConstraintLayout dialogChangeName = (ConstraintLayout) rootView;

      id = R.id.ed_name;
      // findChildViewById infers its return type from the variable, so a view with this id but a
      // different class would fail the assignment cast instead of yielding null.
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChangeNameBinding((ConstraintLayout) rootView, dialogChangeName, edName,
          tvSure, tvTitle);
    }
    // id still holds the id from the failed step, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
