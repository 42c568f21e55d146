/*
 * Declares the second email step's binding, which exposes no views and only the bindable
 * EmailStep2Activity. Its static methods inflate or bind R.layout.activity_email_step2, with the
 * component-less overloads passing DataBindingUtil.getDefaultComponent() on. A concrete subclass
 * implements setContext.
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
import com.quadatia.app.mine.activity.EmailStep2Activity;

public abstract class ActivityEmailStep2Binding extends ViewDataBinding {
  /**
   * Set through the subclass's setContext. Nothing in the layout binding reads it apart from
   * getContext.
   */
  @Bindable
  protected EmailStep2Activity mContext;

  /**
   * No view fields exist, so only the root and field count reach the base class.
   */
  protected ActivityEmailStep2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding stores the activity and requests a rebind that changes no views.
   */
  public abstract void setContext(@Nullable EmailStep2Activity context);

  @Nullable
  public EmailStep2Activity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityEmailStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The root is added to parent only when attachToParent is true.
    return ViewDataBinding.<ActivityEmailStep2Binding>inflateInternal(inflater, R.layout.activity_email_step2, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEmailStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the caller adds the root to a container.
    return ViewDataBinding.<ActivityEmailStep2Binding>inflateInternal(inflater, R.layout.activity_email_step2, null, false, component);
  }

  public static ActivityEmailStep2Binding bind(@NonNull View view) {
    // Uses the default component for an already-inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailStep2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs view to be the root of an activity_email_step2 layout.
    return (ActivityEmailStep2Binding)bind(component, view, R.layout.activity_email_step2);
  }
}
