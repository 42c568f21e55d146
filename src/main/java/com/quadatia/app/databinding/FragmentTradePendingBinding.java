/*
 * Declares the typed view holder for the fragment_trade_pending layout. It exposes each view the
 * layout gives a handle to as a final field and holds one bindable variable, a
 * PendingTradeFragment. Static factories either inflate the layout or wrap a view that is already
 * inflated. FragmentTradePendingBindingImpl fills the fields through the protected constructor and
 * implements setContext, which stores the fragment and schedules a rebind. Callers get an instance
 * from inflate or bind, then call setContext so the clickable views receive a listener.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.trade.fragment.PendingTradeFragment;
import com.quadatia.app.view.NetWorkStateView;
import com.quadatia.chartcopy.KlineTopTabView;

/**
 * Abstract so that dirty tracking and listener wiring live in the subclass; this class only
 * carries the view references and the variable.
 */
public abstract class FragmentTradePendingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etStopLossVolume;

  @NonNull
  public final EditText etStopProfitVolume;

  @NonNull
  public final EditText etVolume;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivStopLoss;

  @NonNull
  public final ImageView ivStopProfit;

  @NonNull
  public final KlineTopTabView klineTopView;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llSetStop;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final NetWorkStateView netView;

  @NonNull
  public final TextView tvBuyDown;

  @NonNull
  public final TextView tvBuyUp;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceMinus;

  @NonNull
  public final TextView tvPricePlus;

  @NonNull
  public final TextView tvPriceRangeMax;

  @NonNull
  public final TextView tvPriceRangeMin;

  @NonNull
  public final TextView tvSetStop;

  @NonNull
  public final TextView tvStopLossMinus;

  @NonNull
  public final TextView tvStopLossPlus;

  @NonNull
  public final TextView tvStopProfitMinus;

  @NonNull
  public final TextView tvStopProfitPlus;

  @NonNull
  public final TextView tvUseablePromiseMoney;

  @NonNull
  public final TextView tvUsedPromiseMoney;

  @NonNull
  public final View v;

  /**
   * Last fragment passed to setContext, or null until one is set. Click listeners are derived from
   * this value each time bindings execute.
   */
  @Bindable
  protected PendingTradeFragment mContext;

  /**
   * Receives each view already looked up from the inflated root. The fields are final, so the set
   * of view references is fixed for the lifetime of the binding and is never looked up again.
   */
  protected FragmentTradePendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPrice, EditText etStopLossVolume, EditText etStopProfitVolume, EditText etVolume,
      FrameLayout flContent, ImageView ivStopLoss, ImageView ivStopProfit,
      KlineTopTabView klineTopView, LinearLayout llDirection, LinearLayout llPrice,
      LinearLayout llProduct, LinearLayout llSetStop, LinearLayout llVolume,
      NetWorkStateView netView, TextView tvBuyDown, TextView tvBuyUp, TextView tvCode,
      TextView tvConfirm, TextView tvIncrease, TextView tvMinus, TextView tvName, TextView tvPercent,
      TextView tvPlus, TextView tvPrice, TextView tvPriceMinus, TextView tvPricePlus,
      TextView tvPriceRangeMax, TextView tvPriceRangeMin, TextView tvSetStop,
      TextView tvStopLossMinus, TextView tvStopLossPlus, TextView tvStopProfitMinus,
      TextView tvStopProfitPlus, TextView tvUseablePromiseMoney, TextView tvUsedPromiseMoney,
      View v) {
    // _localFieldCount tells the base class how many observable values it must watch; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.etStopLossVolume = etStopLossVolume;
    this.etStopProfitVolume = etStopProfitVolume;
    this.etVolume = etVolume;
    this.flContent = flContent;
    this.ivStopLoss = ivStopLoss;
    this.ivStopProfit = ivStopProfit;
    this.klineTopView = klineTopView;
    this.llDirection = llDirection;
    this.llPrice = llPrice;
    this.llProduct = llProduct;
    this.llSetStop = llSetStop;
    this.llVolume = llVolume;
    this.netView = netView;
    this.tvBuyDown = tvBuyDown;
    this.tvBuyUp = tvBuyUp;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvIncrease = tvIncrease;
    this.tvMinus = tvMinus;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPlus = tvPlus;
    this.tvPrice = tvPrice;
    this.tvPriceMinus = tvPriceMinus;
    this.tvPricePlus = tvPricePlus;
    this.tvPriceRangeMax = tvPriceRangeMax;
    this.tvPriceRangeMin = tvPriceRangeMin;
    this.tvSetStop = tvSetStop;
    this.tvStopLossMinus = tvStopLossMinus;
    this.tvStopLossPlus = tvStopLossPlus;
    this.tvStopProfitMinus = tvStopProfitMinus;
    this.tvStopProfitPlus = tvStopProfitPlus;
    this.tvUseablePromiseMoney = tvUseablePromiseMoney;
    this.tvUsedPromiseMoney = tvUsedPromiseMoney;
    this.v = v;
  }

  /**
   * Implementations must record the fragment and request a rebind so the views pick up the new
   * listener. Passing null detaches the click handlers on the next rebind.
   */
  public abstract void setContext(@Nullable PendingTradeFragment context);

  @Nullable
  public PendingTradeFragment getContext() {
    // Returns the field directly, so it reflects the last setContext call even before the pending
    // rebind has run.
    return mContext;
  }

  /**
   * Inflates under the optional parent using the process-wide default binding component; when
   * attachToParent is true, the root view is added to parent.
   */
  @NonNull
  public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The explicit type argument fixes the returned type; inflateInternal inflates the layout
    // resource and builds the binding that belongs to it.
    return ViewDataBinding.<FragmentTradePendingBinding>inflateInternal(inflater, R.layout.fragment_trade_pending, parent, attachToParent, component);
  }

  /**
   * Inflates detached with a null parent, so the root is not measured against any container's
   * layout params.
   */
  @NonNull
  public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parent-taking overload, with the parent fixed to null and attachToParent
    // fixed to false.
    return ViewDataBinding.<FragmentTradePendingBinding>inflateInternal(inflater, R.layout.fragment_trade_pending, null, false, component);
  }

  /**
   * For a view already inflated from fragment_trade_pending; the layout id passed on tells the
   * base class which binding to build.
   */
  public static FragmentTradePendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradePendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type that the base bind returns.
    return (FragmentTradePendingBinding)bind(component, view, R.layout.fragment_trade_pending);
  }
}
