/*
 * Binds the message-centre layout so that six clickable rows share one click listener forwarding
 * to the MsgActivity context, while six count labels are only exposed as fields. setContext sets
 * bit 0 and invalidateAll sets bit 1, and either schedules a rebind. executeBindings then takes
 * and clears the bits under the lock, wraps the context in an OnClickListenerImpl that is reused
 * across passes, and installs it on every row. It removes the listeners when the context is null.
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
import com.quadatia.app.mine.activity.MsgActivity;

public class ActivityMsgBindingImpl extends ActivityMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Count labels carry ids only and fill slots 7 to 12. The rows have click expressions and
        // use tagged slots 1 to 6, which is why the constructor reads llSys from bindings[1] and
        // llActivity from bindings[2].
        sViewsWithIds.put(R.id.tv_sys_num, 7);
        sViewsWithIds.put(R.id.tv_activity_num, 8);
        sViewsWithIds.put(R.id.tv_youhui_num, 9);
        sViewsWithIds.put(R.id.tv_trade_num, 10);
        sViewsWithIds.put(R.id.tv_quo_num, 11);
        sViewsWithIds.put(R.id.tv_today_num, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, six rows and six count labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked each row for the tree walk, now that each row is held in a
        // field.
        this.llSys.setTag(null);
        this.llActivity.setTag(null);
        this.llYouhui.setTag(null);
        this.llTrade.setTag(null);
        this.llQuo.setTag(null);
        this.llToday.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all flag. executeBindings tests mask 0x3, so this bit
                // alone is enough to re-install the row listeners.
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
        // Only the context variable is accepted; any other id leaves state unchanged and returns
        // false so the caller knows it was not applied.
        if (BR.context == variableId) {
            setContext((MsgActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable MsgActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0 marks the context as changed; ORing keeps an invalidate-all bit that is still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about the new value, then schedules the pass that
        // actually updates the listeners.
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
        MsgActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Example: after setContext(a) the flags are 0x1, and 0x1 & 0x3 is 1, so a listener
        // wrapping a is prepared. After invalidateAll they are 0x2, and 0x2 & 0x3 is 2, so the
        // same happens.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener object is created on the first pass that has a context and is
                // reused afterwards; setValue points it at the current context.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes on all six rows, so MsgActivity.onClick must tell rows apart
            // by the View it receives. A null listener removes click handling.
            this.llSys.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llActivity.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llYouhui.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llTrade.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llQuo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llToday.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Target of forwarded clicks. The only shown caller sets it with a non-null context.
         */
        private MsgActivity value;
        public OnClickListenerImpl setValue(MsgActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller treat a missing target as no
            // listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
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
