/*
 * Binding base type for the contact_us_fragment layout that exposes its RecyclerView and an
 * abstract setter for a ContactUsViewModel. Callers get instances through inflate, which hands
 * inflation to the data binding library so the binding object created for this layout comes back
 * typed as ContactUsBinding.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.help.fragment.ContactUsViewModel;
import com.mena.customer.R;

public abstract class ContactUsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView contactList;

    protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView contactList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactList = contactList;
    }

    public abstract void setContactItem(@Nullable ContactUsViewModel contactItem);

    /**
     * Convenience overload that fills in DataBindingUtil's default component, so callers need not
     * pass one.
     */
    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.contact_us_fragment, attaches it to root only when
        // attachToRoot is true, and returns the binding the library built for it.
        return ViewDataBinding.<ContactUsBinding>inflateInternal(inflater, R.layout.contact_us_fragment, root, attachToRoot, component);
    }

}
