/*
 * Exposes four views of R.layout.fragment_pending as public final fields: two LinearLayouts, a
 * RecyclerView and a TextView, set once by the protected constructor. The static inflate and bind
 * methods are the entry points. Each passes that layout id to ViewDataBinding.inflateInternal or
 * to the library's bind. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;

public abstract class FragmentPendingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRefresh;

  /**
   * The views arrive already located by a subclass and are stored as given; _localFieldCount goes
   * to ViewDataBinding as the number of observable fields it tracks.
   */
  protected FragmentPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llError, LinearLayout llLoading, RecyclerView rv, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llError = llError;
    this.llLoading = llLoading;
    this.rv = rv;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent; with a null parent nothing
    // is attached, whatever the flag says.
    return ViewDataBinding.<FragmentPendingBinding>inflateInternal(inflater, R.layout.fragment_pending, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingBinding>inflateInternal(inflater, R.layout.fragment_pending, null, false, component);
  }

  public static FragmentPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding built for R.layout.fragment_pending, so
    // view is expected to be that layout's root.
    return (FragmentPendingBinding)bind(component, view, R.layout.fragment_pending);
  }
}
