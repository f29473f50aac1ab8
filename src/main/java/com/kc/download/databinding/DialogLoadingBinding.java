/*
 * Binds the dialog_loading layout, whose root must be a CardView, to a SpinKitView with id
 * spin_kit and a TextView with id tv_loadingMsg. inflate creates the tree and calls bind. bind
 * looks up both children in that order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.kc.download.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvLoadingMsg;

  private DialogLoadingBinding(@NonNull CardView rootView, @NonNull SpinKitView spinKit,
      @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of parent. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when spin_kit was found. If this lookup fails, id already holds
      // R.id.tv_loadingMsg, and that is the name the exception reports.
      id = R.id.tv_loadingMsg;
      TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      // The CardView cast happens only after both lookups succeed, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new DialogLoadingBinding((CardView) rootView, spinKit, tvLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
