/*
 * Exposes a FrameLayout container, a TabBar and the binding of an included header_assets layout
 * from fragment_trade_assets. Instances come from inflate, which builds a new view tree, or from
 * bind, which wraps an existing one. Both paths go through ViewDataBinding, which creates the
 * concrete subclass.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.view.TabBar;

public abstract class FragmentTradeAssetsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * This is a child binding rather than a view, so the header's own views are reached through it.
   * The subclass keeps its rebinds and lifecycle owner in step with this binding.
   */
  @NonNull
  public final HeaderAssetsBinding include;

  @NonNull
  public final TabBar tb;

  protected FragmentTradeAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, HeaderAssetsBinding include, TabBar tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.include = include;
    this.tb = tb;
  }

  @NonNull
  public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; either way parent supplies the root's
    // layout parameters.
    return ViewDataBinding.<FragmentTradeAssetsBinding>inflateInternal(inflater, R.layout.fragment_trade_assets, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<FragmentTradeAssetsBinding>inflateInternal(inflater, R.layout.fragment_trade_assets, null, false, component);
  }

  public static FragmentTradeAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTradeAssetsBinding)bind(component, view, R.layout.fragment_trade_assets);
  }
}
