/*
 * Exposes the views of the activity_userinfo layout as typed fields and keeps the UserinfoActivity
 * bound to it. The fields span an editable nickname, avatar and edit images, several row
 * containers and their value texts. The inflate overloads reach ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads wrap a tree already inflated. Both return the
 * registered subclass. Once setContext hands over the activity, that subclass installs one click
 * listener on the next binding pass.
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
import com.quadatia.app.mine.activity.UserinfoActivity;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMt4;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRealname;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvConfirmEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMt4;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvType;

  /**
   * Null until setContext runs; getContext returns whatever was last set.
   */
  @Bindable
  protected UserinfoActivity mContext;

  /**
   * Every view arrives already found in the inflated tree, with the count of observable fields
   * watched.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname, ImageView ivAvatar, ImageView ivEdit, LinearLayout llCard,
      LinearLayout llEdit, LinearLayout llEmail, LinearLayout llInfo, LinearLayout llMt4,
      LinearLayout llPhone, LinearLayout llRealname, TextView tvCard, TextView tvConfirmEdit,
      TextView tvEmail, TextView tvMoney, TextView tvMt4, TextView tvNickname, TextView tvPhone,
      TextView tvRealname, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.llCard = llCard;
    this.llEdit = llEdit;
    this.llEmail = llEmail;
    this.llInfo = llInfo;
    this.llMt4 = llMt4;
    this.llPhone = llPhone;
    this.llRealname = llRealname;
    this.tvCard = tvCard;
    this.tvConfirmEdit = tvConfirmEdit;
    this.tvEmail = tvEmail;
    this.tvMoney = tvMoney;
    this.tvMt4 = tvMt4;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvRealname = tvRealname;
    this.tvType = tvType;
  }

  /**
   * The subclass stores the activity and requests a rebind; null removes the click listeners from
   * all clickable views.
   */
  public abstract void setContext(@Nullable UserinfoActivity context);

  @Nullable
  public UserinfoActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, which stays null unless the app installed one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent provides layout parameters for the root and, when attachToParent is true, also
    // becomes its container.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root detached, with no parent.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_userinfo tree.
   */
  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library resolves the class registered for this layout id.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
