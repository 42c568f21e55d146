/*
 * Concrete binding for the help-center layout that sends clicks on all ten TextViews to
 * HelpCenterActivity.onClick. setContext stores the activity, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and
 * clears them. When either bit is set, it reuses one cached OnClickListenerImpl aimed at the
 * current activity and installs it on every view, or installs null when no activity is set.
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
import com.quadatia.app.base.HelpCenterActivity;

public class ActivityHelpCenterBindingImpl extends ActivityHelpCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map, so every bound view is found by the binding tag it carries in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created on first need in executeBindings and kept for later passes. Only its target changes
     * between passes.
     */
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityHelpCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten tagged TextViews at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHelpCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: iv1 to iv6 come from slots 4 to 9, tvCard from 2,
        // tvIdentify from 1, tvService from 10 and tvWithdraw from 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags now that mapBindings has located each view.
        this.tvIdentify.setTag(null);
        this.tvCard.setTag(null);
        this.tvWithdraw.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        this.iv5.setTag(null);
        this.iv6.setTag(null);
        this.tvService.setTag(null);
        setRootTag(root);
        // The first pass runs with flag 0x2, so listeners are set even before setContext, and are
        // null if no context exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.context returns false and leaves the binding unchanged.
        if (BR.context == variableId) {
            setContext((HelpCenterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable HelpCenterActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR keeps a pending 0x2. For example, the flags are 0x2 after construction and become
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the context property before the rebind is scheduled.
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
            // Takes a snapshot of the flags and clears them under the lock, so a setContext made
            // during the pass marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpCenterActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Bits 0x1 and 0x2 both select this block, so setContext and invalidateAll each refresh
        // the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // Assigns even when the listener is null, which clears listeners left from an earlier
        // activity.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvIdentify.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvCard.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvWithdraw.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv2.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv5.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.iv6.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private HelpCenterActivity value;
        public OnClickListenerImpl setValue(HelpCenterActivity value) {
            this.value = value;
            // A null target returns null, so the views receive no listener at all rather than one
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through, so a single handler serves all ten views.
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
