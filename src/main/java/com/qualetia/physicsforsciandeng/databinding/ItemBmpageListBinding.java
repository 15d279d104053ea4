/*
 * Abstract binding for item_bmpage_list that exposes two TextViews, imgCancel and txtPageNumber,
 * as final fields. The inflation overloads all reach inflateInternal with
 * R.layout.item_bmpage_list. The shorter forms fill in the default component and, where no parent
 * is given, inflate detached. bind wraps a view already built from that layout.
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualetia.physicsforsciandeng.R;

public abstract class ItemBmpageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgCancel;

  @NonNull
  public final TextView txtPageNumber;

  /**
   * The subclass supplies both views in this parameter order, which differs from their slot order
   * in the implementation.
   */
  protected ItemBmpageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgCancel, TextView txtPageNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.txtPageNumber = txtPageNumber;
  }

  @NonNull
  public static ItemBmpageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBmpageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying a parent gives the root its layout params; attachToRoot controls whether the root
    // is also added to that parent.
    return ViewDataBinding.<ItemBmpageListBinding>inflateInternal(inflater, R.layout.item_bmpage_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBmpageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBmpageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBmpageListBinding>inflateInternal(inflater, R.layout.item_bmpage_list, null, false, component);
  }

  public static ItemBmpageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBmpageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding stored for a view inflated from item_bmpage_list, cast to this type.
    return (ItemBmpageListBinding)bind(component, view, R.layout.item_bmpage_list);
  }
}
