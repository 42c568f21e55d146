/*
 * Typed binding for the activity_withdraw_native layout, holding twelve views in final fields plus
 * one bindable variable, a WithdrawActivity kept in mContext. The subclass implements setContext
 * and uses that variable for click handling, while getContext just reads the field back. Static
 * factories inflate the layout or attach to a view already inflated from it. Overloads without a
 * component forward with DataBindingUtil's default component to the deprecated variants, which
 * pass the layout id to ViewDataBinding.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.activity.WithdrawActivity;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityWithdrawNativeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMoneyUsd;

  @NonNull
  public final ImageView ivBalanceQuestion;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCjguide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvWarn;

  /**
   * Marked bindable so that setContext can raise BR.context through notifyPropertyChanged; it
   * stays null until setContext is called.
   */
  @Bindable
  protected WithdrawActivity mContext;

  /**
   * Parameters run in alphabetical order of field name, not in slot order. The EditText,
   * LinearLayout and TopBarView differ by type, but the seven TextViews can only be told apart by
   * position.
   */
  protected ActivityWithdrawNativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMoneyUsd, ImageView ivBalanceQuestion, ImageView ivDel,
      LinearLayout llWarn, TopBarView topbar, TextView tvAccount, TextView tvBalance,
      TextView tvBank, TextView tvCjguide, TextView tvName, TextView tvSure, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoneyUsd = etMoneyUsd;
    this.ivBalanceQuestion = ivBalanceQuestion;
    this.ivDel = ivDel;
    this.llWarn = llWarn;
    this.topbar = topbar;
    this.tvAccount = tvAccount;
    this.tvBalance = tvBalance;
    this.tvBank = tvBank;
    this.tvCjguide = tvCjguide;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvWarn = tvWarn;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setContext(@Nullable WithdrawActivity context);

  @Nullable
  public WithdrawActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityWithdrawNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false it is returned
    // detached.
    return ViewDataBinding.<ActivityWithdrawNativeBinding>inflateInternal(inflater, R.layout.activity_withdraw_native, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWithdrawNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawNativeBinding>inflateInternal(inflater, R.layout.activity_withdraw_native, null, false, component);
  }

  public static ActivityWithdrawNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawNativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWithdrawNativeBinding)bind(component, view, R.layout.activity_withdraw_native);
  }
}
