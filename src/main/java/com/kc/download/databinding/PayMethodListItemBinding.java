/*
 * Binds one pay method row, pay_method_list_item, to typed fields for its check mark, image and
 * name text. Callers either inflate the row through inflate, which passes the new root on to bind,
 * or call bind on a root they already have. bind checks the three views in turn and stops at the
 * first absent one, so no binding ever exists with a missing view.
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
 * Binding for one pay method row, pay_method_list_item: icon, name and check mark.
 */
public final class PayMethodListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckPay;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvPayName;

  private PayMethodListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckPay, @NonNull ImageView ivImg, @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.ivCheckPay = ivCheckPay;
    this.ivImg = ivImg;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from the XML; adapters that inflate into
    // a RecyclerView would normally use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root itself, while parent still supplies
    // matching layout params; attaching is left to the branch below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pay_method_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMethodListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single exit: any failed lookup breaks out with id still set to
    // the view that failed.
    missingId: {
      id = R.id.iv_CheckPay;
      ImageView ivCheckPay = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPay == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvPayName;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PayMethodListItemBinding((ConstraintLayout) rootView, ivCheckPay, ivImg,
          tvPayName);
    }
    // Only reached after a break, so id always refers to an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
