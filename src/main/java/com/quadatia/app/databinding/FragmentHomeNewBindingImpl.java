/*
 * Implements the home screen binding. It sends clicks from nine views to the bound
 * HomeFragmentNew's onClick through one shared OnClickListenerImpl, and passes the same fragment
 * to the nested header binding. Construction maps 29 slots: the header's binding goes into slot 2,
 * the id-mapped views into slots 12 to 28, and the tag-located clickable views into slots 3 to 11.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each extend to the
 * header, so the header and this binding change state and refresh together. mDirtyFlags is guarded
 * by synchronized(this).
 */
package com.quadatia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quadatia.app.BR;
import com.quadatia.app.R;
import com.quadatia.app.home.fragment.HomeFragmentNew;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count, 0 through 28, the same size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The LinearLayout at slot 1 includes header_home, and the resulting header binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, new String[] {"header_home"}, new int[] {2}, new int[] {R.layout.header_home});
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression take slots 12 to 28. The clickable views at 3 to 11
        // are found by tag instead.
        sViewsWithIds.put(R.id.view_notch, 12);
        sViewsWithIds.put(R.id.ptr, 13);
        sViewsWithIds.put(R.id.tv_strategy_tag, 14);
        sViewsWithIds.put(R.id.tv_strategy_title, 15);
        sViewsWithIds.put(R.id.tv_strategy_date, 16);
        sViewsWithIds.put(R.id.tv_strategy_date1, 17);
        sViewsWithIds.put(R.id.tv_strategy_date2, 18);
        sViewsWithIds.put(R.id.tv_instant_title, 19);
        sViewsWithIds.put(R.id.tv_instant_date, 20);
        sViewsWithIds.put(R.id.ratingBar, 21);
        sViewsWithIds.put(R.id.tvFinanceCalenderTime, 22);
        sViewsWithIds.put(R.id.tvFinanceCalenderTitle, 23);
        sViewsWithIds.put(R.id.tvFinanceJieGuo, 24);
        sViewsWithIds.put(R.id.tvFinanceQianZhi, 25);
        sViewsWithIds.put(R.id.tvFinanceYuCe, 26);
        sViewsWithIds.put(R.id.fl_homebottom, 27);
        sViewsWithIds.put(R.id.fl_sign, 28);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * One listener is shared by all nine clickable views. Its target is reset on each rebind.
     */
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentHomeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, the first
        // argument, flHomebottom, comes from slot 27.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[27]
            , (FrameLayout) bindings[28]
            , (HeaderHomeBinding) bindings[2]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (PtrFrameLayout) bindings[13]
            , (RatingBar) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[12]
            );
        // Registers this binding as the header's container, so the header's rebind requests are
        // routed through this binding.
        setContainedBinding(this.include);
        // The tags on the tag-located views are cleared once the views are held in fields.
        this.ivDelete.setTag(null);
        this.ivSign.setTag(null);
        this.ivSignClose.setTag(null);
        this.llInstant.setTag(null);
        this.llLicense.setTag(null);
        this.llStrategy.setTag(null);
        this.llTodayData.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending bits instead of merging with
                // them.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header too, so the next pass rebuilds both layouts completely.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Unfinished work in the header counts as pending for the whole screen.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((HomeFragmentNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable HomeFragmentNew Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit. For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the header and this binding tied to the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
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
        HomeFragmentNew context = mContext;
        OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 means either a new fragment or a full rebind refreshes the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null fragment leaves the listener null, so every click handler below is
                // cleared.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The header receives the same fragment, which may be null, before its own bindings
            // run below.
            this.include.setContext(context);
            // All nine views share one listener, so the fragment's onClick must tell them apart by
            // the view it receives.
            this.ivDelete.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivSign.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivSignClose.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llInstant.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llLicense.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llStrategy.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llTodayData.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
        // Runs the header's pending bindings in this same pass, after it has received the
        // fragment, so both layouts update together.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private HomeFragmentNew value;
        public OnClickListenerImpl setValue(HomeFragmentNew value) {
            this.value = value;
            // Returns null for a null fragment so that clearing the handlers needs no separate
            // branch.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The listener is attached only when value is non-null, so the fragment always
            // receives the clicked view.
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
