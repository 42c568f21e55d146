/*
 * Declares the typed view references and the inflate/bind entry points for the header_home layout,
 * backed by the data binding runtime in ViewDataBinding. Each inflate overload ends in
 * inflateInternal with R.layout.header_home, and each bind overload ends in the base bind call
 * with the same layout id. The returned object is typed as this class, and the runtime builds the
 * concrete subclass. That subclass fills the final view fields once and wires click listeners from
 * the bound HomeFragmentNew held in mContext.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.home.fragment.HomeFragmentNew;
import com.gongwen.marqueen.MarqueeView;
import com.youth.banner.Banner;

public abstract class HeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView ivHot;

  @NonNull
  public final ImageView ivMailTop;

  @NonNull
  public final TextView ivMoreActivity;

  @NonNull
  public final ImageView ivServiceTop;

  @NonNull
  public final TextView ivTradeDirection;

  @NonNull
  public final TextView ivVideo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvQuotation;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvFresh;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVideo;

  /**
   * The bound fragment variable. It is written by the subclass's setContext and read back by
   * getContext, and it is null until a context is set.
   */
  @Bindable
  protected HomeFragmentNew mContext;

  /**
   * Receives views the binding runtime has already located in the inflated hierarchy.
   * _localFieldCount is the number of observable fields the subclass tracks; the only subclass
   * here passes 0.
   */
  protected HeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView ivHot, ImageView ivMailTop, TextView ivMoreActivity,
      ImageView ivServiceTop, TextView ivTradeDirection, TextView ivVideo, LinearLayout ll1,
      LinearLayout ll2, LinearLayout ll3, LinearLayout ll4, LinearLayout llActivity,
      MarqueeView marqueeView, RecyclerView rvActivity, RecyclerView rvHot,
      RecyclerView rvQuotation, RecyclerView rvVideo, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4, TextView tvAnalysis, TextView tvFresh, TextView tvMore, TextView tvService,
      TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHot = ivHot;
    this.ivMailTop = ivMailTop;
    this.ivMoreActivity = ivMoreActivity;
    this.ivServiceTop = ivServiceTop;
    this.ivTradeDirection = ivTradeDirection;
    this.ivVideo = ivVideo;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llActivity = llActivity;
    this.marqueeView = marqueeView;
    this.rvActivity = rvActivity;
    this.rvHot = rvHot;
    this.rvQuotation = rvQuotation;
    this.rvVideo = rvVideo;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAnalysis = tvAnalysis;
    this.tvFresh = tvFresh;
    this.tvMore = tvMore;
    this.tvService = tvService;
    this.tvVideo = tvVideo;
  }

  /**
   * Abstract so the subclass can store the value and also mark its listener bindings dirty and
   * schedule a rebind.
   */
  public abstract void setContext(@Nullable HomeFragmentNew context);

  /**
   * Returns only what was last stored in mContext, and null before any setContext call.
   */
  @Nullable
  public HomeFragmentNew getContext() {
    return mContext;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root supplies only layout
   * params and the caller must add the view itself.
   */
  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component straight to inflateInternal along with the fixed layout id, so
   * every inflate path yields the same binding type.
   */
  @NonNull
  @Deprecated
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderHomeBinding>inflateInternal(inflater, R.layout.header_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout params until it is
   * attached.
   */
  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach flag leave the inflated header detached, which suits adding it
    // later, for example as a list header.
    return ViewDataBinding.<HeaderHomeBinding>inflateInternal(inflater, R.layout.header_home, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating; the view must come from header_home or
   * the runtime cannot map it.
   */
  public static HeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding, and the cast narrows it to this type, which is safe
    // because the layout id is fixed.
    return (HeaderHomeBinding)bind(component, view, R.layout.header_home);
  }
}
