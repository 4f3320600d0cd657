/*
 * Lets the user pick a vehicle make using four vehicle-type tabs, a search box that filters the
 * brand list, and a list fed by VehicleMakeViewModel.getMakes(). The VehicleSelectionPolicy from
 * the arguments decides which tabs are dimmed and which starts selected; in editing mode the
 * stored make's type is selected instead. Each new viewModel.vehicleType value restyles the tabs,
 * clears the search and re-observes the makes. A tapped brand goes to MakeSelectionListener and
 * then becomes SELECT_MODEL, SELECT_COLOR or CLOSE on the shared VehicleFormViewModel, by type and
 * mode. Tabs and filter are set up in onCreateView, observers and list in onViewCreated.
 */
package com.dalrevel.feature.vehicles.makeModel;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.service.VehicleSelectionPolicy;
import app.models.vehicle.MakeModelBusinessModel;

import com.dalrevel.adapter.MakeModelListAdapter;
import com.dalrevel.databinding.FragmentSelectMakeBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.feature.vehicles.VehicleFormViewModel;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class SelectMakeFragment extends BaseFragment {

    @NonNull
    private FragmentSelectMakeBinding binding;
    @NonNull
    private VehicleMakeViewModel viewModel;
    @NonNull
    private VehicleFormViewModel vehicleViewModel;

    /**
     * Read from the arguments in onCreateView; newInstance always stores it under the "policy"
     * key.
     */
    @NonNull
    private VehicleSelectionPolicy policy;

    private View rootView;
    /**
     * Guards onViewCreated so observers and the adapter are created once per instance.
     */
    private boolean initialized = false;

    private MakeModelListAdapter adapter;
    @Nullable
    private MakeSelectionListener listener;


    /**
     * The policy travels as a Serializable argument, so it is restored along with the fragment's
     * arguments.
     */
    public static SelectMakeFragment newInstance(@NonNull VehicleSelectionPolicy policy) {
        Bundle args = new Bundle();
        args.putSerializable("policy", policy);
        SelectMakeFragment fragment = new SelectMakeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void observeEvents() {
        // clearEvent is handled as a back request: the keyboard is hidden, then back runs.
        viewModel.clearEvent.observe(this, this::onBackEvent);
        viewModel.closeEvent.observe(this, this::onCloseEvent);
        // Each new type value restyles the tabs and reloads the brand list.
        viewModel.vehicleType.observe(this, this::onVehicleTypeChanged);
    }

    private void onBackEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;
        hideKeyboardAndGoBack();
    }

    private void onCloseEvent(Boolean shouldHandle) {
        if (!shouldHandle) return;
        close();
    }

    /**
     * Clearing the text fires the search watcher with an empty string. This observer gets values
     * only once the fragment is started, which is after setupList has created the adapter.
     */
    private void onVehicleTypeChanged(Integer type) {
        binding.etSearch.setText(null);
        AppUtils.showKeyboard(getContext(), binding.etSearch);

        // Colors need a context; when detached, the tabs keep their old look and the list is not
        // re-observed.
        if(getContext() == null) return;

        // Selected tab: aquaMarine background with white text and icon; unselected: no background
        // tint, primary text color and an aquaMarine icon.
        ColorStateList selectedBg = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.aquaMarine));
        int selectedTextColor = ContextCompat.getColor(getContext(), R.color.white_100);
        int selectedIconColor = ContextCompat.getColor(getContext(), R.color.white_100);

        int unselectedTextColor = ContextCompat.getColor(getContext(), R.color.primary_text_color);
        int unselectedIconColor = ContextCompat.getColor(getContext(), R.color.aquaMarine);

        // Type maps to tab: 1 first, 2 second, 3 third, 4 fourth. Any other value leaves every tab
        // as it was but still re-observes the makes.
        switch (type) {
            // Car
            case 1:
                applyFirstTabStyle(selectedBg, selectedTextColor, selectedIconColor);
                applyThirdTabStyle(null, unselectedTextColor, unselectedIconColor);
                applySecondTabStyle(null, unselectedTextColor, unselectedIconColor);
                applyFourthTabStyle(null, unselectedTextColor, unselectedIconColor);
                break;
            // Boat
            case 2:
                applyFirstTabStyle(null, unselectedTextColor, unselectedIconColor);
                applyThirdTabStyle(null, unselectedTextColor, unselectedIconColor);
                applySecondTabStyle(selectedBg, selectedTextColor, selectedIconColor);
                applyFourthTabStyle(null, unselectedTextColor, unselectedIconColor);
                break;
            // Bike
            case 3:
                applyFirstTabStyle(null, unselectedTextColor, unselectedIconColor);
                applyThirdTabStyle(selectedBg, selectedTextColor, selectedIconColor);
                applySecondTabStyle(null, unselectedTextColor, unselectedIconColor);
                applyFourthTabStyle(null, unselectedTextColor, unselectedIconColor);
                break;
            // Other
            case 4:
                applyFirstTabStyle(null, unselectedTextColor, unselectedIconColor);
                applyThirdTabStyle(null, unselectedTextColor, unselectedIconColor);
                applySecondTabStyle(null, unselectedTextColor, unselectedIconColor);
                applyFourthTabStyle(selectedBg, selectedTextColor, selectedIconColor);
                break;
        }

        // Uses the filtering handler, so the fresh list is narrowed by any text still in the box.
        runWhenReady(this::observeFilteredBrands);
    }


    /**
     * A null bgColor removes the background tint, which is how unselected tabs are drawn.
     */
    private void applyThirdTabStyle(ColorStateList bgColor, int textColor, int iconColor) {
        binding.thirdTab.setBackgroundTintList(bgColor);
        binding.thirdTabText.setTextColor(textColor);
        binding.thirdTabIcon.setImageTintList(ColorStateList.valueOf(iconColor));
    }

    private void applySecondTabStyle(ColorStateList bgColor, int textColor, int iconColor) {
        binding.secondTab.setBackgroundTintList(bgColor);
        binding.secondTabText.setTextColor(textColor);
        binding.secondTabIcon.setImageTintList(ColorStateList.valueOf(iconColor));
    }


    private void applyFirstTabStyle(ColorStateList bgColor, int textColor, int iconColor) {
        binding.firstTab.setBackgroundTintList(bgColor);
        binding.firstTabText.setTextColor(textColor);
        binding.firstTabIcon.setImageTintList(ColorStateList.valueOf(iconColor));
    }

    private void applyFourthTabStyle(ColorStateList bgColor, int textColor, int iconColor) {
        binding.fourthTab.setBackgroundTintList(bgColor);
        binding.fourthTabText.setTextColor(textColor);
        binding.fourthTabIcon.setImageTintList(ColorStateList.valueOf(iconColor));
    }

    /**
     * The watcher below uses adapter, which setupList creates in onViewCreated.
     */
    private void setupFilterAndTabs() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters the list by the full current text.
                adapter.getFilter().filter(s.toString());
            }
        });

        // Dim disallowed vehicle types and select a default one
        if(!vehicleViewModel.isEditingModel.getValue()) {
            // vt stays 0 until an allowed type is found. Tabs are checked in order car, bike,
            // boat, other, and only the first allowed one is selected. Example: car and bike
            // barred, boat allowed: the first and third tabs are dimmed, selectBoat runs and vt
            // becomes 2, so other, if allowed, is not selected.
            int vt = 0;
            if(!policy.isCarAllowed()) binding.firstTab.setAlpha(0.4f);
            else {
                viewModel.selectCar();
                vt = 1;
            }

            if(!policy.isBikeAllowed()) binding.thirdTab.setAlpha(0.4f);
            else {
                if(vt == 0) viewModel.selectBike();
                vt = 3;
            }

            if(!policy.isBoatAllowed()) binding.secondTab.setAlpha(0.4f);
            else {
                if(vt == 0) viewModel.selectBoat();
                vt = 2;
            }

            // When no type is allowed, all four tabs are dimmed and none is selected.
            if(!policy.isOtherAllowed()) binding.fourthTab.setAlpha(0.4f);
            else {
                if(vt == 0) viewModel.selectOther();
            }
        } else {
            // Edit mode selects the stored make's type; requireNonNull throws if selectedMakeModel
            // is unset, and a type outside 1 to 4 selects nothing.
            binding.divider.setVisibility(View.GONE);
            switch (Objects.requireNonNull(vehicleViewModel.selectedMakeModel.getValue()).getVehicleType()) {
                // Bike
                case 3:
                    viewModel.selectBike();
                    break;
                // Boat
                case 2:
                    viewModel.selectBoat();
                    break;
                // Other
                case 4:
                    viewModel.selectOther();
                    break;
                // Car
                case 1:
                    viewModel.selectCar();
                    break;
            }

            // Swaps the header icons and retitles the screen for editing.
            binding.ivClear.setVisibility(View.GONE);
            binding.ivSearch.setVisibility(View.INVISIBLE);
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(getString(R.string.edit_vehicle));
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Cached view returned on later calls, so tab and filter setup below runs only once.
        if (rootView != null) return rootView;

        binding = FragmentSelectMakeBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        viewModel = ViewModelCompat.getViewModel(this, VehicleMakeViewModel.class);
        binding.setViewModel(viewModel);

        vehicleViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleFormViewModel.class);

        // The policy must be in place before setupFilterAndTabs below reads it for the tab states.
        if (getArguments() != null && getArguments().containsKey("policy")) {
            policy = (VehicleSelectionPolicy) requireArguments().getSerializable("policy");
            viewModel.setPolicy(policy);
        }

        // ─── Tab & Filter Setup ───────────────────────────────────────

        setupFilterAndTabs();

        rootView = binding.getRoot();
        return rootView;
    }


    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // On a return with the cached view, only the keyboard is brought back and the cursor moved
        // after the kept text; post queues the move behind work already pending on the view.
        if (initialized) {
            AppUtils.showKeyboard(getContext(), binding.etSearch);
            binding.etSearch.post(this::moveCursorToEnd);
            return;
        }

        observeEvents();
        setupList();
        AppUtils.showKeyboard(getContext(), binding.etSearch);
        initialized = true;
    }

    private void close() {
        AppUtils.hideKeyboardView(getContext(), binding.etSearch);
        // Dismiss runs 200 ms later on a Handler for the current thread, after the keyboard hide
        // was requested.
        new Handler().postDelayed(this::dismiss, 200);
    }

    private void hideKeyboardAndGoBack() {
        AppUtils.hideKeyboardView(getContext(), binding.etSearch);
        new Handler().postDelayed(this::goBack, 200);
    }

    private void setupList() {
        // Starts empty; getMakes() fills it once runWhenReady lets observeBrands run.
        adapter = new MakeModelListAdapter(new ArrayList<>(), this::onBrandClicked);
        binding.rvBrands.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvBrands.setItemAnimator(new DefaultItemAnimator());
        binding.rvBrands.setAdapter(adapter);
        runWhenReady(this::observeBrands);
    }

    private void goBack() {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    private void dismiss() {
        vehicleViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE));
    }

    private void onBrandClicked(MakeModelBusinessModel makeModel) {
        // Putting the brand name in the box also filters the list to it; this happens even with no
        // listener.
        binding.etSearch.setText(makeModel.getBrandName());

        // With no listener, nothing is reported and the screen does not move.
        if(listener == null) return;

        int vType = makeModel.getVehicleType();
        int mId = makeModel.getBrandId();
        String mName = makeModel.getBrandName();

        // Cars and bikes go on to model selection
        if(vType == 1 || vType == 3) {
            // Editing reports an update instead of a new selection; both cases go to SELECT_MODEL
            // with layoutRoot passed along.
            if(!vehicleViewModel.isEditingModel.getValue())
                listener.onMakeSelected(vType, mId, mName);
            else listener.onMakeUpdated(vType, mId, mName);

            vehicleViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.SELECT_MODEL, binding.layoutRoot));
        } else {
            // Other types skip the model step. They always report onMakeSelected, then either go
            // to color 200 ms after the keyboard hide (new vehicle) or CLOSE at once (editing).
            listener.onMakeSelected(vType, mId, mName);
            if(!vehicleViewModel.isEditingModel.getValue()) {
                AppUtils.hideKeyboardView(getContext(), binding.etSearch);
                new Handler().postDelayed(() -> navigateToColor(vType, mId, mName), 200);
            } else vehicleViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE, binding.layoutRoot));
        }
    }

    /**
     * Replaces the list only; used for the first load.
     */
    private void observeBrands() {
        viewModel.getMakes().observe(this, this::updateBrands);
    }

    /**
     * Used after a type change; its handler also reapplies the search text.
     */
    private void observeFilteredBrands() {
        viewModel.getMakes().observe(this, this::updateFilteredBrands);
    }

    private void updateBrands(List<MakeModelBusinessModel> list) {
        adapter.setBrands(list);
    }

    private void updateFilteredBrands(List<MakeModelBusinessModel> list) {
        adapter.setBrands(list);
        // Empty text skips filtering and leaves the full list.
        if(!binding.etSearch.getText().toString().isEmpty()) adapter.getFilter().filter(binding.etSearch.getText().toString());
    }

    /**
     * The event itself carries only SELECT_COLOR and layoutRoot.
     */
    private void navigateToColor(int vType, int mId, String mName) {
        MakeModelBusinessModel makeModel = new MakeModelBusinessModel();
        makeModel.setVehicleType(vType);
        makeModel.setBrandId(mId);
        makeModel.setBrandName(mName);

        vehicleViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.SELECT_COLOR, binding.layoutRoot));
    }

    /**
     * Moves the cursor after the last character, for example to 5 for a five-letter brand name.
     */
    private void moveCursorToEnd() {
        binding.etSearch.setSelection(binding.etSearch.getText().length());
    }

    public void setListener(@Nullable MakeSelectionListener listener) {
        this.listener = listener;
    }
}
