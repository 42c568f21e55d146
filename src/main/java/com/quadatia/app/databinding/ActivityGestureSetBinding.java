/*
 * Gives typed access to the gesture lock view, top bar and tip text of the activity_gesture_set
 * layout. No variable is declared, so nothing beyond the views is bound. Instances come from an
 * inflate overload or from bind on a view that is already inflated, all keyed on that layout id.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.view.GestureLockView;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityGestureSetBinding extends ViewDataBinding {
  @NonNull
  public final GestureLockView glv;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvTip;

  /**
   * The three view fields are final and set only here. _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected ActivityGestureSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureLockView glv, TopBarView topbar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glv = glv;
    this.topbar = topbar;
    this.tvTip = tvTip;
  }

  /**
   * parent gives layout parameters and receives the root only when attachToParent is true. The
   * component is DataBindingUtil's default.
   */
  @NonNull
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The fixed layout id is what ties this type to activity_gesture_set.
    return ViewDataBinding.<ActivityGestureSetBinding>inflateInternal(inflater, R.layout.activity_gesture_set, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root has no container layout parameters until the caller attaches
    // it.
    return ViewDataBinding.<ActivityGestureSetBinding>inflateInternal(inflater, R.layout.activity_gesture_set, null, false, component);
  }

  public static ActivityGestureSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGestureSetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_gesture_set layout, because the binding is looked up by
    // that id before the cast.
    return (ActivityGestureSetBinding)bind(component, view, R.layout.activity_gesture_set);
  }
}
