/*
 * Concrete binding for the order detail layout. The constructor maps the view tree into a numbered
 * array, passes those views to the parent and schedules a first pass. A two-bit dirty mask records
 * why a rebind is needed: bit 0x1 is set by setContext and bit 0x2 by invalidateAll.
 * executeBindings, run later by the library, clears the mask and points six clickable views at one
 * reusable listener that forwards to the activity's onClick. When no activity is set, those views
 * get a null listener instead.
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.trade.activity.OrderDetailActivity;
import com.quadatia.chartcopy.KlineTopTabView;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, with slot 0 as the root; slots 1 to 6 are left
     * out, so those click views are located by their binding tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_title, 7);
        sViewsWithIds.put(R.id.klineTopView, 8);
        sViewsWithIds.put(R.id.tv_order, 9);
        sViewsWithIds.put(R.id.tv_type, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_volume, 12);
        sViewsWithIds.put(R.id.tv_open_price, 13);
        sViewsWithIds.put(R.id.tv_current_price, 14);
        sViewsWithIds.put(R.id.tv_sp, 15);
        sViewsWithIds.put(R.id.tv_sl, 16);
        sViewsWithIds.put(R.id.ll_profit_detail, 17);
        sViewsWithIds.put(R.id.tv_charge, 18);
        sViewsWithIds.put(R.id.tv_night, 19);
        sViewsWithIds.put(R.id.tv_profit_no_charge, 20);
        sViewsWithIds.put(R.id.tv_used_promise_money, 21);
        sViewsWithIds.put(R.id.et_volume, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created on the first pass that has a non-null activity and reused on later passes, with only
     * its target replaced.
     */
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    /**
     * 23 slots, indices 0 to 22; et_volume at 22 is the highest.
     */
    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments must follow the parent constructor's order, not the slot numbers. For example,
     * bindings[22] becomes etVolume and bindings[1] becomes ivLeft.
     */
    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[22]
            , (ImageView) bindings[1]
            , (KlineTopTabView) bindings[8]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that located the root and the six click views; setRootTag then ties the
        // root back to this binding.
        this.mboundView0.setTag(null);
        this.ivLeft.setTag(null);
        this.tvSetStop.setTag(null);
        this.tvProfit.setTag(null);
        this.tvMinus.setTag(null);
        this.tvPlus.setTag(null);
        this.tvClose.setTag(null);
        setRootTag(root);
        // Starts the mask at 0x2 so that the first executeBindings always reaches the listener
        // block, even before setContext.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it; any 0x1 bit is dropped, but 0x2
                // alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, that is, between a change and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the context id is handled; any other id returns false with nothing changed, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.context == variableId) {
            setContext((OrderDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity first, so observers notified below read the new value. Passing null
     * still sets bit 0x1, and the next pass removes the listeners.
     */
    public void setContext(@Nullable OrderDetailActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched and a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and reset under the same lock, so a setContext that lands during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. For example, the mask is 0x2 after construction and 0x3 after a
        // setContext, and either value passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the local stays null; setValue would also return null for a
                // null value.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All six views share one listener object, so the activity's onClick tells them apart
            // by the View it receives.
            this.ivLeft.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSetStop.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvProfit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvClose.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private OrderDetailActivity value;
        /**
         * Returns null for a null activity so that the caller installs no listener; otherwise it
         * returns itself, which allows the chained assignment above.
         */
        public OnClickListenerImpl setValue(OrderDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards each click, with the clicked view, to the activity most recently passed to
            // setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
