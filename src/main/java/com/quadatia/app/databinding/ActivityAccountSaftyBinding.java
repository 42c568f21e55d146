/*
 * Holds non-null handles to the three text views of activity_account_safty and the
 * AccountSaftyActivity context. Static inflate and bind overloads each end in ViewDataBinding with
 * this layout id, and those without a component use DataBindingUtil.getDefaultComponent().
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
import com.quadatia.app.mine.activity.AccountSaftyActivity;

public abstract class ActivityAccountSaftyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSetFinger;

  @NonNull
  public final TextView tvSetGesture;

  @NonNull
  public final TextView tvSkip;

  @Bindable
  protected AccountSaftyActivity mContext;

  /**
   * Each field is set once here; the subclass passes the views in this parameter order and 0 as
   * the local field count.
   */
  protected ActivityAccountSaftyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSetFinger, TextView tvSetGesture, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSetFinger = tvSetFinger;
    this.tvSetGesture = tvSetGesture;
    this.tvSkip = tvSkip;
  }

  /**
   * The subclass only records the value and requests a rebind; the listeners change on the next
   * binding pass.
   */
  public abstract void setContext(@Nullable AccountSaftyActivity context);

  @Nullable
  public AccountSaftyActivity getContext() {
    return mContext;
  }

  /**
   * With attachToParent true the new root is added to parent.
   */
  @NonNull
  public static ActivityAccountSaftyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSaftyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSaftyBinding>inflateInternal(inflater, R.layout.activity_account_safty, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAccountSaftyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSaftyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSaftyBinding>inflateInternal(inflater, R.layout.activity_account_safty, null, false, component);
  }

  /**
   * For a view already inflated from activity_account_safty, instead of inflating it again.
   */
  public static ActivityAccountSaftyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSaftyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountSaftyBinding)bind(component, view, R.layout.activity_account_safty);
  }
}
