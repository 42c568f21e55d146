/*
 * Declares typed handles for the identify-fail layout's top bar and message TextView, plus a
 * bindable IdentifyFailActivity variable whose setter the concrete binding implements. Instances
 * come from the inflate overloads, which end in inflateInternal with
 * R.layout.activity_identify_fail, or from bind on an existing view. The overloads without a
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
import com.quadatia.app.mine.activity.IdentifyFailActivity;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityIdentifyFailBinding extends ViewDataBinding {
  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Read by getContext. The concrete setter also marks it dirty and notifies BR.context observers.
   */
  @Bindable
  protected IdentifyFailActivity mContext;

  /**
   * Stores the views the subclass located. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected ActivityIdentifyFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarView topbar, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topbar = topbar;
    this.tvMessage = tvMessage;
  }

  /**
   * The concrete setter schedules a rebind that sets this activity as the click handler.
   */
  public abstract void setContext(@Nullable IdentifyFailActivity context);

  @Nullable
  public IdentifyFailActivity getContext() {
    // Returns null until setContext has been called with an activity.
    return mContext;
  }

  @NonNull
  public static ActivityIdentifyFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifyFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentifyFailBinding>inflateInternal(inflater, R.layout.activity_identify_fail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityIdentifyFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifyFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root.
    return ViewDataBinding.<ActivityIdentifyFailBinding>inflateInternal(inflater, R.layout.activity_identify_fail, null, false, component);
  }

  public static ActivityIdentifyFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentifyFailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_identify_fail.
    return (ActivityIdentifyFailBinding)bind(component, view, R.layout.activity_identify_fail);
  }
}
