/*
 * Lists the models for the vehicleType and brandId passed in its arguments and filters them as the
 * user types. The tapped model is reported through ModelSelectionListener. After a pick, a new
 * vehicle moves on to SELECT_COLOR and an edit closes the form, both through the shared
 * VehicleFormViewModel, 200 ms after the keyboard hide. For type 3, the keyboard's Next action
 * accepts the brand alone as the selection. The view is built once and cached, and onViewCreated
 * does its setup only on the first pass.
 */
package com.dalrevel.feature.vehicles.makeModel;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.vehicle.MakeModelBusinessModel;

import com.dalrevel.adapter.MakeModelListAdapter;
import com.dalrevel.databinding.SelectModelBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

public class SelectModelFragment extends BaseFragment {

    @NonNull
    private SelectModelBinding binding;
    @NonNull
    private VehicleModelViewModel viewModel;

    @NonNull
    private VehicleFormViewModel vehicleViewModel;

    private View rootView;
    /**
     * Guards onViewCreated so observers and the adapter are created once.
     */
    private boolean initialized = false;

    private MakeModelListAdapter adapter;
    @Nullable
    private ModelSelectionListener listener;

    /**
     * Copied from the arguments in onCreateView; missing keys give 0 and null.
     */
    private int vehicleType;
    private int brandId;
    private String brandName;


    /**
     * Only type, brand id and brand name are passed; any model fields of makeModel are not carried
     * over.
     */
    public static SelectModelFragment newInstance(@NonNull MakeModelBusinessModel makeModel) {
        Bundle args = new Bundle();
        args.putInt("vehicleType", makeModel.getVehicleType());
        args.putInt("brandId", makeModel.getBrandId());
        args.putString("brandName", makeModel.getBrandName());
        SelectModelFragment fragment = new SelectModelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeEvents() {
        viewModel.clearEvent.observe(this, this::onBackEvent);
        viewModel.closeEvent.observe(this, this::onCloseEvent);
    }


    private void onBackEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;
        hideKeyboardAndGoBack();
    }

    private void onCloseEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;
        close();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        if (rootView != null) return rootView;

        binding = SelectModelBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        viewModel = KoinJavaComponent.get(VehicleModelViewModel.class);
        binding.setMakeModelViewModel(viewModel);
        vehicleViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleFormViewModel.class);

        if (getArguments() != null) {
            vehicleType = getArguments().getInt("vehicleType");
            brandId = getArguments().getInt("brandId");
            brandName = getArguments().getString("brandName");
        }

        // Title click goes back to the makes, or in edit mode reopens make selection.
        binding.tvTitle.setOnClickListener(this::onSelectorClick);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // adapter exists only after setupList in onViewCreated; filtering uses the full
                // current text.
                adapter.getFilter().filter(s.toString());
            }
        });
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);

        // Only type 3 keeps tvEmpty and divider visible, the same type whose Next action is
        // honored below.
        if(vehicleType != 3) {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }


        // Edit mode swaps the header icons and puts the edit title into tvCount; getValue() is
        // unboxed, so the flag must already hold a value.
        if(vehicleViewModel.isEditingModel.getValue()) {
            binding.ivClear.setVisibility(View.GONE);
            binding.ivSearch.setVisibility(View.INVISIBLE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.tvCount.setText(getString(R.string.edit_vehicle));
        }

        rootView = binding.getRoot();
        return rootView;
    }


    /**
     * Returns true for Next whatever the type, so the keyboard's default action is suppressed even
     * when nothing is selected.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (vehicleType == 3) {
                // The selection carries brand and type only, with no model fields set.
                MakeModelBusinessModel businessModel = new MakeModelBusinessModel();
                businessModel.setBrandId(brandId);
                businessModel.setBrandName(brandName);
                businessModel.setVehicleType(vehicleType);
                selectModel(businessModel);
            }
            return true; // consumed
        }
        return false; // not consumed
    }

    private void onSelectorClick(View view) {
        // New vehicle hides the keyboard and goes back; edit opens SELECT_MAKE 200 ms later
        // without hiding the keyboard.
        if(!vehicleViewModel.isEditingModel.getValue()) hideKeyboardAndGoBack();
        else scheduleNavigateToMake();

    }

    private void navigateToColor() {
        VehicleFormViewModel.NavigationEvent navigationEvent = new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.SELECT_COLOR, binding.layoutRoot);
        vehicleViewModel.navigation.setValue(navigationEvent);
    }


    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // On a return with the cached view, only the keyboard comes back and the cursor moves to
        // the end of the kept text.
        if (initialized) {
            AppUtils.showKeyboard(getContext(), binding.etSearch);
            binding.etSearch.post(this::moveCursorToEnd);
            return;
        }

        // Observers are registered first; bindAndObserve also puts the brand name in the title.
        bindAndObserve();
        setupList();
        AppUtils.showKeyboard(getContext(), binding.etSearch);
        initialized = true;
    }

    private void selectModel(MakeModelBusinessModel model) {
        // The keyboard is hidden even when there is no listener to report to.
        AppUtils.hideKeyboardView(getContext(), binding.etSearch);
        if(listener == null) return;
        listener.onModelSelected(model);
        // New vehicle goes to SELECT_COLOR after 200 ms; edit calls close, which hides the
        // keyboard again and sends CLOSE 200 ms later.
        if(!vehicleViewModel.isEditingModel.getValue())
            new Handler().postDelayed(this::navigateToColor, 200);
        else close();
    }

    private void close() {
        AppUtils.hideKeyboardView(getContext(), binding.etSearch);
        new Handler().postDelayed(this::dismiss, 200);
    }

    private void hideKeyboardAndGoBack() {
        AppUtils.hideKeyboardView(getContext(), binding.etSearch);
        new Handler().postDelayed(this::goBack, 200);
    }

    private void bindAndObserve() {
        observeEvents();
        binding.tvTitle.setText(brandName);
    }

    private void setupList() {
        adapter = new MakeModelListAdapter(new ArrayList<>(), this::onModelClicked);
        binding.rvModels.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvModels.setItemAnimator(new DefaultItemAnimator());
        binding.rvModels.setAdapter(adapter);
        // Models arrive through observeModels once runWhenReady runs it.
        runWhenReady(this::observeModels);
    }

    private void goBack() {
        if(getActivity() == null) return;
        getActivity().onBackPressed();
    }

    private void dismiss() {
        VehicleFormViewModel.NavigationEvent navigationEvent = new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE);
        vehicleViewModel.navigation.setValue(navigationEvent);
    }

    private void onModelClicked(MakeModelBusinessModel model) {
        // Writing the model name filters the list to it before the pick is handled.
        binding.etSearch.setText(model.getModelName());
        selectModel(model);
    }

    private void observeModels() {
        // Keyed on the argument values; with no arguments both are 0.
        viewModel.getModels(vehicleType, brandId).observe(this, this::updateModels);
    }

    private void updateModels(List<MakeModelBusinessModel> list) {
         adapter.setModels(list);
    }

    private void moveCursorToEnd() {
        binding.etSearch.setSelection(binding.etSearch.getText().length());
    }

    /**
     * Delayed like the other transitions: 200 ms on a Handler for the current thread.
     */
    private void scheduleNavigateToMake() {
        new Handler().postDelayed(this::navigateToMake, 200);
    }
    private void navigateToMake() {
        VehicleFormViewModel.NavigationEvent navigationEvent = new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.SELECT_MAKE);
        vehicleViewModel.navigation.setValue(navigationEvent);
    }

    public void setListener(@Nullable ModelSelectionListener listener) {
        this.listener = listener;
    }
}
