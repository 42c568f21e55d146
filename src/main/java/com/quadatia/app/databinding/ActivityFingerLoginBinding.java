/*
 * Gives typed access to the views of the activity_finger_login layout and holds the
 * FingerLoginActivity that the layout's expressions read. Callers get an instance either from one
 * of the inflate overloads, which inflate that layout, or from bind on a view that is already
 * inflated. Both paths end in ViewDataBinding helpers that return the concrete subclass. The
 * activity is then passed in through setContext, which the subclass implements to store it and ask
 * for a rebind.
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
import com.quadatia.app.mine.activity.FingerLoginActivity;

public abstract class ActivityFingerLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivFinger;

  @NonNull
  public final TextView tvGestureLogin;

  @NonNull
  public final TextView tvPwdLogin;

  /**
   * Read back by getContext. It stays null until setContext is called, so callers of getContext
   * must allow for null.
   */
  @Bindable
  protected FingerLoginActivity mContext;

  protected ActivityFingerLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivFinger, TextView tvGestureLogin, TextView tvPwdLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinger = ivFinger;
    this.tvGestureLogin = tvGestureLogin;
    this.tvPwdLogin = tvPwdLogin;
  }

  public abstract void setContext(@Nullable FingerLoginActivity context);

  @Nullable
  public FingerLoginActivity getContext() {
    return mContext;
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the returned root is not
   * added to it. The default component comes from DataBindingUtil.
   */
  @NonNull
  public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to activity_finger_login. Every
    // inflate overload ends up at this helper or the two-argument one below.
    return ViewDataBinding.<ActivityFingerLoginBinding>inflateInternal(inflater, R.layout.activity_finger_login, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and no attach, so it gets no layout parameters from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<ActivityFingerLoginBinding>inflateInternal(inflater, R.layout.activity_finger_login, null, false, component);
  }

  public static ActivityFingerLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_finger_login layout, because the lookup is keyed on
    // that layout id before the result is cast.
    return (ActivityFingerLoginBinding)bind(component, view, R.layout.activity_finger_login);
  }
}
