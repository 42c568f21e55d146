/*
 * Implements the bank-card layout binding. Its bindings array has twelve slots: five are reached
 * by tag (the root, an inner LinearLayout and the three clickable views) and seven by id. The
 * clickable views share one listener that forwards to UploadBankCardFragment.onClick. mDirtyFlags
 * records pending work under a lock: setContext sets 0x1, invalidateAll sets 0x2, and
 * executeBindings consumes both and reapplies the listener.
 */
package com.quadatia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadatia.app.BR;
import com.quadatia.app.R;

public class FragmentUpdateBankcardBindingImpl extends FragmentUpdateBankcardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 11 are views found by id; slots 0 to 4 are the root, mboundView1 and the
        // three clickable views found by tag.
        sViewsWithIds.put(R.id.et_realname, 5);
        sViewsWithIds.put(R.id.et_bank_name, 6);
        sViewsWithIds.put(R.id.et_bankcard_code, 7);
        sViewsWithIds.put(R.id.et_bankcard_branch, 8);
        sViewsWithIds.put(R.id.et_bankcard, 9);
        sViewsWithIds.put(R.id.ll_check_bankcard, 10);
        sViewsWithIds.put(R.id.ll_upload, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * LinearLayout from slot 1, held privately because the base class declares no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Created on the first rebind that has a non-null context, then reused with setValue.
     */
    @Nullable
    private com.quadatia.app.databinding.FragmentUpdateBankcardBindingImpl.OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentUpdateBankcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is five tagged slots plus seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUpdateBankcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The slot order must match the base constructor's parameter
        // order, or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the lookup tags now that these views are held in fields.
        this.ivBankcard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNext.setTag(null);
        this.tvUpload.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Forces a first pass, so listeners are applied or cleared even if setContext is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-invalidate bit; it replaces the all-ones starting value.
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
        // True only for the context variable id; any other id changes nothing and returns false.
        if (BR.context == variableId) {
            setContext((com.quadatia.app.mine.fragment.UploadBankCardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.quadatia.app.mine.fragment.UploadBankCardFragment Context) {
        // The field is written before the dirty bit, so the next executeBindings sees the new
        // fragment.
        this.mContext = Context;
        synchronized(this) {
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
        // Snapshot and reset under one lock, so bits set during binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quadatia.app.databinding.FragmentUpdateBankcardBindingImpl.OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;
        com.quadatia.app.mine.fragment.UploadBankCardFragment context = mContext;

        // For example, flags of 0x2 from invalidateAll give 0x2 & 0x3 = 2, so listeners are
        // applied; if the context is still null, they are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (context != null) {
                // read context::onClick
                contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new com.quadatia.app.databinding.FragmentUpdateBankcardBindingImpl.OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
            }
        }
        // ivBankcard, tvNext and tvUpload share one listener; the fragment must tell them apart by
        // the view passed to onClick.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBankcard.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvUpload.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quadatia.app.mine.fragment.UploadBankCardFragment value;
        public OnClickListenerImpl setValue(com.quadatia.app.mine.fragment.UploadBankCardFragment value) {
            this.value = value;
            // A null fragment yields a null listener, so the views end up with no click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
