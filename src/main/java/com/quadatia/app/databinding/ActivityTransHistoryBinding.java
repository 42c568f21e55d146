/*
 * Base binding type for the transaction-history layout. It holds four final view references, among
 * them loadingview, topbar and tvDate, and declares no bindable variables. Callers therefore work
 * with these views directly instead of setting a variable. The static factories inflate the layout
 * or bind an existing view, with the short overloads supplying the default component.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.view.LoadingView;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityTransHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvDate;

  /**
   * Receives its views already cast from the implementation's slot array.
   */
  protected ActivityTransHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, RecyclerView rv, TopBarView topbar, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.rv = rv;
    this.topbar = topbar;
    this.tvDate = tvDate;
  }

  @NonNull
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the transaction-history layout, optionally into the parent, and returns its
    // binding.
    return ViewDataBinding.<ActivityTransHistoryBinding>inflateInternal(inflater, R.layout.activity_trans_history, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one.
    return ViewDataBinding.<ActivityTransHistoryBinding>inflateInternal(inflater, R.layout.activity_trans_history, null, false, component);
  }

  public static ActivityTransHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the transaction-history layout.
    return (ActivityTransHistoryBinding)bind(component, view, R.layout.activity_trans_history);
  }
}
