/*
 * Holds typed references to the deposit layout's loading view, top bar and DWebView, plus the
 * bindable activity, and offers static ways to create the binding. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the ones that call
 * ViewDataBinding.inflateInternal with R.layout.activity_deposit. bind does the same for a view
 * that is already inflated. A concrete subclass supplies the views through the constructor and
 * implements setContext.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.base.DepositWithdrawActivity;
import com.quadatia.app.view.LoadingView;
import com.quadatia.app.view.TopBarView;
import wendu.dsbridge.DWebView;

public abstract class ActivityDepositBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final DWebView wv;

  /**
   * Written by the subclass's setContext and read through getContext. It is null until an activity
   * is set.
   */
  @Bindable
  protected DepositWithdrawActivity mContext;

  /**
   * Each view is final and assigned once here from the slots that the subclass maps.
   */
  protected ActivityDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, TopBarView topbar, DWebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.topbar = topbar;
    this.wv = wv;
  }

  /**
   * In ActivityDepositBindingImpl this stores the activity, marks it dirty and requests a rebind.
   */
  public abstract void setContext(@Nullable DepositWithdrawActivity context);

  @Nullable
  public DepositWithdrawActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component when the caller gives none.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent has the usual LayoutInflater meaning: when it is true, the inflated root is
    // added to parent.
    return ViewDataBinding.<ActivityDepositBinding>inflateInternal(inflater, R.layout.activity_deposit, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is inflated without layout params from a container.
    return ViewDataBinding.<ActivityDepositBinding>inflateInternal(inflater, R.layout.activity_deposit, null, false, component);
  }

  public static ActivityDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an activity_deposit layout.
    return (ActivityDepositBinding)bind(component, view, R.layout.activity_deposit);
  }
}
