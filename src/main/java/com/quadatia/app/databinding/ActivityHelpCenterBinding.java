/*
 * Declares typed handles for ten TextViews on the help-center layout (six iv fields and four tv
 * fields) plus a bindable HelpCenterActivity variable whose setter the concrete binding
 * implements. Instances come from the inflate overloads, which all end in inflateInternal with
 * R.layout.activity_help_center, or from bind on an already inflated view. Overloads without a
 * component argument pass DataBindingUtil's default component.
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
import com.quadatia.app.base.HelpCenterActivity;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final TextView iv3;

  @NonNull
  public final TextView iv4;

  @NonNull
  public final TextView iv5;

  @NonNull
  public final TextView iv6;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvIdentify;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Held here so getContext can read it. The concrete setter also marks it dirty and notifies
   * BR.context observers.
   */
  @Bindable
  protected HelpCenterActivity mContext;

  /**
   * Assigns the views in parameter order. The subclass must pass them in exactly this order,
   * because all ten share the TextView type and a swapped argument would still compile.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView iv1, TextView iv2, TextView iv3, TextView iv4, TextView iv5, TextView iv6,
      TextView tvCard, TextView tvIdentify, TextView tvService, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.tvCard = tvCard;
    this.tvIdentify = tvIdentify;
    this.tvService = tvService;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * The concrete binding schedules a rebind that points all ten views' click listeners at this
   * activity.
   */
  public abstract void setContext(@Nullable HelpCenterActivity context);

  @Nullable
  public HelpCenterActivity getContext() {
    // Returns null until setContext has been given an activity.
    return mContext;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to parent. False uses parent only for layout
    // params.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attach.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
  }

  public static ActivityHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_help_center.
    return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
  }
}
