/*
 * Binds the views of the fragment_download_btm layout to typed final fields. inflate builds the
 * tree and delegates to bind. bind resolves fifteen children by id and takes rootContainer from
 * the root itself. It constructs the object only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id. Callers may also bind a root they inflated
 * themselves, as long as it is a ConstraintLayout that contains every listed id.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;

public final class FragmentDownloadBtmBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and rootContainer points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCommon;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clGetVoice;

  @NonNull
  public final ConstraintLayout clGif;

  @NonNull
  public final ImageView hot;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconGif;

  @NonNull
  public final ImageView iconVoice;

  @NonNull
  public final LinearLayout mllMid;

  /**
   * Assigned in bind by casting the root rather than found by id, so it always equals getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Only the widget reference is held here; bind does not set an adapter or a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvCommonList;

  @NonNull
  public final TextView traName;

  @NonNull
  public final TextView traNameGif;

  @NonNull
  public final TextView traNameVoice;

  @NonNull
  public final TextView tvGo;

  /**
   * Typed only as View, so bind accepts any view class under R.id.view_common and the field
   * exposes no widget-specific methods.
   */
  @NonNull
  public final View viewCommon;

  /**
   * Reached only from bind after all fifteen lookups have returned views, so none of the stored
   * references is null.
   */
  private FragmentDownloadBtmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommon, @NonNull ConstraintLayout clDownload,
      @NonNull ConstraintLayout clGetVoice, @NonNull ConstraintLayout clGif, @NonNull ImageView hot,
      @NonNull ImageView icon, @NonNull ImageView iconGif, @NonNull ImageView iconVoice,
      @NonNull LinearLayout mllMid, @NonNull ConstraintLayout rootContainer,
      @NonNull RecyclerView rvCommonList, @NonNull TextView traName, @NonNull TextView traNameGif,
      @NonNull TextView traNameVoice, @NonNull TextView tvGo, @NonNull View viewCommon) {
    this.rootView = rootView;
    this.clCommon = clCommon;
    this.clDownload = clDownload;
    this.clGetVoice = clGetVoice;
    this.clGif = clGif;
    this.hot = hot;
    this.icon = icon;
    this.iconGif = iconGif;
    this.iconVoice = iconVoice;
    this.mllMid = mllMid;
    this.rootContainer = rootContainer;
    this.rvCommonList = rvCommonList;
    this.traName = traName;
    this.traNameGif = traNameGif;
    this.traNameVoice = traNameVoice;
    this.tvGo = tvGo;
    this.viewCommon = viewCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBtmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so that the returned view is this layout's root, which
    // bind expects. Attaching to a null parent with attachToParent true fails on the addView call.
    View root = inflater.inflate(R.layout.fragment_download_btm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order starting with cl_common and ending with view_common. The order
   * matters only for which id the exception names when several are absent: if both hot and tv_go
   * are missing, hot is reported.
   */
  @NonNull
  public static FragmentDownloadBtmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_common;
      ConstraintLayout clCommon = ViewBindings.findChildViewById(rootView, id);
      if (clCommon == null) {
        break missingId;
      }

      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_GetVoice;
      ConstraintLayout clGetVoice = ViewBindings.findChildViewById(rootView, id);
      if (clGetVoice == null) {
        break missingId;
      }

      id = R.id.cl_Gif;
      ConstraintLayout clGif = ViewBindings.findChildViewById(rootView, id);
      if (clGif == null) {
        break missingId;
      }

      id = R.id.hot;
      ImageView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_gif;
      ImageView iconGif = ViewBindings.findChildViewById(rootView, id);
      if (iconGif == null) {
        break missingId;
      }

      id = R.id.icon_voice;
      ImageView iconVoice = ViewBindings.findChildViewById(rootView, id);
      if (iconVoice == null) {
        break missingId;
      }

      id = R.id.mll_mid;
      LinearLayout mllMid = ViewBindings.findChildViewById(rootView, id);
      if (mllMid == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step has no null check and a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rvCommonList;
      RecyclerView rvCommonList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonList == null) {
        break missingId;
      }

      id = R.id.traName;
      TextView traName = ViewBindings.findChildViewById(rootView, id);
      if (traName == null) {
        break missingId;
      }

      id = R.id.traName_gif;
      TextView traNameGif = ViewBindings.findChildViewById(rootView, id);
      if (traNameGif == null) {
        break missingId;
      }

      id = R.id.traName_voice;
      TextView traNameVoice = ViewBindings.findChildViewById(rootView, id);
      if (traNameVoice == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.view_common;
      View viewCommon = ViewBindings.findChildViewById(rootView, id);
      if (viewCommon == null) {
        break missingId;
      }

      return new FragmentDownloadBtmBinding((ConstraintLayout) rootView, clCommon, clDownload,
          clGetVoice, clGif, hot, icon, iconGif, iconVoice, mllMid, rootContainer, rvCommonList,
          traName, traNameGif, traNameVoice, tvGo, viewCommon);
    }
    // Reached only through a break, with id still holding the failed lookup's id, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
