/*
 * Holds typed references to every view in the order detail layout, plus the bindable
 * OrderDetailActivity, and offers static factories that either inflate
 * R.layout.activity_order_detail or bind a view that is already inflated. Both paths go through
 * ViewDataBinding, which returns the concrete subclass with these fields filled. Callers then pass
 * the activity to setContext so that the subclass can route clicks to it.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.trade.activity.OrderDetailActivity;
import com.quadatia.chartcopy.KlineTopTabView;

/**
 * Abstract so that setContext and the dirty-flag handling behind it live in the subclass; this
 * class fixes only the view fields and the factory methods.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor; the non-null annotation
   * promises a matching view in the layout for each one.
   */
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final KlineTopTabView klineTopView;

  @NonNull
  public final LinearLayout llProfitDetail;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitNoCharge;

  @NonNull
  public final TextView tvSetStop;

  @NonNull
  public final TextView tvSl;

  @NonNull
  public final TextView tvSp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsedPromiseMoney;

  @NonNull
  public final TextView tvVolume;

  /**
   * Activity last passed to setContext; null until then, and getContext returns it unchanged.
   */
  @Bindable
  protected OrderDetailActivity mContext;

  /**
   * Stores the views the subclass found in the inflated tree; _localFieldCount goes straight to
   * ViewDataBinding, which sizes its observable-field tracking from it.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etVolume, ImageView ivLeft, KlineTopTabView klineTopView,
      LinearLayout llProfitDetail, TextView tvCharge, TextView tvClose, TextView tvCurrentPrice,
      TextView tvMinus, TextView tvNight, TextView tvOpenPrice, TextView tvOrder, TextView tvPlus,
      TextView tvProfit, TextView tvProfitNoCharge, TextView tvSetStop, TextView tvSl,
      TextView tvSp, TextView tvTime, TextView tvTopTitle, TextView tvType,
      TextView tvUsedPromiseMoney, TextView tvVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVolume = etVolume;
    this.ivLeft = ivLeft;
    this.klineTopView = klineTopView;
    this.llProfitDetail = llProfitDetail;
    this.tvCharge = tvCharge;
    this.tvClose = tvClose;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvMinus = tvMinus;
    this.tvNight = tvNight;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOrder = tvOrder;
    this.tvPlus = tvPlus;
    this.tvProfit = tvProfit;
    this.tvProfitNoCharge = tvProfitNoCharge;
    this.tvSetStop = tvSetStop;
    this.tvSl = tvSl;
    this.tvSp = tvSp;
    this.tvTime = tvTime;
    this.tvTopTitle = tvTopTitle;
    this.tvType = tvType;
    this.tvUsedPromiseMoney = tvUsedPromiseMoney;
    this.tvVolume = tvVolume;
  }

  /**
   * The subclass stores the activity and marks the binding dirty, so that the click listeners are
   * rebuilt for the new activity.
   */
  public abstract void setContext(@Nullable OrderDetailActivity context);

  @Nullable
  public OrderDetailActivity getContext() {
    return mContext;
  }

  /**
   * Uses the default binding component; as with LayoutInflater, the root is added to parent only
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above but with an explicit component; inflateInternal returns the binding tied to the
   * new root view.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is never attached.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having come from activity_order_detail, since the binding is
   * looked up by that layout id.
   */
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
