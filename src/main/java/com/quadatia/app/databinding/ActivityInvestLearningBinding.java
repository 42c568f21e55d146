/*
 * Declares the typed binding for the activity_invest_learning layout: a loading view, a tab
 * layout, a top bar and a view pager, exposed as public final fields. The layout declares no
 * bindable variables, so callers drive these views directly through the fields rather than through
 * setters. Static inflate overloads build the view tree from R.layout.activity_invest_learning,
 * and bind wraps an existing root view. Overloads without a component pass on
 * DataBindingUtil.getDefaultComponent().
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
import com.quadatia.app.view.TopBarView;

public abstract class ActivityInvestLearningBinding extends ViewDataBinding {
  /**
   * Like the other view fields, assigned once in the constructor from the subclass's mapped view
   * array and never reassigned.
   */
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final ViewPager vp;

  /**
   * The subclass passes the views already cast from its mapping array, in parameter order rather
   * than array order.
   */
  protected ActivityInvestLearningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, TabLayout tab, TopBarView topbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.tab = tab;
    this.topbar = topbar;
    this.vp = vp;
  }

  @NonNull
  public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which may be null if none was set through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityInvestLearningBinding>inflateInternal(inflater, R.layout.activity_invest_learning, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must place the returned root itself, for example with setContentView.
    return ViewDataBinding.<ActivityInvestLearningBinding>inflateInternal(inflater, R.layout.activity_invest_learning, null, false, component);
  }

  public static ActivityInvestLearningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvestLearningBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_invest_learning layout, because the
    // result is cast to this type.
    return (ActivityInvestLearningBinding)bind(component, view, R.layout.activity_invest_learning);
  }
}
