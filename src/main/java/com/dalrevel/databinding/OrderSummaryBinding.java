/*
 * Binding base type for an order summary layout. It holds the apply button, three dividers, an
 * action container, three RecyclerView lists and four text views as public final fields, plus two
 * @Bindable view model slots. A concrete subclass supplies the already-resolved views through the
 * constructor and implements setHomeItem to bind a HomeViewModel into the layout.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.checkout.CheckoutConfirmationViewModel;
import com.dalrevel.feature.home.booking.HomeViewModel;

public abstract class OrderSummaryBinding extends ViewDataBinding {

    @NonNull
    public final Button applyButton;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View middleDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final RecyclerView benefitsList;

    @NonNull
    public final RecyclerView stepsList;

    @NonNull
    public final RecyclerView extrasList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView totalText;

    @Bindable
    protected CheckoutConfirmationViewModel mCheckout;

    /**
     * Holds the HomeViewModel stored by setHomeItem implementations.
     */
    @Bindable
    protected HomeViewModel mHomeItem;

    /**
     * Passes the component, root view and count of observed local fields to ViewDataBinding, then
     * keeps the given views in public fields so callers can reach them without view lookups.
     */
    protected OrderSummaryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button applyButton, View topDivider, View middleDivider,
            View bottomDivider, LinearLayout actionContainer, RecyclerView benefitsList,
            RecyclerView stepsList, RecyclerView extrasList, TextView titleText, TextView priceText,
            TextView discountText, TextView totalText, TextView freeAmount, TextView totalAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.actionContainer = actionContainer;
        this.benefitsList = benefitsList;
        this.stepsList = stepsList;
        this.extrasList = extrasList;
        this.titleText = titleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
    }

    /**
     * Implementations store the HomeViewModel and rebind the layout, and null is allowed.
     */
    public abstract void setHomeItem(@Nullable HomeViewModel homeItem);
}
