/*
 * Makes the three LinearLayouts of the fragment_news_2_tab layout forward clicks to a
 * News2TabFragment. mapBindings fills an 11-slot array: slot 0 is the root, slots 1 to 3 hold
 * llStrategy, llTouhang and llHot, which carry click bindings, and slots 4 to 10 hold the views
 * reached by id. setContext sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes
 * and clears the bits under the lock. When either is set, it gives all three layouts the same
 * reused listener, or null when no fragment is set.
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
import com.quadatia.app.news.fragment.News2TabFragment;

public class FragmentNews2TabBindingImpl extends FragmentNews2TabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id goes to the slot listed; for example, R.id.fl_container goes to slot 10, which
        // the constructor passes as flContainer.
        sViewsWithIds.put(R.id.tv_strategy, 4);
        sViewsWithIds.put(R.id.view_strategy, 5);
        sViewsWithIds.put(R.id.tv_touhang, 6);
        sViewsWithIds.put(R.id.view_touhang, 7);
        sViewsWithIds.put(R.id.tv_hot, 8);
        sViewsWithIds.put(R.id.view_hot, 9);
        sViewsWithIds.put(R.id.fl_container, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentNews2TabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNews2TabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants its fields in name order, so llHot is read from slot 3 while llStrategy
        // is read from slot 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (View) bindings[9]
            , (View) bindings[5]
            , (View) bindings[7]
            );
        // Clears the mapping tags on the three clickable layouts in slots 1 to 3.
        this.llHot.setTag(null);
        this.llStrategy.setTag(null);
        this.llTouhang.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Any other variable id returns false; a value that is not a News2TabFragment throws
        // ClassCastException on the cast.
        if (BR.context == variableId) {
            setContext((News2TabFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable News2TabFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR-ing preserves a pending 0x2 from invalidateAll until the next pass.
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
        News2TabFragment context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the listener step; for example, after invalidateAll alone the flags
        // are 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener is created on first use and then reused, with setValue only
                // replacing its fragment; without a fragment the layouts get null and stop
                // responding to clicks.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all three layouts, so the fragment's onClick has to distinguish
            // them by the view passed in.
            this.llHot.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llStrategy.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llTouhang.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private News2TabFragment value;
        public OnClickListenerImpl setValue(News2TabFragment value) {
            this.value = value;
            // Null in gives null out, so clearing the fragment removes the listeners instead of
            // leaving a forwarder with no target.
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
