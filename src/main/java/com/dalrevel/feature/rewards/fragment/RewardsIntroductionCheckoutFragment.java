/*
 * Screen that shows the gold multiplier title and the rewards list from the loyalty introduction,
 * with both of its buttons leading back. It gets CheckoutIntroductionViewModel from Koin, asks it
 * to load, and binds the result when introduction emits. The inflated view is cached in rootView
 * and setup is guarded by initialized. When the fragment comes back from the back stack it reuses
 * the same bound view and does not subscribe again.
 */
package com.dalrevel.feature.rewards.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.loyalty.LoyaltyIntroduction;

import com.dalrevel.adapter.RewardsIntroductionAdapter;
import com.dalrevel.databinding.RewardsIntroductionBinding;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class RewardsIntroductionCheckoutFragment extends BaseFragment {
    @NonNull
    private RewardsIntroductionBinding binding;

    @NonNull
    private CheckoutIntroductionViewModel viewModel;

    /**
     * rootView and initialized work together: the first keeps the inflated view across
     * onCreateView calls, and the second makes sure observers and listeners are attached only
     * once.
     */
    private View rootView;
    private boolean initialized = false;


    private void bindIntroduction(LoyaltyIntroduction introduction) {
        // A null introduction is ignored, and the section keeps the visibility set in the layout.
        if(introduction == null) return;

        //Gold
        binding.rewardsInfo.titleText.setText(getString(R.string.gold_point, introduction.getGoldMultiplierPercent()));
        // The section is shown only once data is available, so an empty rewards block never
        // appears.
        binding.rewardsInfo.rootLayout.setVisibility(View.VISIBLE);

        //RecyclerView adapter for rewards
        final RewardsIntroductionAdapter adapter = new RewardsIntroductionAdapter(introduction.getRewards());
        // A new adapter is built on every emission and replaces the old one.
        binding.rewardsInfo.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rewardsInfo.recyclerView.setAdapter(adapter);
        binding.rewardsInfo.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The action button and the close image both just trigger the activity's back handling.
     */
    private void onBackClicked(View view) {
        requireActivity().onBackPressed();
    }

    private void onCloseClicked(View view) {
        requireActivity().onBackPressed();
    }


    public static RewardsIntroductionCheckoutFragment newInstance() {
        Bundle args = new Bundle();

        RewardsIntroductionCheckoutFragment fragment = new RewardsIntroductionCheckoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /***
     * Observable
     */
    private void observeIntroduction() {
        // The load starts before the observer is attached. This order is fine because LiveData
        // gives its latest value to a new active observer.
        viewModel.loadIntroduction();
        // The fragment itself, not its view lifecycle, owns the observer. That fits here because
        // the view is cached and the observer is added only once.
        viewModel.introduction.observe(this, this::bindIntroduction);
    }

    /***
     * Listeners
     */
    private void setupListeners() {
        binding.actionButton.setOnClickListener(this::onBackClicked);
        binding.imageView.setOnClickListener(this::onCloseClicked);
    }

    /***
     * Base Fragment override
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() == null) {
            return;
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached root keeps the existing binding and the data already bound when the
        // framework asks for a new view.
        if(rootView != null) return rootView;

        binding = RewardsIntroductionBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // The view model is scoped to this fragment, so it is dropped when the fragment is
        // finished.
        viewModel = ViewModelCompat.getViewModel(this, CheckoutIntroductionViewModel.class);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the cached view is reused, this guard stops the observer and listeners from being
        // registered a second time.
        if(initialized) return;

        observeIntroduction();
        setupListeners();
        initialized = true;
    }
}
