/*
 * Concrete binding for the quotation detail layout. The constructor maps 24 view slots, passes
 * nineteen views to the parent, keeps the root and four image views that have no public field, and
 * schedules a first pass. A two-bit mask records pending work: 0x1 comes from setContext and 0x2
 * from invalidateAll. executeBindings clears the mask and sets one shared listener, which forwards
 * to the activity's onViewClick, on eleven views; a null activity clears those listeners instead.
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.quotation.activity.QuotationDetailActivity;
import com.quadatia.app.view.NetWorkStateView;

public class ActivityQuotationDetailBindingImpl extends ActivityQuotationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Twelve views found by id take slots 12 to 23. Slots 1 to 11 are the click targets,
        // located by binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.netView, 12);
        sViewsWithIds.put(R.id.tv_code, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_increase, 15);
        sViewsWithIds.put(R.id.tv_increase_percent, 16);
        sViewsWithIds.put(R.id.tv_status, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_open_today, 19);
        sViewsWithIds.put(R.id.tv_close_yesterday, 20);
        sViewsWithIds.put(R.id.tv_highest, 21);
        sViewsWithIds.put(R.id.tv_lowest, 22);
        sViewsWithIds.put(R.id.ll_trade, 23);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The image views at slots 1, 2, 3 and 11 are clickable but reachable only inside this class.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView11;
    /**
     * Cached listener shared by all eleven click targets and reused on each pass.
     */
    @Nullable
    private OnClickListenerImpl mContextOnViewClickAndroidViewViewOnClickListener;

    public ActivityQuotationDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, indices 0 to 23; ll_trade at 23 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityQuotationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slot numbers. For example,
        // bindings[5] becomes ivCollect and bindings[10] becomes ivProduct.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[23]
            , (NetWorkStateView) bindings[12]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags on the root and on the eleven tagged click targets after lookup.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.tvName.setTag(null);
        this.ivCollect.setTag(null);
        this.ivSwitch.setTag(null);
        this.tvLong.setTag(null);
        this.tvShort.setTag(null);
        this.tvPending.setTag(null);
        this.ivProduct.setTag(null);
        setRootTag(root);
        // Setting the mask to 0x2 ensures the first pass runs the listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it; 0x2 alone satisfies the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next pass clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the context id is accepted; a value of the wrong type fails the cast.
        if (BR.context == variableId) {
            setContext((QuotationDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity before notifying, so observers see it; null still flags a rebind, and
     * that rebind removes the listeners.
     */
    public void setContext(@Nullable QuotationDetailActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock means a setContext during the
            // pass sets a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuotationDetailActivity context = mContext;
        OnClickListenerImpl contextOnViewClickAndroidViewViewOnClickListener = null;

        // For example, after construction plus setContext the mask is 0x3, and 0x3 & 0x3 = 0x3,
        // which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // Without an activity the listener stays null, and each of the eleven views loses
                // its click handler.
                if (context != null) {
                    // read context::onViewClick
                    contextOnViewClickAndroidViewViewOnClickListener = (((mContextOnViewClickAndroidViewViewOnClickListener == null) ? (mContextOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnViewClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All eleven views share one listener, so onViewClick must tell them apart by the View
            // argument.
            this.mboundView1.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvName.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivCollect.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivSwitch.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvLong.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvShort.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvPending.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivProduct.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private QuotationDetailActivity value;
        /**
         * Returns null for a null activity and otherwise itself, so the caller can assign the
         * result directly to the views.
         */
        public OnClickListenerImpl setValue(QuotationDetailActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls onViewClick, not onClick, on the activity most recently set.
            this.value.onViewClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
