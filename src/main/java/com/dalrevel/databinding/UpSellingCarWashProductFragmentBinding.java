/*
 * Abstract binding for a layout with a Button, a ConstraintLayout content area, an image and a
 * RecyclerView, whose only bindable variable is a ProductViewModel. The static inflate methods
 * inflate R.layout.up_selling_car_wash_product_fragment through ViewDataBinding.inflateInternal
 * and return the concrete subclass for that layout. That subclass implements setViewModel, the
 * abstract setter declared here.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.tracking.upSellingCarWash.ProductViewModel;
import com.mena.customer.R;

public abstract class UpSellingCarWashProductFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button continueButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final RecyclerView productList;

    @Bindable
    protected ProductViewModel viewModel;

    protected UpSellingCarWashProductFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button continueButton, ConstraintLayout actionBar,
        ConstraintLayout contentLayout, AppCompatImageView bannerImage,
        AppCompatImageView backButton, NestedScrollView nestedScrollView,
        RecyclerView productList, RecyclerView prodList2, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.contentLayout = contentLayout;
        this.bannerImage = bannerImage;
        this.productList = productList;
    }

    @NonNull
    public static UpSellingCarWashProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default DataBindingComponent from DataBindingUtil, which is null unless one
        // was registered, and passes it on so that component's binding adapters apply to this
        // layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpSellingCarWashProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given it supplies layout parameters, and with attachToRoot true the
        // inflated views are also added to it.
        return ViewDataBinding.<UpSellingCarWashProductFragmentBinding>inflateInternal(inflater, R.layout.up_selling_car_wash_product_fragment, root, attachToRoot, component);
    }

    /**
     * Callers store the screen's ProductViewModel here; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable ProductViewModel viewModel);

}
