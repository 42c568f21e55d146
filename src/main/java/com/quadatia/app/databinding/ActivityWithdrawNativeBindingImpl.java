/*
 * Concrete binding for activity_withdraw_native whose one variable, a WithdrawActivity, becomes
 * the click handler for five views. Slots 6 to 12 come from the id table, and slots 1 to 5 hold
 * the five clickable views, which are not in that table. setContext stores the activity, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings then wraps the activity in a reused
 * OnClickListenerImpl and sets it on all five views. invalidateAll uses bit 0x2, so either bit
 * triggers the rewiring.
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
import com.quadatia.app.mine.activity.WithdrawActivity;
import com.quadatia.app.view.TopBarView;

public class ActivityWithdrawNativeBindingImpl extends ActivityWithdrawNativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_account, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.et_money_usd, 10);
        sViewsWithIds.put(R.id.ll_warn, 11);
        sViewsWithIds.put(R.id.tv_warn, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityWithdrawNativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: the root at 0, the five clickable views at 1 to 5, and the seven
        // id'd views at 6 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawNativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[11]
            , (TopBarView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            );
        // Only the root and the views in slots 1 to 5 have their tags cleared; the id-table views
        // are left alone.
        this.ivBalanceQuestion.setTag(null);
        this.ivDel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBank.setTag(null);
        this.tvCjguide.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks a full rebind, and it falls inside the 0x3 mask that
                // executeBindings tests.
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
            setContext((WithdrawActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable WithdrawActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so both reasons survive until the
            // next pass.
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
        WithdrawActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // For example, after setContext alone the mask is 0x1; 0x1 & 0x3 is 1, so the listener is
        // rebuilt. A mask of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null context the listener stays null, so the setOnClickListener calls
                // below remove any earlier listener.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // All five views share one listener instance, so clicks on any of them reach the same
        // onClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBalanceQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivDel.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvBank.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvCjguide.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private WithdrawActivity value;
        /**
         * Returns this when value is non-null and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(WithdrawActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through to WithdrawActivity.onClick unchanged.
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
