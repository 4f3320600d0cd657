/*
 * Drives a vehicle selection panel from a VehicleListViewModel: header text, click handlers on
 * three views, and visibility of the panel, list, collapsed row and loading shimmer. Five LiveData
 * fields are observed in local slots 0 to 4. A change in one sets its own dirty bit, a new view
 * model sets 0x20 and invalidateAll sets 0x40. executeBindings turns those bits into branch bits,
 * one for each outcome of each condition. It then reads only the LiveData values and visibility
 * getters a dirty view needs, and updates the views whose masks match.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.mena.customer.R;

public class VehicleSelectionBindingImpl extends ProductsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 11 are found by view id; slots 0 to 6 are found through binding tags.
        sViewsWithIds.put(R.id.ivAddVehicleIcon, 7);
        sViewsWithIds.put(R.id.tvAddVehicle, 8);
        sViewsWithIds.put(R.id.ivSelectedVehicleIcon, 9);
        sViewsWithIds.put(R.id.ivVehiclesDropDownIcon, 10);
        sViewsWithIds.put(R.id.ivVehicleIcon1, 11);
    }
    @Nullable
    private VehicleSelectionBindingImpl.VehicleDropDownClickListener vehicleDropDownListener;
    @Nullable
    private VehicleSelectionBindingImpl.AddVehicleClickListener addVehicleListener;
    @Nullable
    private VehicleSelectionBindingImpl.SelectVehicleClickListener selectVehicleListener;

    public VehicleSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, one slot for each index 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VehicleSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observer slots, matching field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on the seven tag-mapped views before setRootTag links the root
        // to this binding.
        this.layoutRoot.setTag(null);
        this.ivAdd.setTag(null);
        this.layoutEmpty.setTag(null);
        this.layoutList.setTag(null);
        this.rvVehicles.setTag(null);
        this.shimmerLoading.setTag(null);
        this.tvHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests (0x60, 0x63, 0x64, 0x69, 0x6b,
                // 0x71), so a full invalidation recomputes every view.
                mDirtyFlags = 0x40L;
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
        // Only id 6 is accepted; a value that is not a VehicleListViewModel fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setVehiclesViewModel((VehicleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVehiclesViewModel(@Nullable VehicleListViewModel VehiclesViewModel) {
        this.mVehiclesViewModel = VehiclesViewModel;
        synchronized(this) {
            // Like 0x40, bit 0x20 is in every mask, so a new view model re-reads the fields the
            // current state needs and replaces the click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the one given to updateLiveDataRegistration, and each case sets its own bit:
        // 0 to 0x1 (hasVehicles), 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10. Unknown slots return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVehiclesViewModelIsVehiclesOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVehiclesViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVehiclesViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVehiclesViewModelIsExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVehiclesViewModelIsMultiSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelIsVehiclesOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VehiclesViewModelIsVehiclesOpen, int fieldId) {
        // Only field id 0 marks the binding dirty. Returning true makes the base class schedule a
        // rebind, and false leaves everything as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VehiclesViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VehiclesViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelIsExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VehiclesViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVehiclesViewModelIsMultiSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VehiclesViewModelIsMultiSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a LiveData change during this pass
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleListViewModel vehiclesViewModel = mVehiclesViewModel;
        LiveData<Boolean> isVehiclesOpen;
        Boolean isVehiclesOpenValue;
        boolean vehiclesOpen;
        VehicleDropDownClickListener dropDownClickListener;
        AddVehicleClickListener addVehicleClickListener;
        SelectVehicleClickListener selectVehicleClickListener;
        String titleValue;
        boolean multiSelect;

        // 0x7f covers the five LiveData bits, the view-model bit and the invalidation bit. If none
        // is set, every local falls back to null or false and no view is touched, because every
        // view's mask lies inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x6b is the union of the three groups that depend on hasVehicles: shimmer 0x63, list
            // 0x69 and collapsed row 0x6b.
            if ((dirtyFlags & 0x6bL) != 0) {
                if (vehiclesViewModel != null) {
                    isVehiclesOpen = vehiclesViewModel.hasVehicles;
                } else {
                    isVehiclesOpen = null;
                }
                // Points slot 0 at the current hasVehicles LiveData, replacing any earlier
                // registration; null unregisters it.
                updateLiveDataRegistration(0, isVehiclesOpen);
                if (isVehiclesOpen != null) {
                    isVehiclesOpenValue = isVehiclesOpen.getValue();
                } else {
                    isVehiclesOpenValue = null;
                }
                // safeUnbox turns a null or unset value into false, so having no view model reads
                // as having no vehicles.
                vehiclesOpen = ViewDataBinding.safeUnbox(isVehiclesOpenValue);
                // Each dependent group records the result as one of two branch bits. For example,
                // with only 0x1 dirty and hasVehicles true, all three masks match and bits 0x4000,
                // 0x400000 and 0x1000000 are set.
                if((dirtyFlags & 0x63L) != 0) {
                    if(vehiclesOpen) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x69L) != 0) {
                    if(vehiclesOpen) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x6bL) != 0) {
                    if(vehiclesOpen) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                isVehiclesOpen = null;
                isVehiclesOpenValue = null;
                vehiclesOpen = false;
            }
            // Listeners are rebuilt only on a new view model or a full invalidation. A plain
            // LiveData change leaves the installed listeners alone, because the 0x60 update below
            // is skipped.
            if ((dirtyFlags & 0x60L) != 0 && vehiclesViewModel != null) {
                dropDownClickListener = (((vehicleDropDownListener == null) ? (vehicleDropDownListener = new VehicleDropDownClickListener()) : vehicleDropDownListener).setViewModel(vehiclesViewModel));
                addVehicleClickListener = (((addVehicleListener == null) ? (addVehicleListener = new AddVehicleClickListener()) : addVehicleListener).setViewModel(vehiclesViewModel));
                selectVehicleClickListener = (((selectVehicleListener == null) ? (selectVehicleListener = new SelectVehicleClickListener()) : selectVehicleListener).setViewModel(vehiclesViewModel));
            } else {
                selectVehicleClickListener = null;
                dropDownClickListener = null;
                addVehicleClickListener = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<String> title;
                if (vehiclesViewModel != null) {
                    title = vehiclesViewModel.title;
                } else {
                    title = null;
                }
                // Slot 2 observes the title, so a new title sets 0x4 and only the header is
                // rebound.
                updateLiveDataRegistration(2, title);
                if (title != null) {
                    titleValue = title.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // The root-visibility group 0x71 is made of the view-model bit, the invalidation bit,
            // isMultiSelect (0x10) and hasVehicles (0x1).
            long multiSelectFlags = dirtyFlags & 0x71L;
            if (multiSelectFlags != 0) {
                LiveData<Boolean> isMultiSelect;
                if (vehiclesViewModel != null) {
                    isMultiSelect = vehiclesViewModel.isMultiSelect;
                } else {
                    isMultiSelect = null;
                }
                updateLiveDataRegistration(4, isMultiSelect);
                multiSelect = ViewDataBinding.safeUnbox(isMultiSelect != null ? isMultiSelect.getValue() : null);
                if(multiSelectFlags != 0) {
                    // 0x400 (multi-select on) triggers the block below that reads hasVehicles;
                    // 0x200 marks it off.
                    if(multiSelect) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            } else {
                multiSelect = false;
            }
        } else {
            isVehiclesOpen = null;
            isVehiclesOpenValue = null;
            selectVehicleClickListener = null;
            titleValue = null;
            dropDownClickListener = null;
            addVehicleClickListener = null;
            vehiclesOpen = false;
            multiSelect = false;
        }
        // in multi-select mode the open state is needed even when only the multi-select flag changed
        if ((dirtyFlags & 0x400L) != 0) {
            if (vehiclesViewModel != null) {
                isVehiclesOpen = vehiclesViewModel.hasVehicles;
            }
            updateLiveDataRegistration(0, isVehiclesOpen);
            vehiclesOpen = ViewDataBinding.safeUnbox(isVehiclesOpen != null ? isVehiclesOpen.getValue() : isVehiclesOpenValue);
            // If only 0x10 is dirty, none of 0x63, 0x69 or 0x6b matches, so the value read above
            // feeds only the root visibility.
            if((dirtyFlags & 0x63L) != 0) {
                if(vehiclesOpen) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x69L) != 0) {
                dirtyFlags |= vehiclesOpen ? 0x400000L : 0x200000L;
            }
            if((dirtyFlags & 0x6bL) != 0) {
                if(vehiclesOpen) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        long rootFlags = dirtyFlags & 0x71L;
        boolean openInMultiSelect;
        // openInMultiSelect is true only when multi-select and hasVehicles are both true. For
        // example, multi-select on with no vehicles sets 0x8000, so only the hidden visibility is
        // fetched.
        if (rootFlags != 0) {
            if (multiSelect) {
                openInMultiSelect = vehiclesOpen;
            } else {
                openInMultiSelect = false;
            }
            if(rootFlags != 0) {
                if(openInMultiSelect) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        } else {
            openInMultiSelect = false;
        }
        int hiddenVisibility;
        // The visibility getters are called only when a chosen branch needs them. With no view
        // model both values stay 0, the value Android's View.VISIBLE uses.
        if ((dirtyFlags & 0x8000L) != 0 && vehiclesViewModel != null) {
            hiddenVisibility = vehiclesViewModel.getHiddenVisibility();
        } else {
            hiddenVisibility = 0;
        }
        int shownVisibility;
        if ((dirtyFlags & 0x10000L) != 0 && vehiclesViewModel != null) {
            shownVisibility = vehiclesViewModel.getShownVisibility();
        } else {
            shownVisibility = 0;
        }
        LiveData<Boolean> isLoading;
        Boolean isLoadingValue;
        boolean loading;
        // isLoading is read here only when the shimmer group found hasVehicles true (0x4000);
        // otherwise loading stays false.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (vehiclesViewModel != null) {
                isLoading = vehiclesViewModel.isLoading;
            } else {
                isLoading = null;
            }
            updateLiveDataRegistration(1, isLoading);
            if (isLoading != null) {
                isLoadingValue = isLoading.getValue();
            } else {
                isLoadingValue = null;
            }
            loading = ViewDataBinding.safeUnbox(isLoadingValue);
        } else {
            isLoading = null;
            isLoadingValue = null;
            loading = false;
        }
        boolean expanded;
        boolean notExpanded;
        // 0x1400000 joins the hasVehicles-true bits of the list group (0x400000) and the collapsed
        // group (0x1000000); isExpanded is read only if one of them is set.
        if ((dirtyFlags & 0x1400000L) != 0) {
            LiveData<Boolean> isExpanded;
            if (vehiclesViewModel != null) {
                isExpanded = vehiclesViewModel.isExpanded;
            } else {
                isExpanded = null;
            }
            updateLiveDataRegistration(3, isExpanded);
            expanded = ViewDataBinding.safeUnbox(isExpanded != null ? isExpanded.getValue() : null);
            // notExpanded is needed only by the collapsed row, so it is computed only under its
            // bit 0x1000000.
            if ((dirtyFlags & 0x1000000L) != 0) {
                notExpanded = !expanded;
            } else {
                notExpanded = false;
            }
        } else {
            expanded = false;
            notExpanded = false;
        }
        // loading ends up as hasVehicles AND isLoading, recorded as 0x100000 when true or 0x80000
        // when false.
        long loadingFlags = dirtyFlags & 0x63L;
        if (loadingFlags != 0) {
            if (!vehiclesOpen) {
                loading = false;
            }
            if(loadingFlags != 0) {
                dirtyFlags |= loading ? 0x100000L : 0x80000L;
            }
        } else {
            loading = false;
        }
        // The root gets the shown value when openInMultiSelect holds and the hidden value
        // otherwise; the 0 for an untouched group is never applied.
        int rootVisibility = (dirtyFlags & 0x71L) != 0 ? openInMultiSelect ? shownVisibility : hiddenVisibility : 0;
        long expandedFlags = dirtyFlags & 0x69L;
        // expanded ends up as hasVehicles AND isExpanded, recorded as 0x100 when true or 0x80 when
        // false.
        if (expandedFlags != 0) {
            if (!vehiclesOpen) {
                expanded = false;
            }
            if(expandedFlags != 0) {
                dirtyFlags |= expanded ? 0x100L : 0x80L;
            }
        } else {
            expanded = false;
        }
        long collapsedFlags = dirtyFlags & 0x6bL;
        // notExpanded ends up as hasVehicles AND NOT isExpanded, recorded as 0x40000 when true or
        // 0x20000 when false.
        if (collapsedFlags != 0) {
            if (!vehiclesOpen) {
                notExpanded = false;
            }
            if(collapsedFlags != 0) {
                if(notExpanded) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        } else {
            notExpanded = false;
        }
        // 0x80080 joins the false bits of expanded (0x80) and loading (0x80000), and 0x100100
        // joins their true bits, so each branch fetches the value it will apply.
        if ((dirtyFlags & 0x80080L) != 0 && vehiclesViewModel != null) {
            hiddenVisibility = vehiclesViewModel.getHiddenVisibility();
        }
        if ((dirtyFlags & 0x100100L) != 0 && vehiclesViewModel != null) {
            shownVisibility = vehiclesViewModel.getShownVisibility();
        }
        boolean notLoading;
        // isLoading is re-read for the collapsed row only when it is collapsed with vehicles. If
        // there is no LiveData, it falls back to the earlier read.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (vehiclesViewModel != null) {
                isLoading = vehiclesViewModel.isLoading;
            }
            updateLiveDataRegistration(1, isLoading);
            notLoading = !ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : isLoadingValue);
        } else {
            notLoading = false;
        }
        int listVisibility;
        // For example, hasVehicles true and isExpanded true set 0x100, so both layoutEmpty and
        // rvVehicles get the shown value.
        if ((dirtyFlags & 0x69L) != 0) {
            if (expanded) {
                listVisibility = shownVisibility;
            } else {
                listVisibility = hiddenVisibility;
            }
        } else {
            listVisibility = 0;
        }
        long dropDownFlags = dirtyFlags & 0x6bL;
        // notLoading ends up as hasVehicles AND NOT isExpanded AND NOT isLoading, recorded as
        // 0x1000 when true or 0x800 when false.
        if (dropDownFlags != 0) {
            if (!notExpanded) {
                notLoading = false;
            }
            if(dropDownFlags != 0) {
                if(notLoading) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        } else {
            notLoading = false;
        }
        long shimmerFlags = dirtyFlags & 0x63L;
        // The shimmer uses the shown value only when loading, so it and the collapsed row, which
        // needs not loading, never both get it.
        int shimmerVisibility = shimmerFlags != 0 ? loading ? shownVisibility : hiddenVisibility : 0;
        // A collapsed-row branch calls the getter itself; otherwise it reuses the value fetched
        // earlier, or 0 when there is no view model.
        int dropDownHiddenVisibility = (dirtyFlags & 0x800L) != 0 && vehiclesViewModel != null ? vehiclesViewModel.getHiddenVisibility() : hiddenVisibility;
        int dropDownShownVisibility = (dirtyFlags & 0x1000L) != 0 && vehiclesViewModel != null ? vehiclesViewModel.getShownVisibility() : shownVisibility;
        long listLayoutFlags = dirtyFlags & 0x6bL;
        int dropDownVisibility = listLayoutFlags != 0 ? notLoading ? dropDownShownVisibility : dropDownHiddenVisibility : 0;
        if ((dirtyFlags & 0x71L) != 0) {
            this.layoutRoot.setVisibility(rootVisibility);
        }
        // Skipped on pure LiveData changes, so the listeners stay in place between view-model
        // swaps.
        if ((dirtyFlags & 0x60L) != 0) {
            this.ivAdd.setOnClickListener(addVehicleClickListener);
            this.layoutEmpty.setOnClickListener(selectVehicleClickListener);
            this.layoutList.setOnClickListener(dropDownClickListener);
        }
        if ((dirtyFlags & 0x69L) != 0) {
            this.layoutEmpty.setVisibility(listVisibility);
            this.rvVehicles.setVisibility(listVisibility);
        }
        if (listLayoutFlags != 0) {
            this.layoutList.setVisibility(dropDownVisibility);
        }
        if (shimmerFlags != 0) {
            this.shimmerLoading.setVisibility(shimmerVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text content is
            // unchanged, and shows no text for null.
            TextViewBindingAdapter.setText(this.tvHeader, titleValue);
        }
    }
    // Listener Stub Implementations
    public static class VehicleDropDownClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that onClick calls; it is set only through setViewModel.
         */
        private VehicleListViewModel value;
        public VehicleDropDownClickListener setViewModel(VehicleListViewModel value) {
            this.value = value;
            // Returning null for a null view model makes executeBindings install no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Installed on layoutList; taps call onCloseClicked.
            this.value.onCloseClicked(arg0);
        }
    }
    /**
     * Installed on ivAdd; it forwards taps to onDoneClicked.
     */
    public static class AddVehicleClickListener implements android.view.View.OnClickListener{
        private VehicleListViewModel value;
        public AddVehicleClickListener setViewModel(VehicleListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDoneClicked(arg0);
        }
    }
    /**
     * Installed on layoutEmpty; it forwards taps to onAddVehicleClicked.
     */
    public static class SelectVehicleClickListener implements android.view.View.OnClickListener{
        private VehicleListViewModel value;
        public SelectVehicleClickListener setViewModel(VehicleListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddVehicleClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
