/*
 * Shows one list of purchased offers, taking fuel, car wash or bundle rows from a view model
 * shared with the host activity. onCreate reads the arguments set in newInstance, which fix the
 * service filter and bundle mode. The first onViewCreated builds the adapter and registers
 * observers, and each list observer returns early unless its list matches that mode. A row tap
 * writes selectedOffer and a swipe writes refreshRequested; the loading flag and the offer lists
 * are left to whatever drives the view model.
 */
package com.dalrevel.feature.offers.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.offers.PuchasedOfferBM;
import app.models.offers.PurchasedOfferListItem;
import app.models.service.Service;

import com.dalrevel.adapter.OffersAdapter;
import com.dalrevel.databinding.OfferListFragmentBinding;
import com.dalrevel.structure.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public class MyOffersListFragment extends BaseFragment {

    /**
     * With a null service, neither fuel nor car wash updates are filtered out, so whichever posts
     * last fills the list.
     */
    private Service service;
    /**
     * Guards onViewCreated so the adapter and observers are set up once per instance, even when
     * the cached rootView is returned again.
     */
    private boolean initialized = false;
    private boolean bundleMode = false;
    private View rootView;

    @NonNull
    private OfferListFragmentBinding binding;
    @NonNull
    private MyOffersViewModel viewModel;
    private OffersAdapter adapter;

    // region event handlers

    private void onPuchasedOfferSelected(final PuchasedOfferBM offer){
        viewModel.selectedOffer.setValue(offer);
    }

    /**
     * The swipe spinner stops at once, which leaves the shimmer in showLoading as the loading cue.
     * A refresh is requested only when loading is not already true, and a null value counts as not
     * loading.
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
        // Turning loading off only hides the shimmer; the list becomes visible again when a show
        // method receives data.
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
     * Null or empty data shows the header layout and clears the adapter; otherwise it hides the
     * header, shows the list and fills it. Either way the list scrolls back to the top.
     */
    private void showCarWashOffers(List<PurchasedOfferListItem> data) {
        if (bundleMode) return;
        if(service != null && service != Service.CAR_WASH) return;
        if (data == null || data.isEmpty()) {
            binding.headerLayout.layoutContainer.setVisibility(View.VISIBLE);
            adapter.setOffers(new ArrayList<>());
        } else {
            binding.headerLayout.layoutContainer.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setOffers(data);
        }
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Same flow as showCarWashOffers, filtered to the fuel service.
     */
    private void showFuelOffers(List<PurchasedOfferListItem> data) {
        if (bundleMode) return;
        if(service != null && service != Service.FUEL) return;
        if (data == null || data.isEmpty()) {
            binding.headerLayout.layoutContainer.setVisibility(View.VISIBLE);
            adapter.setOffers(new ArrayList<>());
        } else {
            binding.headerLayout.layoutContainer.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setOffers(data);
        }
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Runs only in bundle mode and ignores service; otherwise it shows data the same way as the
     * other two methods.
     */
    private void showBundleOffers(List<PurchasedOfferListItem> data) {
        if (!bundleMode) return;
        if (data == null || data.isEmpty()) {
            binding.headerLayout.layoutContainer.setVisibility(View.VISIBLE);
            adapter.setOffers(new ArrayList<>());
        } else {
            binding.headerLayout.layoutContainer.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            adapter.setOffers(data);
        }
        binding.recyclerView.smoothScrollToPosition(0);
    }

    // endregion

    // region fragment lifecycle

    public static MyOffersListFragment newInstance(Service service, Boolean bundle) {
        Bundle args = new Bundle();
        args.putSerializable(Service.class.getName(), service);
        // putBoolean takes a primitive, so passing a null bundle throws when it is unboxed.
        args.putBoolean("is_bundle", bundle);

        MyOffersListFragment fragment = new MyOffersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is expected to be set by newInstance; without arguments it returns null and
        // this line throws.
        service = (Service) getArguments().getSerializable(Service.class.getName());
        bundleMode = getArguments().getBoolean("is_bundle", false);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The first inflated view is kept and returned on later calls, so the adapter and state
        // set on its widgets carry over.
        if (rootView != null) {
            return rootView;
        }
        binding = OfferListFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        // Koin's shared view model is scoped to the host activity, so this fragment and the others
        // in that activity use the same instance.
        viewModel = SharedViewModelCompat.getSharedViewModel(this, MyOffersViewModel.class);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        viewModel.loading.observe(MyOffersListFragment.this, this::showLoading);
        // These observers use the fragment as lifecycle owner, so they stay for the fragment's
        // whole life; the initialized flag keeps a repeated onViewCreated from adding copies.
        viewModel.carWashOffers.observe(MyOffersListFragment.this, this::showCarWashOffers);
        viewModel.fuelOffers.observe(MyOffersListFragment.this, this::showFuelOffers);
        viewModel.bundleOffers.observe(MyOffersListFragment.this, this::showBundleOffers);
    }

    private void setupList(){
        // The adapter starts empty; the show methods replace its contents through setOffers.
        adapter = new OffersAdapter(new ArrayList<>(), this::onPuchasedOfferSelected);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void prepareExtras(){
    }

    // endregion

}
