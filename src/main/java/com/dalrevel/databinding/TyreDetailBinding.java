/*
 * Binds the tyre detail layout to a TyrePriceViewModel. The constructor maps 43 view slots, passes
 * them to BaseTyreDetailBinding and forces a first rebind. setViewModel and changes to the view
 * model's quantity LiveData set bits in dirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits, points six click-listener stubs at the view model's handlers and
 * writes the quantity string into quantityText. dirtyFlags is shared between these methods and is
 * only read or written under synchronized(this).
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

/**
 * Concrete binding for one layout: it fills the view fields declared by BaseTyreDetailBinding and
 * implements its setViewModel.
 */
public class TyreDetailBinding extends BaseTyreDetailBinding {

    /**
     * With no included layouts, mapBindings fills every slot either from the id table below or
     * from tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each layout view id to its slot in the bindings array, covering slots 9 to 42; slots 0
     * to 8 are absent from this table.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.clContainer, 9);
        VIEW_IDS.put(R.id.nsvContent, 10);
        VIEW_IDS.put(R.id.ivTyre, 11);
        VIEW_IDS.put(R.id.ivBrand, 12);
        VIEW_IDS.put(R.id.tvModel, 13);
        VIEW_IDS.put(R.id.tvTyreSize, 14);
        VIEW_IDS.put(R.id.tvPrice, 15);
        VIEW_IDS.put(R.id.tvSetPriceCurrency, 16);
        VIEW_IDS.put(R.id.tvSetPriceDiscount, 17);
        VIEW_IDS.put(R.id.tvSetPrice, 18);
        VIEW_IDS.put(R.id.tvSetPriceDesc, 19);
        VIEW_IDS.put(R.id.tvTag, 20);
        VIEW_IDS.put(R.id.divider1, 21);
        VIEW_IDS.put(R.id.ivModelYear, 22);
        VIEW_IDS.put(R.id.tvModelYear, 23);
        VIEW_IDS.put(R.id.ivOrigin, 24);
        VIEW_IDS.put(R.id.tvOrigin, 25);
        VIEW_IDS.put(R.id.ivWarrenty, 26);
        VIEW_IDS.put(R.id.divider2, 27);
        VIEW_IDS.put(R.id.tvBenefits, 28);
        VIEW_IDS.put(R.id.rvBenefits, 29);
        VIEW_IDS.put(R.id.divider3, 30);
        VIEW_IDS.put(R.id.tvHowItWorks, 31);
        VIEW_IDS.put(R.id.rvHowItWorks, 32);
        VIEW_IDS.put(R.id.dividerWarranty, 33);
        VIEW_IDS.put(R.id.divider4, 34);
        VIEW_IDS.put(R.id.clPriceDiscount, 35);
        VIEW_IDS.put(R.id.ivCheck, 36);
        VIEW_IDS.put(R.id.tvPriceDiscount, 37);
        VIEW_IDS.put(R.id.clTotalAmount, 38);
        VIEW_IDS.put(R.id.clTotalAmountValue, 39);
        VIEW_IDS.put(R.id.tvTotalHeader, 40);
        VIEW_IDS.put(R.id.tvTotalAmount, 41);
        VIEW_IDS.put(R.id.clTyresCount, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    // variables
    private com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerZ zListener;
    /**
     * Like zListener, these stubs are created lazily in executeBindings and kept for the life of
     * the binding. Each one is re-pointed at the current view model on every rebind rather than
     * reallocated.
     */
    private com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerA aListener;
    private com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerB bListener;
    private com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerC cListener;
    private com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerD dListener;
    private com.dalrevel.databinding.TyreDetailBinding.TyreSelectClickListener eListener;

    /**
     * Scans root into a 43-slot array using VIEW_IDS and hands it to the private constructor; 43
     * is one more than the highest slot index, 42.
     */
    public TyreDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, INCLUDES, VIEW_IDS));
    }
    private TyreDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the quantity LiveData, registered as
        // local field 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These views, and root below, have their view tags cleared now that mapBindings has
        // placed them in the array.
        this.nextButton.setTag(null);
        this.backView.setTag(null);
        this.closeView.setTag(null);
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.quantityText.setTag(null);
        this.warrantyText.setTag(null);
        this.warrantyButton.setTag(null);
        // Tags the root view with this binding so the library can later find the binding from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the listeners and the quantity
        // text even before any view model is set.
        invalidateAll();
    }

    /**
     * Assigns flag 2 (0x4), which every check in executeBindings includes: 0x4 & 0x6 and 0x4 & 0x7
     * are both non-zero. Overwriting rather than OR-ing loses nothing, because 0x4 alone triggers
     * every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, which lasts from a change until the executeBindings call
     * that zeroes dirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 6, the id that setViewModel announces, is accepted. Any other id returns
     * false so the caller knows this layout has no such variable, and a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((com.dalrevel.feature.home.tyreSize.TyrePriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before the flag is set so that the next executeBindings, which
     * reads this.viewModel, sees it. Flag 1 (0x2) makes that pass re-point the listeners and
     * re-read quantity. Passing null means the next rebind removes every click listener and sets
     * the text from a null value.
     */
    @Override
    public void setViewModel(@Nullable com.dalrevel.feature.home.tyreSize.TyrePriceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Only local field 0, the quantity LiveData, is observed; its changes go to onQuantityChange
     * and any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQuantityChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 this sets flag 0 (0x1) and returns true, which tells the framework a rebind
     * is needed; other field ids return false and leave the flags untouched.
     */
    private boolean onQuantityChange(androidx.lifecycle.MutableLiveData<java.lang.String> QuantityItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies dirtyFlags and zeroes it under the lock, so a change that arrives during this pass
     * sets fresh bits and gets its own pass instead of being lost. Example: a quantity update
     * leaves only 0x1; 0x1 & 0x7 is non-zero, so the string is re-read and set, but 0x1 & 0x6 is
     * zero, so the click listeners are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String javaLangStringQuantityItemGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> QuantityItem = null;
        com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerZ viewModelOnBackClickAndroidViewViewAndroidViewViewViewModelOnBackClick = null;
        com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerA viewModelOnIncreaseQuantityAndroidViewViewAndroidViewViewViewModelOnIncreaseQuantity = null;
        com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerB viewModelOnDecreaseQuantityAndroidViewViewAndroidViewViewViewModelOnDecreaseQuantity = null;
        com.dalrevel.databinding.TyreDetailBinding.TyreSelectClickListener viewModelOnWarrantyClickAndroidViewViewAndroidViewViewViewModelOnWarrantyClick = null;
        // Read once, so the whole pass works on one view model even if setViewModel runs
        // meanwhile.
        com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel = this.viewModel;
        com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerC viewModelOnNextClickAndroidViewViewAndroidViewViewViewModelOnNextClick = null;
        com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerD viewModelOnCloseClickAndroidViewViewAndroidViewViewViewModelOnCloseClick = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // Listeners are built only when the view model changed or a full invalidation ran.
                // With a null view model all six stay null, and the setOnClickListener calls below
                // remove click handling.
                if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                    // read viewModel::onBackClick
                    viewModelOnBackClickAndroidViewViewAndroidViewViewViewModelOnBackClick = (((zListener == null) ? (zListener = new com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerZ()) : zListener).setValue(viewModel));
                    // read viewModel::onIncreaseQuantity
                    viewModelOnIncreaseQuantityAndroidViewViewAndroidViewViewViewModelOnIncreaseQuantity = (((aListener == null) ? (aListener = new com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerA()) : aListener).setValue(viewModel));
                    // read viewModel::onDecreaseQuantity
                    viewModelOnDecreaseQuantityAndroidViewViewAndroidViewViewViewModelOnDecreaseQuantity = (((bListener == null) ? (bListener = new com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerB()) : bListener).setValue(viewModel));
                    // read viewModel::onWarrantyClick
                    viewModelOnWarrantyClickAndroidViewViewAndroidViewViewViewModelOnWarrantyClick = (((eListener == null) ? (eListener = new com.dalrevel.databinding.TyreDetailBinding.TyreSelectClickListener()) : eListener).setValue(viewModel));
                    // read viewModel::onNextClick
                    viewModelOnNextClickAndroidViewViewAndroidViewViewViewModelOnNextClick = (((cListener == null) ? (cListener = new com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerC()) : cListener).setValue(viewModel));
                    // read viewModel::onCloseClick
                    viewModelOnCloseClickAndroidViewViewAndroidViewViewViewModelOnCloseClick = (((dListener == null) ? (dListener = new com.dalrevel.databinding.TyreDetailBinding.TyreDetailClickListenerD()) : dListener).setValue(viewModel));
                }


                if (viewModel != null) {
                    // read viewModel.quantity
                    QuantityItem = viewModel.quantity;
                }
                // Runs on every pass, so the observer in slot 0 always follows the current view
                // model's quantity LiveData, or is cleared when there is none.
                updateLiveDataRegistration(0, QuantityItem);


                // A null LiveData and a LiveData holding no value both leave the text argument
                // null.
                if (QuantityItem != null) {
                    // read viewModel.quantity.getValue()
                    javaLangStringQuantityItemGetValue = QuantityItem.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for flags 1 and 2, so a quantity-only update skips re-setting the same
            // listeners.
            this.nextButton.setOnClickListener(viewModelOnNextClickAndroidViewViewAndroidViewViewViewModelOnNextClick);
            this.backView.setOnClickListener(viewModelOnBackClickAndroidViewViewAndroidViewViewViewModelOnBackClick);
            this.closeView.setOnClickListener(viewModelOnCloseClickAndroidViewViewAndroidViewViewViewModelOnCloseClick);
            this.decreaseButton.setOnClickListener(viewModelOnDecreaseQuantityAndroidViewViewAndroidViewViewViewModelOnDecreaseQuantity);
            this.increaseButton.setOnClickListener(viewModelOnIncreaseQuantityAndroidViewViewAndroidViewViewViewModelOnIncreaseQuantity);
            // warrantyText and warrantyButton share one listener, so both call
            // onWarrantyClick.
            this.warrantyText.setOnClickListener(viewModelOnWarrantyClickAndroidViewViewAndroidViewViewViewModelOnWarrantyClick);
            this.warrantyButton.setOnClickListener(viewModelOnWarrantyClickAndroidViewViewAndroidViewViewViewModelOnWarrantyClick);
        }
        // Any of the three flags refreshes the text, a plain quantity change included.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, javaLangStringQuantityItemGetValue);
        }
        // batch finished
    }
    // Listener Stub Implementations
    public static class TyreDetailClickListenerZ implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to; it is replaced by each setValue call.
         */
        private com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * that would call through null. Otherwise it returns this, so the result can go straight
         * into setOnClickListener.
         */
        public TyreDetailClickListenerZ setValue(com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        /**
         * Forwards the clicked view to onBackClick. executeBindings calls setValue only with a
         * non-null view model, so viewModel is set whenever this stub is attached.
         */
        @Override
        public void onClick(android.view.View view) {
            viewModel.onBackClick(view);
        }
    }
    /**
     * Same stub pattern as TyreDetailClickListenerZ, forwarding clicks to onIncreaseQuantity.
     */
    public static class TyreDetailClickListenerA implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel;
        public TyreDetailClickListenerA setValue(com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onIncreaseQuantity(view);
        }
    }
    /**
     * Same stub pattern, forwarding clicks to onDecreaseQuantity.
     */
    public static class TyreDetailClickListenerB implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel;
        public TyreDetailClickListenerB setValue(com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onDecreaseQuantity(view);
        }
    }
    /**
     * Same stub pattern, forwarding clicks to onNextClick.
     */
    public static class TyreDetailClickListenerC implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel;
        public TyreDetailClickListenerC setValue(com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onNextClick(view);
        }
    }
    /**
     * Same stub pattern, forwarding clicks to onCloseClick.
     */
    public static class TyreDetailClickListenerD implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel;
        public TyreDetailClickListenerD setValue(com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onCloseClick(view);
        }
    }
    /**
     * Same stub pattern, forwarding clicks to onWarrantyClick; one instance serves both warranty
     * views.
     */
    public static class TyreSelectClickListener implements android.view.View.OnClickListener{
        private com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel;
        public TyreSelectClickListener setValue(com.dalrevel.feature.home.tyreSize.TyrePriceViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            viewModel.onWarrantyClick(view);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): QuantityItem.quantity.getValue()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
