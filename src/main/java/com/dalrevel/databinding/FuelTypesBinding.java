/*
 * Connects the fuel type layout's button and three icons to a FuelTypeViewModel through numbered
 * click callbacks. The constructor maps the layout's views into a seven-slot array, clears their
 * tags, builds four PositionClickListener instances with ids 1 to 4 and then invalidates
 * everything. executeBindings attaches those listeners on the rebind-all pass. Clicks come back
 * through onItemClick, which reads the current view model at click time, so replacing the view
 * model needs no reattaching. mDirtyFlags is the state shared between the setters and
 * executeBindings and is only touched under the instance lock.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.vehicles.fuelType.FuelTypeViewModel;
import com.dalrevel.clicklistener.PositionClickListener;
import com.mena.customer.R;

/**
 * Binds the fuel type screen's four buttons to the view model. Each click carries an id from 1 to
 * 4 and is routed back through onItemClick.
 */
public class FuelTypesBinding extends FuelTypeBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 5 and 6 are views found by id that take no bindings; they reach the superclass
        // only as fields.
        sViewsWithIds.put(R.id.clContainer, 5);
        sViewsWithIds.put(R.id.rvFuelTypes, 6);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    // 0x1: view model changed, 0x2: rebind everything
    private long mDirtyFlags = -1L;

    public FuelTypesBinding(@Nullable DataBindingComponent androidBindingsViewComponent, @NonNull View root) {
        // Size 7 covers the root in slot 0, the four clickable views in slots 1 to 4 and the two
        // id-only views in slots 5 and 6.
        this(androidBindingsViewComponent, root, mapBindings(androidBindingsViewComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FuelTypesBinding(DataBindingComponent androidBindingsViewComponent, View root, Object[] bindings) {
        super(androidBindingsViewComponent, root, 0, (Button) bindings[4], (ConstraintLayout) bindings[5],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3],
                (RecyclerView) bindings[6]);
        // These views were found through their binding tags; the tags are cleared once the views
        // are held in fields.
        this.button.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing replaces the initial -1 and any pending 0x1, since
            // the rebind-all pass covers both.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // mDirtyFlags starts at -1 and is reset to 0 only in executeBindings, so this stays
            // true until the first bind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id this binding uses for its view model; any other id is declined with false. A
        // value of another type fails at the cast with a ClassCastException.
        if (6 == variableId) {
            setViewModel((FuelTypeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FuelTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only the view-model bit is set, and executeBindings here acts only on 0x2, so this
            // attaches nothing by itself; clicks pick up the new model through mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so a setter running during this
        // pass marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // firstIcon leads to requestBack, secondIcon and thirdIcon both lead to requestClose, and
        // the button leads to requestConfirm, through the ids handled in onItemClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback4);
            this.firstIcon.setOnClickListener(mCallback2);
            this.secondIcon.setOnClickListener(mCallback1);
            this.thirdIcon.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        FuelTypeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A null view model makes every click a no-op, and an id outside 1 to 4 matches no case
        // and also does nothing.
        switch (sourceId) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestConfirm();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestBack();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestClose();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.requestClose();
                }
                break;
            }
        }
    }
}
