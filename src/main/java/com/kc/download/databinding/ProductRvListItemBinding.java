/*
 * Binds one product card, product_rv_list_item, to typed fields for the mll container and four
 * text views for title, price, the tv_m text and valueForMoney. inflate creates the view tree and
 * passes its root to bind; bind can also wrap a root inflated elsewhere. bind searches for the
 * five children in declaration order and returns a binding only when every one is found, otherwise
 * it throws naming the first missing view. The root is held privately and exposed through getRoot
 * as a ConstraintLayout.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

/**
 * Binding for one product card, product_rv_list_item. mll is the LinearLayout whose background
 * marks the selected product.
 */
public final class ProductRvListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mll;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView valueForMoney;

  private ProductRvListItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout mll,
      @NonNull TextView tvM, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView valueForMoney) {
    this.rootView = rootView;
    this.mll = mll;
    this.tvM = tvM;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.valueForMoney = valueForMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRvListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's XML layout params, so width and height come from the
    // container that later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRvListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build layout params for parent while deferring
    // the add to the check below, which dereferences parent and so needs it non-null.
    View root = inflater.inflate(R.layout.product_rv_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRvListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order mll, tv_m, tv_price, tv_title, valueForMoney; if, say, tv_price is
    // absent, the break happens with id equal to R.id.tv_price and the later two are never
    // searched.
    missingId: {
      id = R.id.mll;
      LinearLayout mll = ViewBindings.findChildViewById(rootView, id);
      if (mll == null) {
        break missingId;
      }

      id = R.id.tv_m;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.valueForMoney;
      TextView valueForMoney = ViewBindings.findChildViewById(rootView, id);
      if (valueForMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout in the XML or this cast throws ClassCastException.
      return new ProductRvListItemBinding((ConstraintLayout) rootView, mll, tvM, tvPrice, tvTitle,
          valueForMoney);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
