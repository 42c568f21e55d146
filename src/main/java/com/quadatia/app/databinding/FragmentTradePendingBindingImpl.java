/*
 * Implements the trade layout binding. It resolves the inflated views into an array, passes them
 * to the base constructor, and wires one shared click listener that forwards taps on fifteen views
 * to the bound fragment's onClick. Pending work is recorded as bits in mDirtyFlags under a lock:
 * setContext and invalidateAll each set a bit and request a rebind, and executeBindings later
 * consumes the bits and reapplies the listener. No observable fields are tracked, so the context
 * variable is the only thing that drives rebinding.
 */
package com.quadatia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadatia.app.BR;
import com.quadatia.app.R;

public class FragmentTradePendingBindingImpl extends FragmentTradePendingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array.
     * Slots 0 to 15 hold the root and the tagged clickable views, so the id slots run from 16 to
     * 36.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.netView, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_code, 18);
        sViewsWithIds.put(R.id.tv_price, 19);
        sViewsWithIds.put(R.id.tv_increase, 20);
        sViewsWithIds.put(R.id.tv_percent, 21);
        sViewsWithIds.put(R.id.fl_content, 22);
        sViewsWithIds.put(R.id.klineTopView, 23);
        sViewsWithIds.put(R.id.ll_direction, 24);
        sViewsWithIds.put(R.id.ll_price, 25);
        sViewsWithIds.put(R.id.et_price, 26);
        sViewsWithIds.put(R.id.tv_price_range_max, 27);
        sViewsWithIds.put(R.id.tv_price_range_min, 28);
        sViewsWithIds.put(R.id.ll_set_stop, 29);
        sViewsWithIds.put(R.id.et_stop_profit_volume, 30);
        sViewsWithIds.put(R.id.et_stop_loss_volume, 31);
        sViewsWithIds.put(R.id.ll_volume, 32);
        sViewsWithIds.put(R.id.et_volume, 33);
        sViewsWithIds.put(R.id.tv_used_promise_money, 34);
        sViewsWithIds.put(R.id.tv_useable_promise_money, 35);
        sViewsWithIds.put(R.id.v, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first rebind that has a non-null context and reused after that; setValue
     * repoints it instead of allocating a new listener.
     */
    @Nullable
    private com.quadatia.app.databinding.FragmentTradePendingBindingImpl.OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentTradePendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the size of the bindings array: 16 tagged slots (the root plus fifteen clickable
        // views) and 21 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentTradePendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, in that constructor's
        // parameter order. The slot numbers follow the tag and id numbering, so changing either
        // side without the other assigns views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[33]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.quadatia.chartcopy.KlineTopTabView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (com.quadatia.app.view.NetWorkStateView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[36]
            );
        // Clears the tags that mapBindings used to find these views, since the views are now held
        // in fields.
        this.ivStopLoss.setTag(null);
        this.ivStopProfit.setTag(null);
        this.llProduct.setTag(null);
        // The root LinearLayout sits in slot 0 and is kept privately because the base class
        // declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyDown.setTag(null);
        this.tvBuyUp.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvMinus.setTag(null);
        this.tvPlus.setTag(null);
        this.tvPriceMinus.setTag(null);
        this.tvPricePlus.setTag(null);
        this.tvSetStop.setTag(null);
        this.tvStopLossMinus.setTag(null);
        this.tvStopLossPlus.setTag(null);
        this.tvStopProfitMinus.setTag(null);
        this.tvStopProfitPlus.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies listeners even before
        // setContext. With no context yet, those listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Assigning it replaces the all-ones starting
                // value, leaving only this one bit set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the context variable id, after routing the value through
        // setContext. Any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.context == variableId) {
            // A value of any other type fails this cast with ClassCastException.
            setContext((com.quadatia.app.trade.fragment.PendingTradeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment before setting the dirty bit, so the rebind that follows reads the new
     * value. Listeners are not touched here, only when executeBindings runs.
     */
    public void setContext(@Nullable com.quadatia.app.trade.fragment.PendingTradeFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so no field change ever invalidates this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A setContext that arrives during binding
        // sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadatia.app.trade.fragment.PendingTradeFragment context = mContext;
        com.quadatia.app.databinding.FragmentTradePendingBindingImpl.OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both the context bit and the full-invalidate bit. After setContext alone the
        // flags are 0x1, and 0x1 & 0x3 is 1, so the listener is rebuilt; with flags of 0 this
        // block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null context the listener stays null, which removes click handling from every
            // view in the block below.
            if (context != null) {
                // read context::onClick
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new com.quadatia.app.databinding.FragmentTradePendingBindingImpl.OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        // All fifteen views share one listener instance, so the fragment's onClick must tell them
        // apart by the view it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivStopLoss.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopProfit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llProduct.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvBuyDown.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvBuyUp.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPriceMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPricePlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSetStop.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopLossMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopLossPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopProfitMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopProfitPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quadatia.app.trade.fragment.PendingTradeFragment value;
        public OnClickListenerImpl setValue(com.quadatia.app.trade.fragment.PendingTradeFragment value) {
            this.value = value;
            // Returns null for a null fragment so the binding detaches listeners instead of
            // installing one with nowhere to forward.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the tapped view, to the fragment last given to setValue.
            value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
