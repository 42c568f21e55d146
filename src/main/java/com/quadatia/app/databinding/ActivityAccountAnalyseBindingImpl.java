/*
 * Connects the views of activity_account_analyse to the context variable. The static table maps
 * view ids to slots of the bindings array, and the constructor hands those slots to the parent's
 * fields. executeBindings then puts a click listener that forwards to the context on the two
 * question views. mDirtyFlags uses two bits: 0x1 when setContext ran and 0x2 after invalidateAll,
 * and both are cleared when the bindings run.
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
import com.quadatia.app.trade.activity.AccountAnalysisActivity;

public class ActivityAccountAnalyseBindingImpl extends ActivityAccountAnalyseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0, 1 and 2 are not listed: slot 0 is the root, and slots 1 and 2 are the two
        // question views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.ll_data, 4);
        sViewsWithIds.put(R.id.tv_total_fl, 5);
        sViewsWithIds.put(R.id.tv_av_fl, 6);
        sViewsWithIds.put(R.id.tv_profit_order, 7);
        sViewsWithIds.put(R.id.tv_loss_order, 8);
        sViewsWithIds.put(R.id.tv_win_rate, 9);
        sViewsWithIds.put(R.id.tv_best_trade, 10);
        sViewsWithIds.put(R.id.tv_worst_trade, 11);
        sViewsWithIds.put(R.id.tv_last_returns_rate, 12);
        sViewsWithIds.put(R.id.tv_total_profit, 13);
        sViewsWithIds.put(R.id.tv_total_loss, 14);
        sViewsWithIds.put(R.id.tv_profit_loss_rate, 15);
        sViewsWithIds.put(R.id.tv_long_order, 16);
        sViewsWithIds.put(R.id.tv_short_order, 17);
        sViewsWithIds.put(R.id.tv_long_short_preference, 18);
        sViewsWithIds.put(R.id.tv_long_order_total_pl, 19);
        sViewsWithIds.put(R.id.tv_short_order_total_pl, 20);
        sViewsWithIds.put(R.id.tv_long_short_profit_statistic, 21);
        sViewsWithIds.put(R.id.tv_max_open, 22);
        sViewsWithIds.put(R.id.tv_min_open, 23);
        sViewsWithIds.put(R.id.tv_av_open, 24);
        sViewsWithIds.put(R.id.tv_longest_open_time, 25);
        sViewsWithIds.put(R.id.tv_shortest_open_time, 26);
        sViewsWithIds.put(R.id.tv_av_open_time, 27);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityAccountAnalyseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the length of the bindings array, slots 0 to 27, where 27 is the highest slot in
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityAccountAnalyseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot for the parent's next parameter; for example, bindings[4] is
        // llData because R.id.ll_data maps to 4, and bindings[2] is tvAvFlQuestion.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            , (TextView) bindings[8]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTotalFlQuestion.setTag(null);
        this.tvAvFlQuestion.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the listeners are set even if
        // setContext is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // Only BR.context is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.context == variableId) {
            setContext((AccountAnalysisActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable AccountAnalysisActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORed so that an invalidate bit already waiting is kept.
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
            // Read and reset under the lock, so a setContext that arrives during the pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountAnalysisActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Example: right after the constructor the flags are 0x2 and context is null, so the test
        // passes, no listener is built, and both views get setOnClickListener(null).
        if ((dirtyFlags & 0x3L) != 0) {
                // One listener object is created on first need and reused; each pass only points
                // it at the current context.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTotalFlQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAvFlQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AccountAnalysisActivity value;
        public OnClickListenerImpl setValue(AccountAnalysisActivity value) {
            this.value = value;
            // Returning null for a null activity makes executeBindings clear the listeners instead
            // of setting one that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Every click goes to the same onClick; its view argument tells the activity which
            // question view was tapped.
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
