/*
 * Binds the account-opening form: the four input fields are located by id, and the five clickable
 * text views share one listener that forwards clicks to the OpenPanActivity context. setContext
 * sets bit 0 and invalidateAll sets bit 1, and either one schedules a rebind. executeBindings
 * takes and clears the bits under the lock, then installs the shared listener on all five views,
 * or removes it when the context is null. The listener object is created once and retargeted on
 * each pass.
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.login.OpenPanActivity;

public class ActivityOpenPanBindingImpl extends ActivityOpenPanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // EditTexts have ids only and fill slots 3 to 6. The clickable TextViews have click
        // expressions and sit in tagged slots 1, 2, 7, 8 and 9.
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_phone_code, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
        sViewsWithIds.put(R.id.et_invite, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityOpenPanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, five clickable text views and four inputs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOpenPanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked each clickable text view during the scan.
        this.tvAgreement.setTag(null);
        this.tvDisclaimer.setTag(null);
        this.tvGetPhoneCode.setTag(null);
        this.tvOpen.setTag(null);
        this.tvRisk.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 forces the listener block to run, since executeBindings tests mask 0x3.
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
        // Only BR.context is recognised; other ids leave state unchanged and return false.
        if (BR.context == variableId) {
            setContext((OpenPanActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable OpenPanActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORing keeps an invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change before the rebind that rewires the
        // listeners is scheduled.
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
        OpenPanActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Example: invalidateAll gives flags 0x2, and 0x2 & 0x3 is 2, so the listener block runs
        // even though the context itself did not change.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null context the listener stays null, and the next block removes click
                // handling from all five views.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all five views, so OpenPanActivity.onClick receives the clicked
            // View and has to tell the views apart itself.
            this.tvAgreement.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvDisclaimer.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvGetPhoneCode.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvOpen.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvRisk.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Click target; executeBindings only sets it with a non-null context.
         */
        private OpenPanActivity value;
        public OnClickListenerImpl setValue(OpenPanActivity value) {
            this.value = value;
            // A null value yields no listener, so views are cleared rather than left with a
            // listener that has no target.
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
