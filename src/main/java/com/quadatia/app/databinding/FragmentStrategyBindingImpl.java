/*
 * Concrete binding for fragment_strategy. The constructor pulls the views out of a 19-slot array,
 * clears the tags of the root and of tv1 to tv5, and requests a first pass. executeBindings then
 * gives the five text views one shared click listener that forwards to the fragment's onClick.
 * Dirty bits in a long, guarded by synchronized(this), record what changed: 0x1 for a new context
 * and 0x2 for a full refresh. A pass takes and clears both together.
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.news.fragment.StrategyFragment;
import com.quadatia.app.view.LoadingView;
import wendu.dsbridge.DWebView;

public class FragmentStrategyBindingImpl extends FragmentStrategyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id are listed here. tv1 to tv5 occupy slots 1 to 5 without entries,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_home, 6);
        sViewsWithIds.put(R.id.tv_home, 7);
        sViewsWithIds.put(R.id.sv, 8);
        sViewsWithIds.put(R.id.ll_rv, 9);
        sViewsWithIds.put(R.id.rv_category, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.tv_increase_percent, 13);
        sViewsWithIds.put(R.id.iv_share, 14);
        sViewsWithIds.put(R.id.wv, 15);
        sViewsWithIds.put(R.id.tv_long, 16);
        sViewsWithIds.put(R.id.tv_short, 17);
        sViewsWithIds.put(R.id.loadingview, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentStrategyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the five text views at 1 to 5 and the thirteen id views at 6 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentStrategyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LoadingView) bindings[18]
            , (RecyclerView) bindings[10]
            , (ScrollView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (DWebView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        setRootTag(root);
        // Leaves the 0x2 bit set, so the first pass sets click listeners on all five text views.
        // They are null while no fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means refresh everything. It is assigned, dropping any 0x1 bit, because the
                // 0x3 mask in executeBindings treats either bit the same.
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
        if (BR.context == variableId) {
            setContext((StrategyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable StrategyFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // The order is field, bit, notify, schedule. A bit set without requestRebind would
            // leave the change unapplied until some other rebind.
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
        // Copy and clear happen in one locked step, so a bit set by a setter after this point is
        // not wiped and survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StrategyFragment context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Example: setContext(f) followed by setContext(null) before the pass leaves dirtyFlags at
        // 0x1. context is null, so the listener stays null and all five views lose their click
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views share one listener, so the fragment's onClick must tell them apart by
            // its View argument.
            this.tv1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv2.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv5.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private StrategyFragment value;
        /**
         * Re-points the cached listener at the new fragment and returns it, so executeBindings can
         * cache and install it in one expression.
         */
        public OnClickListenerImpl setValue(StrategyFragment value) {
            this.value = value;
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
