/*
 * Holds references to the quotation detail layout's image views, text views, trade row and
 * network-state view, plus the bindable QuotationDetailActivity. Static factories inflate
 * R.layout.activity_quotation_detail or bind an existing view through ViewDataBinding. The
 * concrete subclass supplies these views in constructor order and, after setContext, sends clicks
 * on several of them to the activity.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.view.NetWorkStateView;

/**
 * Abstract so that setContext and the dirty-flag logic live in the subclass.
 */
public abstract class ActivityQuotationDetailBinding extends ViewDataBinding {
  /**
   * ivCollect, ivSwitch, ivProduct, tvName, tvLong, tvShort and tvPending receive click listeners
   * in the subclass; the other fields get nothing from this binding.
   */
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llTrade;

  /**
   * Typed as the app's own view class, so callers need no cast.
   */
  @NonNull
  public final NetWorkStateView netView;

  @NonNull
  public final TextView tvCloseYesterday;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvIncreasePercent;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenToday;

  @NonNull
  public final TextView tvPending;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShort;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Null until setContext; getContext returns it as stored.
   */
  @Bindable
  protected QuotationDetailActivity mContext;

  /**
   * Stores nineteen views. The argument order must match the subclass's super call, because
   * neighbouring parameters share types and a swap would still compile.
   */
  protected ActivityQuotationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCollect, ImageView ivProduct, ImageView ivSwitch,
      LinearLayout llTrade, NetWorkStateView netView, TextView tvCloseYesterday,
      TextView tvCode, TextView tvHighest, TextView tvIncrease, TextView tvIncreasePercent,
      TextView tvLong, TextView tvLowest, TextView tvName, TextView tvOpenToday,
      TextView tvPending, TextView tvPrice, TextView tvShort, TextView tvStatus,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivProduct = ivProduct;
    this.ivSwitch = ivSwitch;
    this.llTrade = llTrade;
    this.netView = netView;
    this.tvCloseYesterday = tvCloseYesterday;
    this.tvCode = tvCode;
    this.tvHighest = tvHighest;
    this.tvIncrease = tvIncrease;
    this.tvIncreasePercent = tvIncreasePercent;
    this.tvLong = tvLong;
    this.tvLowest = tvLowest;
    this.tvName = tvName;
    this.tvOpenToday = tvOpenToday;
    this.tvPending = tvPending;
    this.tvPrice = tvPrice;
    this.tvShort = tvShort;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * The subclass marks the binding dirty so that the shared click listener is rebuilt for this
   * activity.
   */
  public abstract void setContext(@Nullable QuotationDetailActivity context);

  @Nullable
  public QuotationDetailActivity getContext() {
    return mContext;
  }

  /**
   * Uses the default component; the root is attached only when attachToParent is true.
   */
  @NonNull
  public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationDetailBinding>inflateInternal(inflater, R.layout.activity_quotation_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses an explicit component and no parent, so the root stays detached.
   */
  @NonNull
  @Deprecated
  public static ActivityQuotationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuotationDetailBinding>inflateInternal(inflater, R.layout.activity_quotation_detail, null, false, component);
  }

  public static ActivityQuotationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_quotation_detail.
   */
  @Deprecated
  public static ActivityQuotationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuotationDetailBinding)bind(component, view, R.layout.activity_quotation_detail);
  }
}
