/*
 * Binds the main activity layout, whose only dynamic parts are two included layouts, toolbar_home
 * and drawer_layout. Using the static tables, mapBindings places the includes and the views found
 * by id into a seven-slot array, and the constructor hands those slots to the superclass fields.
 * The dirty flags track only the two child bindings plus one invalidate-all bit. Invalidation,
 * pending checks, the lifecycle owner and execution are each forwarded to drawer and toolbarMain.
 */
package com.qualetia.physicsforsciandeng.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualetia.physicsforsciandeng.BR;
import com.qualetia.physicsforsciandeng.R;

public class ActivityMainActivityBindingImpl extends ActivityMainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all: 0 is the root DrawerLayout, 1 is the LinearLayout holding
        // toolbar_home at 2, and 3 is the NavigationView holding drawer_layout at 4; rvSub and
        // llAds take 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_home"},
            new int[] {2},
            new int[] {R.layout.toolbar_home});
        sIncludes.setIncludes(3, 
            new String[] {"drawer_layout"},
            new int[] {4},
            new int[] {R.layout.drawer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvSub, 5);
        sViewsWithIds.put(R.id.llAds, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-element array in one walk of the view tree, and the private
        // constructor casts by index, so these indices and the tables above must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is drawer and field 1 is toolbarMain, matching the
        // onFieldChange cases and dirty bits 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (com.qualetia.physicsforsciandeng.databinding.DrawerLayoutBinding) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.qualetia.physicsforsciandeng.databinding.ToolbarHomeBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.navView.setTag(null);
        // Making both includes children of this binding lets their rebind requests pass through
        // this one.
        setContainedBinding(this.drawer);
        setContainedBinding(this.toolbarMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set here; the children are invalidated directly below rather
                // than through bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        drawer.invalidateAll();
        toolbarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child checks run outside the lock, so this monitor is never held while the children
        // are asked.
        if (drawer.hasPendingBindings()) {
            return true;
        }
        if (toolbarMain.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        drawer.setLifecycleOwner(lifecycleOwner);
        toolbarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDrawer((com.qualetia.physicsforsciandeng.databinding.DrawerLayoutBinding) object, fieldId);
            case 1 :
                return onChangeToolbarMain((com.qualetia.physicsforsciandeng.databinding.ToolbarHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawer(DrawerLayoutBinding Drawer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change (BR._all) of the drawer sets bit 0x1; any other
                    // field id returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarMain(ToolbarHomeBinding ToolbarMain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children execute, so a change raised during that run
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(drawer);
        executeBindingsOn(toolbarMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawer
        flag 1 (0x2L): toolbarMain
        flag 2 (0x4L): null
    flag mapping end*/
}
