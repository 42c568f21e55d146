/*
 * Implements HeaderHomeBinding by looking up the header's views and routing their clicks to the
 * bound HomeFragmentNew. The constructor maps the layout into a 28-slot array, hands the slots to
 * the superclass, clears binding tags and calls invalidateAll to schedule a first pass. setContext
 * and invalidateAll set bits in mDirtyFlags, and executeBindings later takes and clears those bits
 * under the object lock. Whenever either bit is set, it rebuilds one shared OnClickListenerImpl
 * and sets it on the fifteen clickable views.
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.BR;
import com.quadatia.app.R;

public class HeaderHomeBindingImpl extends HeaderHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 18–27 in the bindings array, for views found by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.marqueeView, 19);
        sViewsWithIds.put(R.id.rv_activity, 20);
        sViewsWithIds.put(R.id.rv_quotation, 21);
        sViewsWithIds.put(R.id.rv_video, 22);
        sViewsWithIds.put(R.id.tv_1, 23);
        sViewsWithIds.put(R.id.tv_2, 24);
        sViewsWithIds.put(R.id.tv_3, 25);
        sViewsWithIds.put(R.id.tv_4, 26);
        sViewsWithIds.put(R.id.rv_hot, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner LinearLayout at slot 1, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created lazily and then reused on every rebind; only its target fragment changes.
     */
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new context and bit 0x2 a full invalidate. Starting at -1L sets every bit,
     * so hasPendingBindings is true from construction.
     */
    private long mDirtyFlags = -1L;

    public HeaderHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array size: slots 0–17 come from tagged views and 18–27 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must match the order in which mapBindings filled the array; for example,
     * bindings[13] is the hot TextView and bindings[2] the mail ImageView.
     */
    private HeaderHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.gongwen.marqueen.MarqueeView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on all tagged slots 0–17 once they have been mapped, so the
        // views hold no stale tag values.
        this.ivHot.setTag(null);
        this.ivMailTop.setTag(null);
        this.ivMoreActivity.setTag(null);
        this.ivServiceTop.setTag(null);
        this.ivTradeDirection.setTag(null);
        this.ivVideo.setTag(null);
        this.ll1.setTag(null);
        this.ll2.setTag(null);
        this.ll3.setTag(null);
        this.ll4.setTag(null);
        this.llActivity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAnalysis.setTag(null);
        this.tvFresh.setTag(null);
        this.tvMore.setTag(null);
        this.tvService.setTag(null);
        this.tvVideo.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first executeBindings installs listeners even if
        // setContext is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still falls under the 0x3 mask, so every
                // listener is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes a concurrent setContext or executeBindings see a consistent value of the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.context is recognised. Any other id returns false and stores nothing, and a
        // value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.quadatia.app.home.fragment.HomeFragmentNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment first, then sets bit 0x1 and notifies observers of BR.context, and only
     * then requests a rebind, so the pass reads the new value.
     */
    public void setContext(@Nullable com.quadatia.app.home.fragment.HomeFragmentNew Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a setContext arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadatia.app.home.fragment.HomeFragmentNew context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Example: after setContext only, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt; after a pass with no new calls, the flags are 0 and nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null context the listener stays null, so the block below removes click
                // handling from all fifteen views.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // The same listener object is set on every view, so the fragment's onClick must tell views
        // apart by the View it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivHot.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivMailTop.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivMoreActivity.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivServiceTop.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivTradeDirection.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivVideo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ll1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ll2.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ll3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ll4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAnalysis.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvFresh.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMore.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvVideo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives every forwarded click; it is replaced on each rebind through
         * setValue.
         */
        private com.quadatia.app.home.fragment.HomeFragmentNew value;
        /**
         * Returning null for a null fragment lets the caller pass that result straight to
         * setOnClickListener and so clear the handlers.
         */
        public OnClickListenerImpl setValue(com.quadatia.app.home.fragment.HomeFragmentNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged. It relies on value being non-null, which holds
            // because a null value never leaves this listener installed.
            this.value.onClick(arg0); 
        }
    }
}
