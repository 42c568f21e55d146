/*
 * Exposes 31 typed view fields of the fragment_mine layout: five ImageViews, two LinearLayouts,
 * one PtrFrameLayout and 23 TextViews. It also holds one bindable variable, a MineFragment. The
 * view fields are final and set once by the constructor, which a concrete subclass calls with
 * views it pulled from the inflated tree. The fragment is read through getContext and written
 * through the abstract setContext that the subclass implements. The static inflate and bind
 * helpers route to the library with R.layout.fragment_mine, which builds that subclass.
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
import com.quadatia.app.mine.fragment.MineFragment;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivExclusiveService;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShiming;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final PtrFrameLayout ptr;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvAdvanceQuestion;

  @NonNull
  public final TextView tvAnnouncement;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvAssetQuestion;

  @NonNull
  public final TextView tvCountMsg;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMt4;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOutCash;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitQuestion;

  @NonNull
  public final TextView tvTradeQuery;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected MineFragment mContext;

  /**
   * Takes the views in alphabetical field order; callers must keep each in its position, since
   * many share a type and a swapped argument would still compile.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivExclusiveService, ImageView ivService, ImageView ivSetting,
      ImageView ivShiming, LinearLayout llInfo, LinearLayout llLogin, PtrFrameLayout ptr,
      TextView tvAbout, TextView tvAdvance, TextView tvAdvanceQuestion, TextView tvAnnouncement,
      TextView tvAsset, TextView tvAssetQuestion, TextView tvCountMsg, TextView tvDeposit,
      TextView tvFlow, TextView tvInvite, TextView tvLogin, TextView tvLogout, TextView tvMsg,
      TextView tvMt4, TextView tvNickname, TextView tvOpen, TextView tvOutCash, TextView tvPhone,
      TextView tvPoint, TextView tvProfit, TextView tvProfitQuestion, TextView tvTradeQuery,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivExclusiveService = ivExclusiveService;
    this.ivService = ivService;
    this.ivSetting = ivSetting;
    this.ivShiming = ivShiming;
    this.llInfo = llInfo;
    this.llLogin = llLogin;
    this.ptr = ptr;
    this.tvAbout = tvAbout;
    this.tvAdvance = tvAdvance;
    this.tvAdvanceQuestion = tvAdvanceQuestion;
    this.tvAnnouncement = tvAnnouncement;
    this.tvAsset = tvAsset;
    this.tvAssetQuestion = tvAssetQuestion;
    this.tvCountMsg = tvCountMsg;
    this.tvDeposit = tvDeposit;
    this.tvFlow = tvFlow;
    this.tvInvite = tvInvite;
    this.tvLogin = tvLogin;
    this.tvLogout = tvLogout;
    this.tvMsg = tvMsg;
    this.tvMt4 = tvMt4;
    this.tvNickname = tvNickname;
    this.tvOpen = tvOpen;
    this.tvOutCash = tvOutCash;
    this.tvPhone = tvPhone;
    this.tvPoint = tvPoint;
    this.tvProfit = tvProfit;
    this.tvProfitQuestion = tvProfitQuestion;
    this.tvTradeQuery = tvTradeQuery;
    this.tvType = tvType;
  }

  /**
   * Implementations must store the fragment in mContext and schedule a rebind; null is accepted,
   * and in FragmentMineBindingImpl it leaves the views without click handlers.
   */
  public abstract void setContext(@Nullable MineFragment context);

  @Nullable
  public MineFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component; attachToParent true adds the inflated
    // root to parent, false uses parent only for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding created for the fragment_mine resource, with all of its views already
    // resolved.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives the root no layout parameters from a container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_mine instead of inflating a new one.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
