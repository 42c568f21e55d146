/*
 * Exposes a FrameLayout and a TabBar from R.layout.fragment_quotation as the public final fields
 * flContainer and tb. Callers get an instance through the static inflate methods, which build the
 * layout, or the bind methods, which wrap an existing root. Both routes pass the layout id to the
 * library and default the component to DataBindingUtil.getDefaultComponent() when none is given.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.view.TabBar;

public abstract class FragmentQuotationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TabBar tb;

  /**
   * Parameter order is flContainer then tb, and a subclass must pass its views in this order.
   */
  protected FragmentQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TabBar tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tb = tb;
  }

  @NonNull
  public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the typed binding; the root is added to parent only when parent is non-null and
    // attachToParent is true.
    return ViewDataBinding.<FragmentQuotationBinding>inflateInternal(inflater, R.layout.fragment_quotation, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotationBinding>inflateInternal(inflater, R.layout.fragment_quotation, null, false, component);
  }

  public static FragmentQuotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.fragment_quotation.
    return (FragmentQuotationBinding)bind(component, view, R.layout.fragment_quotation);
  }
}
