/*
 * Declares the view holder for R.layout.activity_register_success. It exposes a TopBarView, two
 * text views and one bindable RegisterSuccessActivity. Callers create it through inflate or bind
 * and then pass the activity to setContext. The subclass implements setContext by storing the
 * activity and scheduling the rebind that attaches its click handler.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.login.RegisterSuccessActivity;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityRegisterSuccessBinding extends ViewDataBinding {
  /**
   * Filled once from the mapped view array in the subclass constructor and never reassigned.
   */
  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvDeposit;

  /**
   * Null until setContext runs; getContext returns whatever was last set, including null.
   */
  @Bindable
  protected RegisterSuccessActivity mContext;

  protected ActivityRegisterSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopBarView topbar, TextView tvAuth, TextView tvDeposit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topbar = topbar;
    this.tvAuth = tvAuth;
    this.tvDeposit = tvDeposit;
  }

  /**
   * Abstract so the subclass can pair the assignment with a dirty flag and a rebind request.
   */
  public abstract void setContext(@Nullable RegisterSuccessActivity context);

  @Nullable
  public RegisterSuccessActivity getContext() {
    return mContext;
  }

  /**
   * Forwards with the default component; with attachToParent true the new root is added to parent,
   * otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, R.layout.activity_register_success, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, as for an activity's content view.
   */
  @NonNull
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterSuccessBinding>inflateInternal(inflater, R.layout.activity_register_success, null, false, component);
  }

  /**
   * Binds an existing activity_register_success hierarchy rather than inflating a new one.
   */
  public static ActivityRegisterSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterSuccessBinding)bind(component, view, R.layout.activity_register_success);
  }
}
