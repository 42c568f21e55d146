/*
 * Declares the typed view holder for R.layout.activity_register. It keeps final references to two
 * phone inputs, an image and five text views, and one bindable RegisterActivity whose onClick
 * handler the subclass wires to the clickable views. Callers get an instance from an inflate or
 * bind factory, then pass the activity to setContext. The concrete subclass stores the activity
 * and schedules the rebind that attaches the listeners. Views are assigned once in the constructor
 * and never replaced, so they stay valid for the life of the binding.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.login.RegisterActivity;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Non-null references into the inflated hierarchy, filled once by the subclass constructor from
   * the array that mapBindings produces.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOpenPan;

  @NonNull
  public final TextView tvService;

  /**
   * Read on each binding pass; it stays null until setContext is called, and while it is null no
   * click listener is attached.
   */
  @Bindable
  protected RegisterActivity mContext;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPhoneCode, ImageView iv, TextView tvAccountLogin,
      TextView tvGetPhoneCode, TextView tvLogin, TextView tvOpenPan, TextView tvService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.iv = iv;
    this.tvAccountLogin = tvAccountLogin;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvLogin = tvLogin;
    this.tvOpenPan = tvOpenPan;
    this.tvService = tvService;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and requests a rebind; writing
   * mContext directly would skip both.
   */
  public abstract void setContext(@Nullable RegisterActivity context);

  @Nullable
  public RegisterActivity getContext() {
    return mContext;
  }

  /**
   * Uses the default DataBindingComponent; with attachToParent true the new root is added to
   * parent, otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, as when the root becomes an activity's content
   * view.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Wraps an already inflated activity_register hierarchy instead of inflating a new one; the
   * result is cast to this type.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
