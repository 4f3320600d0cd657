/*
 * Binds an expandable section layout to a ServiceSelectionViewModel, covering three click
 * handlers, the subtitle text, an icon rotation and the visibility of sectionList and
 * contentContainer. Three LiveData slots feed it. Each slot is registered in executeBindings and
 * reports back through onFieldChange, which sets one dirty bit per slot: 0x1, 0x2 and 0x4.
 * setViewModel sets 0x8 and invalidateAll sets 0x10. executeBindings takes those bits, reads the
 * LiveData values, and adds higher bits to its local copy to record which branch each boolean
 * took. Those bits decide whether getHiddenVisibility or getShownVisibility is called before the
 * values are applied to the views.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.home.booking.ServiceSelectionViewModel;
import com.mena.customer.R;

public class HomeProductsBinding extends HomeSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five views found by id take indexes 6 to 10. Indexes 0 to 5 are the six views whose tags
        // the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.dividerProducts, 7);
        sViewsWithIds.put(R.id.dividerWhatInclude, 8);
        sViewsWithIds.put(R.id.ivWhat, 9);
        sViewsWithIds.put(R.id.tvWhatInclude, 10);
    }
    /**
     * The listeners are created on the first bind that has a view model and are reused afterwards;
     * each rebind only swaps the view model they call.
     */
    private NextClickListener mViewModelOpenFuelPickerListener;
    private ItemClickListener mViewModelToggleListener;
    private ButtonClickListener mViewModelOpenDialogListener;
    /**
     * Every bit starts set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public HomeProductsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 view slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * @param bindingComponent The binding component.
     * @param root             The root object.
     * @param bindings         The lists of views.
     */
    private HomeProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots observed, matching onFieldChange cases 0 to 2 and the
        // three updateLiveDataRegistration slot numbers.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[5], (View) bindings[7], (View) bindings[8],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[9],
                (RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[10]);
        this.headerContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.avatarImage.setTag(null);
        this.sectionList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onToggleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onExpandChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onToggleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToggle, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1. executeBindings treats that
        // bit as a change to the slot-0 boolean it reads from viewModel.expanded.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x2 falls only in masks 0x1a and 0x1f, so it reruns just the subtitle part of
        // executeBindings.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onExpandChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelExpanded, int fieldId) {
        // Bit 0x4 sits in mask 0x1d, so a change to the slot-2 value recomputes the visibility of
        // contentContainer.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ServiceSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in every mask tested on the stored bits, so a new view model reattaches the
            // listeners and rereads all three slots.
            mDirtyFlags |= 0x8L;
        }
        // 6 is the view model's variable id, which setVariable also matches.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is also in every stored-bit mask, so a full rebind does the same work as a new
            // view model.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (6 == variableId) {
            setViewModel((ServiceSelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes that arrive mid-bind set new bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.home.booking.ServiceSelectionViewModel viewModel = this.mViewModel;
        NextClickListener viewModelToggleNextViewModelToggleOpenFuelPickerAndroidViewViewAndroidKtXHomeProductsBindingViewModelToggleOpenFuelPickerAndroidViewViewViewModel = null;
        ItemClickListener viewModelTitleItemViewModelTitleToggleAndroidViewViewAndroidKtXHomeProductsBindingViewModelTitleToggleAndroidViewViewViewModel = null;
        ButtonClickListener viewModelExpandedButtonViewModelExpandedOpenDialogAndroidViewViewAndroidKtXHomeProductsBindingViewModelExpandedOpenDialogAndroidViewViewViewModel = null;
        // These defaults (false, no rotation, no text) hold when their mask bits are clear or the
        // view model is null.
        boolean viewModelToggleValue = false;
        float viewModelToggleRotation = 0;
        java.lang.String viewModelTitleGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 means a new view model or a full rebind; LiveData changes alone leave the
            // listeners as they are.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    if (mViewModelOpenFuelPickerListener == null) {
                        mViewModelOpenFuelPickerListener = new NextClickListener();
                    }
                    viewModelToggleNextViewModelToggleOpenFuelPickerAndroidViewViewAndroidKtXHomeProductsBindingViewModelToggleOpenFuelPickerAndroidViewViewViewModel = mViewModelOpenFuelPickerListener.setValue(viewModel);
                    if (mViewModelOpenDialogListener == null) {
                        mViewModelOpenDialogListener = new ButtonClickListener();
                    }
                    viewModelExpandedButtonViewModelExpandedOpenDialogAndroidViewViewAndroidKtXHomeProductsBindingViewModelExpandedOpenDialogAndroidViewViewViewModel = mViewModelOpenDialogListener.setValue(viewModel);
                    if (mViewModelToggleListener == null) {
                        mViewModelToggleListener = new ItemClickListener();
                    }
                    viewModelTitleItemViewModelTitleToggleAndroidViewViewAndroidKtXHomeProductsBindingViewModelTitleToggleAndroidViewViewViewModel = mViewModelToggleListener.setValue(viewModel);
                }
            }

            // Registration is redone on each matching pass, so the slot-0 observer follows the
            // LiveData held by the current view model.
            if ((dirtyFlags & 0x1dL) != 0) {
                MutableLiveData<Boolean> viewModelToggle = null;
                if (viewModel != null) {
                    viewModelToggle = viewModel.expanded;
                }
                updateLiveDataRegistration(0, viewModelToggle);
                // safeUnbox turns a null value into false.
                viewModelToggleValue = ViewDataBinding.safeUnbox(viewModelToggle != null ? viewModelToggle.getValue() : null);
                // These bits record the branch taken for sectionList: 0x1000 asks for the shown
                // visibility and 0x800 for the hidden one.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelToggleValue) {
                        dirtyFlags |= 0x40L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x800L;
                    }
                }
                // The 0x400 bit set in the true branch is what later triggers the read of slot 2.
                if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModelToggleValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Example: a true value with bit 0x8 set gives 180 degrees. A false value, or no
                // bit in 0x19, gives 0.
                viewModelToggleRotation = ((dirtyFlags & 0x19L) != 0 && viewModelToggleValue) ? 180 : 0;
            }

            // 0x1a covers a slot-1 change, a new view model or a full rebind. A null LiveData
            // leaves the text null.
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }

        // These stay 0, which is View.VISIBLE, when no view model is present.
        int viewModelHiddenVisibility = 0;
        if ((dirtyFlags & 0x800L) != 0 && viewModel != null) {
            viewModelHiddenVisibility = viewModel.getHiddenVisibility();
        }
        int viewModelShownVisibility = 0;
        if ((dirtyFlags & 0x1000L) != 0 && viewModel != null) {
            viewModelShownVisibility = viewModel.getShownVisibility();
        }
        // expanded is only read while toggle is on
        boolean viewModelToggleAndExpanded = false;
        if ((dirtyFlags & 0x400L) != 0) {
            MutableLiveData<Boolean> viewModelExpanded = null;
            if (viewModel != null) {
                viewModelExpanded = viewModel.expanded;
            }
            // Slot 2 reads the same viewModel.expanded field as slot 0, and changes to it come
            // back through onExpandChanged as bit 0x4.
            updateLiveDataRegistration(2, viewModelExpanded);
            viewModelToggleAndExpanded = ViewDataBinding.safeUnbox(viewModelExpanded != null ? viewModelExpanded.getValue() : null);
        }
        // The combined flag is true only when both booleans are true. It then sets 0x100, which
        // selects the shown visibility for contentContainer, and otherwise 0x80, which selects the
        // hidden one.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (!viewModelToggleValue) {
                viewModelToggleAndExpanded = false;
            }
            if (viewModelToggleAndExpanded) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            viewModelToggleAndExpanded = false;
        }
        // This value is taken before the fetches below refill the two visibility locals. Example:
        // a true slot-0 value set 0x1000, so sectionList gets getShownVisibility().
        int sectionListVisibility = (dirtyFlags & 0x19L) != 0 ? (viewModelToggleValue ? viewModelShownVisibility : viewModelHiddenVisibility) : 0;
        if ((dirtyFlags & 0x80L) != 0 && viewModel != null) {
            viewModelHiddenVisibility = viewModel.getHiddenVisibility();
        }
        if ((dirtyFlags & 0x100L) != 0 && viewModel != null) {
            viewModelShownVisibility = viewModel.getShownVisibility();
        }
        int contentContainerVisibility = 0;
        // Example: slot 0 true and slot 2 false set 0x80, so contentContainer gets
        // getHiddenVisibility().
        if ((dirtyFlags & 0x1dL) != 0) {
            contentContainerVisibility = viewModelToggleAndExpanded ? viewModelShownVisibility : viewModelHiddenVisibility;
        }

        // headerContainer calls toggle, contentContainer calls openDialog and titleText calls
        // openFuelPicker. Null listeners from a missing view model remove the handlers.
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerContainer.setOnClickListener(viewModelTitleItemViewModelTitleToggleAndroidViewViewAndroidKtXHomeProductsBindingViewModelTitleToggleAndroidViewViewViewModel);
            this.contentContainer.setOnClickListener(viewModelExpandedButtonViewModelExpandedOpenDialogAndroidViewViewAndroidKtXHomeProductsBindingViewModelExpandedOpenDialogAndroidViewViewViewModel);
            this.titleText.setOnClickListener(viewModelToggleNextViewModelToggleOpenFuelPickerAndroidViewViewAndroidKtXHomeProductsBindingViewModelToggleOpenFuelPickerAndroidViewViewViewModel);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            this.contentContainer.setVisibility(contentContainerVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // View.setRotation exists only from API level 11, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.avatarImage.setRotation(viewModelToggleRotation);
            }
            this.sectionList.setVisibility(sectionListVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // subtitleText shows the value of viewModel.title, read through slot 1.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class NextClickListener implements android.view.View.OnClickListener{
        private ServiceSelectionViewModel value;
        public NextClickListener setValue(ServiceSelectionViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the result can go straight to
            // setOnClickListener and unset the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openFuelPicker(arg0);
        }
    }
    public static class ItemClickListener implements android.view.View.OnClickListener{
        private ServiceSelectionViewModel value;
        public ItemClickListener setValue(ServiceSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggle(arg0);
        }
    }
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        private ServiceSelectionViewModel value;
        public ButtonClickListener setValue(ServiceSelectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openDialog(arg0);
        }
    }
}
