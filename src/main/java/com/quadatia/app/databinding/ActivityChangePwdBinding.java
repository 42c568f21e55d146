/*
 * Holds the views of the change-password layout: three EditTexts for the old password, the new one
 * and its repeat, and a confirm TextView. It also holds a bindable ChangePwdActivity in mContext.
 * A subclass passes the views in and implements setContext to push the activity into the layout,
 * and getContext returns the stored value. The inflate overloads build
 * R.layout.activity_change_pwd with its binding, and the bind overloads wrap a view that is
 * already inflated. The overloads without a component use the default one.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.login.ChangePwdActivity;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Bindable so that changes can be announced by property id. It is null until setContext runs.
   */
  @Bindable
  protected ChangePwdActivity mContext;

  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etOldPwd, EditText etPwd, EditText etPwdAgain, TextView tvConfirm) {
    // The field count tells the base class how many observables the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.etOldPwd = etOldPwd;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.tvConfirm = tvConfirm;
  }

  /**
   * The concrete class stores the activity, marks the binding dirty and schedules a rebind.
   */
  public abstract void setContext(@Nullable ChangePwdActivity context);

  @Nullable
  public ChangePwdActivity getContext() {
    // Returns null if no activity has been set.
    return mContext;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the root only borrows layout parameters from the parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no container supplies layout parameters.
    return ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, component);
  }

  public static ActivityChangePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an inflated view from its layout id, then casts it.
    return (ActivityChangePwdBinding)bind(component, view, R.layout.activity_change_pwd);
  }
}
