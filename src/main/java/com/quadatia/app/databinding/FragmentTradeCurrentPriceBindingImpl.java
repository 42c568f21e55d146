/*
 * Fills the abstract binding from a 19-slot array and turns the context variable into click
 * handling. setContext sets dirty bit 0x1 and invalidateAll sets 0x2, and executeBindings acts
 * when either bit is set. It reuses one OnClickListenerImpl that forwards clicks to the fragment's
 * onClick and attaches it to llProduct, llBuyUp and llBuyDown. Flags are read and cleared under
 * the instance lock, so a flag set while a rebind runs is kept for the next one.
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.trade.fragment.CurrentPriceTradeFragment;
import com.quadatia.app.view.NetWorkStateView;
import com.quadatia.app.view.VolumeView;
import com.quadatia.chartcopy.KlineTopTabView;

public class FragmentTradeCurrentPriceBindingImpl extends FragmentTradeCurrentPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3, the three clickable layouts, have no id entry here. mapBindings finds them
        // by their binding tags, and the constructor clears those tags once the views are stored.
        sViewsWithIds.put(R.id.netView, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_increase, 8);
        sViewsWithIds.put(R.id.tv_percent, 9);
        sViewsWithIds.put(R.id.klineTopView, 10);
        sViewsWithIds.put(R.id.volume_view, 11);
        sViewsWithIds.put(R.id.ll_promise, 12);
        sViewsWithIds.put(R.id.tv_useable_promise_money_buy, 13);
        sViewsWithIds.put(R.id.tv_used_promise_money_sell, 14);
        sViewsWithIds.put(R.id.ll_trade, 15);
        sViewsWithIds.put(R.id.tv_buy_up, 16);
        sViewsWithIds.put(R.id.tv_buy_down, 17);
        sViewsWithIds.put(R.id.v, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentTradeCurrentPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 19 is one more than the highest slot, 18, which holds v.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentTradeCurrentPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (KlineTopTabView) bindings[10]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (NetWorkStateView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[18]
            , (VolumeView) bindings[11]
            );
        this.llBuyDown.setTag(null);
        this.llBuyUp.setTag(null);
        this.llProduct.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. That still passes the 0x3 test in executeBindings, so the
                // listeners are rebuilt from whatever mContext holds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted; any other id returns false and changes nothing.
        if (BR.context == variableId) {
            setContext((CurrentPriceTradeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable CurrentPriceTradeFragment Context) {
        // The field is written before the flag is set under the lock, so a rebind that sees bit
        // 0x1 also sees the new fragment.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurrentPriceTradeFragment context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Example: after setContext(fragment) the flags are 0x1, and 0x1 & 0x3 is non-zero. The
        // cached listener is then created on first use and pointed at the fragment. With a null
        // context the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // Passing null here removes the previous listener, so clearing the context stops clicks
        // from reaching the old fragment.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llBuyDown.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llBuyUp.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llProduct.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private CurrentPriceTradeFragment value;
        public OnClickListenerImpl setValue(CurrentPriceTradeFragment value) {
            this.value = value;
            // Returns null for a null fragment, so a caller would install no listener rather than
            // one that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // executeBindings installs this listener only after setValue with a non-null context,
            // so value is set when a click arrives.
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
