/*
 * Connects the trade-query layout to a TradeQueryActivity so that the start date, end date and
 * query text views send their clicks to the activity's onClick. The constructor maps six slots,
 * clears the tags on the root and the three clickable views, and schedules a full first pass.
 * setContext stores the activity and sets bit 0x1. executeBindings takes and clears the bits under
 * the lock. When either bit is set, it attaches one shared listener to the three views, or null
 * when no activity is set.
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
import com.quadatia.app.trade.activity.TradeQueryActivity;
import com.quadatia.app.view.TabBar;
import com.quadatia.app.view.TopBarView;

public class ActivityTradeQueryBindingImpl extends ActivityTradeQueryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        // Both entries are id-only views. They take slots 4 and 5, after the root and the three
        // clickable text views in slots 0 to 3.
        sViewsWithIds.put(R.id.tb, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null context and reused afterwards by pointing it at
     * the current activity.
     */
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityTradeQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three clickable text views and two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTradeQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the start date, slot 2 the end date and slot 3 the query view. The casts
        // follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (TabBar) bindings[5]
            , (TopBarView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvQuery.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending context bit with the full-rebind bit, which the
                // 0x3 mask still treats as dirty.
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
        // Only the context id is stored; other ids return false. A value of another type fails the
        // cast.
        if (BR.context == variableId) {
            setContext((TradeQueryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable TradeQueryActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR keeps a pending full-rebind bit while adding the context bit.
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
            // Copying and clearing under one lock means a setContext during the pass sets a new
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeQueryActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Example: with flags 0x1 after setContext, 0x1 & 0x3 = 1, so the listener is rebuilt;
        // with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // Without an activity the listener stays null, and the calls below remove click
                // handling from all three views.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvStartDate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvEndDate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuery.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private TradeQueryActivity value;
        public OnClickListenerImpl setValue(TradeQueryActivity value) {
            this.value = value;
            // Null in gives null out, so the caller can attach the result directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Only reachable while attached, which requires setValue to have received a non-null
            // activity.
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
