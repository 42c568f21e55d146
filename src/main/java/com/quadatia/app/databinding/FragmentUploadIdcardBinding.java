/*
 * Declares the typed view holder for the fragment_upload_idcard layout. It has final fields for
 * three image views and five text views, plus one bindable UploadIdCardFragment variable. Static
 * factories inflate the layout or wrap a view that is already inflated. A subclass supplies the
 * views through the protected constructor and implements setContext, while getContext returns
 * whatever was last stored.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.fragment.UploadIdCardFragment;

public abstract class FragmentUploadIdcardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivReverse;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvIdNumberOcr;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameOcr;

  @NonNull
  public final TextView tvNext;

  /**
   * Last fragment given to setContext, or null until then.
   */
  @Bindable
  protected UploadIdCardFragment mContext;

  /**
   * Receives views already resolved from the root; _localFieldCount sets how many observable
   * values the base class tracks.
   */
  protected FragmentUploadIdcardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFront, ImageView ivMan, ImageView ivReverse,
      TextView tvGoBack, TextView tvIdNumberOcr, TextView tvName, TextView tvNameOcr,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFront = ivFront;
    this.ivMan = ivMan;
    this.ivReverse = ivReverse;
    this.tvGoBack = tvGoBack;
    this.tvIdNumberOcr = tvIdNumberOcr;
    this.tvName = tvName;
    this.tvNameOcr = tvNameOcr;
    this.tvNext = tvNext;
  }

  /**
   * Implementations store the fragment and request a rebind so views pick up its handlers.
   */
  public abstract void setContext(@Nullable UploadIdCardFragment context);

  @Nullable
  public UploadIdCardFragment getContext() {
    return mContext;
  }

  /**
   * Uses the default binding component; when attachToParent is true, the root is added to parent.
   */
  @NonNull
  public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentUploadIdcardBinding>inflateInternal(inflater, R.layout.fragment_upload_idcard, parent, attachToParent, component);
  }

  /**
   * Inflates detached with a null parent, through the component overload below.
   */
  @NonNull
  public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent fixed to null and attachToParent fixed to false, so the returned root is not in any
    // hierarchy.
    return ViewDataBinding.<FragmentUploadIdcardBinding>inflateInternal(inflater, R.layout.fragment_upload_idcard, null, false, component);
  }

  /**
   * For a view already inflated from fragment_upload_idcard; the layout id tells the base class
   * which binding to build.
   */
  public static FragmentUploadIdcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUploadIdcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type that the base bind returns.
    return (FragmentUploadIdcardBinding)bind(component, view, R.layout.fragment_upload_idcard);
  }
}
