/*
 * Abstract binding for activity_pdfview that exposes the hint card, the ad and toolbar containers,
 * the PDFView and the included general toolbar binding as final fields. Every inflate overload
 * ends in inflateInternal with R.layout.activity_pdfview, and the overloads differ only in parent,
 * attach flag and component. bind wraps a view that is already inflated. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.physicsforsciandeng.R;

public abstract class ActivityPdfviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardHint;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * Called by the concrete subclass once mapBindings has found the views; _localFieldCount tells
   * the base class how many child observables to track.
   */
  protected ActivityPdfviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardHint, LinearLayout llAds, LinearLayout llToolbar, PDFView pdfView,
      ToolbarGeneralBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHint = cardHint;
    this.llAds = llAds;
    this.llToolbar = llToolbar;
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPdfviewBinding>inflateInternal(inflater, R.layout.activity_pdfview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root view comes back detached from any container.
    return ViewDataBinding.<ActivityPdfviewBinding>inflateInternal(inflater, R.layout.activity_pdfview, null, false, component);
  }

  public static ActivityPdfviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdfviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for an existing view of this layout and casts it to this type.
    return (ActivityPdfviewBinding)bind(component, view, R.layout.activity_pdfview);
  }
}
