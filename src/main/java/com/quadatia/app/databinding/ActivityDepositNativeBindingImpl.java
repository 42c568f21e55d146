/*
 * Connects the native deposit layout to DepositActivity so that taps on the type label, clear icon
 * and confirm text call the activity's onClick. The constructor maps sixteen slots, passes fifteen
 * views to the superclass in its parameter order, clears the tags on the root and the three
 * clickable views, and marks everything dirty. setContext stores the activity and sets bit 0x1.
 * executeBindings snapshots and clears the flags under the lock, then installs one reused
 * OnClickListenerImpl, or null, on the three views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.mine.activity.DepositActivity;
import com.quadatia.app.view.NetWorkStateView;
import com.quadatia.app.view.TopBarView;

public class ActivityDepositNativeBindingImpl extends ActivityDepositNativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 4 to 15. Slots 1 to 3 are the tagged clickable views
        // (tvType, ivClear, tvSure), and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.netView, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.rv_payment, 8);
        sViewsWithIds.put(R.id.ll_usd, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.et_money_usd, 11);
        sViewsWithIds.put(R.id.tv_money_rmb, 12);
        sViewsWithIds.put(R.id.ll_warn, 13);
        sViewsWithIds.put(R.id.tv_warn, 14);
        sViewsWithIds.put(R.id.tv_mention2, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityDepositNativeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDepositNativeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. For example, etMoneyUsd comes first but is read
        // from slot 11, and tvType comes next to last but from slot 1.
        super(bindingComponent, root, 0
            , (EditText) bindings[11]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (NetWorkStateView) bindings[5]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[8]
            , (TopBarView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views carried lookup tags because they have click bindings; clearing them
        // leaves the views untagged.
        this.tvType.setTag(null);
        this.ivClear.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // The first pass runs even without an activity and sets the three listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value; 0x2 & 0x3 still triggers
                // listener setup.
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
        // Other variable ids are ignored and return false; a non-DepositActivity value fails the
        // cast.
        if (BR.context == variableId) {
            setContext((DepositActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable DepositActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR leaves any pending full-rebind bit in place.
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
            // Reading and zeroing under the lock means a setContext made during this pass sets a
            // new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DepositActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Bit 0x1 (context) or bit 0x2 (full rebind) enters the block. After invalidateAll the
        // flags are 0x2, so 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null activity skips listener creation, so the null listener set below removes
                // click handling.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views share one listener, so DepositActivity.onClick must tell them apart
            // by the view it receives.
            this.tvType.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivClear.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private DepositActivity value;
        public OnClickListenerImpl setValue(DepositActivity value) {
            this.value = value;
            // Returning null for a null activity keeps a listener with no target from being
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Not guarded against null; it relies on being installed only after setValue was given
            // a non-null activity.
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
