/*
 * Exposes the LoadingView, PtrFrameLayout and RecyclerView of R.layout.fragment_rv_refresh as
 * public final fields. A subclass locates the views and hands them to the protected constructor.
 * Callers reach an instance only through the static inflate or bind methods. These forward the
 * layout id to the library and use DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.view.LoadingView;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class FragmentRvRefreshBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final PtrFrameLayout ptr;

  @NonNull
  public final RecyclerView rv;

  /**
   * Views are taken in the order loadingview, ptr, rv and stored as given; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentRvRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, PtrFrameLayout ptr, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.ptr = ptr;
    this.rv = rv;
  }

  @NonNull
  public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root joins parent only if parent is non-null and attachToParent is true; otherwise the
    // caller attaches it.
    return ViewDataBinding.<FragmentRvRefreshBinding>inflateInternal(inflater, R.layout.fragment_rv_refresh, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRvRefreshBinding>inflateInternal(inflater, R.layout.fragment_rv_refresh, null, false, component);
  }

  public static FragmentRvRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRvRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of R.layout.fragment_rv_refresh.
    return (FragmentRvRefreshBinding)bind(component, view, R.layout.fragment_rv_refresh);
  }
}
