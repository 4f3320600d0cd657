/*
 * Binds the checkout screen's views to a CheckoutViewModel. The constructor maps 48 view slots,
 * made up of two levels of included layouts, views found by id and views found by tag.
 * setViewModel or setVariable then marks the binding dirty, and executeBindings later reads the
 * view model's LiveData to set click listeners, promo texts and visibilities. A single long
 * bitmask, mDirtyFlags, links these steps: onFieldChange sets one low bit per observed LiveData or
 * include, and executeBindings copies and clears it before deriving higher bits that choose each
 * visibility. The eleven included bindings are invalidated, given the lifecycle owner, checked for
 * pending work and flushed along with this one.
 */
package com.dalrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.checkout.CheckoutViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

public class FragmentCheckoutBinding extends com.dalrevel.databinding.ContentBinding {

    /**
     * Tells mapBindings which slots hold included layouts rather than plain views, so those slots
     * receive child bindings instead of View objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 21 to 47. The views in slots 0 to 9 have no entry here, so
     * mapBindings has to find them by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 48 like the array that mapBindings fills; the highest slot used anywhere in the
        // class is 47.
        sIncludes = new ViewDataBinding.IncludedLayouts(48);
        // Slot 0 includes the service note and total amount layouts, placed at slots 19 and 20.
        sIncludes.setIncludes(0, 
            new String[] {"layout_checkout_service_note", "layout_checkout_total_amount"},
            new int[] {19, 20},
            new int[] {R.layout.layout_checkout_service_note, R.layout.layout_checkout_total_amount});
        // Slot 1, later kept as containerLayout, includes nine layouts at slots 10 to 18. The
        // eleven includes therefore fill slots 10 to 20, and the id-mapped views start at 21.
        sIncludes.setIncludes(1, 
            new String[] {"layout_checkout_banners", "layout_selected_service_vehicles", "layout_selected_location", "layout_checkout_time_slot", "layout_checkout_late_call", "layout_checkout_addons", "layout_checkout_points", "layout_checkout_payment", "layout_checkout_hold_amount"},
            new int[] {10, 11, 12, 13, 14, 15, 16, 17, 18},
            new int[] {R.layout.layout_checkout_banners, R.layout.layout_selected_service_vehicles, R.layout.layout_selected_location, R.layout.layout_checkout_time_slot, R.layout.layout_checkout_late_call, R.layout.layout_checkout_addons, R.layout.layout_checkout_points, R.layout.layout_checkout_payment, R.layout.layout_checkout_hold_amount});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nslContent, 21);
        sViewsWithIds.put(R.id.ivServiceIcon, 22);
        sViewsWithIds.put(R.id.tvServiceTitle, 23);
        sViewsWithIds.put(R.id.divBanners, 24);
        sViewsWithIds.put(R.id.divVehiclesProducts, 25);
        sViewsWithIds.put(R.id.dividerLocation, 26);
        sViewsWithIds.put(R.id.dividerTimeSlot, 27);
        sViewsWithIds.put(R.id.dividerAddons, 28);
        sViewsWithIds.put(R.id.ivApplyPromo, 29);
        sViewsWithIds.put(R.id.tvApplyPromo, 30);
        sViewsWithIds.put(R.id.ivPromoValid, 31);
        sViewsWithIds.put(R.id.dividerOffers, 32);
        sViewsWithIds.put(R.id.dividerPoints, 33);
        sViewsWithIds.put(R.id.dividerPayment, 34);
        sViewsWithIds.put(R.id.sflPriceBreakdownLoading, 35);
        sViewsWithIds.put(R.id.rvPriceBreakdown, 36);
        sViewsWithIds.put(R.id.dividerPriceBreakdown, 37);
        sViewsWithIds.put(R.id.dividerLast, 38);
        sViewsWithIds.put(R.id.tvInfo, 39);
        sViewsWithIds.put(R.id.vInfo, 40);
        sViewsWithIds.put(R.id.ivLoyaltyWelcomeArrows, 41);
        sViewsWithIds.put(R.id.clLoyaltyWelocmePoints, 42);
        sViewsWithIds.put(R.id.ivPoints, 43);
        sViewsWithIds.put(R.id.tvPoints, 44);
        sViewsWithIds.put(R.id.tvLoyaltyWelocmeDesc, 45);
        sViewsWithIds.put(R.id.tvLoyaltyWelocmeTitle, 46);
        sViewsWithIds.put(R.id.flContent, 47);
    }
    // views
    @NonNull
    private final ConstraintLayout containerLayout;
    /**
     * Slot 2 view; a click on it goes to the view model's onCloseClick through ClickListenerA.
     */
    @NonNull
    private final AppCompatImageView imageView;
    // variables
    private com.dalrevel.databinding.FragmentCheckoutBinding.ClickListenerE clickListenerE;
    /**
     * Each listener is created on the first pass that has a non-null view model together with a
     * view model change or full invalidation. After that the same instance is kept, and later
     * passes only swap the view model it forwards to.
     */
    private com.dalrevel.databinding.FragmentCheckoutBinding.ClickListenerA clickListenerA;
    private com.dalrevel.databinding.FragmentCheckoutBinding.ClickListenerB clickListenerB;
    private com.dalrevel.databinding.FragmentCheckoutBinding.ClickListenerC clickListenerC;
    private com.dalrevel.databinding.FragmentCheckoutBinding.ClickListenerD clickListenerD;

    /**
     * Bits 0x1 to 0x8000 match onFieldChange ids 0 to 15, 0x10000 means a new view model and
     * 0x20000 means invalidateAll. Bits from 0x40000 up are only ever set on the local copy inside
     * executeBindings. The starting -1L is overwritten with 0x20000 by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root with sIncludes and sViewsWithIds, fills a 48-slot
     * array and hands it to the private constructor.
     */
    public FragmentCheckoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local field ids, matching cases 0 to 15 in onFieldChange. Each slot
        // is cast to the type the superclass constructor expects, so a layout whose view types
        // differ fails here with ClassCastException.
        super(bindingComponent, root, 16
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[42]
            , (View) bindings[24]
            , (View) bindings[25]
            , (View) bindings[28]
            , (View) bindings[38]
            , (View) bindings[26]
            , (View) bindings[32]
            , (View) bindings[34]
            , (View) bindings[33]
            , (View) bindings[37]
            , (View) bindings[27]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[47]
            , (AppCompatImageView) bindings[29]
            , (AppCompatImageView) bindings[41]
            , (AppCompatImageView) bindings[43]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[22]
            , (com.dalrevel.databinding.ShimmerListBinding) bindings[15]
            , (com.dalrevel.databinding.CheckoutSummaryBinding) bindings[10]
            , (com.dalrevel.databinding.SimpleTextBinding) bindings[18]
            , (com.dalrevel.databinding.CheckoutLateCallBinding) bindings[14]
            , (com.dalrevel.databinding.EditTextFormBinding) bindings[12]
            , (com.dalrevel.databinding.CheckoutLoadingBinding) bindings[17]
            , (com.dalrevel.databinding.CheckoutShimmerBinding) bindings[16]
            , (com.dalrevel.databinding.CheckoutItemBinding) bindings[19]
            , (com.dalrevel.databinding.SingleTextBinding) bindings[13]
            , (com.dalrevel.databinding.CheckoutBinding2) bindings[20]
            , (com.dalrevel.databinding.CheckoutListBinding) bindings[11]
            , (LinearLayout) bindings[4]
            , (NestedScrollView) bindings[21]
            , (RecyclerView) bindings[36]
            , (ShimmerFrameLayout) bindings[35]
            , (TextView) bindings[30]
            , (TextView) bindings[39]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[44]
            , (TextView) bindings[23]
            , (View) bindings[40]
            , (View) bindings[8]
            , (View) bindings[9]
            );
        // Resets the tag on each view this binding writes to, once mapBindings has placed it.
        this.clHeader.setTag(null);
        this.clBody.setTag(null);
        this.tvPrimary.setTag(null);
        this.tvSecondary.setTag(null);
        this.ivSecondary.setTag(null);
        // Makes this binding the container of each of the eleven includes, so that their rebind
        // requests are routed through this binding.
        setContainedBinding(this.includeItemEight);
        setContainedBinding(this.includeItemEleven);
        setContainedBinding(this.includeItemFive);
        setContainedBinding(this.includeItemFour);
        setContainedBinding(this.includeItemNine);
        setContainedBinding(this.includeItemOne);
        setContainedBinding(this.includeItemSeven);
        setContainedBinding(this.includeItemSix);
        setContainedBinding(this.includeItemTen);
        setContainedBinding(this.includeItemThree);
        setContainedBinding(this.includeItemTwo);
        this.llContent.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.imageView = (AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.viewBackground.setTag(null);
        this.viewShadow.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up from the view, then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x20000 rather than OR-ing it in, which drops any pending low bits. Every mask
     * tested in executeBindings contains 0x20000, so those values are recomputed anyway. Each
     * include is invalidated as well, and a single rebind is then requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        includeItemEleven.invalidateAll();
        includeItemTwo.invalidateAll();
        includeItemNine.invalidateAll();
        includeItemTen.invalidateAll();
        includeItemFour.invalidateAll();
        includeItemEight.invalidateAll();
        includeItemSeven.invalidateAll();
        includeItemOne.invalidateAll();
        includeItemFive.invalidateAll();
        includeItemSix.invalidateAll();
        includeItemThree.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own flags, read under the lock, are non-zero, or as
     * soon as one include reports pending work. The includes are asked in a fixed order and the
     * first true ends the check, so false needs all twelve checks to come back clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeItemEleven.hasPendingBindings()) {
            return true;
        }
        if (includeItemTwo.hasPendingBindings()) {
            return true;
        }
        if (includeItemNine.hasPendingBindings()) {
            return true;
        }
        if (includeItemTen.hasPendingBindings()) {
            return true;
        }
        if (includeItemFour.hasPendingBindings()) {
            return true;
        }
        if (includeItemEight.hasPendingBindings()) {
            return true;
        }
        if (includeItemSeven.hasPendingBindings()) {
            return true;
        }
        if (includeItemOne.hasPendingBindings()) {
            return true;
        }
        if (includeItemFive.hasPendingBindings()) {
            return true;
        }
        if (includeItemSix.hasPendingBindings()) {
            return true;
        }
        if (includeItemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Gives all eleven includes the same owner after this binding, so the LiveData observed by
     * parent and includes follows one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeItemEleven.setLifecycleOwner(lifecycleOwner);
        includeItemTwo.setLifecycleOwner(lifecycleOwner);
        includeItemNine.setLifecycleOwner(lifecycleOwner);
        includeItemTen.setLifecycleOwner(lifecycleOwner);
        includeItemFour.setLifecycleOwner(lifecycleOwner);
        includeItemEight.setLifecycleOwner(lifecycleOwner);
        includeItemSeven.setLifecycleOwner(lifecycleOwner);
        includeItemOne.setLifecycleOwner(lifecycleOwner);
        includeItemFive.setLifecycleOwner(lifecycleOwner);
        includeItemSix.setLifecycleOwner(lifecycleOwner);
        includeItemThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 6, the view model, is accepted. Any other id returns false and changes nothing. A
     * non-null value of another type throws ClassCastException at the cast, while null is passed
     * on to setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model in the superclass field that executeBindings reads, then marks
     * 0x10000, a bit every mask in executeBindings contains. It then notifies listeners of
     * property 6 and requests a rebind. With null, the next pass sets null click listeners, null
     * texts and a null view model on the includes.
     */
    public void setViewModel(@Nullable CheckoutViewModel viewModel) {
        this.mCheckoutViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Ids 3, 5, 6, 9 and 10 are the view model LiveData registered in executeBindings; the other
     * eleven ids are the includes. Each handler sets bit 1 << id, for example 0x400 for id 10,
     * only when fieldId is 0 and returns whether it did. Any id outside 0 to 15 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeItemFive((com.dalrevel.databinding.CheckoutItemBinding) object, fieldId);
            case 1 :
                return onChangeIncludeItemThree((com.dalrevel.databinding.CheckoutBinding2) object, fieldId);
            case 2 :
                return onChangeIncludeItemTen((com.dalrevel.databinding.CheckoutListBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsPromoExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeIncludeItemFour((com.dalrevel.databinding.CheckoutShimmerBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPromoHint((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeIncludeItemEight((com.dalrevel.databinding.CheckoutSummaryBinding) object, fieldId);
            case 8 :
                return onChangeIncludeItemNine((com.dalrevel.databinding.SimpleTextBinding) object, fieldId);
            case 9 :
                return onChangeViewModelPromoCodeText((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeViewModelPromoApplied((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeIncludeItemSeven((com.dalrevel.databinding.SingleTextBinding) object, fieldId);
            case 12 :
                return onChangeIncludeItemSix((com.dalrevel.databinding.CheckoutLoadingBinding) object, fieldId);
            case 13 :
                return onChangeIncludeItemEleven((com.dalrevel.databinding.CheckoutLateCallBinding) object, fieldId);
            case 14 :
                return onChangeIncludeItemOne((com.dalrevel.databinding.ShimmerListBinding) object, fieldId);
            case 15 :
                return onChangeIncludeItemTwo((com.dalrevel.databinding.EditTextFormBinding) object, fieldId);
        }
        return false;
    }
    /**
     * This bit, like the bits of the other ten include handlers, is in none of the masks
     * executeBindings tests. Its only effect is to make the flags non-zero; the include's own
     * changes are flushed by executeBindingsOn at the end of the pass.
     */
    private boolean onChangeIncludeItemFive(com.dalrevel.databinding.CheckoutItemBinding IncludeItemFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemThree(com.dalrevel.databinding.CheckoutBinding2 IncludeItemThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemTen(com.dalrevel.databinding.CheckoutListBinding IncludeItemTen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 lies only in the 0x30008 mask and in the outer 0x30668 gate. A new isPromoExpanded value
     * therefore reruns just the tvPrimary and tvSecondary visibility step.
     */
    private boolean onChangeViewModelIsPromoExpanded(MutableLiveData<Boolean> ViewModelIsPromoExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemFour(com.dalrevel.databinding.CheckoutShimmerBinding IncludeItemFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 lies in the 0x30420 mask, so a new isLoading value reruns the clHeader and llContent
     * visibility logic.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 is tested only by the 0x30040 mask, which re-reads the hint and sets it as tvPrimary's
     * text.
     */
    private boolean onChangeViewModelPromoHint(MutableLiveData<String> ViewModelPromoHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemEight(com.dalrevel.databinding.CheckoutSummaryBinding IncludeItemEight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemNine(com.dalrevel.databinding.SimpleTextBinding IncludeItemNine, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is tested only by the 0x30200 mask, which refreshes tvSecondary's text.
     */
    private boolean onChangeViewModelPromoCodeText(MutableLiveData<String> ViewModelPromoCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x400 shares the 0x30420 mask with isLoading, so a change to promoApplied reruns the same
     * header and content visibility logic.
     */
    private boolean onChangeViewModelPromoApplied(MutableLiveData<Boolean> ViewModelPromoApplied, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemSeven(com.dalrevel.databinding.SingleTextBinding IncludeItemSeven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemSix(com.dalrevel.databinding.CheckoutLoadingBinding IncludeItemSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemEleven(com.dalrevel.databinding.CheckoutLateCallBinding IncludeItemEleven, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemOne(com.dalrevel.databinding.ShimmerListBinding IncludeItemOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeItemTwo(com.dalrevel.databinding.EditTextFormBinding IncludeItemTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives during the pass sets
     * bits for the next pass instead of being lost. The local copy then gains derived bits:
     * 0x4000000 or 0x8000000 plus 0x10000000 or 0x20000000 for collapsed or expanded, 0x100000 or
     * 0x200000 plus 0x400000 or 0x800000 for not loading or loading, 0x40000 or 0x80000 for
     * applied-while-loading false or true, and 0x2000000 when loading without a promo, otherwise
     * 0x1000000.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass works on the same view model object.
        CheckoutViewModel viewModel = mCheckoutViewModel;
        ClickListenerE viewModelOnPromoClearClick;
        ClickListenerA viewModelOnCloseClick;
        ClickListenerB viewModelOnLoyaltyWelcomeClick;
        ClickListenerC viewModelOnInfoBackgroundClick;
        ClickListenerD viewModelOnApplyPromoClick;
        boolean viewModelIsPromoExpandedGet;
        boolean viewModelIsLoadingGet;
        String viewModelPromoHintGet;
        String viewModelPromoCodeTextGet;
        // Runs when the view model changed, on full invalidation, or when any of the five observed
        // LiveData fired. Otherwise all values stay null or false, and none of them is applied,
        // because each apply step tests the same bits.
        if ((dirtyFlags & 0x30668L) != 0) {
            // When there is no new view model and no full invalidation, or when the view model is
            // null, all five listener locals are null. They are only applied under 0x30000, where
            // null clears the click listeners.
            if ((dirtyFlags & 0x30000L) != 0 && viewModel != null) {
                ClickListenerE clickListenerEValue = clickListenerE;
                if (clickListenerEValue == null) {
                    clickListenerEValue = new ClickListenerE();
                    clickListenerE = clickListenerEValue;
                }
                // setValue returns the listener itself for a non-null view model and null
                // otherwise.
                viewModelOnPromoClearClick = clickListenerEValue.setValue(viewModel);
                ClickListenerA clickListenerAValue = clickListenerA;
                if (clickListenerAValue == null) {
                    clickListenerAValue = new ClickListenerA();
                    clickListenerA = clickListenerAValue;
                }
                viewModelOnCloseClick = clickListenerAValue.setValue(viewModel);
                ClickListenerB clickListenerBValue = clickListenerB;
                if (clickListenerBValue == null) {
                    clickListenerBValue = new ClickListenerB();
                    clickListenerB = clickListenerBValue;
                }
                viewModelOnLoyaltyWelcomeClick = clickListenerBValue.setValue(viewModel);
                ClickListenerC clickListenerCValue = clickListenerC;
                if (clickListenerCValue == null) {
                    clickListenerCValue = new ClickListenerC();
                    clickListenerC = clickListenerCValue;
                }
                viewModelOnInfoBackgroundClick = clickListenerCValue.setValue(viewModel);
                ClickListenerD clickListenerDValue = clickListenerD;
                if (clickListenerDValue == null) {
                    clickListenerDValue = new ClickListenerD();
                    clickListenerD = clickListenerDValue;
                }
                viewModelOnApplyPromoClick = clickListenerDValue.setValue(viewModel);
            } else {
                viewModelOnPromoClearClick = null;
                viewModelOnCloseClick = null;
                viewModelOnLoyaltyWelcomeClick = null;
                viewModelOnInfoBackgroundClick = null;
                viewModelOnApplyPromoClick = null;
            }
            // Registering the LiveData under id 3 sends its later changes back through
            // onFieldChange case 3, and safeUnbox turns a null LiveData or a null value into
            // false. Example: expanded true adds 0x8000000 and 0x20000000, so both the shown test
            // (0x24000000) and the hidden test (0x18000000) pass and both values are fetched.
            long promoExpandedFlags = dirtyFlags & 0x30008L;
            if (promoExpandedFlags != 0) {
                MutableLiveData<Boolean> viewModelIsPromoExpanded;
                if (viewModel != null) {
                    viewModelIsPromoExpanded = viewModel.isPromoExpanded;
                } else {
                    viewModelIsPromoExpanded = null;
                }
                updateLiveDataRegistration(3, viewModelIsPromoExpanded);
                viewModelIsPromoExpandedGet = ViewDataBinding.safeUnbox(viewModelIsPromoExpanded != null ? viewModelIsPromoExpanded.getValue() : null);
                if (promoExpandedFlags != 0) {
                    if (viewModelIsPromoExpandedGet) {
                        dirtyFlags |= 0x8000000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x4000000L | 0x10000000L;
                    }
                }
            } else {
                viewModelIsPromoExpandedGet = false;
            }
            // While loading, 0x200000 and 0x800000 both fall in 0xa00000, and only that makes
            // promoApplied get read. When not loading, neither bit is set, so promoApplied is
            // neither read nor registered on that pass.
            long loadingFlags = dirtyFlags & 0x30420L;
            if (loadingFlags != 0) {
                MutableLiveData<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(5, viewModelIsLoading);
                viewModelIsLoadingGet = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if (loadingFlags != 0) {
                    if (viewModelIsLoadingGet) {
                        dirtyFlags |= 0x200000L | 0x800000L;
                    } else {
                        dirtyFlags |= 0x100000L | 0x400000L;
                    }
                }
            } else {
                viewModelIsLoadingGet = false;
            }
            // Hint and code text are each read and registered only when their own bit, the view
            // model bit or the invalidate bit is set. A null view model or LiveData yields null
            // text.
            if ((dirtyFlags & 0x30040L) != 0) {
                MutableLiveData<String> viewModelPromoHint;
                if (viewModel != null) {
                    viewModelPromoHint = viewModel.promoHint;
                } else {
                    viewModelPromoHint = null;
                }
                updateLiveDataRegistration(6, viewModelPromoHint);
                if (viewModelPromoHint != null) {
                    viewModelPromoHintGet = viewModelPromoHint.getValue();
                } else {
                    viewModelPromoHintGet = null;
                }
            } else {
                viewModelPromoHintGet = null;
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                MutableLiveData<String> viewModelPromoCodeText;
                if (viewModel != null) {
                    viewModelPromoCodeText = viewModel.promoCodeText;
                } else {
                    viewModelPromoCodeText = null;
                }
                updateLiveDataRegistration(9, viewModelPromoCodeText);
                if (viewModelPromoCodeText != null) {
                    viewModelPromoCodeTextGet = viewModelPromoCodeText.getValue();
                } else {
                    viewModelPromoCodeTextGet = null;
                }
            } else {
                viewModelPromoCodeTextGet = null;
            }
        } else {
            viewModelPromoHintGet = null;
            viewModelOnPromoClearClick = null;
            viewModelOnCloseClick = null;
            viewModelOnLoyaltyWelcomeClick = null;
            viewModelOnInfoBackgroundClick = null;
            viewModelOnApplyPromoClick = null;
            viewModelPromoCodeTextGet = null;
            viewModelIsLoadingGet = false;
            viewModelIsPromoExpandedGet = false;
        }
        // With a null view model both visibility values stay 0, which is View.VISIBLE, so the
        // views they drive end up shown.
        int viewModelGetShownVisibility;
        if ((dirtyFlags & 0x24000000L) != 0 && viewModel != null) {
            viewModelGetShownVisibility = viewModel.getShownVisibility();
        } else {
            viewModelGetShownVisibility = 0;
        }
        boolean viewModelIsLoadingViewModelPromoApplied;
        boolean viewModelIsLoadingNotViewModelPromoApplied;
        // promoApplied is considered only while loading, and its negation is derived only when
        // 0x800000, the loading bit, is present.
        if ((dirtyFlags & 0xa00000L) != 0) {
            MutableLiveData<Boolean> viewModelIsPromoApplied;
            if (viewModel != null) {
                viewModelIsPromoApplied = viewModel.promoApplied;
            } else {
                viewModelIsPromoApplied = null;
            }
            updateLiveDataRegistration(10, viewModelIsPromoApplied);
            viewModelIsLoadingViewModelPromoApplied = ViewDataBinding.safeUnbox(viewModelIsPromoApplied != null ? viewModelIsPromoApplied.getValue() : null);
            if ((dirtyFlags & 0x800000L) != 0) {
                viewModelIsLoadingNotViewModelPromoApplied = !viewModelIsLoadingViewModelPromoApplied;
            } else {
                viewModelIsLoadingNotViewModelPromoApplied = false;
            }
        } else {
            viewModelIsLoadingViewModelPromoApplied = false;
            viewModelIsLoadingNotViewModelPromoApplied = false;
        }
        int viewModelGetHiddenVisibility;
        if ((dirtyFlags & 0x18000000L) != 0 && viewModel != null) {
            viewModelGetHiddenVisibility = viewModel.getHiddenVisibility();
        } else {
            viewModelGetHiddenVisibility = 0;
        }
        // Worked cases for the header and content visibilities: loading with a promo applied hides
        // the apply header clHeader and shows the applied promo in llContent. Loading without a
        // promo shows clHeader and hides llContent. Not loading shows both.
        long loadingStateFlags = dirtyFlags & 0x30420L;
        // Example: isLoading true and promoApplied false give applied false and notApplied true,
        // which sets 0x40000 and 0x2000000. Not loading forces both to false, which sets 0x40000
        // and 0x1000000.
        if (loadingStateFlags != 0) {
            // the promo state only counts while loading
            if (!viewModelIsLoadingGet) {
                viewModelIsLoadingViewModelPromoApplied = false;
            }
            if (!viewModelIsLoadingGet) {
                viewModelIsLoadingNotViewModelPromoApplied = false;
            }
            if (loadingStateFlags != 0) {
                dirtyFlags |= viewModelIsLoadingViewModelPromoApplied ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x30420L) != 0) {
                dirtyFlags |= viewModelIsLoadingNotViewModelPromoApplied ? 0x2000000L : 0x1000000L;
            }
        } else {
            viewModelIsLoadingViewModelPromoApplied = false;
            viewModelIsLoadingNotViewModelPromoApplied = false;
        }
        long promoExpandedViewFlags = dirtyFlags & 0x30008L;
        int tvSecondaryVisibility;
        int tvPrimaryVisibility;
        // Expanded (a deal) shows the hint tvPrimary and hides the code tvSecondary; collapsed does
        // the reverse. These use the shown and hidden values fetched at 586 and 612.
        if (promoExpandedViewFlags != 0) {
            tvPrimaryVisibility = viewModelIsPromoExpandedGet ? viewModelGetShownVisibility : viewModelGetHiddenVisibility;
            tvSecondaryVisibility = viewModelIsPromoExpandedGet ? viewModelGetHiddenVisibility : viewModelGetShownVisibility;
        } else {
            tvSecondaryVisibility = 0;
            tvPrimaryVisibility = 0;
        }
        // 0x40000 or 0x1000000 calls for the shown value, and 0x80000 or 0x2000000 for the hidden
        // value. Example: not loading sets only 0x40000 and 0x1000000, so only the shown value is
        // fetched here, and it is what both clHeader and llContent receive.
        if ((dirtyFlags & 0x1040000L) != 0 && viewModel != null) {
            viewModelGetShownVisibility = viewModel.getShownVisibility();
        }
        if ((dirtyFlags & 0x2080000L) != 0 && viewModel != null) {
            viewModelGetHiddenVisibility = viewModel.getHiddenVisibility();
        }
        long loadingViewFlags = dirtyFlags & 0x30420L;
        int llContentVisibility;
        int clHeaderVisibility;
        if (loadingViewFlags != 0) {
            clHeaderVisibility = viewModelIsLoadingViewModelPromoApplied ? viewModelGetHiddenVisibility : viewModelGetShownVisibility;
            llContentVisibility = !viewModelIsLoadingNotViewModelPromoApplied ? viewModelGetShownVisibility : viewModelGetHiddenVisibility;
        } else {
            clHeaderVisibility = 0;
            llContentVisibility = 0;
        }
        // Listeners and include view models depend only on which view model is set, not on
        // LiveData values, so they are updated only for a new view model or on full invalidation.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.clHeader.setOnClickListener(viewModelOnApplyPromoClick);
            this.ivSecondary.setOnClickListener(viewModelOnPromoClearClick);
            // The eight includes that have a view model variable take it.
            this.includeItemEleven.setCheckoutItem(viewModel);
            this.includeItemEight.setViewModel(viewModel);
            this.includeItemTen.setCheckoutViewModel(viewModel);
            this.includeItemOne.setViewModel(viewModel);
            this.includeItemSeven.setViewModel(viewModel);
            this.includeItemSix.setViewModel(viewModel);
            this.includeItemThree.setViewModel(viewModel);
            this.includeItemTwo.setSummary(viewModel);
            this.imageView.setOnClickListener(viewModelOnCloseClick);
            this.viewBackground.setOnClickListener(viewModelOnInfoBackgroundClick);
            this.viewShadow.setOnClickListener(viewModelOnLoyaltyWelcomeClick);
        }
        // Applied under the same 0x30420 mask used to compute it, so the zero defaults from the
        // skipped branch are not written to the views.
        if (loadingViewFlags != 0) {
            this.clHeader.setVisibility(clHeaderVisibility);
            this.llContent.setVisibility(llContentVisibility);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
        if ((dirtyFlags & 0x30040L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrimary, viewModelPromoHintGet);
        }
        if (promoExpandedViewFlags != 0) {
            this.tvPrimary.setVisibility(tvPrimaryVisibility);
            this.tvSecondary.setVisibility(tvSecondaryVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondary, viewModelPromoCodeTextGet);
        }
        // Flushes each include's pending bindings after this binding's own views are set, so the
        // view model just passed to them and their own changes take effect in this same pass.
        executeBindingsOn(includeItemEleven);
        executeBindingsOn(includeItemTwo);
        executeBindingsOn(includeItemNine);
        executeBindingsOn(includeItemTen);
        executeBindingsOn(includeItemFour);
        executeBindingsOn(includeItemEight);
        executeBindingsOn(includeItemSeven);
        executeBindingsOn(includeItemOne);
        executeBindingsOn(includeItemFive);
        executeBindingsOn(includeItemSix);
        executeBindingsOn(includeItemThree);
    }
    // Listener Stub Implementations
    public static class ClickListenerA implements View.OnClickListener {
        private CheckoutViewModel value;
        /**
         * Returns itself only for a non-null view model, so setOnClickListener receives null and
         * clicks are removed when there is none. onClick hands the clicked view to onCloseClick.
         */
        public ClickListenerA setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onCloseClick(arg0); }
    }
    public static class ClickListenerB implements View.OnClickListener {
        private CheckoutViewModel value;
        /**
         * Same pattern as ClickListenerA; installed on viewShadow and forwards clicks to
         * onLoyaltyWelcomeClick.
         */
        public ClickListenerB setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onLoyaltyWelcomeClick(arg0); }
    }
    public static class ClickListenerC implements View.OnClickListener {
        private CheckoutViewModel value;
        /**
         * Installed on viewBackground; forwards clicks to onInfoBackgroundClick.
         */
        public ClickListenerC setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onInfoBackgroundClick(arg0); }
    }
    public static class ClickListenerD implements View.OnClickListener {
        private CheckoutViewModel value;
        /**
         * Installed on clHeader; forwards clicks to onApplyPromoClick.
         */
        public ClickListenerD setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onApplyPromoClick(arg0); }
    }
    public static class ClickListenerE implements View.OnClickListener {
        private CheckoutViewModel value;
        /**
         * Installed on ivSecondary; forwards clicks to onPromoClearClick.
         */
        public ClickListenerE setValue(CheckoutViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { this.value.onPromoClearClick(arg0); }
    }
}
