/*
 * Declares the binding for the held-positions layout. It exposes two LinearLayouts (llError,
 * llLoading), a RecyclerView, the tvRefresh TextView, and a bindable HeldFragment. The static
 * inflate and bind overloads resolve R.layout.fragment_held through ViewDataBinding, and the short
 * forms fill in DataBindingUtil.getDefaultComponent(). The implementation class defines setContext
 * so that it can record the change and request a rebind.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.trade.fragment.HeldFragment;

public abstract class FragmentHeldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRefresh;

  @Bindable
  protected HeldFragment mContext;

  /**
   * The views are passed in this exact parameter order, whatever slot each one occupied in the
   * mapped array.
   */
  protected FragmentHeldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llError, LinearLayout llLoading, RecyclerView rv, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llError = llError;
    this.llLoading = llLoading;
    this.rv = rv;
    this.tvRefresh = tvRefresh;
  }

  /**
   * Implementations must store the fragment and schedule a rebind so that tvRefresh's click target
   * follows it.
   */
  public abstract void setContext(@Nullable HeldFragment context);

  @Nullable
  public HeldFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent is used only to compute the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id decides which binding class the library instantiates.
    return ViewDataBinding.<FragmentHeldBinding>inflateInternal(inflater, R.layout.fragment_held, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root view is inflated without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which matches the parent-free overload above.
    return ViewDataBinding.<FragmentHeldBinding>inflateInternal(inflater, R.layout.fragment_held, null, false, component);
  }

  public static FragmentHeldBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from fragment_held.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeldBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind result is cast to this type, based on the layout id.
    return (FragmentHeldBinding)bind(component, view, R.layout.fragment_held);
  }
}
