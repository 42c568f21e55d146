/*
 * Declares typed handles for the identification layout: a container FrameLayout, the top bar and
 * three TextViews. It has no bindable variables. Instances come from the inflate overloads, which
 * end in inflateInternal with R.layout.activity_identification, or from bind on an existing view.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityIdentificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvUpBankcard;

  @NonNull
  public final TextView tvUpEmail;

  /**
   * Stores the views the subclass found by id. The three TextView parameters share a type, so
   * argument order alone ties each one to its field.
   */
  protected ActivityIdentificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, TopBarView topbar, TextView tvIdNumber,
      TextView tvUpBankcard, TextView tvUpEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.topbar = topbar;
    this.tvIdNumber = tvIdNumber;
    this.tvUpBankcard = tvUpBankcard;
    this.tvUpEmail = tvUpEmail;
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component. attachToParent decides whether the root joins parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_identification. With attachToParent false, parent only supplies layout
    // params.
    return ViewDataBinding.<ActivityIdentificationBinding>inflateInternal(inflater, R.layout.activity_identification, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityIdentificationBinding>inflateInternal(inflater, R.layout.activity_identification, null, false, component);
  }

  public static ActivityIdentificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_identification.
    return (ActivityIdentificationBinding)bind(component, view, R.layout.activity_identification);
  }
}
