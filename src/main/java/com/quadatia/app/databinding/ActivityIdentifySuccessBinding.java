/*
 * Declares the typed binding for the activity_identify_success layout, whose only bindable
 * variable is the IdentifySuccessActivity that receives clicks. The static inflate and bind
 * methods turn a LayoutInflater or an existing root view into a binding through ViewDataBinding.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the overloads
 * that take one. The setter is abstract here; the Impl subclass stores the value, marks it dirty
 * and schedules a rebind.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.activity.IdentifySuccessActivity;

public abstract class ActivityIdentifySuccessBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setContext and read by its binding pass; while it is null, the bound
   * view has no click listener.
   */
  @Bindable
  protected IdentifySuccessActivity mContext;

  /**
   * _localFieldCount is the number of observable fields the binding watches and is passed straight
   * to ViewDataBinding.
   */
  protected ActivityIdentifySuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContext(@Nullable IdentifySuccessActivity context);

  @Nullable
  public IdentifySuccessActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.activity_identify_success; when attachToParent is true the root is added
    // to parent, otherwise parent only supplies layout parameters.
    return ViewDataBinding.<ActivityIdentifySuccessBinding>inflateInternal(inflater, R.layout.activity_identify_success, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root stands alone until the caller places it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityIdentifySuccessBinding>inflateInternal(inflater, R.layout.activity_identify_success, null, false, component);
  }

  public static ActivityIdentifySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentifySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_identify_success layout; the cast
    // assumes the binding found for it is of this type.
    return (ActivityIdentifySuccessBinding)bind(component, view, R.layout.activity_identify_success);
  }
}
