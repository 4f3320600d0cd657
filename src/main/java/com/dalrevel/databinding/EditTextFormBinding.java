/*
 * Abstract data binding base for a form row made of a ConstraintLayout container, an
 * AppCompatEditText input, a label TextView and an error TextView. Its protected constructor
 * passes the component, root and local field count to ViewDataBinding and then keeps each view in
 * a final field.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextFormBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final AppCompatEditText inputField;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView errorText;

    protected EditTextFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout formLayout, AppCompatEditText inputField, TextView labelText
            , TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formLayout = formLayout;
        this.inputField = inputField;
        this.labelText = labelText;
        this.errorText = errorText;
    }
}
