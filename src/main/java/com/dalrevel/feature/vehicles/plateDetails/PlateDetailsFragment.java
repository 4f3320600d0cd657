/*
 * Collects a plate number, plate letters and, except for boats, a plate state chosen from the
 * configured emirates. The shared VehicleFormViewModel supplies edit mode and prefill values and
 * receives navigation events. The screen's own PlateDetailsViewModel drives back, close and the
 * focusLocked flag. While that flag is true the state list is shown and the fields lose focus;
 * tapping a field clears it again. Submitting hands the values to the listener, then moves to the
 * next screen or closes the flow in edit mode.
 */
package com.dalrevel.feature.vehicles.plateDetails;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repo.country.AppConfig;

import com.dalrevel.adapter.EmirateAdapter;
import com.dalrevel.databinding.PlateDetailsFragmentBinding;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseFragment;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.mena.customer.R;

import java.util.List;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;
import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class PlateDetailsFragment extends BaseFragment {

    private View rootView;

    /**
     * Set at the end of the first onViewCreated so observers and the state list are set up only
     * once per fragment instance.
     */
    private boolean initialized = false;

    /**
     * Read from the "isBoatVehicle" argument; boats hide the hint and check icon, skip the state
     * list and go to VEHICLE_NAME instead of FUEL_TYPE.
     */
    private boolean isBoat = false;

    /**
     * Set when a field tap unlocks focus, so the unlock handler skips showing the keyboard once.
     */
    private boolean ignoreFocus = false;

    /**
     * Created once in onCreateView and kept with rootView, so later view creations reuse the same
     * views.
     */
    @NonNull private PlateDetailsFragmentBinding binding;

    /**
     * GONE rather than INVISIBLE, so the title, list and search icon give up their layout space
     * while hidden.
     */
    private void setFieldsVisible(boolean shown) {
        final int visibility = shown ? View.VISIBLE : View.GONE;
        binding.titleText.setVisibility(visibility);
        binding.plateList.setVisibility(visibility);
        binding.searchIcon.setVisibility(visibility);
    }

    private void observeViewModel() {
        // Observing with the fragment as owner stops delivery once it is destroyed.
        viewModel.clearEvent.observe(this, this::onBackRequested);

        viewModel.closeEvent.observe(this, this::onCloseRequested);

        viewModel.focusLocked.observe(this, this::onPlateEditingChanged);
    }

    private void setupViews() {
        // Set up hint //

        if (isBoat) {
            // Boats have no plate state, so the state hint and its check icon are hidden.
            binding.hintText.setVisibility(View.GONE);
            binding.checkIcon.setVisibility(View.GONE);
        } else {
            binding.hintText.setVisibility(View.VISIBLE);
            binding.checkIcon.setVisibility(View.VISIBLE);
        }

        // Set up view state //

        binding.plateInput.setOnFocusChangeListener(this::onEditFocusChanged);

        binding.plateConfirmInput.setOnFocusChangeListener(this::onPlateFocusChanged);

        binding.plateConfirmInput.setOnEditorActionListener(this::onEditorAction);

        // Add text listeners //

        binding.plateInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                binding.subtitleText.setVisibility(View.GONE);

                String string = s.toString();

                // Calling setText fires this watcher again; on that second pass the text is
                // already upper case, so the check stops the loop. setSelection then puts the
                // cursor back at the end.
                if (!string.equals(string.toUpperCase())) {
                    string = string.toUpperCase();
                    binding.plateInput.setText(string);
                    binding.plateInput.setSelection(binding.plateInput.length());
                }
            }

        });

        binding.plateConfirmInput.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                binding.subtitleText.setVisibility(View.GONE);
            }

        });

        // Set up text fields for editing model //

        if (flowViewModel.isEditingModel.getValue()) {
            // In edit mode the fields are prefilled from the flow state. The clear icon is made
            // INVISIBLE rather than GONE, so it keeps its space in the layout.
            binding.plateInput.setText(flowViewModel.plateNumber.getValue());
            binding.plateConfirmInput.setText(flowViewModel.plateState.getValue());
            binding.cameraIcon.setVisibility(View.GONE);
            binding.clearIcon.setVisibility(View.INVISIBLE);
            binding.backIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns false and focuses the second field when it is empty; only that field is checked, so
     * an empty first field still submits.
     */
    private boolean submit() {
        if (binding.plateConfirmInput.getText().toString().isEmpty()) {
            binding.subtitleText.setText(R.string.please_enter_plate_number);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.plateConfirmInput.requestFocus();
            return false;
        }

        // Arguments go in interface order: plateInput as plateNumber, plateConfirmInput as
        // plateLetters, and the hint's shown state as plateCountry.
        if (listener != null) {
            listener.onPlateSubmitted(
                    binding.plateInput.getText().toString(),
                    binding.plateConfirmInput.getText().toString(),
                    binding.hintText.getText().toString()
            );
        }

        if (!flowViewModel.isEditingModel.getValue()) {
            if (isBoat) {
                flowViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(
                        VehicleFormViewModel.Screen.VEHICLE_NAME, binding.rootLayout));
            } else {
                flowViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(
                        VehicleFormViewModel.Screen.FUEL_TYPE, binding.rootLayout));
            }
        } else {
            // In edit mode there is no next screen, so the flow is closed instead.
            close();
        }

        return true;
    }

    private void close() {
        AppUtils.hideKeyboardView(getContext(), getView());
        // The CLOSE event is posted 200 ms after the keyboard is hidden; a Handler built with no
        // arguments posts to the current thread's looper.
        new Handler().postDelayed(this::dismissFlow, 200);
    }

    private void goBack() {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    private void setupStateList() {
        final List<String> emirates = AppConfig.getConfig().getEmirates();
        // With no configured emirates, the hint keeps its layout text and no list is attached.
        if (emirates.size() <= 0) return;

        // A new vehicle starts at the configured default city; an edited one starts at its saved
        // plateCountry.
        final String selectedState = !flowViewModel.isEditingModel.getValue() ?
                AppConfig.getConfig().getDefaultCity() : flowViewModel.plateCountry.getValue();
        binding.hintText.setText(selectedState);

        final EmirateAdapter emirateAdapter = new EmirateAdapter(emirates, selectedState, this::onStateChosen);

        binding.plateList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.plateList.setAdapter(emirateAdapter);
    }

    private void dismissFlow() {
        flowViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE));
    }

    private void onStateChosen(String emirate) {
        // The hint text is what submit passes on as the plate country.
        binding.hintText.setText(emirate);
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
     * Locking clears focus from both fields before showing the list. Unlocking hides it and raises
     * the keyboard on plateInput, unless the unlock came from a field tap.
     */
    private void onPlateEditingChanged(Boolean locked) {
        if (locked) {
            binding.plateInput.clearFocus();
            binding.plateConfirmInput.clearFocus();
            setFieldsVisible(true);
        } else {
            setFieldsVisible(false);
            if (ignoreFocus) {
                ignoreFocus = false;
            } else {
                AppUtils.showKeyboard(getContext(), binding.plateInput);
            }
        }
    }

    /**
     * Only a focus gain while locked unlocks. ignoreFocus is set before setValue, because setValue
     * calls the observer at once and that observer reads the flag.
     */
    private void onEditFocusChanged(View view, boolean hasFocus) {
        if (viewModel.focusLocked.getValue() == null) return;
        if (hasFocus && viewModel.focusLocked.getValue()) {
            ignoreFocus = true;
            viewModel.focusLocked.setValue(false);
        }
    }

    private void onPlateFocusChanged(View view, boolean hasFocus) {
        if (viewModel.focusLocked.getValue() == null) return;
        if (hasFocus && viewModel.focusLocked.getValue()) {
            ignoreFocus = true;
            viewModel.focusLocked.setValue(false);
        }
    }

    /**
     * Only the IME "next" action submits. On failed validation it returns false, leaving the
     * action unconsumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            return submit();
        }
        return false;
    }

    @Nullable
    private PlateDetailsListener listener;

    @NonNull
    private PlateDetailsViewModel viewModel;

    @NonNull
    private VehicleFormViewModel flowViewModel;

    /**
     * The flag goes in the arguments Bundle, so it is read back in onCreateView.
     */
    public static PlateDetailsFragment newInstance(boolean isBoat) {
        Bundle args = new Bundle();
        args.putBoolean("isBoatVehicle", isBoat);
        PlateDetailsFragment fragment = new PlateDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(@Nullable PlateDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When the fragment's view is created again, the cached view is returned, so setupViews
        // and its listeners do not run a second time.
        if (rootView != null) return rootView;
        binding = PlateDetailsFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        viewModel = ViewModelCompat.getViewModel(this, PlateDetailsViewModel.class);
        binding.setPlateDetailsViewModel(viewModel);
        flowViewModel = SharedViewModelCompat.getSharedViewModel(this, VehicleFormViewModel.class);

        if (getArguments() != null) {
            isBoat = getArguments().getBoolean("isBoatVehicle");
        }

        // Set up views //

        setupViews();

        return rootView = binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On a later view creation only the keyboard is raised again and the cursor moved to the
        // end of the text.
        if (initialized) {
            AppUtils.showKeyboard(getContext(), binding.plateInput);
            binding.plateInput.setSelection(binding.plateInput.getText().length());
            return;
        }

        observeViewModel();
        // Boats get no state list, so the plate list stays empty.
        if (!isBoat) setupStateList();
        AppUtils.showKeyboard(getContext(), binding.plateInput);

        initialized = true;
    }

}
