/*
 * Gives typed access to the RecyclerView and LoadingView of the fragment_touhang_history layout,
 * which has no binding variables. A caller either inflates the layout through one of the inflate
 * overloads or wraps an already inflated view with bind. The concrete subclass locates the two
 * views and hands them to the constructor.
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

public abstract class FragmentTouhangHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final RecyclerView rv;

  /**
   * The parameter order is loadingview then rv, while the subclass reads them from slots 2 and 1.
   * This order, not the slot numbers, decides which field gets which view.
   */
  protected FragmentTouhangHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingview, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.rv = rv;
  }

  /**
   * Passes the default component on. With attachToParent false, parent is used only for the root's
   * layout parameters.
   */
  @NonNull
  public static FragmentTouhangHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTouhangHistoryBinding>inflateInternal(inflater, R.layout.fragment_touhang_history, parent, attachToParent, component);
  }

  /**
   * With no parent the root comes back unattached, and its root layout attributes are not applied.
   */
  @NonNull
  public static FragmentTouhangHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTouhangHistoryBinding>inflateInternal(inflater, R.layout.fragment_touhang_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_touhang_history instead of inflating a new one.
   */
  public static FragmentTouhangHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTouhangHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTouhangHistoryBinding)bind(component, view, R.layout.fragment_touhang_history);
  }
}
