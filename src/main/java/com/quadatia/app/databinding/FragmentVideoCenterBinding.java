/*
 * Base type for a layout with a TabLayout, a ViewPager and a LoadingView, exposed as public final
 * fields that the subclass constructor sets once. The inflate overloads build the layout, either
 * under a parent or detached. bind wraps a view that was already inflated from this layout. The
 * overloads without a component argument pass DataBindingUtil's default component, and every path
 * ends in a call keyed by R.layout.fragment_video_center.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quadatia.app.R;
import com.quadatia.app.view.LoadingView;

public abstract class FragmentVideoCenterBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager vp;

  protected FragmentVideoCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, TabLayout tab, ViewPager vp) {
    // _localFieldCount is the number of observable fields the subclass watches;
    // FragmentVideoCenterBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.tab = tab;
    this.vp = vp;
  }

  @NonNull
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent during inflation; with false, parent
    // only supplies layout parameters for the root.
    return ViewDataBinding.<FragmentVideoCenterBinding>inflateInternal(inflater, R.layout.fragment_video_center, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not turned into parameters from any
    // container, and the root is returned unattached.
    return ViewDataBinding.<FragmentVideoCenterBinding>inflateInternal(inflater, R.layout.fragment_video_center, null, false, component);
  }

  public static FragmentVideoCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the binding created for the view belongs to this layout before
    // the result is cast to this type.
    return (FragmentVideoCenterBinding)bind(component, view, R.layout.fragment_video_center);
  }
}
