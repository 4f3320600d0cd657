/*
 * Binds a collapsing-header layout whose root is a CoordinatorLayout but observes no data. The
 * constructor fills a ten-slot view array, passes slots 1 to 9 to CollapsingHeaderBinding, and
 * requests a first pass through invalidateAll. With no observed fields and no bound expressions, a
 * pass only resets the pending state.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

public class OffersBinding extends CollapsingHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root; the nine ids here fill slots 1 to 9, which are handed to
     * CollapsingHeaderBinding.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.appbar, 1);
        viewIds.put(R.id.collapsingToolbar, 2);
        viewIds.put(R.id.rlofferView, 3);
        viewIds.put(R.id.ivofferImage, 4);
        viewIds.put(R.id.ivofferBannerImage, 5);
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.OffersTabs, 7);
        viewIds.put(R.id.viewPager, 8);
        viewIds.put(R.id.fabMyDeals, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2 and
     * executeBindings resets it to 0, the value hasPendingBindings treats as idle.
     */
    private long pendingFlags = -1L;

    public OffersBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private OffersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The observed-field count is 0, so nothing is registered and onFieldChange has nothing to
      // handle.
      super(bindingComponent, root, 0
          ,(com.google.android.material.tabs.TabLayout) bindings[7]
          ,(com.google.android.material.appbar.AppBarLayout) bindings[1]
          ,(com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
          ,(com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[9]
          ,(androidx.appcompat.widget.AppCompatImageView) bindings[5]
          ,(androidx.appcompat.widget.AppCompatImageView) bindings[4]
          ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
          ,(androidx.appcompat.widget.Toolbar) bindings[6]
          ,(androidx.viewpager.widget.ViewPager) bindings[8]
          );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setOffersViewModel((com.dalrevel.feature.offers.OffersListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOffersViewModel(@Nullable com.dalrevel.feature.offers.OffersListViewModel OffersViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
