/*
 * Gives typed access to six views of the toolbar_general layout: one bookmark ImageView and five
 * TextViews. The inflate overloads create the layout and binding together, and bind wraps a view
 * already inflated from toolbar_general. Overloads without a component forward to the
 * component-taking ones with DataBindingUtil's default component.
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualetia.physicsforsciandeng.R;

public abstract class ToolbarGeneralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAddbookmark;

  @NonNull
  public final TextView imgBack;

  @NonNull
  public final TextView imgMore;

  @NonNull
  public final TextView txtChapterName;

  @NonNull
  public final TextView txtPageNumber;

  @NonNull
  public final TextView txtToolbar;

  /**
   * Each view must be passed in its named slot. Only imgAddbookmark differs in type, so swapping
   * two TextView arguments would still compile and label the wrong views.
   */
  protected ToolbarGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAddbookmark, TextView imgBack, TextView imgMore, TextView txtChapterName,
      TextView txtPageNumber, TextView txtToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAddbookmark = imgAddbookmark;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.txtChapterName = txtChapterName;
    this.txtPageNumber = txtPageNumber;
    this.txtToolbar = txtToolbar;
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the toolbar to root right away; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ToolbarGeneralBinding>inflateInternal(inflater, R.layout.toolbar_general, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<ToolbarGeneralBinding>inflateInternal(inflater, R.layout.toolbar_general, null, false, component);
  }

  public static ToolbarGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarGeneralBinding)bind(component, view, R.layout.toolbar_general);
  }
}
