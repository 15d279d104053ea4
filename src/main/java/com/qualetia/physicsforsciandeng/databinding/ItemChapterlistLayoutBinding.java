/*
 * Exposes the seven views of the item_chapterlist_layout layout as final typed fields and offers
 * static ways to obtain them. The inflate overloads create the views and their binding together,
 * while bind wraps a view already inflated from that layout. Each overload without a component
 * argument forwards to its component-taking sibling with DataBindingUtil's default component. A
 * concrete subclass locates the views and passes them to the constructor, which stores them once.
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualetia.physicsforsciandeng.R;

public abstract class ItemChapterlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMain;

  @NonNull
  public final TextView imgDelete;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtUserName;

  /**
   * _localFieldCount is handed to the base class as the number of observable fields to watch; the
   * views are assigned after super returns and are never reassigned.
   */
  protected ItemChapterlistLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMain, TextView imgDelete, LinearLayout llBackground, ProgressBar progressBar,
      TextView txtNumber, TextView txtTag, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMain = cardMain;
    this.imgDelete = imgDelete;
    this.llBackground = llBackground;
    this.progressBar = progressBar;
    this.txtNumber = txtNumber;
    this.txtTag = txtTag;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ItemChapterlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<ItemChapterlistLayoutBinding>inflateInternal(inflater, R.layout.item_chapterlist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChapterlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the new view is unattached and has no parent layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ItemChapterlistLayoutBinding>inflateInternal(inflater, R.layout.item_chapterlist_layout, null, false, component);
  }

  public static ItemChapterlistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChapterlistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create, so the view must have been
    // inflated from item_chapterlist_layout for the cast to hold.
    return (ItemChapterlistLayoutBinding)bind(component, view, R.layout.item_chapterlist_layout);
  }
}
