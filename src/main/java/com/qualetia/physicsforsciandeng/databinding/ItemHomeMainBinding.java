/*
 * Exposes four views of the item_home_main layout, a card, an image and two text views, as final
 * typed fields. Static inflate overloads create the layout together with its binding, and bind
 * wraps an existing view of that layout. The overloads that take no component delegate with
 * DataBindingUtil's default component.
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualetia.physicsforsciandeng.R;

public abstract class ItemHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvClick;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSub;

  /**
   * A subclass supplies the already-located views; they are stored once, after the base
   * constructor runs.
   */
  protected ItemHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvClick, ImageView ivImg, TextView tvDes, TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvClick = cvClick;
    this.ivImg = ivImg;
    this.tvDes = tvDes;
    this.tvSub = tvSub;
  }

  @NonNull
  public static ItemHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated card is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<ItemHomeMainBinding>inflateInternal(inflater, R.layout.item_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMainBinding>inflateInternal(inflater, R.layout.item_home_main, null, false, component);
  }

  public static ItemHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created, so the view must come from item_home_main.
    return (ItemHomeMainBinding)bind(component, view, R.layout.item_home_main);
  }
}
