/*
 * Declares the typed binding for the activity_main layout: a FrameLayout container, a LinearLayout
 * tab bar, five tab TextViews and a bindable MainActivity. The Impl subclass sends clicks on all
 * five tabs to MainActivity.onClick. Callers fill flContainer and change the tabs through the
 * public fields. Static inflate overloads build the tree from R.layout.activity_main, and bind
 * wraps an existing root. Overloads without a component pass on
 * DataBindingUtil.getDefaultComponent().
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.home.activity.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Found by id and never touched by the binding pass; the activity decides what it holds.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * The tab bar is exposed only as a view; the clickable children are the five TextViews below.
   */
  @NonNull
  public final LinearLayout llTab;

  /**
   * tvHome and the next four tab views all receive the same listener once a MainActivity is set.
   */
  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvQuotation;

  @NonNull
  public final TextView tvTrade;

  /**
   * Read in the subclass's binding pass; while it is null, none of the tabs has a click listener.
   */
  @Bindable
  protected MainActivity mContext;

  /**
   * The subclass passes views already cast from its mapping array; the fields are assigned once
   * here.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llTab, TextView tvHome, TextView tvMine,
      TextView tvNews, TextView tvQuotation, TextView tvTrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llTab = llTab;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvNews = tvNews;
    this.tvQuotation = tvQuotation;
    this.tvTrade = tvTrade;
  }

  /**
   * The subclass stores the activity and schedules a rebind; listeners change on the next pass.
   */
  public abstract void setContext(@Nullable MainActivity context);

  @Nullable
  public MainActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller must place the returned root itself, for example with setContentView.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_main layout, because the result is cast
    // to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
