/*
 * Shows an order's progress as a vertical list of steps and lets the user dismiss the screen.
 * newInstance packs the job status and service into the arguments, and onCreate reads them back.
 * onViewCreated asks StatusProgressViewModel to build the steps and then wires the list, and each
 * list the view model publishes is copied and handed to the adapter. The root view and the setup
 * are created once per fragment instance, so a return from the back stack reuses them.
 */
package com.dalrevel.feature.tracking.statusProgress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.carwash.order.StatusProgressPM;
import app.models.service.Service;

import com.dalrevel.adapter.StatusProgressAdapter;
import com.dalrevel.databinding.StatusProgressBinding;
import com.dalrevel.structure.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class StatusProgressFragment extends BaseFragment {

    @NonNull
    private StatusProgressBinding binding;
    @NonNull
    private StatusProgressViewModel viewModel;
    private View rootView;
    private String jobStatus;
    private Service service;
    private StatusProgressAdapter adapter;
    private List<StatusProgressPM> items;
    private boolean initialized = false;

    /**
     * Copies the published steps into a fresh list before giving it to the adapter, so the adapter
     * never holds the view model's own list object; the empty list created in setupViews is
     * dropped here.
     */
    private void updateItems(List<StatusProgressPM> items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
        adapter.setStatusList(this.items);
    }

    /**
     * Creates a new instance of this fragment using the provided parameters.
     *
     * @return A new instance of fragment StatusProgressFragment.
     */
    public static StatusProgressFragment newInstance(String jobStatus, Service service) {
        Bundle args = new Bundle();
        // The key must match the one read with getString in onCreate, or jobStatus ends up null
        // and no step is selected.
        args.putSerializable("job_status", jobStatus);
        args.putSerializable(Service.class.getName(), service);
        StatusProgressFragment fragment = new StatusProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews() {
        items = new ArrayList<>();
        adapter = new StatusProgressAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.progressRecyclerView.setLayoutManager(layoutManager);
        binding.progressRecyclerView.setAdapter(adapter);

        // Tapping anywhere on the root layout or on the status icon dismisses the screen through
        // the activity's back handling.
        binding.rootLayout.setOnClickListener(this::onCloseClick);

        binding.statusIcon.setOnClickListener(this::onCloseClick);
    }

    private void observeViewModel() {
        // The steps value is set synchronously here, but LiveData delivers it only once this
        // fragment is started. That happens after setupViews has created the adapter that
        // updateItems needs.
        viewModel.buildSteps(jobStatus, service);
        viewModel.steps.observe(this, this::updateItems);
    }


    private void onCloseClick(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jobStatus = getArguments().getString("job_status");
        service = (Service) getArguments().getSerializable(Service.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A cached view is returned as is when the fragment's view is recreated, so the binding,
        // adapter and observer are kept.
        if (rootView != null) {
            return rootView;
        }
        binding = StatusProgressBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        viewModel = ViewModelCompat.getViewModel(this, StatusProgressViewModel.class);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the view model call, observer registration and list wiring only on the first view
        // creation, so a reused root view is neither set up twice nor given a second observer.
        if (initialized) {
            return;
        }
        observeViewModel();
        setupViews();
        initialized = true;
    }
}
