/*
 * Binds a layout with a CardView root holding a plain View, two buttons and two text views. The
 * inflate overloads build the tree and pass its root to bind. bind resolves the five children by
 * id, cancel before sure, and throws a NullPointerException naming the first id that is not found,
 * so no partly filled binding is ever returned.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogContentScBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A plain View, so any view class with this id matches the lookup.
   */
  @NonNull
  public final View line4;

  /**
   * tvCancel and tvSure are separate buttons; this binding sets no listeners on either.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final Button tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogContentScBinding(@NonNull CardView rootView, @NonNull View line4,
      @NonNull Button tvCancel, @NonNull TextView tvMsg, @NonNull Button tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line4 = line4;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentScBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentScBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_content_sc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentScBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      // If the cancel button is absent, the search stops here and the later lookups never run.
      id = R.id.tv_cancel;
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_Msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogContentScBinding((CardView) rootView, line4, tvCancel, tvMsg, tvSure,
          tvTitle);
    }
    // id holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
