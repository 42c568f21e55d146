/*
 * Typed binding for the fragment_add_self_choose_data layout, exposing its RecyclerView as the
 * final field rv, which the constructor sets once. Static factories inflate the layout or attach
 * to an existing view from it. Overloads without a component argument forward with
 * DataBindingUtil's default component to the deprecated variants, which pass the layout id to
 * ViewDataBinding's inflateInternal or bind.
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

public abstract class FragmentAddSelfChooseDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Called by the subclass with the RecyclerView it found in the layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentAddSelfChooseDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentAddSelfChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false it stays detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSelfChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSelfChooseDataBinding>inflateInternal(inflater, R.layout.fragment_add_self_choose_data, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAddSelfChooseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSelfChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentAddSelfChooseDataBinding>inflateInternal(inflater, R.layout.fragment_add_self_choose_data, null, false, component);
  }

  public static FragmentAddSelfChooseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSelfChooseDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddSelfChooseDataBinding)bind(component, view, R.layout.fragment_add_self_choose_data);
  }
}
