/*
 * Builds the color grid from the vehicle_color string array and reports a pick to the listener. It
 * then sends PLATE_DETAILS or CLOSE on the shared VehicleFormViewModel. onCreateView inflates once
 * and caches the root, and onViewCreated wires observers and the grid only on its first run, so a
 * return to this fragment reuses the same view and adapter. Back and close requests arrive as
 * Boolean flags from SelectColorViewModel, and only true acts. In editing mode the grid starts on
 * the stored color and a pick closes the form.
 */
package com.dalrevel.feature.vehicles.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dalrevel.adapter.ColorAdapter;
import com.dalrevel.databinding.SelectColorBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * Color step of the vehicle flow. It shows a grid of colors, reports the pick through
 * ColorSelectListener and moves the flow on through the shared VehicleFormViewModel.
 */
public class SelectColorFragment extends BaseFragment {

    @NonNull
    private SelectColorBinding colorBinding;
    @NonNull
    private SelectColorViewModel viewModel;

    @NonNull
    private VehicleFormViewModel vehicleViewModel;

    /**
     * Cached root; once set, onCreateView returns it instead of inflating again.
     */
    private View rootView;
    /**
     * Set at the end of the first onViewCreated so observers and the adapter are not created
     * twice.
     */
    private boolean initialized = false;

    private ColorAdapter adapter;
    /**
     * Null until setListener is called; while null, picks are ignored.
     */
    private ColorSelectListener listener;


    public static SelectColorFragment newInstance() {
        return new SelectColorFragment();
    }

    private void observeEvents() {
        viewModel.backEvent.observe(this, this::onBackEvent);
        viewModel.closeEvent.observe(this, this::onCloseEvent);
    }

    /**
     * Only true moves back; false leaves the screen as it is.
     */
    private void onBackEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;
        goBack();
    }

    private void onCloseEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;
        close();
    }

    /**
     * Leaves through the shared navigation LiveData rather than the back stack.
     */
    private void close() {
        vehicleViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE));
    }

    private void goBack() {
        // getActivity() is null once detached, and the request is then dropped.
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }


    private void setupColorGrid() {
        String[] colorList = getResources().getStringArray(R.array.vehicle_color);
        adapter = new ColorAdapter(colorList);
        adapter.setOnColorSelectedListener(this::onColorPicked);

        // Six colors per row, so an array of 14 colors fills two full rows and two cells of a
        // third.
        colorBinding.colorList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        colorBinding.colorList.setAdapter(adapter);

        // Edit mode preselects the stored color and swaps which header image shows; getValue() is
        // unboxed here, so isEditingModel must already hold a value.
        if(vehicleViewModel.isEditingModel.getValue()) {
            adapter.setSelectedColor(vehicleViewModel.color.getValue());
            colorBinding.colorImage.setVisibility(View.GONE);
            colorBinding.selectedImage.setVisibility(View.INVISIBLE);
            colorBinding.checkImage.setVisibility(View.VISIBLE);
        }
    }

    private void onColorPicked(int position, String color) {
        // Without a listener the pick is neither reported nor acted on.
        if(listener == null) return;

        // Reports the adapter's current selection rather than the color argument.
        listener.onColorSelected(adapter.getSelectedColor());

        // New vehicle continues to plate details with container passed along; editing closes the
        // form straight away.
        if(!vehicleViewModel.isEditingModel.getValue())
            vehicleViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.PLATE_DETAILS, colorBinding.container));
        else close();
    }


    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Reusing the cached view keeps the binding, both view models and the adapter from the
        // first pass.
        if (rootView != null) return rootView;

        colorBinding = SelectColorBinding.inflate(inflater, container, false);
        colorBinding.setLifecycleOwner(this);

        viewModel = ViewModelCompat.getViewModel(this, SelectColorViewModel.class);

        colorBinding.setViewModel(viewModel);
        // Obtained through Koin's shared view model, so isEditingModel, color and navigation are
        // the same objects the other steps use.
        vehicleViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleFormViewModel.class);
        rootView = colorBinding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Later passes with the cached view skip setup, since observers and the grid already
        // exist.
        if (initialized) return;

        observeEvents();
        setupColorGrid();
        AppUtils.hideKeyboardView(getContext(), getView());
        initialized = true;
    }

    public void setListener(ColorSelectListener listener) {
        this.listener = listener;
    }
}
