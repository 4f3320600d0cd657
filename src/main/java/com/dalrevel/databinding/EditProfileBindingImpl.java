/*
 * Binds the edit-profile layout onto BaseLayoutBinding. It finds the avatar, initials, name, email
 * and mobile views, the save button and a header RelativeLayout, and hands them typed to the
 * parent constructor. It also keeps the root ConstraintLayout. With no variables or observed
 * fields, the binding lifecycle is one dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.dalrevel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mena.customer.R;

public class EditProfileBindingImpl extends BaseLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Slots 2 to 13 are assigned by id; slot 0 is the root and slot 1 is the header, which
        // mapBindings fills without an entry here.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.ivAvatar, 2);
        viewsWithIds.put(R.id.tvInitials, 3);
        viewsWithIds.put(R.id.tvChangePicture, 4);
        viewsWithIds.put(R.id.tilFirstName, 5);
        viewsWithIds.put(R.id.etFirstName, 6);
        viewsWithIds.put(R.id.tilLastName, 7);
        viewsWithIds.put(R.id.etLastName, 8);
        viewsWithIds.put(R.id.tilEmail, 9);
        viewsWithIds.put(R.id.etEmail, 10);
        viewsWithIds.put(R.id.tvMobileHeader, 11);
        viewsWithIds.put(R.id.tvMobile, 12);
        viewsWithIds.put(R.id.btnSave, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots in total: the root, the header and the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }
    private EditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters. Each cast reads the slot
        // registered above, for example btnSave from 13 and etEmail from 10.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // headerLayout is the parent field assigned from bindings[1]; its tag is cleared alongside
        // the root's.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with nothing to bind, that only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // this layout declares no variables; every id is reported as handled
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
