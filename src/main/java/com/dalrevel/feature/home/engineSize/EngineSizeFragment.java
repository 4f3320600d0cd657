/*
 * Lets the user pick an engine size for the vehicle being booked and hands the choice to the
 * booking flow. onCreateView resolves a screen-scoped EngineSizeViewModel and two view models
 * shared with the host activity, then starts the screen model. onViewCreated attaches observers
 * once. A selected-vehicles update leads to a size load, and the loaded list is bound to the
 * RecyclerView. Picking a size writes it into the shared BookingViewModel and posts a navigation
 * event. Errors are forwarded to that shared model, and close requests trigger a back press.
 */
package com.dalrevel.feature.home.engineSize;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.result.DefaultException;
import app.core.result.StatusCode;
import app.external.analytics.AnalyticsManager;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.models.events.SelectEngineTypeEvent;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.vehicle.VehicleBM;

import com.dalrevel.adapter.EngineSizeAdapter;
import com.dalrevel.databinding.EngineSizeFragmentBinding;
import com.dalrevel.feature.home.BookingViewModel;
import com.dalrevel.feature.vehicles.VehicleListViewModel;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.List;

public class EngineSizeFragment extends BaseFragment {
    /**
     * rootView is cached, so onViewCreated can run again for the same view; this flag stops
     * observers being registered twice, which would run each handler twice per change.
     */
    private boolean observersAttached = false;
    private AnalyticsManager navigator;
    @NonNull
    private EngineSizeFragmentBinding binding;
    @NonNull
    private VehicleListViewModel vehicleViewModel;
    @NonNull
    private EngineSizeViewModel viewModel;
    @NonNull
    private BookingViewModel timeSlotViewModel;
    private View rootView;

    public EngineSizeFragment() {
        // Required empty public constructor
    }

    private void close () {
        if (getActivity() == null) {
            return;
        }

        getActivity().onBackPressed();
    }

    private void showEngineSizes(List<EngineSizeBM> sizes) {
        // The list always ends with the unknown option appended by EngineSizeViewModel, so one
        // entry or fewer means the repository returned no real size; the booking flow is then
        // given an error and told to close the time slot.
        if (sizes == null || sizes.size() <= 1) {
            timeSlotViewModel.errors.setValue(new DefaultException(getString(R.string.oilchange_is_not_available), StatusCode.SHOW_ERROR_MESSAGE));
            timeSlotViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.CLOSE_TIME_SLOT));
            return;
        }

        // Two entries means one real size plus the unknown option, so the real size is selected at
        // once; the list is still bound below.
        if (sizes.size() == 2) {
            selectEngineSize(sizes.get(0));
        }

        // Tapping a row goes through the same selectEngineSize path as the automatic choice above.
        EngineSizeAdapter adapter = new EngineSizeAdapter(sizes, size -> selectEngineSize(size));
        binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.itemsList.setAdapter(adapter);
    }

    private void onVehiclesLoaded(List<VehicleBM> vehicles) {
        // Sizes are loaded only when exactly one vehicle is selected; zero or several vehicles
        // close the screen.
        if (vehicles == null || vehicles.size() != 1) {
            close();
            return;
        }

        VehicleBM vehicle = vehicles.get(0);
        String vehicleId = String.valueOf(vehicle.getVehicleId());
        viewModel.loadEngineSizes(vehicleId);
        binding.titleText.setText(vehicle.getTitle());
    }

    private void onCloseRequested(Boolean requested) {
        // closeEvent starts as false, so the value delivered on first observation is ignored.
        if (!requested) {
            return;
        }

        close();
    }

    private void onLoadFailed(Throwable error) {
        timeSlotViewModel.errors.setValue(error);
        close();
    }

    private void onNavigateRequested(Boolean requested) {
        // confirmEvent is only set to true, by the layout's confirm click.
        if (!requested) {
            return;
        }

        openWhereEngineSize();
    }

    public static EngineSizeFragment newInstance() {
        Bundle args = new Bundle();
        EngineSizeFragment fragment = new EngineSizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void selectEngineSize(EngineSizeBM size) {
        // Stores the size on the shared booking's selected service, then posts a TIME_SLOT event
        // carrying the root layout, then tracks the choice with the selected tyre and the size's
        // name.
        timeSlotViewModel.getSelectedService().setEngineSize(size);
        timeSlotViewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.TIME_SLOT, binding.rootLayout));
        SelectEngineTypeEvent event = new SelectEngineTypeEvent(timeSlotViewModel.getSelectedTyre(), size.getName());
        getAnalytics().trackEvent(EventFactory.selectEngineType(event));
    }

    private void openWhereEngineSize() {
        BranchEvent event = EventFactory.findEngineSize();

        navigator.trackEvent(event);

        // The slide-in-up animation with the current screen staying put is applied only while the
        // fragment is attached to an activity.
        startActivity(new Intent(getContext(), WhereEngineSizeActivity.class));
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
        }
    }

    private void observeViewModels() {
        // Observers use the fragment, not the view lifecycle, as owner, matching the single cached
        // view that outlives view recreation.
        vehicleViewModel.selectedVehicles.observe(this, this::onVehiclesLoaded);
        viewModel.engineSizes.observe(this, this::showEngineSizes);
        viewModel.closeEvent.observe(this, this::onCloseRequested);
        viewModel.error.observe(this, this::onLoadFailed);
        viewModel.confirmEvent.observe(this, this::onNavigateRequested);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is reused when the view is created again. This keeps the same binding
        // and view models and avoids calling viewModel.onStart() a second time.
        if (rootView != null) {
            return rootView;
        }

        binding = EngineSizeFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        // EngineSizeViewModel is scoped to this fragment; the vehicle and booking models are
        // shared with the host activity so their state is seen by other screens.
        viewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(this, EngineSizeViewModel.class);
        vehicleViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, VehicleListViewModel.class);
        timeSlotViewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, BookingViewModel.class);
        navigator = org.koin.java.KoinJavaComponent.get(AnalyticsManager.class);

        binding.setEngineSize(viewModel);

        rootView = binding.getRoot();

        viewModel.onStart();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (observersAttached) {
            return;
        }

        observeViewModels();
        observersAttached = true;
    }
}
