/*
 * Declares the view holder for R.layout.activity_setting. It holds 17 public final view references
 * (three ImageViews, eleven LinearLayout rows and three TextViews) plus one bindable
 * SettingActivity. Instances come from the inflate or bind factories, which hand the layout id to
 * ViewDataBinding. setContext is abstract and left to a concrete subclass, while getContext
 * returns the stored activity. The views are fixed at construction, so callers can keep references
 * to them for the binding's lifetime.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.activity.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final ImageView ivPush;

  @NonNull
  public final ImageView ivQuickTrade;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llChangeMt4;

  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llGesture;

  @NonNull
  public final LinearLayout llHelpCenter;

  @NonNull
  public final LinearLayout llKline;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llZhangdie;

  @NonNull
  public final TextView tvKline;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvZhangdie;

  /**
   * Null until a subclass's setContext stores an activity.
   */
  @Bindable
  protected SettingActivity mContext;

  /**
   * Parameters follow the field order; each view passed in must be non-null to honour the field
   * annotations.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFingerprint, ImageView ivPush, ImageView ivQuickTrade, LinearLayout llAbout,
      LinearLayout llChangeMt4, LinearLayout llChangePwd, LinearLayout llClearCache,
      LinearLayout llGesture, LinearLayout llHelpCenter, LinearLayout llKline,
      LinearLayout llPrivate, LinearLayout llScore, LinearLayout llUpdate, LinearLayout llZhangdie,
      TextView tvKline, TextView tvVersion, TextView tvZhangdie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFingerprint = ivFingerprint;
    this.ivPush = ivPush;
    this.ivQuickTrade = ivQuickTrade;
    this.llAbout = llAbout;
    this.llChangeMt4 = llChangeMt4;
    this.llChangePwd = llChangePwd;
    this.llClearCache = llClearCache;
    this.llGesture = llGesture;
    this.llHelpCenter = llHelpCenter;
    this.llKline = llKline;
    this.llPrivate = llPrivate;
    this.llScore = llScore;
    this.llUpdate = llUpdate;
    this.llZhangdie = llZhangdie;
    this.tvKline = tvKline;
    this.tvVersion = tvVersion;
    this.tvZhangdie = tvZhangdie;
  }

  /**
   * Subclasses implement this to store the activity and schedule a rebind.
   */
  public abstract void setContext(@Nullable SettingActivity context);

  /**
   * Returns the last value set, or null before any setContext.
   */
  @Nullable
  public SettingActivity getContext() {
    return mContext;
  }

  /**
   * Uses the default component; with attachToParent false, parent only supplies layout parameters
   * for the root.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking an explicit binding component, which the three-argument form fills in with the
   * default.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  /**
   * Binds an existing activity_setting hierarchy instead of inflating; the result is cast to this
   * type.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
