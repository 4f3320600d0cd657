/*
 * Concrete data binding for the service introduction screen that resolves 27 views into the fields
 * of FragmentServiceIntroductionBinding and binds no expressions. The root is found by its binding
 * tag and the rest by id through sViewsWithIds, then handed to the superclass in its parameter
 * order. invalidateAll sets one bit, hasPendingBindings reports it and executeBindings only clears
 * it, so a bind changes no view.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrevel.feature.home.serviceOverview.ServiceIntroductionViewModel;
import com.mena.customer.R;
import com.zhpan.indicator.IndicatorView;

public class ServiceOverviewBinding2 extends FragmentServiceIntroductionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 until the constructor's invalidateAll sets 0x2, the only bit this class uses.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the tagged root clRoot and slots 1 to 26 are found by id, which is why
        // mapBindings is given 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsvServiceOverview, 1);
        sViewsWithIds.put(R.id.clHeader, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.ivHeaderImage, 5);
        sViewsWithIds.put(R.id.vpThumbs, 6);
        sViewsWithIds.put(R.id.ivThumbs, 7);
        sViewsWithIds.put(R.id.tvHeader, 8);
        sViewsWithIds.put(R.id.tvHeaderDescription, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.tvBenefits, 11);
        sViewsWithIds.put(R.id.rvBenefits, 12);
        sViewsWithIds.put(R.id.tvBenefitsNote, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.tvHowItWorks, 15);
        sViewsWithIds.put(R.id.rvHowItWorks, 16);
        sViewsWithIds.put(R.id.dividerWarranty, 17);
        sViewsWithIds.put(R.id.tvWarrantyInfo, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.tvFaqs, 20);
        sViewsWithIds.put(R.id.rvFaqs, 21);
        sViewsWithIds.put(R.id.tvViewAllLess, 22);
        sViewsWithIds.put(R.id.divider4, 23);
        sViewsWithIds.put(R.id.clBottomView, 24);
        sViewsWithIds.put(R.id.dividerDone, 25);
        sViewsWithIds.put(R.id.btnGetStarted, 26);
    }

    public ServiceOverviewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 27-slot array the private constructor reads; a slot whose view
        // is absent from the inflated layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ServiceOverviewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as nothing observable is registered. Views go in the superclass's
        // parameter order, not slot order: slot 26 (btnGetStarted) first and slot 0 (clRoot)
        // third.
        super(bindingComponent, root, 0
                , (Button) bindings[26]
                , (ConstraintLayout) bindings[24]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[10]
                , (View) bindings[14]
                , (View) bindings[19]
                , (View) bindings[23]
                , (View) bindings[25]
                , (View) bindings[17]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[5]
                , (IndicatorView) bindings[7]
                , (NestedScrollView) bindings[1]
                , (RecyclerView) bindings[12]
                , (RecyclerView) bindings[21]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[20]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[15]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
                , (ViewPager2) bindings[6]
        );
        // clRoot is the root at slot 0; clearing its tag removes the binding tag mapBindings used
        // to find it.
        this.clRoot.setTag(null);
        // DataBindingUtil.getBinding can then find this binding from the root; invalidateAll
        // queues one rebind, which only clears the flag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the initial -1, with the single
            // full-invalidate bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((ServiceIntroductionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ServiceIntroductionViewModel ServiceOverview) {
        // The layout binds no expressions to this variable.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
