/*
 * Shows a chosen place for confirmation and collects optional parking details before the location
 * flow closes. onCreateView reads the place and source that newInstance put in the arguments and
 * fetches the activity-shared LocationViewModel and LocationNavigator through Koin. It then marks
 * the view model as editing, seeds its address LiveData from the place and wires the three parking
 * tabs; onViewCreated starts listening for the view model's navigation events. A CONFIRM event
 * copies the typed parking text into the view model and asks the navigator to CLOSE, and onDestroy
 * clears the editing flag.
 */
package com.dalrevel.feature.locations.confirmLocation;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.external.analytics.EventFactory;
import app.models.map.PlaceBM;

import com.dalrevel.databinding.ConfirmLocationFragmentBinding;
import com.dalrevel.feature.locations.LocationNavigator;
import com.dalrevel.feature.locations.LocationViewModel;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public class ConfirmLocationFragment extends BaseFragment {

    @NonNull private ConfirmLocationFragmentBinding binding;
    /**
     * Used only as the source label in the confirm and close analytics events, and stays "" when
     * the argument is absent.
     */
    private String source = "";

    @NonNull private LocationViewModel viewModel;
    @NonNull private LocationNavigator navigationViewModel;

    /**
     * Set from the "place" argument in onCreateView; the observers registered in initPlaceData
     * write later title, description and notes changes back into this object.
     */
    @NonNull private PlaceBM place;

    /**
     * Returns without touching the view model or registering observers when the place has no
     * coordinates. The observers use the fragment's lifecycle and first receive the values just
     * set, which writes them back into place unchanged.
     */
    private void initPlaceData() {
        if (this.place.getLatLng() == null) {
            return;
        }

        // A favourite shows its description as the main line and no subtitle; for example, a
        // favourite whose description is "12 Main St" shows that as the address line, while a
        // non-favourite shows title over description.
        if (this.place.isFav()) {
            viewModel.addressLine.setValue(place.getDescription());
            viewModel.subtitleText.setValue(null);
        } else {
            viewModel.addressLine.setValue(place.getTitle());
            viewModel.subtitleText.setValue(place.getDescription());
        }

        viewModel.addressSummary.setValue(place.getNotes());

        viewModel.addressLine.observe(this, potentialTitle -> updateTitle(potentialTitle));
        viewModel.subtitleText.observe(this, potentialDescription -> updateDescription(potentialDescription));
        viewModel.addressSummary.observe(this, potentialNotes -> updateNotes(potentialNotes));
    }

    /**
     * Closing goes through the activity's back press, and does nothing if the fragment is already
     * detached.
     */
    private void close() {
        if (getActivity() == null) {
            return;
        }

        getActivity().onBackPressed();
    }

    /**
     * Only non-empty input overwrites villaNumber and streetAddressText, so an empty field keeps
     * the "" that setupListeners stored.
     */
    private void saveLocation() {
        if (binding.placeholderLayout.etFirst.getText() != null && binding.placeholderLayout.etFirst.getText().toString().length() > 0) {
            viewModel.villaNumber.setValue(binding.placeholderLayout.etFirst.getText().toString());
        }

        if (binding.placeholderLayout.etSecond.getText() != null && binding.placeholderLayout.etSecond.getText().toString().length() > 0) {
            viewModel.streetAddressText.setValue(binding.placeholderLayout.etSecond.getText().toString());
        }

        String parkingType = "";
        // parkingType stays "" unless a tab was tapped; applyParkingDetails runs before the value
        // is read for analytics.
        if (viewModel.parkingTypeText.getValue() != null && viewModel.parkingTypeText.getValue().length() > 0) {
            viewModel.applyParkingDetails();
            parkingType = viewModel.parkingTypeText.getValue();
        }

        binding.placeholderLayout.etFirst.setText("");
        binding.placeholderLayout.etSecond.setText("");

        // While searching, the CLOSE event is posted 200 ms later through closeScreen instead of
        // being sent at once.
        if (this.viewModel.isSearching.getValue()) {
            new Handler().postDelayed(this::closeScreen, 200);
        } else {
            this.navigationViewModel.navigationEvent.setValue(new LocationNavigator.NavigationEvent(LocationNavigator.Destination.CLOSE));
        }

        getAnalytics().logBranchEvent(EventFactory.confirmLocationTapped(source, parkingType));
    }

    private void closeScreen() {
        this.navigationViewModel.navigationEvent.setValue(new LocationNavigator.NavigationEvent(LocationNavigator.Destination.CLOSE));
    }

    /**
     * Events already handled are ignored, so a value LiveData delivers again does not repeat a
     * close or confirm.
     */
    private void handleEvent(Event navigationEvent) {

        if (navigationEvent == null || navigationEvent.isHandled()) {
            return;
        }

        LocationViewModel.LocationAction event = (LocationViewModel.LocationAction) navigationEvent.getContentIfNotHandled();

        switch (event) {
            case CLOSE: {
                // The view model's previous place is restored before the back press, and the close
                // is logged with the source.
                viewModel.restorePreviousPlace();
                getAnalytics().logBranchEvent(EventFactory.confirmLocationClosed(source));
                close();
                break;
            }
            case CONFIRM: {
                saveLocation();
                // When the confirm control is hidden, the event is reset and the control is shown
                // again after saving.
                if (!viewModel.isConfirmVisible.getValue()) {
                    navigationEvent.reset();
                    viewModel.isConfirmVisible.setValue(true);
                }
                break;
            }
            case LOCATION_NOTE: {
                binding.titleView.setVisibility(View.GONE);
                binding.placeholderLayout.clContainer.setVisibility(View.VISIBLE);
                // Simulating a tap on the first tab preselects Outdoors as soon as the parking
                // panel opens.
                binding.placeholderLayout.tvFirst.callOnClick();
                break;
            }
            default: {
                navigationEvent.reset();
                break;
            }
        }
    }


    /**
     * The three tab handlers form a single-choice group: each stores its own parking label,
     * selects only its own tab, clears both inputs and sets the second input's hint. Villa alone
     * shows the first input (etFirst), and Indoors alone shows tvLabel.
     */
    private void onOutdoorsClicked(View view) {
        viewModel.parkingTypeText.setValue("Outdoors");
        binding.placeholderLayout.tvFirst.setSelected(true);
        binding.placeholderLayout.tvSecond.setSelected(false);
        binding.placeholderLayout.tvThird.setSelected(false);
        binding.placeholderLayout.tvLabel.setVisibility(View.GONE);
        binding.placeholderLayout.etFirst.setVisibility(View.GONE);
        binding.placeholderLayout.etFirst.setText("");
        binding.placeholderLayout.etSecond.setText("");
        binding.placeholderLayout.etSecond.setHint(R.string.add_building_landmark_notes);
    }

    private void onVillaClicked(View view) {
        viewModel.parkingTypeText.setValue("Villa");
        binding.placeholderLayout.tvFirst.setSelected(false);
        binding.placeholderLayout.tvSecond.setSelected(true);
        binding.placeholderLayout.tvThird.setSelected(false);
        binding.placeholderLayout.tvLabel.setVisibility(View.GONE);
        binding.placeholderLayout.etFirst.setVisibility(View.VISIBLE);
        binding.placeholderLayout.etFirst.setText("");
        binding.placeholderLayout.etSecond.setText("");
        binding.placeholderLayout.etSecond.setHint(R.string.add_street_name_number);
    }

    private void onIndoorsClicked(View view) {
        viewModel.parkingTypeText.setValue("Indoors");
        binding.placeholderLayout.tvFirst.setSelected(false);
        binding.placeholderLayout.tvSecond.setSelected(false);
        binding.placeholderLayout.tvThird.setSelected(true);
        binding.placeholderLayout.tvLabel.setVisibility(View.VISIBLE);
        binding.placeholderLayout.etFirst.setVisibility(View.GONE);
        binding.placeholderLayout.etFirst.setText("");
        binding.placeholderLayout.etSecond.setText("");
        binding.placeholderLayout.etSecond.setHint(R.string.add_building_landmark_notes);
    }

    private void updateTitle(String title) {
        this.place.setTitle(title);
    }

    private void updateDescription(String description) {
        this.place.setDescription(description);
    }

    private void updateNotes(String notes) {
        this.place.setNotes(notes);
    }

    /**
     * Stores the place and source under the "place" and "source" keys that onCreateView reads
     * back.
     */
    public static ConfirmLocationFragment newInstance(@NonNull PlaceBM place, String source) {

        Bundle args = new Bundle();
        args.putSerializable("place", place);
        args.putString("source", source);
        ConfirmLocationFragment fragment = new ConfirmLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = ConfirmLocationFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        // Both view models are shared with the host activity, so other location screens see the
        // same address and navigation state.
        viewModel = SharedViewModelCompat.getSharedViewModel(this, LocationViewModel.class);
        binding.setLocation(viewModel);
        navigationViewModel = SharedViewModelCompat.getSharedViewModel(this, LocationNavigator.class);

        if (getArguments() != null) {
            place = (PlaceBM) requireArguments().getSerializable("place");
            source = requireArguments().getString("source","");
        }

        // editing stays true until onDestroy sets it false; isFavourite is cleared for this
        // screen.
        viewModel.editing.setValue(true);
        viewModel.isFavourite.setValue(false);

        initPlaceData();
        // Must run after initPlaceData because it resets the parking, villa and street values to
        // "".
        setupListeners();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeEvents();
    }

    private void observeEvents() {

        final Observer<Event> navigationEventHandler = navigationEvent -> {
            handleEvent(navigationEvent);
        };

        // Bound to the view's lifecycle, so the observer is removed with the view and re-added if
        // the view is recreated.
        viewModel.navigationEvent.observe(getViewLifecycleOwner(), navigationEventHandler);
    }

    @Override
    public void onDestroy() {
        viewModel.editing.setValue(false);
        super.onDestroy();
    }

    private void setupListeners() {

        viewModel.parkingTypeText.setValue("");
        viewModel.villaNumber.setValue("");
        viewModel.streetAddressText.setValue("");

        // Each tab's listener calls the matching handler above.
        binding.placeholderLayout.tvFirst.setOnClickListener(this::onOutdoorsClicked);
        binding.placeholderLayout.tvSecond.setOnClickListener(this::onVillaClicked);
        binding.placeholderLayout.tvThird.setOnClickListener(this::onIndoorsClicked);
    }
}
