/*
 * Abstract binding for bottom_bookmark_list_sheet that exposes the imgCancel TextView and the
 * rvBookmarkList RecyclerView as final fields. All inflate overloads reach inflateInternal with
 * R.layout.bottom_bookmark_list_sheet. The shorter ones fill in
 * DataBindingUtil.getDefaultComponent(), a null parent or attach false. bind attaches to a view
 * already inflated from that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.physicsforsciandeng.R;

public abstract class BottomBookmarkListSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgCancel;

  @NonNull
  public final RecyclerView rvBookmarkList;

  /**
   * The subclass passes the views in after mapBindings locates them, and they are never
   * reassigned.
   */
  protected BottomBookmarkListSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imgCancel, RecyclerView rvBookmarkList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCancel = imgCancel;
    this.rvBookmarkList = rvBookmarkList;
  }

  @NonNull
  public static BottomBookmarkListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomBookmarkListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent lets the inflated root take that parent's layout params; attachToRoot
    // decides whether the root is also added to it.
    return ViewDataBinding.<BottomBookmarkListSheetBinding>inflateInternal(inflater, R.layout.bottom_bookmark_list_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static BottomBookmarkListSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomBookmarkListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomBookmarkListSheetBinding>inflateInternal(inflater, R.layout.bottom_bookmark_list_sheet, null, false, component);
  }

  public static BottomBookmarkListSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomBookmarkListSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view; the view must come from this layout.
    return (BottomBookmarkListSheetBinding)bind(component, view, R.layout.bottom_bookmark_list_sheet);
  }
}
