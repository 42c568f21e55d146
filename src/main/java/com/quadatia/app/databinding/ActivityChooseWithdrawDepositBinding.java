/*
 * Holds the views of the deposit and withdraw choice layout: TextViews named ivDeposit and
 * ivWithdraw, a bank-card LinearLayout, bank and card TextViews and a transaction-history
 * TextView. It also holds a bindable ChooseDepositWithdrawActivity in mContext. A subclass
 * constructor supplies the views and implements setContext to pass the activity to the layout, and
 * getContext returns the stored value. The static inflate overloads create
 * R.layout.activity_choose_withdraw_deposit with its binding, and the bind overloads wrap a view
 * that is already inflated. The overloads without a component pass the default one on to the
 * deprecated forms.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.activity.ChooseDepositWithdrawActivity;

public abstract class ActivityChooseWithdrawDepositBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivDeposit;

  @NonNull
  public final TextView ivWithdraw;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvTransHistory;

  /**
   * Bindable so that updates can be announced by property id. It is null until setContext is
   * called.
   */
  @Bindable
  protected ChooseDepositWithdrawActivity mContext;

  protected ActivityChooseWithdrawDepositBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivDeposit, TextView ivWithdraw, LinearLayout llBankCard,
      TextView tvBank, TextView tvCard, TextView tvTransHistory) {
    // Receives the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeposit = ivDeposit;
    this.ivWithdraw = ivWithdraw;
    this.llBankCard = llBankCard;
    this.tvBank = tvBank;
    this.tvCard = tvCard;
    this.tvTransHistory = tvTransHistory;
  }

  /**
   * An implementation is expected to store the activity in mContext and request a rebind.
   */
  public abstract void setContext(@Nullable ChooseDepositWithdrawActivity context);

  @Nullable
  public ChooseDepositWithdrawActivity getContext() {
    // Returns null when no activity has been set.
    return mContext;
  }

  @NonNull
  public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only provides layout parameters for the new root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseWithdrawDepositBinding>inflateInternal(inflater, R.layout.activity_choose_withdraw_deposit, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout parameters from a container.
    return ViewDataBinding.<ActivityChooseWithdrawDepositBinding>inflateInternal(inflater, R.layout.activity_choose_withdraw_deposit, null, false, component);
  }

  public static ActivityChooseWithdrawDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseWithdrawDepositBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by layout id and casts it to this type.
    return (ActivityChooseWithdrawDepositBinding)bind(component, view, R.layout.activity_choose_withdraw_deposit);
  }
}
