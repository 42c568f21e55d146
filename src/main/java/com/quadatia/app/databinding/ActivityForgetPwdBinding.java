/*
 * Gives typed access to the four EditTexts and two TextViews of the activity_forget_pwd layout,
 * and holds the ForgetPwdActivity its expressions read. An instance comes from an inflate
 * overload, which inflates that layout, or from bind on a view that is already inflated. Both
 * reach ViewDataBinding helpers keyed on the same layout id. After that, the activity is supplied
 * through setContext, whose subclass implementation stores it and requests a rebind.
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
import com.quadatia.app.login.ForgetPwdActivity;

public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetPhoneCode;

  /**
   * Returned as-is by getContext. It is null until setContext runs, so getContext is nullable.
   */
  @Bindable
  protected ForgetPwdActivity mContext;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The six view references are final and
   * assigned only here.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPhoneCode, EditText etPwd, EditText etPwdAgain, TextView tvConfirm, TextView tvGetPhoneCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.tvConfirm = tvConfirm;
    this.tvGetPhoneCode = tvGetPhoneCode;
  }

  public abstract void setContext(@Nullable ForgetPwdActivity context);

  @Nullable
  public ForgetPwdActivity getContext() {
    return mContext;
  }

  /**
   * parent only provides layout parameters unless attachToParent is true, in which case the root
   * is also added to it. The component used is DataBindingUtil's default.
   */
  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here ties this binding type to activity_forget_pwd. The overloads with a
    // parent funnel into this call.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout parameters until the caller places
    // it in a container.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an activity_forget_pwd layout, since the binding is looked up
    // by that layout id and then cast to this type.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
