/*
 * Binds the main layout and routes clicks on all five tab TextViews to MainActivity.onClick
 * through one reused OnClickListenerImpl. Construction maps the tree into an eight-slot array,
 * clears the tabs' binding tags and requests a first pass. setContext, or setVariable with
 * BR.context, stores the activity, ORs bit 0x1 and requests a rebind. executeBindings then reads
 * and clears mDirtyFlags under the lock and sets or clears the listener on every tab. The
 * container and the tab bar are only located, never bound.
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.home.activity.MainActivity;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container and the tab bar are found by id: fl_container in slot 6 and ll_tab in
        // slot 7. The tabs take slots 1 to 5 from binding tags.
        sViewsWithIds.put(R.id.fl_container, 6);
        sViewsWithIds.put(R.id.ll_tab, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five tagged tabs and two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: tvHome 1, tvQuotation 2, tvTrade 3, tvNews 4, tvMine 5. The arguments
        // follow the constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the five tabs, leaving their tags free.
        this.tvHome.setTag(null);
        this.tvQuotation.setTag(null);
        this.tvTrade.setTag(null);
        this.tvNews.setTag(null);
        this.tvMine.setTag(null);
        setRootTag(root);
        // The first pass sees only 0x2 and no activity, so the tabs start without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the full-rebind bit; it falls inside the 0x3 mask, so the pass
                // re-applies listeners even without a new context.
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
        // A value that is not a MainActivity throws ClassCastException at the cast; an unknown id
        // returns false.
        if (BR.context == variableId) {
            setContext((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable MainActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // Trace: the constructor leaves 0x2, setContext(this) makes 0x3, and the pass wires
            // all five tabs. A later setContext(null) sets 0x1, and the next pass clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        // Schedules executeBindings; the tabs stay as they are until that pass runs.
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
            // Copy-and-clear under the lock, so a setter running during the pass marks work for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // The cached listener keeps its last activity when context is null, but it is not
                // installed because the local stays null.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One shared listener serves every tab, so MainActivity.onClick must tell the tabs
            // apart by the view it receives.
            this.tvHome.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuotation.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvTrade.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvNews.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMine.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener rather than one
            // that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked tab view unchanged to the activity.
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
