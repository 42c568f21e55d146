/*
 * Base binding type for the trade-query layout. It exposes five view fields, including the top
 * bar, start and end date text views and a query text view, plus the TradeQueryActivity as the
 * bindable context. setContext is abstract and is implemented by the class that wires clicks;
 * getContext returns the stored value. The static factories inflate the layout or bind an existing
 * view, with the short overloads passing the default component to the full ones.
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
import com.quadatia.app.trade.activity.TradeQueryActivity;
import com.quadatia.app.view.TabBar;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityTradeQueryBinding extends ViewDataBinding {
  @NonNull
  public final TabBar tb;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Set by the implementation's setContext, which also calls notifyPropertyChanged for this
   * property.
   */
  @Bindable
  protected TradeQueryActivity mContext;

  /**
   * The implementation passes slots 5, 4, 2, 3 and 1 in this parameter order, so adding a view
   * means changing both the signature and those casts.
   */
  protected ActivityTradeQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabBar tb, TopBarView topbar, TextView tvEndDate, TextView tvQuery, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tb = tb;
    this.topbar = topbar;
    this.tvEndDate = tvEndDate;
    this.tvQuery = tvQuery;
    this.tvStartDate = tvStartDate;
  }

  public abstract void setContext(@Nullable TradeQueryActivity context);

  @Nullable
  public TradeQueryActivity getContext() {
    // Null until a context is set, and null again if setContext is given null.
    return mContext;
  }

  @NonNull
  public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the trade-query layout, optionally into the parent, and returns its binding.
    return ViewDataBinding.<ActivityTradeQueryBinding>inflateInternal(inflater, R.layout.activity_trade_query, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one.
    return ViewDataBinding.<ActivityTradeQueryBinding>inflateInternal(inflater, R.layout.activity_trade_query, null, false, component);
  }

  public static ActivityTradeQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the trade-query layout.
    return (ActivityTradeQueryBinding)bind(component, view, R.layout.activity_trade_query);
  }
}
