/*
 * Holds typed references to the views of the fragment_down_load_fg layout so callers can reach
 * each widget without repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind, which finds each required child by id in a fixed order and only then calls the
 * private constructor. bind can also be called directly on a root inflated elsewhere. All fields
 * are final and set once, and getRoot returns the same ConstraintLayout that main refers to. A
 * layout that lacks any listed id makes bind throw rather than return a partly filled binding.
 */
package com.kc.download.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kc.download.R;
import com.youth.banner.Banner;

public final class FragmentDownLoadFgBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts it to ConstraintLayout, so a root of any other
   * class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clEt;

  @NonNull
  public final ConstraintLayout downloadPage;

  @NonNull
  public final AppCompatEditText edLink;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Refers to the same object as rootView: bind takes it by casting the root instead of looking it
   * up, so it has no missing-view check of its own.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout tab;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as ImageView despite the tv prefix; bind reads R.id.tv_right with this type, so a
   * TextView under that id would fail the cast during binding.
   */
  @NonNull
  public final ImageView tvRight;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound to R.id.tv_Title, an id separate from the R.id.tv_title behind tvTitle; the two names
   * differ only in the case of one letter.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvZyT;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each argument is
   * non-null when it is stored.
   */
  private FragmentDownLoadFgBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull Button btnGet, @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clEt,
      @NonNull ConstraintLayout downloadPage, @NonNull AppCompatEditText edLink,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout tab, @NonNull TextView tvCopy,
      @NonNull TextView tvNumber, @NonNull TextView tvProblem, @NonNull TextView tvProgress,
      @NonNull ImageView tvRight, @NonNull TextView tvState, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvUse, @NonNull TextView tvZyT) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnGet = btnGet;
    this.clDownload = clDownload;
    this.clEt = clEt;
    this.downloadPage = downloadPage;
    this.edLink = edLink;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.main = main;
    this.progress = progress;
    this.tab = tab;
    this.tvCopy = tvCopy;
    this.tvNumber = tvNumber;
    this.tvProblem = tvProblem;
    this.tvProgress = tvProgress;
    this.tvRight = tvRight;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvUse = tvUse;
    this.tvZyT = tvZyT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it, already typed as ConstraintLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentDownLoadFgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the tree gets no layout parameters derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownLoadFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root and not the
    // parent; attaching is done by hand below. A non-null parent still lets LayoutInflater build
    // layout parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_down_load_fg, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because this call is made on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownLoadFgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return, so control only reaches the code after the
    // block when some lookup came back null.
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

      id = R.id.clDownload;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_et;
      ConstraintLayout clEt = ViewBindings.findChildViewById(rootView, id);
      if (clEt == null) {
        break missingId;
      }

      id = R.id.downloadPage;
      ConstraintLayout downloadPage = ViewBindings.findChildViewById(rootView, id);
      if (downloadPage == null) {
        break missingId;
      }

      id = R.id.ed_link;
      AppCompatEditText edLink = ViewBindings.findChildViewById(rootView, id);
      if (edLink == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so this step cannot lead to the missing-view
      // exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tab;
      ConstraintLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_right;
      ImageView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tvZyT;
      TextView tvZyT = ViewBindings.findChildViewById(rootView, id);
      if (tvZyT == null) {
        break missingId;
      }

      return new FragmentDownLoadFgBinding((ConstraintLayout) rootView, banner, btnGet, clDownload,
          clEt, downloadPage, edLink, ivBack, ivDelete, main, progress, tab, tvCopy, tvNumber,
          tvProblem, tvProgress, tvRight, tvState, tvTitle, tvTitle1, tvUse, tvZyT);
    }
    // id still holds the value from the failed lookup, because each step assigns id before
    // searching. For example, if both ed_link and tvUse are absent, the message names ed_link,
    // which is checked first. getResourceName gives the package:type/name form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
