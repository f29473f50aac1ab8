/*
 * Gives typed access to the views of the fragment_download layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the tree and pass its root to bind. bind resolves
 * nine children by id in declaration order and constructs the binding only when every one is
 * found, so a returned binding never holds a null view. If one is not found, bind throws and no
 * binding is created.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;
import com.kc.download.utils.TextBannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnGet;

  /**
   * Declared as a plain EditText, so code using this field sees only EditText methods unless it
   * casts.
   */
  @NonNull
  public final EditText edLink;

  @NonNull
  public final ImageView ivDelete;


  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SmartRefreshLayout srHome;

  /**
   * A view class from the app's utils package; bind casts whatever sits under R.id.textBannerView
   * to it, so a different class there fails during binding.
   */
  @NonNull
  public final TextBannerView textBannerView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  private FragmentDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnGet, @NonNull EditText edLink, @NonNull ImageView ivDelete,
      @NonNull ProgressBar progress,
      @NonNull SmartRefreshLayout srHome, @NonNull TextBannerView textBannerView,
      @NonNull TextView tvProgress, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnGet = btnGet;
    this.edLink = edLink;
    this.ivDelete = ivDelete;
    this.progress = progress;
    this.srHome = srHome;
    this.textBannerView = textBannerView;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null, since the next step calls addView on it.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order banner, btn_get, ed_link, iv_delete, progress, sr_home,
   * textBannerView, tv_progress, tv_state, and the first one that fails is the one reported. The
   * root is cast to ConstraintLayout only in the constructor call, after all nine succeed.
   */
  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.ed_link;
      EditText edLink = ViewBindings.findChildViewById(rootView, id);
      if (edLink == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }


      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sr_home;
      SmartRefreshLayout srHome = ViewBindings.findChildViewById(rootView, id);
      if (srHome == null) {
        break missingId;
      }

      id = R.id.textBannerView;
      TextBannerView textBannerView = ViewBindings.findChildViewById(rootView, id);
      if (textBannerView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new FragmentDownloadBinding((ConstraintLayout) rootView, banner, btnGet, edLink,
          ivDelete,  progress, srHome, textBannerView, tvProgress, tvState);
    }
    // id holds the last id tried, which is the one whose lookup returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
