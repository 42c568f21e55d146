/*
 * Exposes the email entry field of the first email step and the bindable EmailStep1Activity, and
 * offers static ways to inflate or bind R.layout.activity_email_step1. The component-less
 * overloads pass DataBindingUtil.getDefaultComponent() on to the ones that call inflateInternal or
 * the base bind. A concrete subclass supplies the field through the constructor and implements
 * setContext.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.activity.EmailStep1Activity;

public abstract class ActivityEmailStep1Binding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  /**
   * Set through the subclass's setContext and null until then.
   */
  @Bindable
  protected EmailStep1Activity mContext;

  /**
   * etEmail is final and comes from the subclass's slot mapping.
   */
  protected ActivityEmailStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
  }

  /**
   * The concrete binding stores the activity here and requests a rebind that attaches the click
   * listener.
   */
  public abstract void setContext(@Nullable EmailStep1Activity context);

  @Nullable
  public EmailStep1Activity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component before deferring.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<ActivityEmailStep1Binding>inflateInternal(inflater, R.layout.activity_email_step1, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the root.
    return ViewDataBinding.<ActivityEmailStep1Binding>inflateInternal(inflater, R.layout.activity_email_step1, null, false, component);
  }

  public static ActivityEmailStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailStep1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_email_step1 layout.
    return (ActivityEmailStep1Binding)bind(component, view, R.layout.activity_email_step1);
  }
}
