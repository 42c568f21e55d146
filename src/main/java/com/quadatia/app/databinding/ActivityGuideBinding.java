/*
 * Declares typed view handles for the guide layout (a Banner and three TextViews) plus a bindable
 * GuideActivity variable whose setter the concrete subclass implements. Callers get an instance
 * from the inflate overloads, which all end in inflateInternal with R.layout.activity_guide. They
 * can also attach to an existing view through bind. The overloads without a component argument
 * pass DataBindingUtil's default component.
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
import com.quadatia.app.base.GuideActivity;
import com.youth.banner.Banner;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView tvExpericence;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvReg1;

  @Bindable
  protected GuideActivity mContext;

  /**
   * Receives views the subclass has already located. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView tvExpericence, TextView tvReg, TextView tvReg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tvExpericence = tvExpericence;
    this.tvReg = tvReg;
    this.tvReg1 = tvReg1;
  }

  /**
   * The concrete binding stores the activity here and schedules a rebind that wires the three
   * click listeners.
   */
  public abstract void setContext(@Nullable GuideActivity context);

  @Nullable
  public GuideActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Shortcut that fills in the default component and keeps the caller's parent and attach
    // choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_guide under parent. When attachToParent is false, the parent only supplies
    // layout params and the root is not added to it.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast holds only for a view that came from
    // activity_guide.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
