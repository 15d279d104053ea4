/*
 * Abstract binding for activity_pdfview_solution that exposes the ad and toolbar containers, the
 * PDFView and the included general toolbar binding as final fields. All inflate overloads reach
 * inflateInternal with R.layout.activity_pdfview_solution, and they vary only in parent, attach
 * flag and component. bind attaches to a view already inflated from that layout, and the
 * component-less forms use DataBindingUtil.getDefaultComponent().
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.physicsforsciandeng.R;

public abstract class ActivityPdfviewSolutionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * The subclass passes the views in after mapBindings has located them, and they are never
   * reassigned.
   */
  protected ActivityPdfviewSolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAds, LinearLayout llToolbar, PDFView pdfView, ToolbarGeneralBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAds = llAds;
    this.llToolbar = llToolbar;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPdfviewSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfviewSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfviewSolutionBinding>inflateInternal(inflater, R.layout.activity_pdfview_solution, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfviewSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfviewSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and the root is not attached, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivityPdfviewSolutionBinding>inflateInternal(inflater, R.layout.activity_pdfview_solution, null, false, component);
  }

  public static ActivityPdfviewSolutionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfviewSolutionBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored for a view of this layout, cast to this type.
    return (ActivityPdfviewSolutionBinding)bind(component, view, R.layout.activity_pdfview_solution);
  }
}
