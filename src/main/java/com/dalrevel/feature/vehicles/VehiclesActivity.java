/*
 * Shows the user's vehicles in a pull-to-refresh list with a shimmer placeholder and an empty
 * state, and hosts the add-vehicle form. VehicleListViewModel supplies the list, loading and error
 * state. VehicleFormViewModel drives the form steps through its navigation value, which
 * handleFormCommand turns into fragment screens. When the form's save flag turns true, a request
 * built from the form goes to the list model, and each selected vehicle then records analytics and
 * closes the form. Tapping a vehicle opens VehicleDetailsActivity, and a RESULT_OK coming back
 * from it refreshes the list.
 */
package com.dalrevel.feature.vehicles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.external.analytics.AnalyticsEvents;
import app.external.analytics.BranchEvent;
import app.external.analytics.CustomEvent;
import app.external.analytics.EventFactory;
import app.external.analytics.UserProfile;
import app.models.vehicle.VehicleBM;
import app.repo.country.AppRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalrevel.adapter.VehicleAdapter2;
import com.dalrevel.adapter.VehicleListHelper;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class VehiclesActivity extends BaseActivity implements VehicleAdapter2.VehicleActionListener {
    /**
     * The adapter is created from this empty list before any result arrives; showVehicles later
     * replaces it with a copy of each non-empty result.
     */
    private ArrayList<VehicleBM> vehicles = new ArrayList<>();
    private VehicleAdapter2 adapter;
    private Unbinder unbinder;

    @NonNull
    private VehicleFormViewModel formViewModel;
    @NonNull
    private VehicleListViewModel listViewModel;

    /**
     * Builds the add request from the form's current answers and hands it to the list model.
     */
    private void loadVehicles() {
        listViewModel.addVehicle(formViewModel.buildAddVehicleRequest(), null);
    }

    private void onRefresh() {
        runWhenReady(listViewModel::refresh);
    }

    private void showListError(Throwable error) {
        reportError(error);
        showEmptyState();
    }

    /**
     * Only a true value acts: hiding the list and empty views and stopping the swipe spinner
     * leaves the shimmer as the only loading indicator. A false value does nothing here;
     * showVehicles or showEmptyState hide the shimmer.
     */
    private void showLoading(Boolean show) {
        if (!show) return;
        if (llVehicleList.getVisibility() == View.VISIBLE) {
            llVehicleList.setVisibility(View.GONE);
        }
        if (llEmptyDataCar.getVisibility() == View.VISIBLE) {
            llEmptyDataCar.setVisibility(View.GONE);
        }
        swipeContainer.setRefreshing(false);

        if (swipeContainer.getVisibility() == View.GONE) {
            swipeContainer.setVisibility(View.VISIBLE);
        }
        shimmerViewContainerVehicleList.setVisibility(View.VISIBLE);
    }

    /**
     * A true save flag submits the vehicle through loadVehicles; false is ignored.
     */
    private void onVehicleSaved(Boolean firm) {
        if (!firm) return;
        runWhenReady(this::loadVehicles);
    }

    /**
     * Only ADD_VEHICLE opens the form, at make selection; any other action is reset.
     */
    private void onListAction(Event<VehicleListViewModel.VehicleListAction> event) {
        if (event == null || event.isHandled()) return;
        switch (event.getContentIfNotHandled()) {
            case ADD_VEHICLE:
                formViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.SELECT_MAKE));
                break;
            default:
                event.reset();
                break;
        }
    }

    private void handleFormCommand(VehicleFormViewModel.NavigationEvent command) {
        if (command == null) return;
        FragmentManager fm = getSupportFragmentManager();
        View[] sharedElements = command.getSharedElements();
        switch (command.getScreen()) {
            case SELECT_MAKE:
                // Unlike the details screen, the make screen here receives the current vehicle
                // count; an empty or missing list counts as 0.
                formViewModel.showMakeScreen(fm, listViewModel.getAllVehiclesOrEmpty().size(), null, sharedElements);
                break;
            case SELECT_MODEL:
                formViewModel.showModelScreen(fm, sharedElements);
                break;
            case SELECT_COLOR:
                formViewModel.showColorScreen(fm, sharedElements);
                break;
            case PLATE_DETAILS:
                formViewModel.showPlateDetailsScreen(fm, sharedElements);
                break;
            case VEHICLE_NAME:
                formViewModel.showVehicleNameScreen(fm, sharedElements);
                break;
            case FUEL_TYPE:
                formViewModel.showFuelTypeScreen(fm, sharedElements);
                break;
            case CLOSE:
                formViewModel.popBackStackTo(fm, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Used after a list error, so neither the shimmer nor the spinner stays visible over the empty
     * view.
     */
    private void showEmptyState() {
        swipeContainer.setRefreshing(false);
        shimmerViewContainerVehicleList.setVisibility(View.GONE);
        swipeContainer.setVisibility(View.GONE);
        llEmptyDataCar.setVisibility(View.VISIBLE);
    }

    /**
     * Runs for each selectedVehicle value: it sends both analytics events and then closes the
     * form.
     */
    private void trackVehicleSelected(VehicleBM vehicle) {
        UserProfile userProfile = new UserProfile();
        userProfile.setPhone(AppRepository.UserSession.getPhone());
        userProfile.setPhotoUrl("uae");

        CustomEvent event = AnalyticsEvents.buildVehicleAddedEvent(userProfile);
        getAnalytics().sendCustomEvent(event);

        BranchEvent branch = EventFactory.vehicleAdded(vehicle, "side_menu");
        getAnalytics().trackEvent(branch);
        closeForm();
    }

    /**
     * A null or empty list shows the empty state, and the spinner stops in both cases. The adapter
     * receives the incoming list, while the field keeps its own copy.
     */
    private void showVehicles(List<VehicleBM> vehicles) {
        if (vehicles != null && vehicles.size() > 0) {
            this.vehicles = new ArrayList<>();
            this.vehicles.addAll(vehicles);

            adapter.setVehicles(vehicles);
            shimmerViewContainerVehicleList.setVisibility(View.GONE);
            llVehicleList.setVisibility(View.VISIBLE);
            swipeContainer.setVisibility(View.VISIBLE);
        } else {
            shimmerViewContainerVehicleList.setVisibility(View.GONE);
            swipeContainer.setVisibility(View.GONE);
            llEmptyDataCar.setVisibility(View.VISIBLE);
        }
        swipeContainer.setRefreshing(false);
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by unbind in onDestroy,
     * so they are valid only in between.
     */
    @BindView(R.id.llVehicleList)
    LinearLayout llVehicleList;
    @BindView(R.id.rvVehicleList)
    RecyclerView rvVehicleList;
    @BindView(R.id.llEmptyDataCar)
    LinearLayout llEmptyDataCar;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.shimmerViewContainerVehicleList)
    ShimmerFrameLayout shimmerViewContainerVehicleList;

    private void setupToolbar() {
        initToolbar(getString(R.string.my_vehicles), false, this::onBackPressed);
        showBackButton(true);
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind.
     */
    private void setupRecyclerView() {
        swipeContainer.setOnRefreshListener(this::onRefresh);
        swipeContainer.setColorSchemeResources(R.color.aqua_marine);
        adapter = new VehicleAdapter2(vehicles);
        adapter.setListener(this);
        adapter.setSelectionLocked(true);
        rvVehicleList.setLayoutManager(new LinearLayoutManager(this));
        rvVehicleList.setAdapter(adapter);
    }

    /**
     * onStart is called on the list model here, once per onCreate, before the observers are
     * attached.
     */
    private void bindViewModels() {
        formViewModel = ViewModelCompat.getViewModel(this, VehicleFormViewModel.class);
        listViewModel = ViewModelCompat.getViewModel(this, VehicleListViewModel.class);
        listViewModel.onStart();

        listViewModel.error.observe(this, this::showListError);
        listViewModel.isLoading.observe(this, this::showLoading);
        listViewModel.allVehicles.observe(this, this::showVehicles);
        formViewModel.isSaveEnabled.observe(this, this::onVehicleSaved);
        listViewModel.selectedVehicle.observe(this, this::trackVehicleSelected);
        listViewModel.event.observe(this, this::onListAction);
        formViewModel.navigation.observe(this, this::handleFormCommand);
    }

    private void closeForm() {
        formViewModel.navigation.setValue(new VehicleFormViewModel.NavigationEvent(VehicleFormViewModel.Screen.CLOSE));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used in onVehicleClicked. Only RESULT_OK, which the details
        // screen sets after a successful change, triggers a refresh.
        if (requestCode == 553 && resultCode == RESULT_OK)
            runWhenReady(listViewModel::refresh);
    }

    @OnClick({R.id.llAddVehicle, R.id.llAddVehicleEmpty})
    public void onAddVehicleClick(View v) {
        // Two analytics events with different source tags fire on each tap, before the list model
        // handles the click.
        BranchEvent branchEvent = EventFactory.vehicleAddInitiated("side_menu");
        getAnalytics().trackEvent(branchEvent);

        BranchEvent branch = EventFactory.vehicleAddTapped("home_page");
        getAnalytics().trackEvent(branch);
        listViewModel.onAddVehicleClicked(v);
    }

    /**
     * Views are bound before bindViewModels and setupRecyclerView, because the observers and the
     * list setup touch them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles);

        unbinder = ButterKnife.bind(this);
        activity = this;
        bindViewModels();
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onVehicleClicked(VehicleBM vehicleBM, int position) {
        // The vehicle travels as a Serializable keyed by VehicleBM's class name, which
        // VehicleDetailsActivity reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable(VehicleBM.class.getName(), vehicleBM);
        Intent intent = new Intent(this, VehicleDetailsActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 553);
    }

    @Override
    public void onDeleteRequested(int position, VehicleBM vehicle) {
        VehicleListHelper.onVehicleSelected(this, position, vehicle);
    }

    @Override
    public void onAddVehicle() {
        VehicleListHelper.resetHolder(this);
    }

    @Override
    public void onSelectionChanged(List vehicles) {
        VehicleListHelper.updateVehicles(this, vehicles);
    }

    @Override
    public void onEditRequested(int position, VehicleBM vehicle) {
        VehicleListHelper.onVehicleRemoved(this, position, vehicle);
    }

    @Override
    public void onSetDefault(int position) {
        VehicleListHelper.onPositionChanged(this, position);
    }
}
