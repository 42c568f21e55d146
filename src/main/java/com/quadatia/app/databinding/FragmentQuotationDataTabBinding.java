/*
 * Exposes four views of R.layout.fragment_quotation_data_tab as public final fields: a
 * LoadingView, a NetWorkStateView, a TabLayout and a ViewPager. The protected constructor assigns
 * them once, from views a subclass has already found. The static inflate methods build the layout
 * and the bind methods wrap an existing root, both through the library using that layout id.
 * DataBindingUtil.getDefaultComponent() is filled in when the caller gives no component.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quadatia.app.R;
import com.quadatia.app.view.LoadingView;
import com.quadatia.app.view.NetWorkStateView;

public abstract class FragmentQuotationDataTabBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final NetWorkStateView netView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameter order is loadingview, netView, tab, vp, and a subclass must follow it regardless of
   * where each view sits in the tree.
   */
  protected FragmentQuotationDataTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingview, NetWorkStateView netView, TabLayout tab,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.netView = netView;
    this.tab = tab;
    this.vp = vp;
  }

  @NonNull
  public static FragmentQuotationDataTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuotationDataTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent may be null, and then the root is not attached even if attachToParent is true.
    return ViewDataBinding.<FragmentQuotationDataTabBinding>inflateInternal(inflater, R.layout.fragment_quotation_data_tab, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentQuotationDataTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuotationDataTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentQuotationDataTabBinding>inflateInternal(inflater, R.layout.fragment_quotation_data_tab, null, false, component);
  }

  public static FragmentQuotationDataTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotationDataTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuotationDataTabBinding)bind(component, view, R.layout.fragment_quotation_data_tab);
  }
}
