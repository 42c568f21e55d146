/*
 * Connects the settings layout to a SettingActivity so that fourteen views send their clicks to
 * the activity's onClick. The constructor maps the inflated tree into an 18-slot array, passes the
 * slots to the base type and calls invalidateAll, which sets the full-rebind bit. setContext
 * stores the activity and sets the context bit. executeBindings reads and clears both bits under
 * the lock. When either bit is set, it attaches one shared OnClickListenerImpl to every clickable
 * view, or null when no activity is set.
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
import com.quadatia.app.mine.activity.SettingActivity;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id but no binding expression are listed here, each with its slot
        // in the bindings array. The three text views take slots 15 to 17, after the root and the
        // fourteen bound views in slots 0 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_zhangdie, 15);
        sViewsWithIds.put(R.id.tv_kline, 16);
        sViewsWithIds.put(R.id.tv_version, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Cached listener. It is created on the first bind that sees a non-null context, and later
     * binds point it at the current activity instead of building a new one.
     */
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root, fourteen clickable views and three id-only text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the base constructor's parameter order; a slot paired with the wrong
     * view type fails with ClassCastException at runtime.
     */
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Bound views arrive tagged so mapBindings can find them; each tag is cleared once the
        // view sits in its slot.
        this.mboundView0.setTag(null);
        this.llGesture.setTag(null);
        this.ivFingerprint.setTag(null);
        this.llChangePwd.setTag(null);
        this.llChangeMt4.setTag(null);
        this.llZhangdie.setTag(null);
        this.llKline.setTag(null);
        this.ivQuickTrade.setTag(null);
        this.ivPush.setTag(null);
        this.llClearCache.setTag(null);
        this.llScore.setTag(null);
        this.llHelpCenter.setTag(null);
        this.llUpdate.setTag(null);
        this.llAbout.setTag(null);
        this.llPrivate.setTag(null);
        setRootTag(root);
        // Called last so the first pass can reach every field; requestRebind schedules the pass
        // rather than running it here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending context bit, but 0x2 alone still
                // passes the 0x3 test in executeBindings, so nothing is skipped.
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
        // Only the context variable is accepted; any other id returns false to show nothing was
        // stored. A value of the wrong type fails the cast with ClassCastException.
        if (BR.context == variableId) {
            setContext((SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable SettingActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR keeps a pending full-rebind bit while adding the context bit 0x1.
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
            // Flags are copied and cleared together under the lock. A setContext that lands while
            // views are being updated therefore raises a fresh bit and a later pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingActivity context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. Example: just after construction the flags are 0x2, and 0x2 &
        // 0x3 = 2, so listeners are attached on the first pass even before any context is set.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null context the local listener stays null, so the calls below remove
                // click handling from all fourteen views.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.llGesture.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivFingerprint.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llChangePwd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llChangeMt4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llZhangdie.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llKline.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivQuickTrade.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivPush.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llClearCache.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llScore.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llHelpCenter.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llUpdate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llAbout.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llPrivate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SettingActivity value;
        /**
         * Returning null for a null activity lets the caller use the result directly as the
         * listener to attach.
         */
        public OnClickListenerImpl setValue(SettingActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards every click to the activity. The instance is attached only after setValue
            // returned it, which happens only for a non-null value.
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
