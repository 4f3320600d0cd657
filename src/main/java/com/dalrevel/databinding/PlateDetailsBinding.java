/*
 * Binds a plate-details screen in which six clickable views each get a PositionClickListener built
 * with this binding and a fixed position from 1 to 6. The listeners are created once in the
 * constructor and attached during the pass that invalidateAll's bit 0x2 schedules. onItemClick
 * switches on the position and calls the matching method on the current PlateDetailsViewModel,
 * reading the model at tap time, so a model set later through setPlateDetailsViewModel is used
 * without reattaching listeners. Views in slots 7 to 15 are only located by id.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalrevel.clicklistener.PositionClickListener;

public class PlateDetailsBinding extends PlateDetailsFragmentBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts;
                                                                            @Nullable
        private static final android.util.SparseIntArray sparseIds;
                                                               // views
        @NonNull
        private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;
                                                               static {
                                                                       includedLayouts = null;
                                                                       // Ids of views without binding expressions map to
                                                                       // slots 7 to 15; slots 1 to 6 hold the tagged
                                                                       // clickable views and slot 0 the root.
                                                                       sparseIds = new android.util.SparseIntArray();
                                                               sparseIds.put(com.mena.customer.R.id.clContainer, 7);
        sparseIds.put(com.mena.customer.R.id.tvPlateTitle, 8);
        sparseIds.put(com.mena.customer.R.id.tvPlateCodeDesc, 9);
        sparseIds.put(com.mena.customer.R.id.llPlateDetails, 10);
        sparseIds.put(com.mena.customer.R.id.etCode, 11);
        sparseIds.put(com.mena.customer.R.id.etNumber, 12);
        sparseIds.put(com.mena.customer.R.id.tvError, 13);
        sparseIds.put(com.mena.customer.R.id.tvChooseEmirate, 14);
        sparseIds.put(com.mena.customer.R.id.rvEmirates, 15);
    }
                                                               /**
                                                                * Starts with every bit set, and the constructor's
                                                                * invalidateAll narrows it to 0x2.
                                                                */
                                                               private long dirtyFlags = -1L;
                                                     @Nullable
                            private final android.view.View.OnClickListener onClickListener6;
                                                     @Nullable
                            private final android.view.View.OnClickListener onClickListener4;
                                                     @Nullable
                            private final android.view.View.OnClickListener onClickListener5;
                                                     @Nullable
                            private final android.view.View.OnClickListener onClickListener2;
                                                     @Nullable
                            private final android.view.View.OnClickListener onClickListener3;
                                                     @Nullable
                            private final android.view.View.OnClickListener onClickListener1;
                                                      public PlateDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, sparseIds));
                                                               }
        private PlateDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The casts follow the slot numbers, for example slot 7 is the
        // container, slots 11 and 12 the code and number inputs, and slot 15 the RecyclerView.
        super(bindingComponent, root, 0
                                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                        ,(androidx.appcompat.widget.AppCompatEditText) bindings[11]
                        ,(androidx.appcompat.widget.AppCompatEditText) bindings[12]
                        ,(androidx.appcompat.widget.AppCompatImageView) bindings[2]
                        ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
                        ,(androidx.appcompat.widget.AppCompatImageView) bindings[6]
                        ,(androidx.appcompat.widget.AppCompatImageView) bindings[3]
                        ,(androidx.appcompat.widget.AppCompatImageView) bindings[5]
                        ,(android.widget.LinearLayout) bindings[10]
                        ,(androidx.recyclerview.widget.RecyclerView) bindings[15]
                        ,(android.widget.TextView) bindings[14]
                        ,(android.widget.TextView) bindings[13]
                        ,(android.widget.TextView) bindings[9]
                        ,(android.widget.TextView) bindings[8]
                        ,(android.widget.TextView) bindings[4]
                );
        this.clearIcon.setTag(null);
        this.cameraIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.backIcon.setTag(null);
        this.checkIcon.setTag(null);
        // rootLayout6 holds slot 0 and is kept only in this class.
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener6 = new PositionClickListener(this, 6);
        // Each listener is given this binding as its callback plus a fixed position. They are
        // created before invalidateAll so that they exist when the pass it schedules attaches
        // them.
        onClickListener4 = new PositionClickListener(this, 4);
        onClickListener5 = new PositionClickListener(this, 5);
        onClickListener2 = new PositionClickListener(this, 2);
        onClickListener3 = new PositionClickListener(this, 3);
        onClickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
                                                               }
                                       
        /**
         * Assigns 0x2, the only bit executeBindings tests, so the next pass reattaches all six
         * listeners.
         */
        @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is handled and other ids return false; a value that is not a
        // PlateDetailsViewModel throws ClassCastException.
        if (6 == variableId) {
            setPlateDetailsViewModel((com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlateDetailsViewModel(@Nullable com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel PlateDetailsViewModel) {
        this.plateDetailsViewModel = PlateDetailsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no outside change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners attach only on passes that carry 0x2, and a pass caused only by setting the
        // model leaves them as they are. The mapping is clear 2, camera 1, search 6, back 3, check
        // 5 and hint 4.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clearIcon.setOnClickListener(this.onClickListener2);
            this.cameraIcon.setOnClickListener(this.onClickListener1);
            this.searchIcon.setOnClickListener(this.onClickListener6);
            this.backIcon.setOnClickListener(this.onClickListener3);
            this.checkIcon.setOnClickListener(this.onClickListener5);
            this.hintText.setOnClickListener(this.onClickListener4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // Reads the model into a local once per tap and skips the call when it is null, so taps
        // before a model is set do nothing. Positions 1 and 3 both call requestClose, 4 and 5 both
        // call toggleFocusLock, and any other position leaves the switch with no effect.
        switch(position) {
            case 2: {
                // plateDetailsViewModel != null
                boolean plateDetailsViewModelJavaLangObjectNull = false;
                // plateDetailsViewModel
                com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel plateDetailsViewModel = this.plateDetailsViewModel;



                plateDetailsViewModelJavaLangObjectNull = (plateDetailsViewModel) != (null);
                if (plateDetailsViewModelJavaLangObjectNull) {


                    // Position 2 comes from clearIcon.
                    plateDetailsViewModel.requestClear();
                }
                break;
            }
            case 3: {
                // plateDetailsViewModel
                com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel plateDetailsViewModel = this.plateDetailsViewModel;
                // plateDetailsViewModel != null
                boolean plateDetailsViewModelJavaLangObjectNull = false;



                plateDetailsViewModelJavaLangObjectNull = (plateDetailsViewModel) != (null);
                if (plateDetailsViewModelJavaLangObjectNull) {


                    // Position 3 comes from backIcon.
                    plateDetailsViewModel.requestClose();
                }
                break;
            }
            case 1: {
                // plateDetailsViewModel != null
                boolean plateDetailsViewModelJavaLangObjectNull = false;
                // plateDetailsViewModel
                com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel plateDetailsViewModel = this.plateDetailsViewModel;



                plateDetailsViewModelJavaLangObjectNull = (plateDetailsViewModel) != (null);
                if (plateDetailsViewModelJavaLangObjectNull) {


                    // Position 1 comes from cameraIcon and triggers the same requestClose as
                    // backIcon.
                    plateDetailsViewModel.requestClose();
                }
                break;
            }
            case 6: {
                // plateDetailsViewModel
                com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel plateDetailsViewModel = this.plateDetailsViewModel;
                // plateDetailsViewModel != null
                boolean plateDetailsViewModelJavaLangObjectNull = false;



                plateDetailsViewModelJavaLangObjectNull = (plateDetailsViewModel) != (null);
                if (plateDetailsViewModelJavaLangObjectNull) {


                    // Position 6 comes from searchIcon.
                    plateDetailsViewModel.unlockFocus();
                }
                break;
            }
            case 4: {
                // plateDetailsViewModel != null
                boolean plateDetailsViewModelJavaLangObjectNull = false;
                // plateDetailsViewModel
                com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel plateDetailsViewModel = this.plateDetailsViewModel;



                plateDetailsViewModelJavaLangObjectNull = (plateDetailsViewModel) != (null);
                if (plateDetailsViewModelJavaLangObjectNull) {


                    // Position 4 comes from hintText.
                    plateDetailsViewModel.toggleFocusLock();
                }
                break;
            }
            case 5: {
                // plateDetailsViewModel != null
                boolean plateDetailsViewModelJavaLangObjectNull = false;
                // plateDetailsViewModel
                com.dalrevel.feature.vehicles.plateDetails.PlateDetailsViewModel plateDetailsViewModel = this.plateDetailsViewModel;



                plateDetailsViewModelJavaLangObjectNull = (plateDetailsViewModel) != (null);
                if (plateDetailsViewModelJavaLangObjectNull) {


                    // Position 5 comes from checkIcon and triggers the same action as hintText.
                    plateDetailsViewModel.toggleFocusLock();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): plateDetailsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
