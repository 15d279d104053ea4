/*
 * Typed view holder for the activity_main_activity layout. It exposes the DrawerLayout and its
 * NavigationView, an ad container, a RecyclerView, and two included layouts as nested bindings:
 * one for the drawer's contents and one for the home toolbar. Static inflate and bind factories
 * either fill in DataBindingUtil's default component or take one explicitly and pass it to
 * ViewDataBinding.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.qualetia.physicsforsciandeng.R;

public abstract class ActivityMainActivityBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout, distinct from the drawerLayout View below.
   */
  @NonNull
  public final DrawerLayoutBinding drawer;

  /**
   * The actual DrawerLayout View; open and close the drawer through this, not through the drawer
   * binding.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RecyclerView rvSub;

  /**
   * A home-toolbar binding, a different type from the general toolbar used by other screens.
   */
  @NonNull
  public final ToolbarHomeBinding toolbarMain;

  /**
   * A concrete subclass passes views in this order, so reordering or adding a field means changing
   * both together.
   */
  protected ActivityMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayoutBinding drawer, DrawerLayout drawerLayout, LinearLayout llAds,
      NavigationView navView, RecyclerView rvSub, ToolbarHomeBinding toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.llAds = llAds;
    this.navView = navView;
    this.rvSub = rvSub;
    this.toolbarMain = toolbarMain;
  }

  @NonNull
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainActivityBinding>inflateInternal(inflater, R.layout.activity_main_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the inflated view is returned unattached.
    return ViewDataBinding.<ActivityMainActivityBinding>inflateInternal(inflater, R.layout.activity_main_activity, null, false, component);
  }

  public static ActivityMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_main_activity.
    return (ActivityMainActivityBinding)bind(component, view, R.layout.activity_main_activity);
  }
}
