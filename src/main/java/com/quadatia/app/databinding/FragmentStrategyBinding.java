/*
 * Holds typed references to the views of the fragment_strategy layout, plus one bindable
 * StrategyFragment variable. The views include a scroll view, a category list, several text views,
 * a share image, a DWebView and a loading view. Instances come from an inflate overload, which
 * creates a fresh view tree, or from bind, which wraps a tree already built from that layout.
 * setContext, implemented by the subclass, is what connects the fragment to the views.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.news.fragment.StrategyFragment;
import com.quadatia.app.view.LoadingView;
import wendu.dsbridge.DWebView;

public abstract class FragmentStrategyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvIncreasePercent;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShort;

  @NonNull
  public final DWebView wv;

  /**
   * Set only through setContext, so every change brings the dirty bit and the property
   * notification with it. getContext returns it unchanged.
   */
  @Bindable
  protected StrategyFragment mContext;

  /**
   * The subclass passes the views in this parameter order, which is alphabetical by field name
   * rather than by slot. Swapping two arguments of the same type would still compile.
   */
  protected FragmentStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivShare, LinearLayout layoutHome, LinearLayout llRv, LoadingView loadingview,
      RecyclerView rvCategory, ScrollView sv, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tvHome, TextView tvIncreasePercent, TextView tvLong,
      TextView tvName, TextView tvPrice, TextView tvShort, DWebView wv) {
    // _localFieldCount counts the observable fields the binding watches; the shown subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShare = ivShare;
    this.layoutHome = layoutHome;
    this.llRv = llRv;
    this.loadingview = loadingview;
    this.rvCategory = rvCategory;
    this.sv = sv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvHome = tvHome;
    this.tvIncreasePercent = tvIncreasePercent;
    this.tvLong = tvLong;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvShort = tvShort;
    this.wv = wv;
  }

  public abstract void setContext(@Nullable StrategyFragment context);

  @Nullable
  public StrategyFragment getContext() {
    return mContext;
  }

  /**
   * Uses the default component. attachToParent true adds the root to parent, while false uses
   * parent only for layout parameters.
   */
  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrategyBinding>inflateInternal(inflater, R.layout.fragment_strategy, parent, attachToParent, component);
  }

  /**
   * With no parent, the layout attributes on the root element are not turned into layout
   * parameters, and the root comes back unattached.
   */
  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStrategyBinding>inflateInternal(inflater, R.layout.fragment_strategy, null, false, component);
  }

  /**
   * Wraps an existing view inflated from fragment_strategy instead of inflating again.
   */
  public static FragmentStrategyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStrategyBinding)bind(component, view, R.layout.fragment_strategy);
  }
}
