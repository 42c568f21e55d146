/*
 * Gives typed access to the views of fragment_trade_current_price: five LinearLayouts, nine
 * TextViews, a plain View, a KlineTopTabView, a VolumeView and a NetWorkStateView. It also
 * declares one bindable variable of type CurrentPriceTradeFragment. The concrete subclass turns
 * that variable into the click listener of llProduct, llBuyUp and llBuyDown, so until setContext
 * is given a fragment those three layouts have no listener. Instances come from inflate, which
 * builds a new view tree, or from bind, which wraps one already inflated from the layout.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.trade.fragment.CurrentPriceTradeFragment;
import com.quadatia.app.view.NetWorkStateView;
import com.quadatia.app.view.VolumeView;
import com.quadatia.chartcopy.KlineTopTabView;

public abstract class FragmentTradeCurrentPriceBinding extends ViewDataBinding {
  @NonNull
  public final KlineTopTabView klineTopView;

  @NonNull
  public final LinearLayout llBuyDown;

  @NonNull
  public final LinearLayout llBuyUp;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llPromise;

  @NonNull
  public final LinearLayout llTrade;

  @NonNull
  public final NetWorkStateView netView;

  @NonNull
  public final TextView tvBuyDown;

  @NonNull
  public final TextView tvBuyUp;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUseablePromiseMoneyBuy;

  @NonNull
  public final TextView tvUsedPromiseMoneySell;

  @NonNull
  public final View v;

  @NonNull
  public final VolumeView volumeView;

  /**
   * Read by getContext and written through the subclass's setContext. setContext also schedules
   * the rebind that updates the click listeners, so assigning the field directly would skip that
   * rebind.
   */
  @Bindable
  protected CurrentPriceTradeFragment mContext;

  /**
   * Subclasses pass every view in the order declared here. Which array slot each view comes from
   * is decided by the subclass, not by this order.
   */
  protected FragmentTradeCurrentPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, KlineTopTabView klineTopView, LinearLayout llBuyDown,
      LinearLayout llBuyUp, LinearLayout llProduct, LinearLayout llPromise, LinearLayout llTrade,
      NetWorkStateView netView, TextView tvBuyDown, TextView tvBuyUp, TextView tvCode,
      TextView tvIncrease, TextView tvName, TextView tvPercent, TextView tvPrice,
      TextView tvUseablePromiseMoneyBuy, TextView tvUsedPromiseMoneySell, View v,
      VolumeView volumeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.klineTopView = klineTopView;
    this.llBuyDown = llBuyDown;
    this.llBuyUp = llBuyUp;
    this.llProduct = llProduct;
    this.llPromise = llPromise;
    this.llTrade = llTrade;
    this.netView = netView;
    this.tvBuyDown = tvBuyDown;
    this.tvBuyUp = tvBuyUp;
    this.tvCode = tvCode;
    this.tvIncrease = tvIncrease;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvUseablePromiseMoneyBuy = tvUseablePromiseMoneyBuy;
    this.tvUsedPromiseMoneySell = tvUsedPromiseMoneySell;
    this.v = v;
    this.volumeView = volumeView;
  }

  /**
   * The subclass stores the fragment, marks it dirty and requests a rebind. Passing null clears
   * the three click listeners on the next rebind.
   */
  public abstract void setContext(@Nullable CurrentPriceTradeFragment context);

  @Nullable
  public CurrentPriceTradeFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentTradeCurrentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradeCurrentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; parent also supplies its layout
    // parameters.
    return ViewDataBinding.<FragmentTradeCurrentPriceBinding>inflateInternal(inflater, R.layout.fragment_trade_current_price, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTradeCurrentPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradeCurrentPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the root.
    return ViewDataBinding.<FragmentTradeCurrentPriceBinding>inflateInternal(inflater, R.layout.fragment_trade_current_price, null, false, component);
  }

  public static FragmentTradeCurrentPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeCurrentPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTradeCurrentPriceBinding)bind(component, view, R.layout.fragment_trade_current_price);
  }
}
