/*
 * Exposes the views of the fragment_self_choose layout as typed fields, plus one bindable
 * MySelfChooseFragment variable. An instance comes from an inflate overload, which builds a new
 * view tree, or from bind, which wraps a tree already inflated from that layout. The concrete
 * subclass links the fragment to click handling once setContext is called.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.R;
import com.quadatia.app.quotation.fragment.MySelfChooseFragment;
import com.quadatia.app.view.LoadingView;
import com.quadatia.app.view.NetWorkStateView;

public abstract class FragmentSelfChooseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final NetWorkStateView netView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Read by getContext and written through setContext in the subclass, which also marks the
   * binding dirty and schedules a rebind. Assigning the field directly skips both steps.
   */
  @Bindable
  protected MySelfChooseFragment mContext;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the shown subclass
   * passes zero.
   */
  protected FragmentSelfChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdd, LoadingView loadingview, NetWorkStateView netView, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.loadingview = loadingview;
    this.netView = netView;
    this.rv = rv;
  }

  public abstract void setContext(@Nullable MySelfChooseFragment context);

  @Nullable
  public MySelfChooseFragment getContext() {
    return mContext;
  }

  /**
   * Delegates with the default component. When attachToParent is true the new root is added to
   * parent; otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfChooseBinding>inflateInternal(inflater, R.layout.fragment_self_choose, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfChooseBinding>inflateInternal(inflater, R.layout.fragment_self_choose, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_self_choose instead of inflating a new one.
   */
  public static FragmentSelfChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelfChooseBinding)bind(component, view, R.layout.fragment_self_choose);
  }
}
