/*
 * Binds one location row to a LocationViewModel. It observes four LiveData fields of the model
 * (title, subtitle, delivery availability and the map-refresh flag) and sets the row's texts,
 * visibilities and click listener from them. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates just the views whose inputs changed. Bit 0x1 is the title, 0x2 delivery, 0x4 the
 * subtitle, 0x8 map refresh, 0x10 the model and 0x20 a full invalidation; higher bits live only
 * inside one pass and record which branch a condition took.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

public class LocationsItemBinding extends LocationDetailsLayoutBinding {

    /**
     * No included layouts, so the mapping step looks only for tagged views and the ids listed
     * below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by tag; ivLocationIcon lands in slot 4 of the 5-slot
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivLocationIcon, 4);
    }
    // listeners
    private LocationClickListener mClickListener;

    // Constructor
    public LocationsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once and hands the resulting array to the private constructor. The click
        // listener field starts null and is created on the first pass that has a model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange;
        // bindings[0] is the root layout and slots 1 to 3 are the views with bound values.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that the mapping step used to locate these views.
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones start value of mDirtyFlags
        // with just the full-invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x20 alone makes every group in executeBindings run, since
                // each mask there (0x3f, 0x31, 0x30, 0x34, 0x3a, 0x38) includes it.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings for a later pass instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a LiveData change after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; false tells the caller that the variable does not belong to
        // this layout.
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.locations.LocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalrevel.feature.locations.LocationViewModel ViewModel) {
        // Stored before the bit is set so the next pass reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask of executeBindings, so a new model re-registers all four
            // LiveData slots and rebinds every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateLiveDataRegistration in executeBindings, so
        // the two must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDeliveryAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldRefreshMap((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; other ids return false and so request no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDeliveryAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDeliveryAvailable, int fieldId) {
        // 0x2 is tested only by the 0x3a groups, so a delivery change recomputes the title's
        // visibility but not its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        // 0x4 selects only the subtitle text group (mask 0x34).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldRefreshMap(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShouldRefreshMap, int fieldId) {
        // 0x8 feeds the 0x38 and 0x3a groups, because the shimmer, subtitle and title visibilities
        // all depend on the map-refresh flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalrevel.feature.locations.LocationViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelSubtitleGetValue = null;
        LocationClickListener viewModelOnLocationDetailsClickListener = null;
        boolean viewModelShouldRefreshMapGetValue = false;
        boolean viewModelIsDeliveryAvailableGetValue = false;
        boolean titleTextShown = false;
        int viewModelTitleVisibility = 0;
        int viewModelLoadingVisibility = 0;
        int viewModelSubtitleVisibility = 0;
        int shimmerLayoutVisibility = 0;
        int subtitleTextVisibility = 0;
        int titleTextVisibility = 0;

        // Skips every LiveData read when none of the six input bits is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.titleText;
                    }
                    // Registers the current title LiveData in slot 0, or drops the old one when
                    // the model is null, so later changes reach onChangeViewModelTitle.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if (((dirtyFlags & 0x30L) != 0)) {
                    // With a null model the listener stays null and the root loses its click
                    // handler; otherwise the single reused listener is rebound to the current
                    // model.
                    if (viewModel != null) {
                        // read viewModel::onLocationDetailsClick
                        viewModelOnLocationDetailsClickListener = (((mClickListener == null) ? (mClickListener = (new LocationClickListener())) : mClickListener).bind(viewModel));
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.subtitleText;
                    }
                    // Slot 2 matches onChangeViewModelSubtitle.
                    updateLiveDataRegistration(2, viewModelSubtitle);

                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShouldRefreshMap = null;
                    if (viewModel != null) {
                        // read viewModel.shouldRefreshMap
                        viewModelShouldRefreshMap = viewModel.shouldRefreshMap;
                    }
                    // Slot 3; safeUnbox turns a missing LiveData or a null value into false.
                    updateLiveDataRegistration(3, viewModelShouldRefreshMap);

                    // read safeUnbox(viewModel.shouldRefreshMap.getValue())
                    viewModelShouldRefreshMapGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldRefreshMap != null ? viewModelShouldRefreshMap.getValue() : null);

                // Records which visibility getters the shimmer and subtitle will need: true
                // selects 0x80 (subtitle) and 0x800 (loading), false selects 0x40 (loading) and
                // 0x400 (title).
                if ((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShouldRefreshMapGetValue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x1000 means the delivery flag must be read; when the map should refresh the
                // title is shown regardless, so delivery is neither read nor re-registered.
                if ((dirtyFlags & 0x3aL) != 0) {
                    if(viewModelShouldRefreshMapGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // Each getter below runs only when a branch chosen above needs it; with a null model the
        // visibility stays 0, which is View.VISIBLE.
        if (((dirtyFlags & 0x400L) != 0) && (viewModel != null)) {
            // read viewModel.getTitleVisibility()
            viewModelTitleVisibility = viewModel.getTitleVisibility();
        }
        if (((dirtyFlags & 0x840L) != 0) && (viewModel != null)) {
            // read viewModel.getLoadingVisibility()
            viewModelLoadingVisibility = viewModel.getLoadingVisibility();
        }
        // Slot 1 is re-registered only on this branch.
        if ((dirtyFlags & 0x1000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDeliveryAvailable = null;
                if (viewModel != null) {
                    // read viewModel.isDeliveryAvailable
                    viewModelIsDeliveryAvailable = viewModel.isDeliveryAvailable;
                }
                updateLiveDataRegistration(1, viewModelIsDeliveryAvailable);

                // read safeUnbox(viewModel.isDeliveryAvailable.getValue())
                viewModelIsDeliveryAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDeliveryAvailable != null ? viewModelIsDeliveryAvailable.getValue() : null);
        }
        if (((dirtyFlags & 0x80L) != 0) && (viewModel != null)) {
            // read viewModel.getSubtitleVisibility()
            viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
        }
        // Example: refresh false gives the subtitle the loading visibility and the shimmer the
        // title visibility; refresh true gives the subtitle its own visibility and the shimmer the
        // loading visibility.
        if ((dirtyFlags & 0x38L) != 0) {
                subtitleTextVisibility = viewModelShouldRefreshMapGetValue ? viewModelSubtitleVisibility : viewModelLoadingVisibility;
                shimmerLayoutVisibility = viewModelShouldRefreshMapGetValue ? viewModelLoadingVisibility : viewModelTitleVisibility;
        }
        if ((dirtyFlags & 0x3aL) != 0) {
                // the title is shown when the map should refresh or delivery is available
                titleTextShown = viewModelShouldRefreshMapGetValue ? true : viewModelIsDeliveryAvailableGetValue;
                // 0x200 asks for the title visibility getter and 0x100 for the loading one; either
                // may already have run above for the shimmer or subtitle.
                if (titleTextShown) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        if (((dirtyFlags & 0x200L) != 0) && (viewModel != null)) {
            // read viewModel.getTitleVisibility()
            viewModelTitleVisibility = viewModel.getTitleVisibility();
        }
        if (((dirtyFlags & 0x100L) != 0) && (viewModel != null)) {
            // read viewModel.getLoadingVisibility()
            viewModelLoadingVisibility = viewModel.getLoadingVisibility();
        }
        if ((dirtyFlags & 0x3aL) != 0) {
                // Example: refresh false and delivery true make titleTextShown true, so the title
                // uses getTitleVisibility(); both false give it getLoadingVisibility().
                titleTextVisibility = titleTextShown ? viewModelTitleVisibility : viewModelLoadingVisibility;
        }

        // The listener changes only with the model or a full invalidation, never on a LiveData
        // update.
        if ((dirtyFlags & 0x30L) != 0) {
                this.rootLayout.setOnClickListener(viewModelOnLocationDetailsClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
                this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        // Title text is written only when its LiveData or the model changed, although its
        // visibility may change more often.
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
                this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
        }
    }
    // Listener Stub Implementations
    public static class LocationClickListener implements android.view.View.OnClickListener{
        /**
         * Model that onClick forwards to; replaced on every bind.
         */
        private com.dalrevel.feature.locations.LocationViewModel mLocation;

        public LocationClickListener bind(com.dalrevel.feature.locations.LocationViewModel location) {
            this.mLocation = location;
            // Returning null for a null model lets the caller clear the root's click listener
            // instead of installing one with no target.
            return (location == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            // Any listener actually installed on the root was bound to a non-null model, because
            // bind returns null otherwise.
            mLocation.onLocationDetailsClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
