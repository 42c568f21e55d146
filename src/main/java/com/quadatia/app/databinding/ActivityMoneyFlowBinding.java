/*
 * Declares the typed binding for the activity_money_flow layout: a loading view, a RecyclerView
 * and a top bar, exposed as public final fields. There are no bindable variables, so callers set
 * up the list and the top bar directly through the fields. Static inflate overloads build the tree
 * from R.layout.activity_money_flow, and bind wraps an existing root view. Overloads without a
 * component pass on DataBindingUtil.getDefaultComponent().
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.view.LoadingView;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityMoneyFlowBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the subclass's mapped views and never
   * reassigned.
   */
  @NonNull
  public final LoadingView loadingview;

  /**
   * The binding sets no adapter or layout manager, so the caller must attach them before items
   * appear.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topbar;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the views arrive already cast.
   */
  protected ActivityMoneyFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, RecyclerView rv, TopBarView topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.rv = rv;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMoneyFlowBinding>inflateInternal(inflater, R.layout.activity_money_flow, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must place the returned root itself.
    return ViewDataBinding.<ActivityMoneyFlowBinding>inflateInternal(inflater, R.layout.activity_money_flow, null, false, component);
  }

  public static ActivityMoneyFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoneyFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_money_flow layout, because the result is
    // cast to this type.
    return (ActivityMoneyFlowBinding)bind(component, view, R.layout.activity_money_flow);
  }
}
