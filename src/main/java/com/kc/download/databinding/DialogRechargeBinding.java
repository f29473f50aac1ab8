/*
 * Gives typed access to the views of the dialog_recharge layout: a ConstraintLayout root, a
 * Button, a LinearLayout, a RecyclerView and a TextView. The inflate methods build the view tree
 * and pass it to bind, or callers hand bind an existing view. bind finds each child in a fixed
 * order and either returns an instance holding them or throws with the name of the first one
 * missing.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * Returned by getRoot; dialogRecharge is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ConstraintLayout dialogRecharge;

  @NonNull
  public final LinearLayout mllMoney;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvMoney;

  /**
   * Private, so every instance goes through the null checks in bind.
   */
  private DialogRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ConstraintLayout dialogRecharge, @NonNull LinearLayout mllMoney,
      @NonNull RecyclerView rvList, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.dialogRecharge = dialogRecharge;
    this.mllMoney = mllMoney;
    this.rvList = rvList;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here; it is added to parent by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so a break carries the failing id. For example, btn_pay
      // found but mllMoney missing exits with id equal to R.id.mllMoney.
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // The root is the layout's own element, so it is cast instead of searched for.
      ConstraintLayout dialogRecharge = (ConstraintLayout) rootView;

      id = R.id.mllMoney;
      LinearLayout mllMoney = ViewBindings.findChildViewById(rootView, id);
      if (mllMoney == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views.
      return new DialogRechargeBinding((ConstraintLayout) rootView, btnPay, dialogRecharge, mllMoney,
          rvList, tvMoney);
    }
    // Resource name lookup turns the id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
