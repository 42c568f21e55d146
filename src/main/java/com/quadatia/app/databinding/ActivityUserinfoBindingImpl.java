/*
 * Connects the activity_userinfo views to a UserinfoActivity. The constructor gathers twenty views
 * into an indexed array, and each binding pass sets one shared listener on nine of them: avatar,
 * edit icon, confirm text, balance text and the phone, MT4, email, real-name and card rows. A
 * two-bit dirty mask under the object's lock tracks pending work: setContext and invalidateAll set
 * bits and request a rebind, and executeBindings clears them. Every click is forwarded to the
 * activity's onClick(View), which tells the nine views apart by its argument.
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.mine.activity.UserinfoActivity;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ten id-only views take slots 10 to 19. Slots 1 to 9 are the tagged clickable views,
        // and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_info, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.ll_edit, 12);
        sViewsWithIds.put(R.id.et_nickname, 13);
        sViewsWithIds.put(R.id.tv_type, 14);
        sViewsWithIds.put(R.id.tv_phone, 15);
        sViewsWithIds.put(R.id.tv_mt4, 16);
        sViewsWithIds.put(R.id.tv_email, 17);
        sViewsWithIds.put(R.id.tv_realname, 18);
        sViewsWithIds.put(R.id.tv_card, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * A single listener object is shared by all nine views and reused across passes.
     */
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityUserinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, 0 to 19: the root, nine tagged views and ten id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slot numbers; for example,
        // etNickname comes from slot 13 and tvType from slot 14. Each cast must match the layout's
        // view type.
        super(bindingComponent, root, 0
            , (EditText) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            );
        // Clears the binding tags of the nine clickable views and the root once they are located,
        // freeing each tag for the app.
        this.ivAvatar.setTag(null);
        this.ivEdit.setTag(null);
        this.llCard.setTag(null);
        this.llEmail.setTag(null);
        this.llMt4.setTag(null);
        this.llPhone.setTag(null);
        this.llRealname.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirmEdit.setTag(null);
        this.tvMoney.setTag(null);
        // Stores this binding on the root view.
        setRootTag(root);
        // A first pass sets the listeners, or sets them to null when no context has been given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value with 0x2, so the coming pass rebinds
                // everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.context is handled. Other ids return false and change nothing, and a value of
        // the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((UserinfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable UserinfoActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR marks the context while keeping a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind, and getContext already reflects the new
        // activity.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setContext arriving mid-pass sets a
            // new bit and is rebound later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserinfoActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Both bits feed the same work. After invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2,
        // which is nonzero, so the listener is rebuilt just as after setContext.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All nine views get the same listener object, or null when the context is null.
            this.ivAvatar.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivEdit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llCard.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llEmail.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llMt4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llPhone.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llRealname.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvConfirmEdit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMoney.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private UserinfoActivity value;
        public OnClickListenerImpl setValue(UserinfoActivity value) {
            this.value = value;
            // Returning null for a null activity lets the pass clear every listener with one
            // value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Only attached after setValue received a non-null activity.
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
