/*
 * Holds the views of the add-self-choose-tab layout: a LoadingView, a TabLayout and a ViewPager. A
 * subclass constructor hands them in, and they are kept as final public fields. The static inflate
 * overloads build R.layout.activity_add_self_choose_tab together with its binding, and the bind
 * overloads attach a binding to a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart.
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

public abstract class ActivityAddSelfChooseTabBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager vp;

  protected ActivityAddSelfChooseTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingview, TabLayout tab, ViewPager vp) {
    // The local field count tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.tab = tab;
    this.vp = vp;
  }

  @NonNull
  public static ActivityAddSelfChooseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout parameters, and the root is
    // not added to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSelfChooseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id chooses which layout is inflated and which binding is built for it.
    return ViewDataBinding.<ActivityAddSelfChooseTabBinding>inflateInternal(inflater, R.layout.activity_add_self_choose_tab, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAddSelfChooseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSelfChooseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container supplies layout parameters to the
    // root.
    return ViewDataBinding.<ActivityAddSelfChooseTabBinding>inflateInternal(inflater, R.layout.activity_add_self_choose_tab, null, false, component);
  }

  public static ActivityAddSelfChooseTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSelfChooseTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the binding for an existing view, then casts the result to this
    // type.
    return (ActivityAddSelfChooseTabBinding)bind(component, view, R.layout.activity_add_self_choose_tab);
  }
}
