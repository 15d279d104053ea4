/*
 * Typed view holder for the activity_cluster layout. It exposes the ad container, the PDF list
 * RecyclerView and the included general toolbar binding as final fields, and offers static inflate
 * and bind factories. The factories without a component argument fill in DataBindingUtil's default
 * component and delegate to the deprecated ones, which hand it to ViewDataBinding to build the
 * concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsforsciandeng.R;

public abstract class ActivityClusterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final RecyclerView recyclerPdfList;

  /**
   * The toolbar is a nested binding, not a View; its own views are reached through it.
   */
  @NonNull
  public final ToolbarGeneralBinding toolbar;

  /**
   * The subclass passes views in this parameter order, so adding or reordering a field means
   * changing both constructors together.
   */
  protected ActivityClusterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAds, RecyclerView recyclerPdfList, ToolbarGeneralBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAds = llAds;
    this.recyclerPdfList = recyclerPdfList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClusterBinding>inflateInternal(inflater, R.layout.activity_cluster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back unattached for the
    // caller to place.
    return ViewDataBinding.<ActivityClusterBinding>inflateInternal(inflater, R.layout.activity_cluster, null, false, component);
  }

  public static ActivityClusterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClusterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only if the view was inflated from
    // activity_cluster.
    return (ActivityClusterBinding)bind(component, view, R.layout.activity_cluster);
  }
}
