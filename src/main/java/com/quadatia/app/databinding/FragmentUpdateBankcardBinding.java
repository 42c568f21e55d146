/*
 * Declares the typed view holder for the fragment_update_bankcard layout. It has final fields for
 * five EditText inputs, one image, two LinearLayout containers and two text views, plus one
 * bindable UploadBankCardFragment variable. Instances come from the static inflate or bind
 * factories. setContext, implemented in FragmentUpdateBankcardBindingImpl, stores the fragment and
 * schedules a rebind that attaches its click handler.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.fragment.UploadBankCardFragment;

public abstract class FragmentUpdateBankcardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankcard;

  @NonNull
  public final EditText etBankcardBranch;

  @NonNull
  public final EditText etBankcardCode;

  @NonNull
  public final EditText etRealname;

  @NonNull
  public final ImageView ivBankcard;

  @NonNull
  public final LinearLayout llCheckBankcard;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUpload;

  /**
   * Last fragment passed to setContext, or null until one is set; getContext returns it as is.
   */
  @Bindable
  protected UploadBankCardFragment mContext;

  /**
   * Views arrive already resolved from the inflated root; _localFieldCount is the number of
   * observable values the base class must watch.
   */
  protected FragmentUpdateBankcardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etBankName, EditText etBankcard, EditText etBankcardBranch,
      EditText etBankcardCode, EditText etRealname, ImageView ivBankcard,
      LinearLayout llCheckBankcard, LinearLayout llUpload, TextView tvNext, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankName = etBankName;
    this.etBankcard = etBankcard;
    this.etBankcardBranch = etBankcardBranch;
    this.etBankcardCode = etBankcardCode;
    this.etRealname = etRealname;
    this.ivBankcard = ivBankcard;
    this.llCheckBankcard = llCheckBankcard;
    this.llUpload = llUpload;
    this.tvNext = tvNext;
    this.tvUpload = tvUpload;
  }

  /**
   * Implementations record the fragment and request a rebind; null removes the click handlers on
   * that rebind.
   */
  public abstract void setContext(@Nullable UploadBankCardFragment context);

  @Nullable
  public UploadBankCardFragment getContext() {
    return mContext;
  }

  /**
   * Uses the default binding component; when attachToParent is true, the root is added to parent.
   */
  @NonNull
  public static FragmentUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateBankcardBinding>inflateInternal(inflater, R.layout.fragment_update_bankcard, parent, attachToParent, component);
  }

  /**
   * Inflates detached with a null parent, through the component overload below.
   */
  @NonNull
  public static FragmentUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpdateBankcardBinding>inflateInternal(inflater, R.layout.fragment_update_bankcard, null, false, component);
  }

  /**
   * For a view already inflated from fragment_update_bankcard; the layout id tells the base class
   * which binding to build.
   */
  public static FragmentUpdateBankcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateBankcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding type that the base bind returns.
    return (FragmentUpdateBankcardBinding)bind(component, view, R.layout.fragment_update_bankcard);
  }
}
