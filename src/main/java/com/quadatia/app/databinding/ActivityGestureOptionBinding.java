/*
 * Gives typed access to two ImageViews and a LinearLayout of the activity_gesture_option layout,
 * and holds the GestureOptionActivity its expressions read. An instance comes from an inflate
 * overload, which inflates that layout, or from bind on a root view that is already inflated. Both
 * go through ViewDataBinding helpers keyed on that layout id. The activity is supplied afterwards
 * through setContext, whose subclass implementation stores it and requests a rebind.
 */
package com.quadatia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.R;
import com.quadatia.app.mine.activity.GestureOptionActivity;

public abstract class ActivityGestureOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpenFingerprint;

  @NonNull
  public final ImageView ivShowPath;

  @NonNull
  public final LinearLayout llChangeGesture;

  /**
   * Returned unchanged by getContext. It is null until setContext has been called.
   */
  @Bindable
  protected GestureOptionActivity mContext;

  /**
   * The three view fields are final and set only here. _localFieldCount is forwarded to
   * ViewDataBinding.
   */
  protected ActivityGestureOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOpenFingerprint, ImageView ivShowPath, LinearLayout llChangeGesture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpenFingerprint = ivOpenFingerprint;
    this.ivShowPath = ivShowPath;
    this.llChangeGesture = llChangeGesture;
  }

  public abstract void setContext(@Nullable GestureOptionActivity context);

  @Nullable
  public GestureOptionActivity getContext() {
    return mContext;
  }

  /**
   * parent supplies layout parameters and receives the root only when attachToParent is true. The
   * component is DataBindingUtil's default.
   */
  @NonNull
  public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The fixed layout id is what ties this type to activity_gesture_option. The parent-taking
    // overloads end in this call.
    return ViewDataBinding.<ActivityGestureOptionBinding>inflateInternal(inflater, R.layout.activity_gesture_option, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent leaves the root without container layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<ActivityGestureOptionBinding>inflateInternal(inflater, R.layout.activity_gesture_option, null, false, component);
  }

  public static ActivityGestureOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGestureOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_gesture_option layout, since the binding is
    // looked up by that id and cast.
    return (ActivityGestureOptionBinding)bind(component, view, R.layout.activity_gesture_option);
  }
}
