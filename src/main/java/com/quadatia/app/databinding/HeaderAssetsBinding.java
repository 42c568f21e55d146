/*
 * Base type for a layout of four TextViews: tvAdvance, tvAnalysis, tvAsset and tvProfit. They are
 * exposed as public final fields that the subclass constructor sets once. The inflate overloads
 * create the layout under a parent or detached, and bind wraps an existing root. The overloads
 * without a component argument pass DataBindingUtil's default component, and every path is keyed
 * by R.layout.header_assets.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;

public abstract class HeaderAssetsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvProfit;

  protected HeaderAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdvance, TextView tvAnalysis, TextView tvAsset, TextView tvProfit) {
    // HeaderAssetsBindingImpl passes 0 local fields, so no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdvance = tvAdvance;
    this.tvAnalysis = tvAnalysis;
    this.tvAsset = tvAsset;
    this.tvProfit = tvProfit;
  }

  @NonNull
  public static HeaderAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent during inflation. False leaves it detached but
    // still lets parent supply layout parameters.
    return ViewDataBinding.<HeaderAssetsBinding>inflateInternal(inflater, R.layout.header_assets, parent, attachToParent, component);
  }

  @NonNull
  public static HeaderAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.<HeaderAssetsBinding>inflateInternal(inflater, R.layout.header_assets, null, false, component);
  }

  public static HeaderAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, which is then cast to this type, so the view
    // should be this layout's root.
    return (HeaderAssetsBinding)bind(component, view, R.layout.header_assets);
  }
}
