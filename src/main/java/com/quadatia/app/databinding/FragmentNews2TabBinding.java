/*
 * Exposes ten views of the fragment_news_2_tab layout: a FrameLayout, three LinearLayouts, three
 * TextViews and three plain Views. These are named in three sets, hot, strategy and touhang, each
 * with an ll, tv and view field. It also holds a bindable News2TabFragment. The fields are final
 * and filled once by the constructor from views a concrete subclass resolved. The fragment is
 * stored through the abstract setContext and read back with getContext. Every inflate and bind
 * path goes to the library with R.layout.fragment_news_2_tab.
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
import com.quadatia.app.news.fragment.News2TabFragment;

public abstract class FragmentNews2TabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llStrategy;

  @NonNull
  public final LinearLayout llTouhang;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvStrategy;

  @NonNull
  public final TextView tvTouhang;

  @NonNull
  public final View viewHot;

  @NonNull
  public final View viewStrategy;

  @NonNull
  public final View viewTouhang;

  @Bindable
  protected News2TabFragment mContext;

  /**
   * The three LinearLayouts share a type, as do the three TextViews and the three Views, so
   * argument order alone decides which field receives which view.
   */
  protected FragmentNews2TabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout llHot, LinearLayout llStrategy, LinearLayout llTouhang,
      TextView tvHot, TextView tvStrategy, TextView tvTouhang, View viewHot, View viewStrategy,
      View viewTouhang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llHot = llHot;
    this.llStrategy = llStrategy;
    this.llTouhang = llTouhang;
    this.tvHot = tvHot;
    this.tvStrategy = tvStrategy;
    this.tvTouhang = tvTouhang;
    this.viewHot = viewHot;
    this.viewStrategy = viewStrategy;
    this.viewTouhang = viewTouhang;
  }

  /**
   * Implementations store the fragment and schedule a rebind; null is accepted and clears the
   * click handlers in FragmentNews2TabBindingImpl.
   */
  public abstract void setContext(@Nullable News2TabFragment context);

  @Nullable
  public News2TabFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentNews2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNews2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout and returns the binding with its views already resolved; attachToParent
    // decides whether the root is added to parent.
    return ViewDataBinding.<FragmentNews2TabBinding>inflateInternal(inflater, R.layout.fragment_news_2_tab, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNews2TabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNews2TabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNews2TabBinding>inflateInternal(inflater, R.layout.fragment_news_2_tab, null, false, component);
  }

  public static FragmentNews2TabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNews2TabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_news_2_tab rather than inflating a new one.
    return (FragmentNews2TabBinding)bind(component, view, R.layout.fragment_news_2_tab);
  }
}
