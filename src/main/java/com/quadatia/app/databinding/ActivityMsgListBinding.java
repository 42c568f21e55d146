/*
 * Exposes the message-list layout's loading view, pull-to-refresh frame, recycler list and top bar
 * as final fields, and provides factories that inflate or bind R.layout.activity_msg_list. It
 * declares no binding variables, so callers use it only to reach these views after one of the
 * static methods returns. The inflate overloads without a component argument pass the default
 * component to the ones that take it.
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
import com.quadatia.app.view.LoadingView;
import com.quadatia.app.view.TopBarView;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityMsgListBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final PtrFrameLayout ptr;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topbar;

  /**
   * Arguments arrive in field order, already cast by the subclass; the library keeps the root and
   * the field count.
   */
  protected ActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, PtrFrameLayout ptr, RecyclerView rv, TopBarView topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.ptr = ptr;
    this.rv = rv;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the process-wide default component so that any registered binding component
    // applies.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached root that the caller must add or set as
    // content itself.
    return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, null, false, component);
  }

  public static ActivityMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_msg_list root; the cast assumes the library maps that
    // layout id to this type.
    return (ActivityMsgListBinding)bind(component, view, R.layout.activity_msg_list);
  }
}
