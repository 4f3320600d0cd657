/*
 * Shows one add-on's image, name, description and price from the fragment arguments. Its add and
 * close clicks go to AddonsViewModel, and this fragment observes the Boolean events it sets. A
 * true add-to-cart event reports the add-on id to the AddonSelectionListener, unless the add-on is
 * already in the cart, and then navigates back; a close event only navigates back.
 */
package com.dalrevel.feature.checkout.addOns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.external.image.ImageLoader;
import app.models.addons.AddonsDetailBM;
import app.repo.country.AppConfig;

import com.dalrevel.databinding.AddOnsDetailBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

public class AddonsDetailFragment extends BaseFragment {

    @NonNull
    private AddOnsDetailBinding binding;

    private View rootView;
    private boolean viewObserved = false;
    @Nullable
    private AddonSelectionListener listener;
    private AddonsDetailBM addonDetail;
    @NonNull
    private AddonsViewModel viewModel;

    private void close() {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    /**
     * With no activity or no listener the click does nothing, and the screen does not close
     * either; an add-on already in the cart is not reported again, but the screen still closes.
     */
    private void addToCart() {
        if (getActivity() == null) return;
        if (listener == null) return;

        if (!addonDetail.isAddedToCart())
            listener.onAddonSelected(addonDetail.getAddonId());

        getActivity().onBackPressed();
    }

    //View Model Calls
    private void onAddToCartRequested(Boolean required) {
        if (!required) return;
        addToCart();
    }

    private void onCloseRequested(Boolean required) {
        if (!required) return;
        close();
    }

    /**
     * Stores the add-on under its class name so onCreate can read it back; the listener is not
     * stored in the arguments, so it has to be set with setListener.
     */
    public static AddonsDetailFragment newInstance(AddonsDetailBM addonDetail) {

        Bundle args = new Bundle();

        args.putSerializable(AddonsDetailBM.class.getName(), addonDetail);

        AddonsDetailFragment fragment = new AddonsDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void observeViewModel() {
        viewModel.addToCartEvent.observe(this, this::onAddToCartRequested);
        viewModel.closeEvent.observe(this, this::onCloseRequested);
    }

    private void bindAddonDetails(){
        // addonDetail is null when the arguments hold nothing under that key, and the views then
        // stay unfilled.
        if(addonDetail == null) return;

        ImageLoader.loadImage(getContext(), binding.iconImage, addonDetail.getAddonImage(), R.color.light_gray, R.color.light_gray);
        binding.titleText.setText(addonDetail.getAddonName());
        binding.descriptionText.setText(addonDetail.getAddonDescription());
        binding.priceText.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatPrice(addonDetail.getAddonPrice())));


    }
    public void setListener(@Nullable AddonSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addonDetail = (AddonsDetailBM) getArguments().getSerializable(AddonsDetailBM.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Returning the cached view keeps the first binding and view model when the fragment's
        // view is requested again.
        if (rootView != null) return rootView;

        binding = AddOnsDetailBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        viewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, AddonsViewModel.class);
        binding.setViewModel(viewModel);

        bindAddonDetails();

        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observers use the fragment's own lifecycle, not the view's, so registering them on
        // every view creation would stack duplicates; the flag lets that happen once.
        if (viewObserved) return;

        observeViewModel();
        viewObserved = true;
    }
}
