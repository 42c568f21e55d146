/*
 * Declares the binding for the fill-email layout. It exposes the email EditText, the TextView
 * tvNext, and a bindable FillIdEmailFragment. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_fill_email, and the library
 * builds the concrete binding from that. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setContext is abstract so the implementation can set
 * dirty flags and schedule a rebind whenever the fragment changes.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.fragment.FillIdEmailFragment;

public abstract class FragmentFillEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected FillIdEmailFragment mContext;

  /**
   * _localFieldCount is the number of observable fields the implementation tracks. The two views
   * arrive already cast from the mapped view array.
   */
  protected FragmentFillEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.tvNext = tvNext;
  }

  public abstract void setContext(@Nullable FillIdEmailFragment context);

  @Nullable
  public FillIdEmailFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentFillEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. When attachToParent is false, parent only supplies the layout params for
    // the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // R.layout.fragment_fill_email tells the library which binding class to create.
    return ViewDataBinding.<FragmentFillEmailBinding>inflateInternal(inflater, R.layout.fragment_fill_email, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFillEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentFillEmailBinding>inflateInternal(inflater, R.layout.fragment_fill_email, null, false, component);
  }

  public static FragmentFillEmailBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from fragment_fill_email instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFillEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type, and the result is narrowed to this class.
    return (FragmentFillEmailBinding)bind(component, view, R.layout.fragment_fill_email);
  }
}
