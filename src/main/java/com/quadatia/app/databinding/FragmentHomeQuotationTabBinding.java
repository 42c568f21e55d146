/*
 * Declares the binding for the home quotation tab layout. It holds a TabLayout and a ViewPager and
 * has no bindable variables. The static inflate and bind overloads pass
 * R.layout.fragment_home_quotation_tab to ViewDataBinding, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentHomeQuotationTabBinding extends ViewDataBinding {
  /**
   * The TabLayout from the layout, set once in the constructor and never reassigned.
   */
  @NonNull
  public final TabLayout tab;

  /**
   * The ViewPager from the layout, fixed for the binding's lifetime.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * The constructor is protected, so instances are obtained through inflate or bind and never
   * built directly. _localFieldCount is the number of observable fields tracked.
   */
  protected FragmentHomeQuotationTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tab, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.vp = vp;
  }

  @NonNull
  public static FragmentHomeQuotationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, a non-null parent only supplies the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeQuotationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the library which binding class to create.
    return ViewDataBinding.<FragmentHomeQuotationTabBinding>inflateInternal(inflater, R.layout.fragment_home_quotation_tab, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeQuotationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeQuotationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so the root gets no container layout params.
    return ViewDataBinding.<FragmentHomeQuotationTabBinding>inflateInternal(inflater, R.layout.fragment_home_quotation_tab, null, false, component);
  }

  public static FragmentHomeQuotationTabBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_home_quotation_tab.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeQuotationTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result of bind is cast to this type, which the layout id determines.
    return (FragmentHomeQuotationTabBinding)bind(component, view, R.layout.fragment_home_quotation_tab);
  }
}
