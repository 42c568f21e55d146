/*
 * Declares the binding for the new home layout. It exposes 27 typed references: 26 views plus the
 * nested HeaderHomeBinding named include. It also holds a bindable HomeFragmentNew used as the
 * click target. The static inflate and bind overloads pass R.layout.fragment_home_new to
 * ViewDataBinding, which builds the concrete binding. The implementation fills the fields from its
 * mapped view array in the order the constructor declares them. setContext is abstract so the
 * implementation can flag the change and rebind both this layout and the header.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.home.fragment.HomeFragmentNew;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  /**
   * The field names mirror the layout's view ids. Each field's type is the only thing the code
   * states about the view.
   */
  @NonNull
  public final FrameLayout flHomebottom;

  @NonNull
  public final FrameLayout flSign;

  /**
   * This is a nested binding for the included header_home layout, not a view. Work such as
   * invalidation and lifecycle is forwarded to it.
   */
  @NonNull
  public final HeaderHomeBinding include;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Despite its prefix, ivSign is declared as a TextView, and any cast must match that type.
   */
  @NonNull
  public final TextView ivSign;

  @NonNull
  public final ImageView ivSignClose;

  @NonNull
  public final LinearLayout llInstant;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final LinearLayout llStrategy;

  @NonNull
  public final LinearLayout llTodayData;

  /**
   * A PtrFrameLayout from the in.srain.cube views library.
   */
  @NonNull
  public final PtrFrameLayout ptr;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvFinanceCalenderTime;

  @NonNull
  public final TextView tvFinanceCalenderTitle;

  @NonNull
  public final TextView tvFinanceJieGuo;

  @NonNull
  public final TextView tvFinanceQianZhi;

  @NonNull
  public final TextView tvFinanceYuCe;

  @NonNull
  public final TextView tvInstantDate;

  @NonNull
  public final TextView tvInstantTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvStrategyDate;

  @NonNull
  public final TextView tvStrategyDate1;

  @NonNull
  public final TextView tvStrategyDate2;

  @NonNull
  public final TextView tvStrategyTag;

  @NonNull
  public final TextView tvStrategyTitle;

  /**
   * Typed only as a plain View, so nothing view-specific can be called on it without a cast.
   */
  @NonNull
  public final View viewNotch;

  @Bindable
  protected HomeFragmentNew mContext;

  /**
   * The 27 references must be passed in exactly this parameter order. Passing a view of the wrong
   * type here would fail at the cast in the caller, not in this class.
   */
  protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHomebottom, FrameLayout flSign, HeaderHomeBinding include, ImageView ivDelete,
      TextView ivSign, ImageView ivSignClose, LinearLayout llInstant, LinearLayout llLicense,
      LinearLayout llStrategy, LinearLayout llTodayData, PtrFrameLayout ptr, RatingBar ratingBar,
      TextView tvFinanceCalenderTime, TextView tvFinanceCalenderTitle, TextView tvFinanceJieGuo,
      TextView tvFinanceQianZhi, TextView tvFinanceYuCe, TextView tvInstantDate,
      TextView tvInstantTitle, TextView tvLogin, TextView tvRegister, TextView tvStrategyDate,
      TextView tvStrategyDate1, TextView tvStrategyDate2, TextView tvStrategyTag,
      TextView tvStrategyTitle, View viewNotch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomebottom = flHomebottom;
    this.flSign = flSign;
    this.include = include;
    this.ivDelete = ivDelete;
    this.ivSign = ivSign;
    this.ivSignClose = ivSignClose;
    this.llInstant = llInstant;
    this.llLicense = llLicense;
    this.llStrategy = llStrategy;
    this.llTodayData = llTodayData;
    this.ptr = ptr;
    this.ratingBar = ratingBar;
    this.tvFinanceCalenderTime = tvFinanceCalenderTime;
    this.tvFinanceCalenderTitle = tvFinanceCalenderTitle;
    this.tvFinanceJieGuo = tvFinanceJieGuo;
    this.tvFinanceQianZhi = tvFinanceQianZhi;
    this.tvFinanceYuCe = tvFinanceYuCe;
    this.tvInstantDate = tvInstantDate;
    this.tvInstantTitle = tvInstantTitle;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvStrategyDate = tvStrategyDate;
    this.tvStrategyDate1 = tvStrategyDate1;
    this.tvStrategyDate2 = tvStrategyDate2;
    this.tvStrategyTag = tvStrategyTag;
    this.tvStrategyTitle = tvStrategyTitle;
    this.viewNotch = viewNotch;
  }

  /**
   * Implementations store the fragment, pass it on to the header binding, and request a rebind.
   */
  public abstract void setContext(@Nullable HomeFragmentNew context);

  @Nullable
  public HomeFragmentNew getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null. attachToParent decides whether the root is added to parent or only takes
    // parent's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is the key the library uses to choose which binding to construct.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form supplies the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container is involved, so the root gets no container layout params.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
  }

  public static FragmentHomeNewBinding bind(@NonNull View view) {
    // Binds a view tree that was already inflated from fragment_home_new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic result is narrowed to this class, as selected by the layout id.
    return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
  }
}
