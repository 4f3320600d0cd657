/*
 * Binds the offer purchase completion layout, exposes its done button to callers, and inflates
 * that layout through two static inflate methods. The three-argument form supplies the default
 * binding component and delegates to the four-argument form. That form inflates
 * offer_purchase_complete_fragment and casts the result to this type.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OfferPurchaseCompleteBinding extends ViewDataBinding {
    @NonNull
    public final Button doneButton;
    protected OfferPurchaseCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button doneButton, com.airbnb.lottie.LottieAnimationView animationView
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView firstTextView
        , androidx.appcompat.widget.AppCompatTextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
    }
    @NonNull
    public static OfferPurchaseCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OfferPurchaseCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding that belongs to
        // offer_purchase_complete_fragment.
        return (OfferPurchaseCompleteBinding)ViewDataBinding.inflateInternal(inflater, com.mena.customer.R.layout.offer_purchase_complete_fragment, root, attachToRoot, component);
    }
}
