/*
 * Describes the answer layout: a chart container, text views for the title, info, actual,
 * consensus, previous and prediction figures, definition and effect, and two year views. It also
 * carries a bindable AnswerActivity held in mContext. A subclass receives the views through its
 * constructor and implements setContext, which is how the activity reaches the layout's
 * expressions; getContext reads the stored value back. The static inflate and bind overloads
 * create or wrap the binding for R.layout.activity_answer, and the short forms supply the default
 * component.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.news.activity.AnswerActivity;

public abstract class ActivityAnswerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvConsensus;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrediction;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear1;

  @NonNull
  public final TextView tvYear3;

  /**
   * Marked bindable so that a change can be announced under its property id. It stays null until
   * setContext is called.
   */
  @Bindable
  protected AnswerActivity mContext;

  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flChart, TextView tvActual, TextView tvConsensus, TextView tvDefinition,
      TextView tvEffect, TextView tvInfo, TextView tvPrediction, TextView tvPrevious,
      TextView tvTitle, TextView tvYear1, TextView tvYear3) {
    // The field count is the number of observables the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.flChart = flChart;
    this.tvActual = tvActual;
    this.tvConsensus = tvConsensus;
    this.tvDefinition = tvDefinition;
    this.tvEffect = tvEffect;
    this.tvInfo = tvInfo;
    this.tvPrediction = tvPrediction;
    this.tvPrevious = tvPrevious;
    this.tvTitle = tvTitle;
    this.tvYear1 = tvYear1;
    this.tvYear3 = tvYear3;
  }

  /**
   * The concrete implementation stores the activity in mContext, raises a dirty bit and schedules
   * a rebind.
   */
  public abstract void setContext(@Nullable AnswerActivity context);

  @Nullable
  public AnswerActivity getContext() {
    // Returns null before the first setContext call.
    return mContext;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent supplies only layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to build the binding for an existing view, then casts it.
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
