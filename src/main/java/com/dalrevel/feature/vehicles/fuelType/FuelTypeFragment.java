/*
 * Shows the fuel products from AppConfig in a three-column grid and keeps the tapped product in
 * selectedProduct. It reports that product to FuelTypeListener only when FuelTypeViewModel fires
 * confirmEvent. Confirm also sets isSaveEnabled on the shared VehicleFormViewModel and, in editing
 * mode, closes the form. In editing mode the grid starts on the product whose fuelId matches the
 * stored one. As in the other steps, the view is inflated once, and onViewCreated does its setup
 * only on the first pass.
 */
package com.dalrevel.feature.vehicles.fuelType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.models.regionConfig.FuelProduct;
import app.repo.country.AppConfig;

import com.dalrevel.adapter.FuelTypeAdapter;
import com.dalrevel.databinding.FuelTypeBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.structure.BaseFragment;

import java.util.List;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class FuelTypeFragment extends BaseFragment {

    @NonNull
    private FuelTypeViewModel viewModel;
    @NonNull
    private FuelTypeBinding binding;
    @NonNull
    private VehicleFormViewModel vehicleViewModel;

    private View rootView;
    private boolean initialized = false;

    @Nullable
    private FuelTypeListener listener;
    /**
     * Null until setupFuelList runs; it stays null if there are no products or if, in edit mode,
     * no fuelId matches.
     */
    private FuelProduct selectedProduct;

    public static FuelTypeFragment newInstance() {
        return new FuelTypeFragment();
    }

    private void observeEvents() {
        viewModel.backEvent.observe(this, this::onBackEvent);
        viewModel.closeEvent.observe(this, this::onCloseEvent);
        viewModel.confirmEvent.observe(this, this::onConfirmEvent);
    }

    private void onBackEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;
        goBack();
    }

    private void onCloseEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;
        close();
    }

    /**
     * Only true acts; the listener may receive null when no product was found.
     */
    private void onConfirmEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;

        // With no listener, save stays disabled and the form does not close.
        if(listener == null) return;
        listener.onFuelSelected(selectedProduct);
        vehicleViewModel.isSaveEnabled.setValue(true);
        // A new vehicle stays on this screen after confirm; only editing closes it.
        if(vehicleViewModel.isEditingModel.getValue() != null && vehicleViewModel.isEditingModel.getValue()) close();
    }


    private void close() {
        vehicleViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE));
    }
    private void goBack() {
        if (getActivity() == null) return;

        getActivity().onBackPressed();
    }

    private void setupFuelList() {
        List<FuelProduct> fuels = AppConfig.getConfig().getFuelProducts();
        // No products: the grid gets no adapter and selectedProduct stays null.
        if(fuels == null || fuels.isEmpty()) return;

        // New vehicle defaults to the first product; edit mode scans for the stored fuelId, and if
        // several products share it the last one wins.
        if(!vehicleViewModel.isEditingModel.getValue()) selectedProduct = fuels.get(0);
        else {
            for (FuelProduct fuel : fuels) {
                if(fuel.getFuelId() == vehicleViewModel.fuelProduct.getValue().getFuelId()) selectedProduct = fuel;
            }
            binding.secondIcon.setVisibility(View.GONE);
            binding.firstIcon.setVisibility(View.INVISIBLE);
            binding.thirdIcon.setVisibility(View.VISIBLE);
        }

        // Three per row, so 5 products fill one row and two cells of the next.
        int spanCount = 3;

        // setSelectedProduct is the tap callback, so each tap overwrites selectedProduct without
        // reporting it.
        FuelTypeAdapter adapter = new FuelTypeAdapter(fuels, null, selectedProduct,
                this::setSelectedProduct, false);
        binding.fuelTypeList.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        binding.fuelTypeList.setAdapter(adapter);
    }

    private void setSelectedProduct(FuelProduct product) {
        selectedProduct = product;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached view returned on later calls; binding and view models from the first pass are
        // kept.
        if (rootView != null) return rootView;

        binding = FuelTypeBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        viewModel = ViewModelCompat.getViewModel(this, FuelTypeViewModel.class);
        binding.setViewModel(viewModel);
        vehicleViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleFormViewModel.class);

        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs once; later passes reuse the observers and grid already in place.
        if (initialized) return;

        observeEvents();
        setupFuelList();
        AppUtils.hideKeyboardView(getContext(), getView());
        initialized = true;
    }

    public void setListener(@Nullable FuelTypeListener listener) {
        this.listener = listener;
    }
}
