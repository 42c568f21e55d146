/*
 * Declares typed view handles for the message-centre layout's six rows and six count labels, plus
 * one MsgActivity context variable. It also provides static factories that inflate or bind
 * R.layout.activity_msg. Every inflate and bind overload ends in the library's inflateInternal or
 * bind with that layout id, so the object returned is the subclass the library maps to the layout.
 * Callers then pass the activity through setContext so the subclass can route row clicks to it.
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

import com.quadatia.app.R;
import com.quadatia.app.mine.activity.MsgActivity;

public abstract class ActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llQuo;

  @NonNull
  public final LinearLayout llSys;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final LinearLayout llTrade;

  @NonNull
  public final LinearLayout llYouhui;

  @NonNull
  public final TextView tvActivityNum;

  @NonNull
  public final TextView tvQuoNum;

  @NonNull
  public final TextView tvSysNum;

  @NonNull
  public final TextView tvTodayNum;

  @NonNull
  public final TextView tvTradeNum;

  @NonNull
  public final TextView tvYouhuiNum;

  /**
   * Holds the activity given to setContext; the subclass reads it during executeBindings. It is
   * null until set, and getContext returns it unchanged.
   */
  @Bindable
  protected MsgActivity mContext;

  /**
   * Each view argument is stored as given; _localFieldCount is the number of observable fields the
   * subclass tracks and goes straight to the library constructor.
   */
  protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llActivity, LinearLayout llQuo, LinearLayout llSys, LinearLayout llToday, LinearLayout llTrade, LinearLayout llYouhui, TextView tvActivityNum, TextView tvQuoNum, TextView tvSysNum, TextView tvTodayNum, TextView tvTradeNum, TextView tvYouhuiNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActivity = llActivity;
    this.llQuo = llQuo;
    this.llSys = llSys;
    this.llToday = llToday;
    this.llTrade = llTrade;
    this.llYouhui = llYouhui;
    this.tvActivityNum = tvActivityNum;
    this.tvQuoNum = tvQuoNum;
    this.tvSysNum = tvSysNum;
    this.tvTodayNum = tvTodayNum;
    this.tvTradeNum = tvTradeNum;
    this.tvYouhuiNum = tvYouhuiNum;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind that updates the row
   * listeners.
   */
  public abstract void setContext(@Nullable MsgActivity context);

  @Nullable
  public MsgActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component; with attachToParent true the inflated root is added
    // to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must attach it or
    // set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_msg root; the cast relies on the library mapping that
    // layout id to this type.
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
