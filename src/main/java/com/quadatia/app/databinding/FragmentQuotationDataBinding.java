/*
 * Exposes the RecyclerView of R.layout.fragment_quotation_data as the public final field rv. The
 * six static methods are entry points that delegate in pairs. The ones without a component call
 * their deprecated twin with DataBindingUtil.getDefaultComponent(), and those twins reach
 * ViewDataBinding.inflateInternal or the library's bind with the layout id.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;

public abstract class FragmentQuotationDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes rv already found in the tree, and it is stored without checks.
   */
  protected FragmentQuotationDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentQuotationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuotationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotationDataBinding>inflateInternal(inflater, R.layout.fragment_quotation_data, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentQuotationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuotationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotationDataBinding>inflateInternal(inflater, R.layout.fragment_quotation_data, null, false, component);
  }

  public static FragmentQuotationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotationDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the library maps view to this layout's binding class.
    return (FragmentQuotationDataBinding)bind(component, view, R.layout.fragment_quotation_data);
  }
}
