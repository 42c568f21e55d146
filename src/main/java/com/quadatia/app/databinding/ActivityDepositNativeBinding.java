/*
 * Holds typed references to every view the native deposit form needs: amount entry, clear icon,
 * warning rows, network-state view, two lists, top bar and several text fields. It also holds the
 * bindable DepositActivity and static ways to inflate or bind R.layout.activity_deposit_native.
 * The component-less overloads pass DataBindingUtil.getDefaultComponent() on to the ones that call
 * inflateInternal or bind. A concrete subclass fills every final field through the constructor and
 * implements setContext.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.mine.activity.DepositActivity;
import com.quadatia.app.view.NetWorkStateView;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityDepositNativeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMoneyUsd;

  /**
   * ivClear, tvSure and tvType are the three views whose clicks ActivityDepositNativeBindingImpl
   * sends to DepositActivity.onClick. The other views get no listener from the binding.
   */
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llUsd;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final NetWorkStateView netView;

  /**
   * No binding class shown here gives rv or rvPayment an adapter or layout manager, so code
   * outside the binding must supply them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPayment;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvMention2;

  @NonNull
  public final TextView tvMoneyRmb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarn;

  /**
   * Assigned by the subclass's setContext. It is null until then, which leaves the clickable views
   * without a listener.
   */
  @Bindable
  protected DepositActivity mContext;

  /**
   * Parameters are ordered by field name, and the subclass must pass its mapped slots in exactly
   * this order.
   */
  protected ActivityDepositNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMoneyUsd, ImageView ivClear, LinearLayout llUsd, LinearLayout llWarn,
      NetWorkStateView netView, RecyclerView rv, RecyclerView rvPayment, TopBarView topbar,
      TextView tvAccount, TextView tvMention2, TextView tvMoneyRmb, TextView tvName,
      TextView tvSure, TextView tvType, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoneyUsd = etMoneyUsd;
    this.ivClear = ivClear;
    this.llUsd = llUsd;
    this.llWarn = llWarn;
    this.netView = netView;
    this.rv = rv;
    this.rvPayment = rvPayment;
    this.topbar = topbar;
    this.tvAccount = tvAccount;
    this.tvMention2 = tvMention2;
    this.tvMoneyRmb = tvMoneyRmb;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvType = tvType;
    this.tvWarn = tvWarn;
  }

  /**
   * In the concrete binding this stores the activity, sets the context bit and requests a rebind
   * that re-attaches click listeners.
   */
  public abstract void setContext(@Nullable DepositActivity context);

  @Nullable
  public DepositActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_deposit_native and returns the matching binding; when
    // attachToParent is true, the root is added to parent.
    return ViewDataBinding.<ActivityDepositNativeBinding>inflateInternal(inflater, R.layout.activity_deposit_native, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityDepositNativeBinding>inflateInternal(inflater, R.layout.activity_deposit_native, null, false, component);
  }

  public static ActivityDepositNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositNativeBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails the cast if view is not the root of an activity_deposit_native layout.
    return (ActivityDepositNativeBinding)bind(component, view, R.layout.activity_deposit_native);
  }
}
