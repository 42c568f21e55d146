/*
 * Exposes the views of the activity_update_bankcard layout as typed fields and holds the
 * UpdateBankCardActivity that the layout binds to. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a view tree
 * that has already been inflated. Either way the object returned is the concrete subclass that the
 * data binding library registers for this layout. Callers hand over the activity through
 * setContext, and the subclass then wires click handling on its next binding pass.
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
import com.quadatia.app.mine.activity.UpdateBankCardActivity;
import com.quadatia.app.view.TopBarView;

public abstract class ActivityUpdateBankcardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankcard;

  @NonNull
  public final EditText etBankcardBranch;

  @NonNull
  public final EditText etBankcardCode;

  @NonNull
  public final ImageView ivBankcard;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUpload;

  /**
   * The subclass reads this activity reference on each rebind. It stays null until setContext is
   * called, so getContext returns null before then.
   */
  @Bindable
  protected UpdateBankCardActivity mContext;

  /**
   * Receives views already located in the inflated tree. The local field count is the number of
   * observable fields the binding watches.
   */
  protected ActivityUpdateBankcardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etBankName, EditText etBankcard, EditText etBankcardBranch,
      EditText etBankcardCode, ImageView ivBankcard, LinearLayout llUpload, TopBarView topbar,
      TextView tvNext, TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankName = etBankName;
    this.etBankcard = etBankcard;
    this.etBankcardBranch = etBankcardBranch;
    this.etBankcardCode = etBankcardCode;
    this.ivBankcard = ivBankcard;
    this.llUpload = llUpload;
    this.topbar = topbar;
    this.tvNext = tvNext;
    this.tvUpload = tvUpload;
  }

  /**
   * The subclass stores the value and schedules a rebind. Passing null removes the click listeners
   * on the next pass.
   */
  public abstract void setContext(@Nullable UpdateBankCardActivity context);

  @Nullable
  public UpdateBankCardActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component from DataBindingUtil, which stays null unless the app
    // installed one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout parameters for the root and, when attachToParent is true, becomes
    // its container.
    return ViewDataBinding.<ActivityUpdateBankcardBinding>inflateInternal(inflater, R.layout.activity_update_bankcard, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the root is returned detached, for example for
    // setContentView.
    return ViewDataBinding.<ActivityUpdateBankcardBinding>inflateInternal(inflater, R.layout.activity_update_bankcard, null, false, component);
  }

  /**
   * For a layout inflated elsewhere: the view must be the root of an inflated
   * activity_update_bankcard tree.
   */
  public static ActivityUpdateBankcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBankcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library resolves the binding class registered for this layout id.
    return (ActivityUpdateBankcardBinding)bind(component, view, R.layout.activity_update_bankcard);
  }
}
