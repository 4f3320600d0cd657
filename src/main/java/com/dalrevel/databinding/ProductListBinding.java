/*
 * Binds a bottom-sheet product layout but observes no data. The constructor fills a five-slot view
 * array, hands slots 1 to 4 to BottomSheetProductBinding, and invalidates once so that the first
 * pass runs. executeBindings only clears pendingFlags.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mena.customer.R;

public class ProductListBinding extends BottomSheetProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root ConstraintLayout; the four ids fill slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.ivClose, 1);
        viewIds.put(R.id.tvType, 2);
        viewIds.put(R.id.rvProducts, 3);
        viewIds.put(R.id.btnConfirm, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Nonzero means a pass is due; invalidateAll sets it to 1 and executeBindings clears it, and
     * no other method in this class changes it.
     */
    private long pendingFlags = -1L;

    public ProductListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          ,(android.widget.Button) bindings[4]
          ,(androidx.appcompat.widget.AppCompatImageView) bindings[1]
          ,(androidx.recyclerview.widget.RecyclerView) bindings[3]
          ,(android.widget.TextView) bindings[2]
          );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1L;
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
            return variableSet;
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
