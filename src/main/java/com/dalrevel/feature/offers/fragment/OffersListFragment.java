/*
 * Lists purchasable offers for one service or for bundles, read from a view model shared with the
 * host activity, and logs one offer-list analytics event. newInstance stores the service and
 * bundle flag as arguments, onCreate reads them, and the first onViewCreated builds the adapter
 * and registers observers. Each list observer returns early unless its list matches the mode, then
 * fills the adapter and calls trackOfferView, which logs only the first list shown. A row tap goes
 * to selectedOffer and a swipe to refreshRequested.
 */
package com.dalrevel.feature.offers.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.EventFactory;
import app.models.offers.OfferBM;
import app.models.service.Service;

import com.dalrevel.adapter.OfferAdapter;
import com.dalrevel.databinding.OfferListFragmentBinding;
import com.dalrevel.structure.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public class OffersListFragment extends BaseFragment {


    private Service service;
    private boolean bundleMode = false;
    private boolean initialized = false;
    /**
     * Set after the first trackOfferView call whether or not logging succeeded, so later list
     * updates log nothing.
     */
    private boolean offerTracked = false;
    private View rootView;

    @NonNull
    private OfferListFragmentBinding binding;
    @NonNull
    private OffersViewModel viewModel;
    private OfferAdapter adapter;

    // region event handlers

    private String serviceName(){
        // Bundle mode reports the fixed name "Bundle" whatever service is set; otherwise service
        // must be non-null, or getName throws.
        if(bundleMode){
            return "Bundle";
        }
        return service.getName();
    }

    private void onOfferSelected(final OfferBM offer){
        viewModel.selectedOffer.setValue(offer);
    }

    /**
     * The swipe spinner stops at once, and a refresh is requested only when loading is not already
     * true; a null loading value counts as idle.
     */
    private void onRefresh() {
        binding.swipeRefresh.setRefreshing(false);
        if (viewModel.loading.getValue() == null || !viewModel.loading.getValue()) {
            viewModel.refreshRequested.setValue(true);
        }
    }

    // endregion

    // region ui observers

    private void showLoading(boolean loading){
        // Turning loading off only hides the shimmer; a show method makes the list visible again
        // when data arrives.
        if (loading) {
            // hide offers
            binding.recyclerView.setVisibility(View.GONE);
            binding.headerLayout.layoutContainer.setVisibility(View.GONE);
            // show loading indicator
            binding.footerLayout.shimmerContainer.setVisibility(View.VISIBLE);
        }else{
            // hide loading indicator
            binding.footerLayout.shimmerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * With a null service this runs alongside showFuelOffers, and whichever posts last fills the
     * list. Null or empty input shows the header layout and clears the adapter; otherwise it hides
     * the header and shows the offers. Either way it attempts an analytics event and scrolls the
     * list to the top.
     */
    private void showCarWashOffers(List<OfferBM> offers) {
        if (bundleMode) return;
        if(service != null && service != Service.CAR_WASH) return;
        if (offers == null || offers.isEmpty()) {
            binding.headerLayout.layoutContainer.setVisibility(View.VISIBLE);
            adapter.setOffers(new ArrayList<>());
            trackOfferView(null, 0);
        } else {
            binding.headerLayout.layoutContainer.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setOffers(offers);
            // Analytics, track offer view event
            trackOfferView(offers.get(0), offers.size());
        }
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Same flow as showCarWashOffers, filtered to the fuel service.
     */
    private void showFuelOffers(List<OfferBM> offers) {
        if (bundleMode) return;
        if(service != null && service != Service.FUEL) return;
        if (offers == null || offers.isEmpty()) {
            binding.headerLayout.layoutContainer.setVisibility(View.VISIBLE);
            adapter.setOffers(new ArrayList<>());
            trackOfferView(null, 0);
        } else {
            binding.headerLayout.layoutContainer.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setOffers(offers);
            // Analytics, track offer view event
            trackOfferView(offers.get(0), offers.size());
        }
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Runs only in bundle mode and ignores service; otherwise it matches the other two show
     * methods.
     */
    private void showBundleOffers(List<OfferBM> offers) {
        if (!bundleMode) return;
        if (offers == null || offers.isEmpty()) {
            binding.headerLayout.layoutContainer.setVisibility(View.VISIBLE);
            adapter.setOffers(new ArrayList<>());
            trackOfferView(null, 0);
        } else {
            binding.headerLayout.layoutContainer.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setOffers(offers);
            // Analytics, track offer view event
            trackOfferView(offers.get(0), offers.size());
        }
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Logs the service name, the first offer's title and total price, and the list size; an empty
     * list sends an empty title, 0.0 and 0. For example, three offers whose first is titled X with
     * a total of 10.0 log X, 10.0 and 3.
     */
    private void trackOfferView(OfferBM offer, int offer_count){
        if(offerTracked) return;

        // Any exception here, including one from a null service in serviceName or a null price, is
        // swallowed, so a logging failure never stops the list from showing.
        try {
            if(offer == null){
                getAnalytics().logBranchEvent(EventFactory.offerList(serviceName(), "", 0.0, 0));
            }else{
                getAnalytics().logBranchEvent(EventFactory.offerList(serviceName(), offer.getTitle(), offer.getPrice().getTotal(), offer_count));
            }
        }catch (Exception exc){
            // don't throw exception
        }

        offerTracked = true;
    }

    // endregion

    // region fragment lifecycle

    public static OffersListFragment newInstance(Service service, Boolean bundle) {
        Bundle args = new Bundle();
        args.putSerializable(Service.class.getName(), service);
        // putBoolean takes a primitive, so a null bundle argument throws when it is unboxed.
        args.putBoolean("is_bundle", bundle);

        OffersListFragment fragment = new OffersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from newInstance; without them getArguments returns null and this line
        // throws.
        service = (Service) getArguments().getSerializable(Service.class.getName());
        bundleMode = getArguments().getBoolean("is_bundle", false);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The first view is cached and returned on later calls, keeping the adapter and bindings
        // already set on it.
        if (rootView != null) {
            return rootView;
        }
        binding = OfferListFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        // Koin scopes the shared view model to the host activity, so other fragments in that
        // activity observe the same instance.
        viewModel = SharedViewModelCompat.getSharedViewModel(this, OffersViewModel.class);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stops a recreated view from registering a second set of observers and a new adapter over
        // the cached view.
        if (initialized){
            return;
        }

        setupList();
        bindObservers();
        prepareExtras();

        initialized = true;
    }

// endregion

    // region private methods

    private void bindObservers() {
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);

        // ui
        viewModel.loading.observe(OffersListFragment.this, this::showLoading);
        // These observers use the fragment as lifecycle owner, so they stay until the fragment is
        // destroyed, not only while its view exists.
        viewModel.carWashOffers.observe(OffersListFragment.this, this::showCarWashOffers);
        viewModel.fuelOffers.observe(OffersListFragment.this, this::showFuelOffers);
        viewModel.bundleOffers.observe(OffersListFragment.this, this::showBundleOffers);
    }

    private void setupList(){
        // The adapter starts empty; the show methods replace its contents.
        adapter = new OfferAdapter(new ArrayList<>(), this::onOfferSelected);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void prepareExtras(){
    }

    // endregion
}
