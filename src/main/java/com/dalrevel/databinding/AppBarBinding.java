/*
 * Binds a toolbar layout to a BaseViewModel. The toolbar title follows the model's title LiveData,
 * and its navigation click is forwarded to the model's onNavigationClick. Setting the model
 * (variable id 6) or a change in the observed title ORs a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the toolbar
 * properties whose bits were set. Bit 0 stands for the title LiveData, bit 1 for the model
 * variable and bit 2 for a full invalidate.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

public class AppBarBinding extends ToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Reused across rebinds. setModel only re-points its target, so the listener object is created
     * at most once.
     */
    private NavigationClickListener mNavigationListener;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionBarLayout, 2);
        sViewsWithIds.put(R.id.tvInternetError, 3);
    }
    /**
     * Forwards each click to the model set most recently. setModel returns null for a null model,
     * which leaves the toolbar with no listener at all.
     */
    public static class NavigationClickListener implements android.view.View.OnClickListener{
        private BaseViewModel model;
        public NavigationClickListener setModel(BaseViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onNavigationClick(arg0);
        }
    }

    public AppBarBinding(@Nullable androidx.databinding.DataBindingComponent  bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root LinearLayout and 1 the toolbar, both tagged in the
        // layout, while 2 and 3 are found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings){
        // The 1 is the count of observed local fields, matching local field id 0 that the title
        // LiveData is registered under.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );


        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (value 4) is the full-rebind bit. It lies in both masks that
                // executeBindings tests, 0x7 and 0x6, so one pass rebinds both the title and the
                // listener.
                mDirtyFlags = 4L;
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
            if (6 == variableId) {
                setStructureItem((com.dalrevel.structure.BaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setStructureItem(@Nullable com.dalrevel.structure.BaseViewModel StructureItem) {
        this.mStructureItem = StructureItem;
        synchronized(this) {
            // Bit 1 records that the model was replaced. Both the title and the listener depend on
            // it.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's variable id 6 know it changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title LiveData registered in executeBindings. Any other id
                // is not observed here and reports no change.
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> BaseViewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-value change, dirties the title. Returning true tells the
            // framework to schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String structureItemTitleGetValue = null;
        com.dalrevel.structure.BaseViewModel structureItem = mStructureItem;
        NavigationClickListener navigationListener = null;
        // Any of bits 0-2 means the title must be re-read. Only bits 1 and 2 (0x6) affect the
        // listener, because a title change does not swap the model.
        long titleFlags = dirtyFlags & 0x7L;

        if (titleFlags != 0) {
            // With only the title changed, dirtyFlags is 0x1, so 0x1 & 0x6 is 0 and the listener
            // stays as bound. After setStructureItem it is 0x2, and the listener is re-pointed at
            // the new model.
            if ((dirtyFlags & 0x6L) != 0 && structureItem != null) {
                navigationListener = ((mNavigationListener == null) ? (mNavigationListener = new NavigationClickListener()) : mNavigationListener).setModel(structureItem);
            }
            LiveData<String> structureItemTitle = null;
            if (structureItem != null) {
                structureItemTitle = structureItem.title;
            }
            // Registers the observer for local field 0 on the current model's LiveData, or drops
            // it when there is none, so later title changes arrive through onChangeTitle.
            updateLiveDataRegistration(0, structureItemTitle);
            if (structureItemTitle != null) {
                structureItemTitleGetValue = structureItemTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model, navigationListener stays null, so any earlier click listener is
            // replaced by none.
            this.toolbar.setNavigationOnClickListener(navigationListener);
        }
        if (titleFlags != 0) {
            // A null model or a null LiveData value sets a null title.
            this.toolbar.setTitle(structureItemTitleGetValue);
        }
    }
}
