package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

public class ServicesSectionBinding extends HomeShimmerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id take slots 5 to 12; slots 0 to 4 are the views the bindings update.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSelectService, 5);
        sViewsWithIds.put(R.id.vServicesDivider, 6);
        sViewsWithIds.put(R.id.lServiceIcon1, 7);
        sViewsWithIds.put(R.id.lService1, 8);
        sViewsWithIds.put(R.id.lServiceIcon2, 9);
        sViewsWithIds.put(R.id.lService2, 10);
        sViewsWithIds.put(R.id.lServiceIcon3, 11);
        sViewsWithIds.put(R.id.lService3, 12);
    }

    // Constructor
    public ServicesSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ServicesSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for listLoading.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the marker tags on the five tag-located views once mapping is done.
        this.contentLayout.setTag(null);
        this.closeButton.setTag(null);
        this.offersList.setTag(null);
        this.shimmerLayout.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value from the field initializer; 0x4 lies in both
                // masks 0x6 and 0x7, so every view is rebound.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.dalrevel.feature.home.booking.ServiceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalrevel.feature.home.booking.ServiceListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both 0x6 and 0x7, so a new model recomputes all four visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 counts; 0x1 is in mask 0x7 but not 0x6, so a loading change updates the
        // list and shimmer but leaves the close button and error text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during this pass sets a new bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.home.booking.ServiceListViewModel viewModel = this.viewModel;
        boolean viewModelSubmitEnabled = false;
        boolean notViewModelSubmitEnabled = false;
        boolean viewModelListLoadingGetValue = false;
        boolean viewModelSubmitEnabledListLoading = false;
        boolean viewModelListLoaded = false;
        int viewModelFullVisibility = 0;
        int viewModelEmptyVisibility = 0;
        int closeButtonVisibility = 0;
        int errorTextVisibility = 0;
        int offersListVisibility = 0;
        int shimmerLayoutVisibility = 0;

        // submitEnabled is read on any pass with an input bit; with a null model it stays false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.isSubmitEnabled();
                }
            // Enabled sets 0x40, one of the two bits that trigger the listLoading read below.
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelSubmitEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Only on a model or full change: disabled sets 0x800, which asks for isListLoaded()
            // below.
            if ((dirtyFlags & 0x6L) != 0) {
                if(viewModelSubmitEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read !viewModel.submitEnabled
                notViewModelSubmitEnabled = !viewModelSubmitEnabled;
            // 0x2000 is the other listLoading trigger and, like 0x40, is set only when
            // submitEnabled is true.
            if ((dirtyFlags & 0x7L) != 0) {
                if(notViewModelSubmitEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // listLoading is read and registered only while submitEnabled is true; otherwise slot 0
        // keeps its previous registration.
        if ((dirtyFlags & 0x2040L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelListLoading = null;
                if (viewModel != null) {
                    // read viewModel.listLoading
                    viewModelListLoading = viewModel.listLoading;
                }
                updateLiveDataRegistration(0, viewModelListLoading);

                // read safeUnbox(viewModel.listLoading.getValue())
                viewModelListLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelListLoading != null ? viewModelListLoading.getValue() : null);
        }

        if (((dirtyFlags & 0x800L) != 0) && (viewModel != null)) {
            // read viewModel.listLoaded
            viewModelListLoaded = viewModel.isListLoaded();
        }
        // Cases: enabled and loading give submitEnabledListLoading true; enabled and not loading,
        // or disabled, give false. The next lines then make viewModelListLoadingGetValue equal to
        // enabled ? loading : true.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.submitEnabled ? safeUnbox(viewModel.listLoading.getValue()) : false
                viewModelSubmitEnabledListLoading = viewModelSubmitEnabled ? viewModelListLoadingGetValue : false;
                // read viewModel.submitEnabled ? safeUnbox(viewModel.listLoading.getValue()) : true
                if (notViewModelSubmitEnabled) {
                        viewModelListLoadingGetValue = true;
                }
                // 0x100 asks for the empty visibility and 0x80 for the full one, matching the
                // shimmer choice below.
                if (viewModelSubmitEnabledListLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            if ((dirtyFlags & 0x7L) != 0) {
                // 0x400 asks for the full visibility and 0x200 for the empty one, matching the
                // list choice below.
                if (viewModelListLoadingGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
                // With no input bit set nothing is applied, so this reset value only keeps the
                // flag defined.
                viewModelListLoadingGetValue = false;
        }
        // listLoaded becomes enabled ? true : isListLoaded(); then 0x10 and 0x10000, or 0x8 and
        // 0x8000, request the getters the error text and close button need.
        if ((dirtyFlags & 0x6L) != 0) {
                // read viewModel.submitEnabled ? true : viewModel.listLoaded
                if (viewModelSubmitEnabled) {
                        viewModelListLoaded = true;
                }
                if (viewModelListLoaded) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
        }
        else {
                viewModelListLoaded = false;
        }

        // Each visibility getter runs only if some chosen branch needs it; with a null model both
        // stay 0, which is View.VISIBLE.
        if (((dirtyFlags & 0x8490L) != 0) && (viewModel != null)) {
            // read viewModel.fullVisibility
            viewModelFullVisibility = viewModel.getFullVisibility();
        }
        if (((dirtyFlags & 0x10308L) != 0) && (viewModel != null)) {
            // read viewModel.emptyVisibility
            viewModelEmptyVisibility = viewModel.getEmptyVisibility();
        }
        // Example: disabled and not loaded give the error text the empty visibility and the close
        // button the full one; loaded swaps them.
        if ((dirtyFlags & 0x6L) != 0) {
                errorTextVisibility = (viewModelListLoaded) ? viewModelFullVisibility : viewModelEmptyVisibility;
                closeButtonVisibility = (viewModelListLoaded) ? viewModelEmptyVisibility : viewModelFullVisibility;
        }
        // Example: enabled and loading give the list the full visibility and the shimmer the empty
        // one; disabled gives both the full visibility.
        if ((dirtyFlags & 0x7L) != 0) {
                offersListVisibility = (viewModelListLoadingGetValue) ? viewModelFullVisibility : viewModelEmptyVisibility;
                shimmerLayoutVisibility = (viewModelSubmitEnabledListLoading) ? viewModelEmptyVisibility : viewModelFullVisibility;
        }
        // Applied only on model or full changes, the same guard that computed these two values.
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeButton.setVisibility(closeButtonVisibility);
            this.errorText.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.offersList.setVisibility(offersListVisibility);
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
