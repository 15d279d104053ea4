/*
 * Typed view holder for the activity_download layout. It exposes the download card, six text views
 * (chapter name, language, tag, download percent, downloading status and the card's label) and the
 * included general toolbar binding. Static inflate and bind factories either fill in
 * DataBindingUtil's default component or, in the deprecated forms, take one and pass it to
 * ViewDataBinding to build the concrete binding.
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualetia.physicsforsciandeng.R;

public abstract class ActivityDownloadBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardDownload;

  @NonNull
  public final TextView language;

  /**
   * The toolbar is a nested binding object, so its views are reached through its own fields.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  @NonNull
  public final TextView txtCardDownload;

  @NonNull
  public final TextView txtChapterName;

  @NonNull
  public final TextView txtDownloadPercent;

  @NonNull
  public final TextView txtDownloading;

  @NonNull
  public final TextView txtTag;

  /**
   * The subclass fills these parameters by position from its slot array, so changing this order or
   * adding a field means changing both constructors together.
   */
  protected ActivityDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardDownload, TextView language, ToolbarGeneralBinding toolbar,
      TextView txtCardDownload, TextView txtChapterName, TextView txtDownloadPercent,
      TextView txtDownloading, TextView txtTag) {
    // The local field count is supplied by the subclass and sizes the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDownload = cardDownload;
    this.language = language;
    this.toolbar = toolbar;
    this.txtCardDownload = txtCardDownload;
    this.txtChapterName = txtChapterName;
    this.txtDownloadPercent = txtDownloadPercent;
    this.txtDownloading = txtDownloading;
    this.txtTag = txtTag;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the inflated view is returned unattached.
    return ViewDataBinding.<ActivityDownloadBinding>inflateInternal(inflater, R.layout.activity_download, null, false, component);
  }

  public static ActivityDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_download.
    return (ActivityDownloadBinding)bind(component, view, R.layout.activity_download);
  }
}
