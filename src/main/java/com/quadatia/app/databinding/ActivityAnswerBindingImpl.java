/*
 * Connects the answer layout to an AnswerActivity. setContext stores the activity and raises bit
 * 0x1, and invalidateAll raises bit 0x2. executeBindings, run later through requestRebind, reacts
 * to either bit by making the activity's onClick the click listener of tvYear1 and tvYear3. One
 * cached OnClickListenerImpl is reused across passes and pointed at the current activity. The
 * remaining views are only located by id and exposed; nothing is bound to them.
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
import com.quadatia.app.news.activity.AnswerActivity;

public class ActivityAnswerBindingImpl extends ActivityAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-mapped views take slots 3 to 11. Slots 1 and 2 hold tvYear1 and tvYear3, which
        // are found without an id entry, and slot 0 is the root, so 12 slots are needed.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.tv_actual, 5);
        sViewsWithIds.put(R.id.tv_consensus, 6);
        sViewsWithIds.put(R.id.tv_previous, 7);
        sViewsWithIds.put(R.id.tv_prediction, 8);
        sViewsWithIds.put(R.id.fl_chart, 9);
        sViewsWithIds.put(R.id.tv_definition, 10);
        sViewsWithIds.put(R.id.tv_effect, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created on the first pass that has a non-null context and reused on later passes.
     */
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The year views' tags are cleared once they have been located, the same as the root's.
        this.tvYear1.setTag(null);
        this.tvYear3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout. It does not include the context bit 0x1,
                // but the 0x3 mask in executeBindings accepts either bit.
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
        // Only BR.context is accepted, and any other id returns false. A value that is not an
        // AnswerActivity throws ClassCastException.
        if (BR.context == variableId) {
            setContext((AnswerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable AnswerActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The bit is raised under the lock before requestRebind, so the scheduled pass sees
            // the new context.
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
        // The context is read once, after the flags have been taken, so the whole pass uses a
        // single activity.
        AnswerActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // For example, after setContext alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is rebuilt. With a null context the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes click handling from both year views.
            this.tvYear1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvYear3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AnswerActivity value;
        /**
         * Returns null for a null activity, so that no listener is set. Otherwise it returns this
         * same instance.
         */
        public OnClickListenerImpl setValue(AnswerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards each click, with the view that was clicked, to the activity's onClick.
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
