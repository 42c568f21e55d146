/*
 * Connects the fragment_mine layout to a MineFragment so that twenty of its views forward clicks
 * to the fragment's onClick. mapBindings fills a 32-slot array: slot 0 is the root, slots 1 to 20
 * are the views carrying click bindings, and slots 21 to 31 are those reached only by id.
 * setContext stores the fragment and sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings takes and clears those bits under the lock. If either is set, it attaches one
 * shared OnClickListenerImpl, or null, to all twenty views.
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
import com.quadatia.app.mine.fragment.MineFragment;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here have ids but no binding expression, and the number is their slot; for
        // example, R.id.ptr lands in slot 21 and becomes the ptr field.
        sViewsWithIds.put(R.id.ptr, 21);
        sViewsWithIds.put(R.id.ll_login, 22);
        sViewsWithIds.put(R.id.iv_avatar, 23);
        sViewsWithIds.put(R.id.tv_nickname, 24);
        sViewsWithIds.put(R.id.tv_phone, 25);
        sViewsWithIds.put(R.id.tv_type, 26);
        sViewsWithIds.put(R.id.tv_mt4, 27);
        sViewsWithIds.put(R.id.tv_asset, 28);
        sViewsWithIds.put(R.id.tv_advance, 29);
        sViewsWithIds.put(R.id.tv_profit, 30);
        sViewsWithIds.put(R.id.tv_count_msg, 31);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root, the 20 clickable views and the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: ivAvatar comes from slot 23,
        // which the table maps to R.id.iv_avatar, while ivExclusiveService comes from slot 2, one
        // of the clickable views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[23]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[22]
            , (PtrFrameLayout) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[29]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[28]
            , (TextView) bindings[8]
            , (TextView) bindings[31]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[27]
            , (TextView) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[25]
            , (TextView) bindings[18]
            , (TextView) bindings[30]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[26]
            );
        // Clears, on each of the twenty clickable views in slots 1 to 20, the tag that located it
        // during mapping.
        this.ivExclusiveService.setTag(null);
        this.ivService.setTag(null);
        this.ivSetting.setTag(null);
        this.ivShiming.setTag(null);
        this.llInfo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAbout.setTag(null);
        this.tvAdvanceQuestion.setTag(null);
        this.tvAnnouncement.setTag(null);
        this.tvAssetQuestion.setTag(null);
        this.tvDeposit.setTag(null);
        this.tvFlow.setTag(null);
        this.tvInvite.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLogout.setTag(null);
        this.tvMsg.setTag(null);
        this.tvOpen.setTag(null);
        this.tvOutCash.setTag(null);
        this.tvPoint.setTag(null);
        this.tvProfitQuestion.setTag(null);
        this.tvTradeQuery.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings runs the listener step, passing null if no
        // fragment has been set yet.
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
        // Any other id returns false to signal this binding has no such variable; a value for
        // BR.context that is not a MineFragment fails the cast with ClassCastException.
        if (BR.context == variableId) {
            setContext((MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable MineFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both reasons survive until the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.context are told before the rebind that applies the new
        // fragment is requested.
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
        MineFragment context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits; for example, setContext alone leaves 0x1, and 0x1 & 0x3 is
        // nonzero, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener object is made on first use and then reused, with setValue only
                // swapping the fragment it forwards to; with a null context it stays null and
                // every clickable view loses its handler.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener goes to all twenty views, so the fragment's onClick must tell them
            // apart by the View it receives.
            this.ivExclusiveService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivSetting.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivShiming.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llInfo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAbout.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAdvanceQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAnnouncement.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAssetQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvDeposit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvFlow.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvInvite.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvLogout.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMsg.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvOpen.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvOutCash.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPoint.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvProfitQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvTradeQuery.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MineFragment value;
        public OnClickListenerImpl setValue(MineFragment value) {
            this.value = value;
            // Null in gives null out, so views get no listener rather than one with nothing to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight to the fragment's onClick.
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
