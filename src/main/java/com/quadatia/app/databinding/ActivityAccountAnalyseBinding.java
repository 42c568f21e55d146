/*
 * Declares the typed view handles and the context variable of the activity_account_analyse layout,
 * and the static ways to get a binding for it. The view fields are filled once, by the
 * constructor, from views the subclass pulls out of the inflated tree. mContext is written only
 * through the abstract setContext. Every inflate and bind overload ends in ViewDataBinding with
 * this layout id, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.quadatia.app.trade.activity.AccountAnalysisActivity;

public abstract class ActivityAccountAnalyseBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null once built; the subclass passes each one in, and the
   * order in which it lists them must match the parameter order of the constructor.
   */
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvAvFl;

  @NonNull
  public final TextView tvAvFlQuestion;

  @NonNull
  public final TextView tvAvOpen;

  @NonNull
  public final TextView tvAvOpenTime;

  @NonNull
  public final TextView tvBestTrade;

  @NonNull
  public final TextView tvLastReturnsRate;

  @NonNull
  public final TextView tvLongOrder;

  @NonNull
  public final TextView tvLongOrderTotalPl;

  @NonNull
  public final TextView tvLongShortPreference;

  @NonNull
  public final TextView tvLongShortProfitStatistic;

  @NonNull
  public final TextView tvLongestOpenTime;

  @NonNull
  public final TextView tvLossOrder;

  @NonNull
  public final TextView tvMaxOpen;

  @NonNull
  public final TextView tvMinOpen;

  @NonNull
  public final TextView tvProfitLossRate;

  @NonNull
  public final TextView tvProfitOrder;

  @NonNull
  public final TextView tvShortOrder;

  @NonNull
  public final TextView tvShortOrderTotalPl;

  @NonNull
  public final TextView tvShortestOpenTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotalFl;

  @NonNull
  public final TextView tvTotalFlQuestion;

  @NonNull
  public final TextView tvTotalLoss;

  @NonNull
  public final TextView tvTotalProfit;

  @NonNull
  public final TextView tvWinRate;

  @NonNull
  public final TextView tvWorstTrade;

  @Bindable
  protected AccountAnalysisActivity mContext;

  /**
   * View parameters follow the alphabetical order of the fields, llData first and tvWorstTrade
   * last; _localFieldCount is the number of observed fields, which the subclass gives as 0.
   */
  protected ActivityAccountAnalyseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llData, TextView tvAvFl, TextView tvAvFlQuestion,
      TextView tvAvOpen, TextView tvAvOpenTime, TextView tvBestTrade, TextView tvLastReturnsRate,
      TextView tvLongOrder, TextView tvLongOrderTotalPl, TextView tvLongShortPreference,
      TextView tvLongShortProfitStatistic, TextView tvLongestOpenTime, TextView tvLossOrder,
      TextView tvMaxOpen, TextView tvMinOpen, TextView tvProfitLossRate, TextView tvProfitOrder,
      TextView tvShortOrder, TextView tvShortOrderTotalPl, TextView tvShortestOpenTime,
      TextView tvTip, TextView tvTotalFl, TextView tvTotalFlQuestion, TextView tvTotalLoss,
      TextView tvTotalProfit, TextView tvWinRate, TextView tvWorstTrade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llData = llData;
    this.tvAvFl = tvAvFl;
    this.tvAvFlQuestion = tvAvFlQuestion;
    this.tvAvOpen = tvAvOpen;
    this.tvAvOpenTime = tvAvOpenTime;
    this.tvBestTrade = tvBestTrade;
    this.tvLastReturnsRate = tvLastReturnsRate;
    this.tvLongOrder = tvLongOrder;
    this.tvLongOrderTotalPl = tvLongOrderTotalPl;
    this.tvLongShortPreference = tvLongShortPreference;
    this.tvLongShortProfitStatistic = tvLongShortProfitStatistic;
    this.tvLongestOpenTime = tvLongestOpenTime;
    this.tvLossOrder = tvLossOrder;
    this.tvMaxOpen = tvMaxOpen;
    this.tvMinOpen = tvMinOpen;
    this.tvProfitLossRate = tvProfitLossRate;
    this.tvProfitOrder = tvProfitOrder;
    this.tvShortOrder = tvShortOrder;
    this.tvShortOrderTotalPl = tvShortOrderTotalPl;
    this.tvShortestOpenTime = tvShortestOpenTime;
    this.tvTip = tvTip;
    this.tvTotalFl = tvTotalFl;
    this.tvTotalFlQuestion = tvTotalFlQuestion;
    this.tvTotalLoss = tvTotalLoss;
    this.tvTotalProfit = tvTotalProfit;
    this.tvWinRate = tvWinRate;
    this.tvWorstTrade = tvWorstTrade;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind, so the views change on
   * the next binding pass, not right away.
   */
  public abstract void setContext(@Nullable AccountAnalysisActivity context);

  @Nullable
  public AccountAnalysisActivity getContext() {
    return mContext;
  }

  /**
   * With attachToParent true the new root is added to parent; in either case parent supplies the
   * layout params for the root.
   */
  @NonNull
  public static ActivityAccountAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as given; the non-deprecated overloads supply the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountAnalyseBinding>inflateInternal(inflater, R.layout.activity_account_analyse, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the root's layout attributes from the XML are not turned into layout
   * params here.
   */
  @NonNull
  public static ActivityAccountAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountAnalyseBinding>inflateInternal(inflater, R.layout.activity_account_analyse, null, false, component);
  }

  /**
   * For a view already inflated from activity_account_analyse, such as one set with
   * setContentView, instead of inflating it again.
   */
  public static ActivityAccountAnalyseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountAnalyseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountAnalyseBinding)bind(component, view, R.layout.activity_account_analyse);
  }
}
