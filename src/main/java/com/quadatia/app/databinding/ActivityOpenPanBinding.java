/*
 * Declares the account-opening form's views (four EditText inputs and five TextViews) and the
 * OpenPanActivity context variable, along with factories that inflate or bind
 * R.layout.activity_open_pan. Callers inflate the form, then call setContext with the activity so
 * the subclass can route the five text views' clicks to its onClick. They read the inputs directly
 * through the EditText fields.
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
import com.quadatia.app.login.OpenPanActivity;

public abstract class ActivityOpenPanBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRisk;

  /**
   * Null until setContext runs; getContext returns whatever was last set, including null.
   */
  @Bindable
  protected OpenPanActivity mContext;

  /**
   * Every view parameter is stored as given; the caller passes them already cast from its view
   * array.
   */
  protected ActivityOpenPanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInvite, EditText etPhone, EditText etPhoneCode, EditText etPwd, TextView tvAgreement, TextView tvDisclaimer, TextView tvGetPhoneCode, TextView tvOpen, TextView tvRisk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInvite = etInvite;
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.etPwd = etPwd;
    this.tvAgreement = tvAgreement;
    this.tvDisclaimer = tvDisclaimer;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvOpen = tvOpen;
    this.tvRisk = tvRisk;
  }

  /**
   * The subclass also marks the context dirty and schedules a rebind so the click listeners follow
   * the new value.
   */
  public abstract void setContext(@Nullable OpenPanActivity context);

  @Nullable
  public OpenPanActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; attachToParent decides whether the new root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenPanBinding>inflateInternal(inflater, R.layout.activity_open_pan, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached.
    return ViewDataBinding.<ActivityOpenPanBinding>inflateInternal(inflater, R.layout.activity_open_pan, null, false, component);
  }

  public static ActivityOpenPanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenPanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_open_pan root using the given component and casts the
    // result.
    return (ActivityOpenPanBinding)bind(component, view, R.layout.activity_open_pan);
  }
}
