/*
 * Base binding type for the trade-guide layout. It holds the top bar and two text views as final
 * fields, and the TradeGuideActivity as the bindable context variable. setContext is abstract and
 * is implemented by the class that attaches click handlers; getContext only reads the stored
 * field. The static factories inflate the layout or bind an existing view, with the shorter
 * overloads supplying the default component.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.trade.activity.TradeGuideActivity;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityTradeGuideBinding extends ViewDataBinding {
  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOpen;

  /**
   * Written by the implementation's setContext, which then calls notifyPropertyChanged for this
   * property.
   */
  @Bindable
  protected TradeGuideActivity mContext;

  /**
   * The views arrive already cast from the implementation's slot array, and the final fields keep
   * them for the binding's lifetime.
   */
  protected ActivityTradeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarView topbar, TextView tvLogin, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topbar = topbar;
    this.tvLogin = tvLogin;
    this.tvOpen = tvOpen;
  }

  public abstract void setContext(@Nullable TradeGuideActivity context);

  @Nullable
  public TradeGuideActivity getContext() {
    // Null until a context is set, and null again if setContext is given null.
    return mContext;
  }

  @NonNull
  public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the trade-guide layout, optionally into the parent, and returns its binding.
    return ViewDataBinding.<ActivityTradeGuideBinding>inflateInternal(inflater, R.layout.activity_trade_guide, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one.
    return ViewDataBinding.<ActivityTradeGuideBinding>inflateInternal(inflater, R.layout.activity_trade_guide, null, false, component);
  }

  public static ActivityTradeGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the trade-guide layout.
    return (ActivityTradeGuideBinding)bind(component, view, R.layout.activity_trade_guide);
  }
}
