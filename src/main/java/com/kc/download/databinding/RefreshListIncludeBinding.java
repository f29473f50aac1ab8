/*
 * Binds the shared list block refresh_list_include, giving typed access to its RecyclerView and
 * the SmartRefreshLayout around it. It is obtained through inflate, or through bind when the block
 * is already part of a larger inflated tree. bind requires both views and throws on the first one
 * absent, so holders can use rvList and srRefresh without null checks.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the included refresh_list_include: a SmartRefreshLayout holding the RecyclerView.
 */
public final class RefreshListIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srRefresh;

  private RefreshListIncludeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srRefresh) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srRefresh = srRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped until a container supplies its
    // own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root params that suit parent while leaving the add
    // to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.refresh_list_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListIncludeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rv_list is searched before sr_refresh, so when both are absent the error names rv_list.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sr_refresh;
      SmartRefreshLayout srRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srRefresh == null) {
        break missingId;
      }

      // The root element must be a LinearLayout in the XML, or this cast throws
      // ClassCastException.
      return new RefreshListIncludeBinding((LinearLayout) rootView, rvList, srRefresh);
    }
    // getResourceName converts the id of the missing view into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
