/*
 * Concrete binding for activity_download. Static tables place the included toolbar in slot 1 and
 * seven id views in slots 2 to 8; mapBindings fills a nine-slot array from the view tree, and the
 * private constructor passes those slots to the base class by position. It keeps one dirty-flag
 * word and forwards invalidation, pending checks, lifecycle owner and binding execution to the
 * nested toolbar, so the toolbar rebinds with this layout.
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualetia.physicsforsciandeng.BR;
import com.qualetia.physicsforsciandeng.R;

public class ActivityDownloadBindingImpl extends ActivityDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 covers the root at slot 0, the toolbar at 1 and the seven ids at 2 to 8; it must
        // match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_general"},
            new int[] {1},
            new int[] {R.layout.toolbar_general});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtChapterName, 2);
        sViewsWithIds.put(R.id.language, 3);
        sViewsWithIds.put(R.id.txtTag, 4);
        sViewsWithIds.put(R.id.txtDownloadPercent, 5);
        sViewsWithIds.put(R.id.txtDownloading, 6);
        sViewsWithIds.put(R.id.cardDownload, 7);
        sViewsWithIds.put(R.id.txtCardDownload, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the base constructor's order, not slot order: for example, slot
        // 7 (cardDownload) comes first and slot 3 (language) second, so each cast must line up
        // with the slot table above.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.qualetia.physicsforsciandeng.databinding.ToolbarGeneralBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the layout root, a RelativeLayout here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its changes arrive through onFieldChange
        // under local id 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set here; the toolbar is invalidated through its own
                // invalidateAll just below.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if only the nested toolbar has outstanding work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.qualetia.physicsforsciandeng.databinding.ToolbarGeneralBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarGeneralBinding Toolbar, int fieldId) {
        // Only a whole-object change marks flag 0; any other field id reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar binds, so anything flagged during that pass
            // stays pending for the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
