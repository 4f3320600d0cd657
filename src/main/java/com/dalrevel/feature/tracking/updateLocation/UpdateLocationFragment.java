/*
 * Lets the user confirm a location by choosing a parking type (outdoor, villa or indoor), typing a
 * villa number and street or landmark notes, and optionally saving the place as a home or work
 * favourite. onCreateView reads the place and earlier notes from the arguments, starts the shared
 * view model, which loads the favourites, and wires the three parking buttons. onViewCreated then
 * attaches the LiveData observers and the save and close clicks. On save, the typed fields go into
 * the view model and the place's metadata, and the place is added or edited as a favourite or, for
 * a plain place, reported straight to the callback. Server results come back through LiveData and
 * reach the callback with notes built from the chosen parking type.
 */
package com.dalrevel.feature.tracking.updateLocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.external.analytics.EventFactory;
import app.models.favLocations.MetaInfoPlaceBM;
import app.models.map.PlaceBM;

import com.dalrevel.databinding.UpdateLocationBinding;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

public class UpdateLocationFragment extends BaseFragment {

    /**
     * Id of the existing home or work favourite to edit, set by prepareHomeFav or prepareWorkFav;
     * saveLocation reads it only when isNewFavourite is false.
     */
    private Integer pendingFavId;

    /**
     * Starts true; prepareHomeFav and prepareWorkFav set it from whether the chosen slot already
     * has a favourite, which decides between savePlace and updatePlace.
     */
    private boolean isNewFavourite = true;

    /**
     * Every save, update and error path calls this, so setCallback has to be called before the
     * user can save.
     */
    private UpdateLocationFragment.Callback2 callback;

    /**
     * Deserialised from the "place" argument in onCreateView; saveLocation writes metadata, name,
     * type and fav id into it before handing it to the view model.
     */
    @NonNull
    private PlaceBM place;

    /**
     * Caller's notes, read back with getString in onCreateView; buildNotes puts them above the
     * parking lines, followed by a blank line, when non-empty.
     */
    private String notes = "";

    @NonNull
    private UpdateLocationBinding binding;

    /**
     * Obtained as a Koin shared view model, scoped to the host activity rather than to this
     * fragment, so its LiveData can hold values from an earlier use.
     */
    @NonNull
    private UpdateLocationViewModel viewModel;

    /**
     * Subtitle click handler: chooses the work slot (type id 1), highlights the subtitle instead
     * of the title, and records whether an existing work favourite will be edited.
     */
    private void selectWork(View view) {

        viewModel.placeName.setValue(getString(R.string.work));
        viewModel.typeId.setValue(1);

        binding.titleText.setSelected(false);
        binding.subtitleText.setSelected(true);

        prepareWorkFav();

    }

    /**
     * First of three mutually exclusive parking buttons: each handler selects its own button,
     * deselects the other two, clears both text fields and switches the visible inputs. A
     * non-empty parkingType also reaches onAddressChanged, which enables save.
     */
    private void selectOutdoorParking(View view) {
        viewModel.parkingType.setValue(getActivity().getResources().getString(R.string.outdoors));
        binding.includedLayout.tvFirst.setSelected(true);
        binding.includedLayout.tvSecond.setSelected(false);
        binding.includedLayout.tvThird.setSelected(false);
        binding.includedLayout.tvLabel.setVisibility(View.GONE);
        binding.includedLayout.etFirst.setVisibility(View.GONE);
        binding.includedLayout.etFirst.setText("");
        binding.includedLayout.etSecond.setText("");
        binding.includedLayout.etSecond.setHint(R.string.add_building_landmark_notes);
    }

    /**
     * Villa is the only choice that shows the villa number field (etFirst), and it asks for street
     * name and number in etSecond.
     */
    private void selectVillaParking(View view) {
        viewModel.parkingType.setValue(getActivity().getResources().getString(R.string.villa));
        binding.includedLayout.tvFirst.setSelected(false);
        binding.includedLayout.tvSecond.setSelected(true);
        binding.includedLayout.tvThird.setSelected(false);
        binding.includedLayout.tvLabel.setVisibility(View.GONE);
        binding.includedLayout.etFirst.setVisibility(View.VISIBLE);
        binding.includedLayout.etFirst.setText("");
        binding.includedLayout.etSecond.setText("");
        binding.includedLayout.etSecond.setHint(R.string.add_street_name_number);
    }

    /**
     * Indoor hides the villa field but shows the extra label; like outdoor, etSecond asks for
     * building or landmark notes.
     */
    private void selectIndoorParking(View view) {
        viewModel.parkingType.setValue(getActivity().getResources().getString(R.string.indoors));
        binding.includedLayout.tvFirst.setSelected(false);
        binding.includedLayout.tvSecond.setSelected(false);
        binding.includedLayout.tvThird.setSelected(true);
        binding.includedLayout.tvLabel.setVisibility(View.VISIBLE);
        binding.includedLayout.etFirst.setVisibility(View.GONE);
        binding.includedLayout.etFirst.setText("");
        binding.includedLayout.etSecond.setText("");
        binding.includedLayout.etSecond.setHint(R.string.add_building_landmark_notes);
    }

    /**
     * Packs the place and the caller's notes into the arguments so they survive fragment
     * recreation; onCreateView reads them back under the same keys.
     */
    public static UpdateLocationFragment newInstance(@NonNull PlaceBM place, String Notes) {

        Bundle args = new Bundle();
        args.putSerializable("place", place);
        args.putSerializable("notes", Notes);

        UpdateLocationFragment fragment = new UpdateLocationFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding uses this fragment as lifecycle owner so the data-bound views follow the
        // view model's LiveData.
        binding = UpdateLocationBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        viewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, UpdateLocationViewModel.class);
        binding.setViewModel(viewModel);

        if (getArguments() != null) {
            place = (PlaceBM) requireArguments().getSerializable("place");

            notes = requireArguments().getString("notes");

        }

        // onStart loads the favourites; when they arrive, favouritesLoaded turns true and
        // onFavouritesLoaded sets up the home and work buttons.
        viewModel.onStart();

        // A place already named home or work (ignoring case) locks the title as selected and
        // disabled and hides the subtitle, so the slot cannot be switched; for work the title
        // shows the uppercased work label.
        if (place.getName() != null) {
            if (place.getName().equalsIgnoreCase(getString(R.string.home))) {

                binding.addressText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setEnabled(false);
                binding.titleText.setSelected(true);
                binding.subtitleText.setVisibility(View.INVISIBLE);

            }
            if (place.getName().equalsIgnoreCase(getString(R.string.work))) {

                binding.addressText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setEnabled(false);
                binding.titleText.setSelected(true);
                binding.titleText.setText(getString(R.string.work).toUpperCase());

                binding.subtitleText.setVisibility(View.INVISIBLE);

            }
        }

        showLocationMarker();

        // Clears the shared parking fields before the observers attach, so a value left from an
        // earlier use cannot enable save or leak into the metadata.
        setupParkingButtons();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are attached here, after onCreateView, because they need the view lifecycle
        // owner.
        observeViewModel();
    }

    /**
     * Observers use the fragment's view as lifecycle owner. Each result LiveData starts as false or null,
     * so the first delivery is ignored by its handler.
     */
    private void observeViewModel() {
        viewModel.favouritesLoaded.observe(getViewLifecycleOwner(), this::onFavouritesLoaded);
        viewModel.parkingType.observe(getViewLifecycleOwner(), this::onAddressChanged);
        viewModel.placeSaved.observe(getViewLifecycleOwner(), this::onPlaceSaved);
        viewModel.error.observe(getViewLifecycleOwner(), this::onSaveError);
        viewModel.placeUpdated.observe(getViewLifecycleOwner(), this::onPlaceUpdated);
        binding.iconView.setOnClickListener(this::onCancelClicked);
        binding.saveButton.setOnClickListener(this::onSaveClicked);
    }

    /**
     * Runs after favourites load. For a favourite place, two free slots show both buttons; exactly
     * one free slot shows only the title relabelled to that slot (work when home is taken, home
     * when work is taken); two taken slots change nothing. A non-favourite place shows both
     * buttons.
     */
    private void updateFavButtons() {

        if (place.isFav()) {

            if (viewModel.isHomeMissing() && viewModel.isWorkMissing()) {

                binding.addressText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);

            } else if (!viewModel.isHomeMissing() && viewModel.isWorkMissing()) {

                binding.addressText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(R.string.work);
                binding.subtitleText.setVisibility(View.INVISIBLE);
            }

            if (viewModel.isHomeMissing() && !viewModel.isWorkMissing()) {

                binding.addressText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.titleText.setText(R.string.home);
                binding.subtitleText.setVisibility(View.INVISIBLE);
            }

        } else {

            binding.addressText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
        // The slot buttons get their click handlers only here, so they do nothing until the
        // favourites have loaded.
        binding.titleText.setOnClickListener(this::onFavToggled);
        binding.subtitleText.setOnClickListener(this::selectWork);
    }

    private void setupParkingButtons() {
        viewModel.parkingType.setValue("");
        viewModel.streetAddress.setValue("");
        viewModel.villaNo.setValue("");
        binding.includedLayout.tvFirst.setOnClickListener(this::selectOutdoorParking);
        binding.includedLayout.tvSecond.setOnClickListener(this::selectVillaParking);
        binding.includedLayout.tvThird.setOnClickListener(this::selectIndoorParking);
    }

    /**
     * The parking section is shown only when the place has coordinates, matching the view model,
     * which ignores places without them.
     */
    private void showLocationMarker() {
        if (place.getLatLng() == null) {
            return;
        }

        binding.includedLayout.clContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing once the fragment is detached; otherwise leaves the screen through the
     * activity's back handling.
     */
    private void close() {
        if (getActivity() == null) {
            return;
        }

        getActivity().onBackPressed();
    }

    /**
     * With no home favourite the save adds a new one; otherwise it edits the existing one, whose
     * id is kept in pendingFavId.
     */
    private void prepareHomeFav() {
        if (viewModel.isHomeMissing()) {
            isNewFavourite = true;
        } else {
            pendingFavId = viewModel.getHomeFavId();
            isNewFavourite = false;
        }
    }

    /**
     * Same add-or-edit decision as prepareHomeFav, for the work slot.
     */
    private void prepareWorkFav() {
        if (viewModel.isWorkMissing()) {
            isNewFavourite = true;
        } else {
            pendingFavId = viewModel.getWorkFavId();
            isNewFavourite = false;
        }
    }

    /**
     * Non-empty villa and street text overwrite the view model values; empty boxes leave those
     * values as they are.
     */
    private void saveLocation() {
        if (binding.includedLayout.etFirst.getText() != null && binding.includedLayout.etFirst.getText().toString().length() > 0) {
            viewModel.villaNo.setValue(binding.includedLayout.etFirst.getText().toString());
        }

        if (binding.includedLayout.etSecond.getText() != null && binding.includedLayout.etSecond.getText().toString().length() > 0) {
            viewModel.streetAddress.setValue(binding.includedLayout.etSecond.getText().toString());
        }

        // The label keeps its original case for the analytics event, while the metadata stores it
        // uppercased.
        String parkingType = "";
        if (viewModel.parkingType.getValue() != null && viewModel.parkingType.getValue().length() > 0) {
            parkingType = viewModel.parkingType.getValue();
        }

        // Save does nothing until a parking type has been chosen.
        if (viewModel.parkingType.getValue() != null && viewModel.parkingType.getValue().length() > 0) {
            String streetAddress = "";
            if (viewModel.streetAddress.getValue().length() != 0) {
                streetAddress = viewModel.streetAddress.getValue();
            }

            MetaInfoPlaceBM metaData = new MetaInfoPlaceBM();
            // Stored uppercased; buildNotes compares ignoring case, so it still matches the
            // parking label.
            metaData.setParkingType(viewModel.parkingType.getValue().toUpperCase());

            // A villa number that is blank or only spaces is left unset, and buildNotes then
            // prints an empty villa part.
            if (viewModel.villaNo.getValue() != null && viewModel.villaNo.getValue().trim().length() > 0) {
                metaData.setVillaNo(viewModel.villaNo.getValue());
            }


            metaData.setStreetAddress(streetAddress);
            place.setMetaInfoPlace(metaData);

            getAnalytics().logBranchEvent(EventFactory.confirmLocationTapped("tracking_screen", parkingType));

            // Three outcomes: a place already marked favourite is edited under the id of its
            // matching home or work slot; a place given a home or work choice is added or edited
            // according to isNewFavourite; any other place skips the repository and reports its
            // notes at once.
            if (place.isFav()) {
                place.setMetaInfoPlace(metaData);

                if (place.getName().equalsIgnoreCase(getString(R.string.home))) { //fav is already a home address
                    place.setFavId(viewModel.getHomeFavId()); //set place.fav_id
                } else if (place.getName().equalsIgnoreCase(getString(R.string.work))) { //fav is already a work address
                    place.setFavId(viewModel.getWorkFavId());
                }

                viewModel.updatePlace(place);

            } else if (viewModel.placeName.getValue() != null && viewModel.placeName.getValue().length() > 0) {

                // The chosen label becomes the uppercased name, and typeId (0 home, 1 work) marks
                // the slot.
                place.setName(viewModel.placeName.getValue().toUpperCase());
                place.setFav(true);
                place.setTypeID(viewModel.typeId.getValue());
                place.setMetaInfoPlace(metaData);

                if (isNewFavourite) {
                    viewModel.savePlace(place);

                } else {

                    place.setFavId(pendingFavId);

                    viewModel.updatePlace(place);

                }

            } else { //place is not a favourite address
                callback.onSuccess(buildNotes());

            }

        }
    }

    /**
     * Builds the callback text from the place's metadata, so it needs saveLocation to have set it
     * first. For villa, notes "Gate 2", villa "12" and street "Palm St" give "Gate 2\n\nParking
     * type: VILLA\n12-Palm St". It returns an empty string when the stored type matches none of
     * the three labels.
     */
    private String buildNotes() {
        if (place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(getString(R.string.outdoors))) {
            return ((notes == null || notes.isEmpty()) ? "" : (notes + "\n\n"))
                    + "Parking type: OUTDOOR\n"
                    + ((place.getMetaInfoPlace().getStreetAddress() != null) ? place.getMetaInfoPlace().getStreetAddress() : "");
        } else if (place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(getString(R.string.villa))) {
            String villaApt = place.getMetaInfoPlace().getVillaNo() == null ? "" : place.getMetaInfoPlace().getVillaNo();
            String streetAddress = place.getMetaInfoPlace().getStreetAddress() == null ? "" : place.getMetaInfoPlace().getStreetAddress();
            return ((notes == null || notes.isEmpty()) ? "" : (notes + "\n\n"))
                    + "Parking type: VILLA\n"
                    + villaApt + '-' + streetAddress;
        } else if (place.getMetaInfoPlace().getParkingType().equalsIgnoreCase(getString(R.string.indoors))) {
            return ((notes == null || notes.isEmpty()) ? "" : (notes + "\n\n"))
                    + "Parking type: INDOOR\n"
                    + ((place.getMetaInfoPlace().getStreetAddress() != null) ? place.getMetaInfoPlace().getStreetAddress() : "");
        }
        return "";
    }

    private void onFavouritesLoaded(Boolean loaded) {
        if (!loaded) {
            return;
        }

        updateFavButtons();
    }

    /**
     * Receives the parking type, not an address; any non-empty type enables save, and nothing here
     * disables it again.
     */
    private void onAddressChanged(String address) {
        if (address == null) return;
        if (address.isEmpty()) return;
        binding.saveButton.setEnabled(true);
    }

    private void onPlaceSaved(Boolean saved) {
        if (!saved) {
            return;
        }

        callback.onSuccess(buildNotes());
    }

    /**
     * Errors with no message are dropped and never reach onFailure.
     */
    private void onSaveError(Throwable error) {
        if (error == null || error.getMessage() == null || error.getMessage().isEmpty()) {
            return;
        }

        callback.onFailure(buildNotes(), error);
    }

    private void onPlaceUpdated(Boolean updated) {
        if (!updated) {
            return;
        }

        callback.onSuccess(buildNotes());
    }

    /**
     * Logs the close event before leaving the screen.
     */
    private void onCancelClicked(View view) {
        getAnalytics().logBranchEvent(EventFactory.confirmLocationClosed("tracking_screen"));

        close();
    }

    private void onSaveClicked(View view) {
        saveLocation();
    }

    /**
     * Title click handler: the title's current text decides the slot. A title reading the home
     * label (any case) chooses home with type id 0, and any other text chooses work with type id
     * 1. The title is then highlighted and the subtitle cleared.
     */
    private void onFavToggled(View view) {
        if (binding.titleText.getText().toString().equalsIgnoreCase(getString(R.string.home))) {
            viewModel.placeName.setValue(getString(R.string.home));

            viewModel.typeId.setValue(0);
            prepareHomeFav();
        } else {

            viewModel.placeName.setValue(getString(R.string.work));
            viewModel.typeId.setValue(1);
            prepareWorkFav();
        }

        binding.titleText.setSelected(true);
        binding.subtitleText.setSelected(false);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;

    }

    /**
     * Both methods receive the notes built by buildNotes; onFailure also gets the error posted by
     * the view model.
     */
    public interface Callback2 {
        void onSuccess(String notes);
        void onFailure(String notes, Throwable error);
    }

}
