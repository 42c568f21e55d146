/*
 * Declares the typed binding for the activity_login layout: two EditText fields for phone and
 * password, four clickable TextViews, and a bindable LoginActivity. The Impl subclass points every
 * TextView's click at the activity's onClick. Activity code reads input through etPhone and etPwd
 * and sets itself as the variable with setContext. Static inflate overloads build the tree from
 * R.layout.activity_login, and bind wraps an existing root. Overloads without a component pass on
 * DataBindingUtil.getDefaultComponent().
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
import com.quadatia.app.login.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Found by its id; the binding reads and writes no text, so callers read input straight from
   * this view.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * This TextView and the next three receive the same click listener once a LoginActivity is set.
   */
  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOpenPan;

  @NonNull
  public final TextView tvRegister;

  /**
   * Read during the subclass's binding pass; while it is null, the four TextViews have no click
   * listener.
   */
  @Bindable
  protected LoginActivity mContext;

  /**
   * The subclass passes views already cast from its mapping array; each field is assigned once
   * here.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPwd, TextView tvForgetPwd, TextView tvLogin, TextView tvOpenPan, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvOpenPan = tvOpenPan;
    this.tvRegister = tvRegister;
  }

  /**
   * The subclass stores the activity and schedules a rebind, so listeners change on the next pass
   * rather than during this call.
   */
  public abstract void setContext(@Nullable LoginActivity context);

  @Nullable
  public LoginActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which may be null if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must place the returned root itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_login layout, because the result is cast
    // to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
