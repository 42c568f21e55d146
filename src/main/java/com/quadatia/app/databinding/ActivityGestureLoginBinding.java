/*
 * Gives typed access to the gesture lock view and three TextViews of the activity_gesture_login
 * layout, and holds the GestureLoginActivity its expressions read. An instance comes from an
 * inflate overload, which inflates that layout, or from bind on a view that is already inflated.
 * Both reach ViewDataBinding helpers keyed on that layout id. The activity is then handed over
 * through setContext, which the subclass implements to store it and ask for a rebind.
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
import com.quadatia.app.mine.activity.GestureLoginActivity;
import com.quadatia.app.view.GestureLockView;

public abstract class ActivityGestureLoginBinding extends ViewDataBinding {
  @NonNull
  public final GestureLockView glv;

  @NonNull
  public final TextView tvFingerLogin;

  @NonNull
  public final TextView tvForgetGesture;

  @NonNull
  public final TextView tvTip;

  /**
   * getContext returns this field directly. It stays null until setContext is called.
   */
  @Bindable
  protected GestureLoginActivity mContext;

  /**
   * The four view fields are final and assigned only here. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityGestureLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureLockView glv, TextView tvFingerLogin, TextView tvForgetGesture, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glv = glv;
    this.tvFingerLogin = tvFingerLogin;
    this.tvForgetGesture = tvForgetGesture;
    this.tvTip = tvTip;
  }

  public abstract void setContext(@Nullable GestureLoginActivity context);

  @Nullable
  public GestureLoginActivity getContext() {
    return mContext;
  }

  /**
   * Without attachToParent, parent contributes layout parameters only and the root is not added to
   * it. The component is DataBindingUtil's default.
   */
  @NonNull
  public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The fixed layout id is what binds this type to activity_gesture_login. The parent-taking
    // overloads end here.
    return ViewDataBinding.<ActivityGestureLoginBinding>inflateInternal(inflater, R.layout.activity_gesture_login, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters until the caller adds it to a container.
    return ViewDataBinding.<ActivityGestureLoginBinding>inflateInternal(inflater, R.layout.activity_gesture_login, null, false, component);
  }

  public static ActivityGestureLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGestureLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_gesture_login layout, because the binding is found by
    // that layout id and then cast.
    return (ActivityGestureLoginBinding)bind(component, view, R.layout.activity_gesture_login);
  }
}
