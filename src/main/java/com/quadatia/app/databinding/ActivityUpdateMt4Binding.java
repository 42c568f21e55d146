/*
 * Exposes the views of the activity_update_mt4 layout as typed fields and keeps the
 * UpdateMt4Activity bound to it. The inflate overloads reach ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads wrap a tree that is already inflated. Both return the
 * subclass registered for the layout. That subclass turns a setContext call into click wiring on
 * the next binding pass.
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
import com.quadatia.app.mine.activity.UpdateMt4Activity;

public abstract class ActivityUpdateMt4Binding extends ViewDataBinding {
  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMt4;

  @NonNull
  public final TextView tvPhone;

  /**
   * The activity the subclass wires clicks to. It is null until setContext runs.
   */
  @Bindable
  protected UpdateMt4Activity mContext;

  /**
   * The views arrive already found in the tree; the local field count is the number of observable
   * fields watched.
   */
  protected ActivityUpdateMt4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhoneCode, EditText etPwd, EditText etPwdAgain, TextView tvGetPhoneCode,
      TextView tvLogin, TextView tvMt4, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneCode = etPhoneCode;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvLogin = tvLogin;
    this.tvMt4 = tvMt4;
    this.tvPhone = tvPhone;
  }

  /**
   * The subclass stores the activity and requests a rebind. Null clears the click listeners.
   */
  public abstract void setContext(@Nullable UpdateMt4Activity context);

  @Nullable
  public UpdateMt4Activity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityUpdateMt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateMt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent gives the root its layout parameters and, with attachToParent true, also holds
    // it.
    return ViewDataBinding.<ActivityUpdateMt4Binding>inflateInternal(inflater, R.layout.activity_update_mt4, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUpdateMt4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateMt4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned with no parent and is not attached.
    return ViewDataBinding.<ActivityUpdateMt4Binding>inflateInternal(inflater, R.layout.activity_update_mt4, null, false, component);
  }

  /**
   * Wraps a view that must be the root of an inflated activity_update_mt4 tree.
   */
  public static ActivityUpdateMt4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateMt4Binding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the class registered for this layout id, so the cast holds.
    return (ActivityUpdateMt4Binding)bind(component, view, R.layout.activity_update_mt4);
  }
}
