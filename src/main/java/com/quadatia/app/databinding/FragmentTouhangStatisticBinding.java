/*
 * Exposes the LoadingView and RecyclerView of the fragment_touhang_statistic layout as final
 * fields. Instances come from the static inflate methods, which build a new view tree, or from
 * bind, which wraps a tree already inflated from that layout. Both paths end in ViewDataBinding,
 * which creates the concrete subclass.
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

public abstract class FragmentTouhangStatisticBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called only by a subclass after it has located the views; the arguments are stored as given.
   */
  protected FragmentTouhangStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingview, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.rv = rv;
  }

  @NonNull
  public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the new root is added to parent; parent also supplies the root's
    // layout parameters.
    return ViewDataBinding.<FragmentTouhangStatisticBinding>inflateInternal(inflater, R.layout.fragment_touhang_statistic, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is neither attached nor given parent layout
    // parameters, and the caller must add it to a container.
    return ViewDataBinding.<FragmentTouhangStatisticBinding>inflateInternal(inflater, R.layout.fragment_touhang_statistic, null, false, component);
  }

  public static FragmentTouhangStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTouhangStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTouhangStatisticBinding)bind(component, view, R.layout.fragment_touhang_statistic);
  }
}
