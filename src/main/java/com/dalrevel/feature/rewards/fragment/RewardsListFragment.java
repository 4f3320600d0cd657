/*
 * Shows the list for one transaction tab. The tab is chosen by the argument passed to newInstance.
 * The view model is shared, so every tab instance observes the same RewardsListViewModel. Each
 * instance subscribes to all three list streams, but each show method returns early unless its tab
 * matches. As a result only one stream feeds this fragment's adapter. Swipe-to-refresh does not
 * load anything itself: it sets refreshRequested on the shared model.
 */
package com.dalrevel.feature.rewards.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.loyalty.LoyaltyTransactionBM;
import app.models.loyalty.TransactionTab;

import com.dalrevel.adapter.LoyaltyAdapter;
import com.dalrevel.databinding.RewardsListFragmentBinding;
import com.dalrevel.structure.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public class RewardsListFragment extends BaseFragment {
    @NonNull
    private RewardsListFragmentBinding binding;

    @NonNull
    private RewardsListViewModel viewModel;

    private View rootView;
    private LoyaltyAdapter adapter;
    private TransactionTab tab;
    private boolean initialized = false;

    /**
     * The swipe spinner is stopped at once because the shimmer shows progress instead. The request
     * is skipped while loading is true, so repeated swipes do not pile up refresh requests.
     */
    private void onRefresh() {
        binding.swipeRefresh.setRefreshing(false);

        if (viewModel.loading.getValue() != null && viewModel.loading.getValue()) return;
        viewModel.refreshRequested.setValue(true);
    }

    /**
     * While loading, the list and the empty header are hidden. When loading ends only the shimmer
     * is hidden, and the show method for the current tab decides whether the list or the header
     * appears.
     */
    private void showLoading(Boolean loading) {
        if (loading) {
            binding.rewardsList.setVisibility(View.GONE);
            binding.headerLayout.rootLayout.setVisibility(View.GONE);
            binding.footerLayout.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.footerLayout.shimmerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list shows the empty header and clears the adapter. That branch does not
     * change the list's visibility, so a list hidden during loading stays hidden. The list then
     * scrolls back to the top on every update.
     */
    private void showAllTransactions(List<LoyaltyTransactionBM> list) {
        if (tab != TransactionTab.ALL) return;

        if (list != null && list.isEmpty() == false) {
            binding.headerLayout.rootLayout.setVisibility(View.GONE);
            binding.rewardsList.setVisibility(View.VISIBLE);
            adapter.setTransactions(list);
        } else {
            binding.headerLayout.rootLayout.setVisibility(View.VISIBLE);
            adapter.setTransactions(new ArrayList<>());
        }
        binding.rewardsList.smoothScrollToPosition(0);
    }

    /**
     * This has the same rules as showAllTransactions, but it only handles the TOPUP tab.
     */
    private void showTopUpTransactions(List<LoyaltyTransactionBM> list) {
        if (tab != TransactionTab.TOPUP) return;

        if (list != null && list.isEmpty() == false) {
            binding.headerLayout.rootLayout.setVisibility(View.GONE);
            binding.rewardsList.setVisibility(View.VISIBLE);
            adapter.setTransactions(list);
        } else {
            binding.headerLayout.rootLayout.setVisibility(View.VISIBLE);
            adapter.setTransactions(new ArrayList<>());
        }
        binding.rewardsList.smoothScrollToPosition(0);
    }

    /**
     * This has the same rules as showAllTransactions, but it only handles the SPEND tab.
     */
    private void showSpendTransactions(List<LoyaltyTransactionBM> list) {
        if (tab != TransactionTab.SPEND) return;

        if (list != null && list.isEmpty() == false) {
            binding.headerLayout.rootLayout.setVisibility(View.GONE);
            binding.rewardsList.setVisibility(View.VISIBLE);
            adapter.setTransactions(list);
        } else {
            binding.headerLayout.rootLayout.setVisibility(View.VISIBLE);
            adapter.setTransactions(new ArrayList<>());
        }
        binding.rewardsList.smoothScrollToPosition(0);
    }


    /**
     * The tab is stored as a Serializable, keyed by the TransactionTab class name, and onCreate
     * reads it back with the same key.
     */
    public static RewardsListFragment newInstance(TransactionTab tabType) {
        Bundle args = new Bundle();
        args.putSerializable(TransactionTab.class.getName(), tabType);

        RewardsListFragment fragment = new RewardsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /***
     * Observable
     */
    private void observeViewModel() {
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        viewModel.loading.observe(this, this::showLoading);
        viewModel.allTransactions.observe(this, this::showAllTransactions);
        viewModel.topUpTransactions.observe(this, this::showTopUpTransactions);
        viewModel.spendTransactions.observe(this, this::showSpendTransactions);
    }

    private void setupRecycler() {
        // The adapter starts empty and is only filled by the show method that matches this
        // fragment's tab.
        this.adapter = new LoyaltyAdapter(new ArrayList<>());
        this.binding.rewardsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.binding.rewardsList.setAdapter(adapter);
    }

    /***
     * Base Fragment override
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reads the arguments without a null check, so the fragment has to be created through
        // newInstance.
        this.tab = (TransactionTab) getArguments().getSerializable(TransactionTab.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootView != null) return rootView;

        this.binding = RewardsListFragmentBinding.inflate(inflater, container, false);
        this.binding.setLifecycleOwner(this);
        // Getting the view model as shared means every tab fragment and its host see the same
        // LiveData, so one write to a list reaches all tab instances at once.
        this.viewModel = SharedViewModelCompat.getSharedViewModel(this, RewardsListViewModel.class);
        this.rootView = this.binding.getRoot();

        return this.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the view comes back from cache, the recycler and observers are already set up, and
        // setting them up again would replace the adapter and add duplicate observers.
        if(initialized) return;

        setupRecycler();
        observeViewModel();
        initialized = true;
    }
}
