/*
 * Shows the list of step strings loaded for a Service and logs that the screen was viewed.
 * newInstance puts the Service in the arguments, and onCreate reads it back. onCreateView inflates
 * the binding and gets the view model once, and onViewCreated then runs loadData and bindClicks a
 * single time. loadData starts the load and observes the view model's LiveData, which feeds
 * populateList. It then uses the ads flag to pick which buttons show and which analytics source is
 * sent.
 */
package com.dalrevel.feature.home.serviceOverview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.external.analytics.EventFactory;
import app.external.analytics.flags.AdsFlagCheck;
import app.models.events.ViewServiceOverviewEvent;
import app.models.service.Service;

import com.dalrevel.adapter.ServiceOverviewAdapter;
import com.dalrevel.databinding.OilChangeOverviewFragmentBinding;
import com.dalrevel.structure.BaseFragment;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class OilChangeOverviewFragment extends BaseFragment {

    @NonNull
    private OilChangeOverviewViewModel viewModel;
    @NonNull
    private OilChangeOverviewFragmentBinding binding;
    private View rootView;
    /**
     * Stops a view handed back from the cached rootView from registering a second observer,
     * rebinding clicks or logging the view event again.
     */
    private boolean initialized = false;
    private Service service;
    private View.OnClickListener clickListener;
    private AdsFlagCheck adsFlagCheck;

    /*
     *
     * INITIALIZERS
     *
     * ====================================================
     * */
    public static OilChangeOverviewFragment newInstance(Service service, View.OnClickListener clickListener) {
        // The Service is stored under its class name and read back in onCreate. The listener is
        // set on the instance and is not in the bundle, so an instance rebuilt from its arguments
        // alone has a null listener and its clicks do nothing.
        Bundle args = new Bundle();
        args.putSerializable(Service.class.getName(), service);
        OilChangeOverviewFragment fragment = new OilChangeOverviewFragment();
        fragment.setArguments(args);
        fragment.setClickListener(clickListener);
        return fragment;
    }


    /*
     *
     * LISTENERS
     *
     * ====================================================
     * */

    private void bindClicks() {
        // Both handlers pass binding.clRoot rather than the tapped view, so the listener gets the
        // same view whichever control was pressed.
        binding.btnContinue.setOnClickListener(this::notifyPrimaryClick);
        binding.ivBack.setOnClickListener(this::notifySecondaryClick);

    }


    private void notifyPrimaryClick(View view) {
        if (clickListener == null) {
            return;
        }
        clickListener.onClick(binding.clRoot);
    }

    private void notifySecondaryClick(View view) {
        if (clickListener == null) {
            return;
        }
        clickListener.onClick(binding.clRoot);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /*
     *
     * LIFECYCLE METHODS
     *
     * ====================================================
     * */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one used in newInstance; with no entry, service is null and
        // loadOilChanges skips the request.
        service = (Service) getArguments().getSerializable(Service.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the cached view on later calls, so the binding and view model are created once
        // per fragment instance.
        if (rootView != null) {
            return rootView;
        }
        binding = OilChangeOverviewFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        viewModel = ViewModelCompat.getViewModel(this, OilChangeOverviewViewModel.class);
        binding.setViewModel(viewModel);

        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initialized) {
            return;
        }

        AppSettings appSettings = KoinJavaComponent.get(AppSettings.class);
        // This must be set before loadData runs, because loadData reads it.
        adsFlagCheck = KoinJavaComponent.get(AdsFlagCheck.class);

        loadData();
        bindClicks();

        initialized = true;
    }


    /*
     *
     * DATA MANAGERS
     *
     * ====================================================
     * */

    private void loadData() {
        viewModel.loadOilChanges(service);
        // Observed with the fragment as lifecycle owner; each list the view model posts goes to
        // populateList.
        viewModel.oilChanges.observe(this, this::populateList);

        // tracks view
        ViewServiceOverviewEvent event = new ViewServiceOverviewEvent();
        event.setService(service.getName());
        // Ads disabled keeps the layout's default buttons and uses home_page; otherwise the
        // continue button is hidden, the back arrow is shown and the source is
        // select_service_type.
        if (adsFlagCheck.isDisabled()) {
            event.setSource("home_page");
        } else {
            binding.btnContinue.setVisibility(View.GONE);
            binding.ivBack.setVisibility(View.VISIBLE);
            event.setSource("select_service_type");
        }
        getAnalytics().trackEvent(EventFactory.viewServiceOverview(event));
    }


    /**
     * Runs on every emission and builds a new adapter and layout manager for the new list instead
     * of updating the old ones.
     */
    private void populateList(List<String> serviceSteps) {
        ServiceOverviewAdapter plansAdapter = new ServiceOverviewAdapter(serviceSteps);
        binding.rvServices.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvServices.setAdapter(plansAdapter);
    }

}
