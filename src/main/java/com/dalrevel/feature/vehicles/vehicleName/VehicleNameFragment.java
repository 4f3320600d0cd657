/*
 * Asks for a vehicle name and hands it to the listener, then moves the shared VehicleFormViewModel
 * flow to FUEL_TYPE, or closes the flow in edit mode. Back and close requests come in as LiveData
 * flags on the screen's own view model. The root view is cached, so the binding and its listeners
 * are set up once. onViewCreated registers observers only on its first run.
 */
package com.dalrevel.feature.vehicles.vehicleName;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevel.databinding.VehicleNameFragmentBinding;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseFragment;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class VehicleNameFragment extends BaseFragment {

    private View rootView;

    /**
     * Guards observeViewModel, whose method-reference observers would otherwise be added again
     * each time the view is created.
     */
    private boolean initialized = false;

    @NonNull private VehicleNameFragmentBinding binding;

    private void close() {
        AppUtils.hideKeyboardView(getContext(), binding.etVehicleName);
        // The keyboard is hidden first, and the CLOSE navigation follows 200 ms later on the
        // current thread's looper.
        new Handler().postDelayed(this::dismissFlow, 200);
    }

    private void goBack() {
        if (getActivity() == null) return;
        // Does nothing while the fragment is not attached to an activity.
        getActivity().onBackPressed();
    }

    private void dismissFlow() {
        flowViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE));
    }

    private void onBackRequested(Boolean event) {
        if (!event) return;
        goBack();
    }

    private void onCloseRequested(Boolean event) {
        if (!event) return;
        close();
    }

    /**
     * Only the IME "next" action is handled and consumed; any other action returns false so the
     * default handling runs. The name is not checked, so an empty string is passed on as is.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            String vehicleName = binding.etVehicleName.getText().toString();

            if (listener != null) listener.onNameSubmitted(vehicleName);

            // A new vehicle continues to the fuel-type screen; in edit mode the flow closes
            // instead.
            if (!flowViewModel.isEditingModel.getValue()) {
                flowViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(
                        VehicleFormViewModel.Screen.FUEL_TYPE, binding.rootLayout));
            } else {
                close();
            }

            return true;
        }

        return false;
    }

    @Nullable private VehicleNameListener listener;

    @NonNull private VehicleNameViewModel viewModel;

    @NonNull private VehicleFormViewModel flowViewModel;

    public static VehicleNameFragment newInstance() {
        return new VehicleNameFragment();
    }

    private void observeViewModel() {
        viewModel.clearEvent.observe(this, this::onBackRequested);

        viewModel.closeEvent.observe(this, this::onCloseRequested);
    }

    private void setupViews() {
        binding.etVehicleName.setOnEditorActionListener(this::onEditorAction);

        // Edit mode prefills the saved name and swaps the back icon for ivIcon. ivClear goes
        // INVISIBLE, so it keeps its space in the layout.
        if (flowViewModel.isEditingModel.getValue()) {
            binding.etVehicleName.setText(flowViewModel.vehicleName.getValue());
            binding.ivBack.setVisibility(View.GONE);
            binding.ivClear.setVisibility(View.INVISIBLE);
            binding.ivIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view keeps setupViews from adding the editor listener again when
        // the fragment comes back.
        if (rootView != null) return rootView;
        binding = VehicleNameFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        viewModel = ViewModelCompat.getViewModel(this, VehicleNameViewModel.class);
        binding.setViewModel(viewModel);
        flowViewModel = SharedViewModelCompat.getSharedViewModel(this, VehicleFormViewModel.class);

        // Set up views //

        setupViews();

        return rootView = binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After the first run, only the keyboard and the cursor at the end of the text are
        // restored.
        if (initialized) {
            AppUtils.showKeyboard(getContext(), binding.etVehicleName);
            binding.etVehicleName.setSelection(binding.etVehicleName.getText().length());
            return;
        }

        observeViewModel();
        AppUtils.showKeyboard(getContext(), binding.etVehicleName);

        initialized = true;
    }

    public void setListener(@Nullable VehicleNameListener listener) {
        this.listener = listener;
    }

}
