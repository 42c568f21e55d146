/*
 * Typed binding for the activity_wechat_qrcode layout that exposes no child views, only static
 * factories that inflate the layout or attach to a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * variants. Those variants hand the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;

public abstract class ActivityWechatQrcodeBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill; the subclass just passes _localFieldCount through.
   */
  protected ActivityWechatQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWechatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false it stays detached,
    // though parent still supplies layout parameters.
    return ViewDataBinding.<ActivityWechatQrcodeBinding>inflateInternal(inflater, R.layout.activity_wechat_qrcode, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWechatQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWechatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWechatQrcodeBinding>inflateInternal(inflater, R.layout.activity_wechat_qrcode, null, false, component);
  }

  public static ActivityWechatQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWechatQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind, looked up by the activity_wechat_qrcode layout id, is
    // cast to this type.
    return (ActivityWechatQrcodeBinding)bind(component, view, R.layout.activity_wechat_qrcode);
  }
}
