/*
 * Declares the view holder for R.layout.activity_set_stop. It holds two EditText inputs
 * (etStopLoss, etStopProfit), a TopBarView, tvConfirm, three further text views and one bindable
 * SetStopActivity. Callers obtain it through inflate or bind and then call setContext. Only the
 * subclass implementation of setContext marks the binding dirty, which is what lets the confirm
 * click reach the activity.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.trade.activity.SetStopActivity;
import com.quadatia.app.view.TopBarView;

public abstract class ActivitySetStopBinding extends ViewDataBinding {
  /**
   * Public final view references assigned once in the constructor; callers read and write view
   * content through them directly.
   */
  @NonNull
  public final EditText etStopLoss;

  @NonNull
  public final EditText etStopProfit;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenPrice;

  /**
   * Read by the subclass on each binding pass; null until setContext is first called.
   */
  @Bindable
  protected SetStopActivity mContext;

  /**
   * Parameters follow the field order, not the slot order of the mapped view array; the subclass
   * does the reordering when it calls this.
   */
  protected ActivitySetStopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etStopLoss, EditText etStopProfit, TopBarView topbar, TextView tvConfirm, TextView tvCurrentPrice, TextView tvName, TextView tvOpenPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStopLoss = etStopLoss;
    this.etStopProfit = etStopProfit;
    this.topbar = topbar;
    this.tvConfirm = tvConfirm;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvName = tvName;
    this.tvOpenPrice = tvOpenPrice;
  }

  /**
   * Must go through the subclass so the rebind is requested; assigning mContext alone changes
   * nothing on screen.
   */
  public abstract void setContext(@Nullable SetStopActivity context);

  @Nullable
  public SetStopActivity getContext() {
    return mContext;
  }

  /**
   * Uses the default component; attachToParent decides whether the new root is added to parent.
   */
  @NonNull
  public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetStopBinding>inflateInternal(inflater, R.layout.activity_set_stop, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetStopBinding>inflateInternal(inflater, R.layout.activity_set_stop, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from activity_set_stop instead of inflating a new one.
   */
  public static ActivitySetStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetStopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetStopBinding)bind(component, view, R.layout.activity_set_stop);
  }
}
