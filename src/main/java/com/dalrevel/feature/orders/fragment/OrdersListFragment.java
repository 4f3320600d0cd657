/*
 * Shows a list of orders, either upcoming or past depending on a flag passed in the arguments,
 * driven by a view model shared through the host's scope. onCreate reads the flag, and
 * onCreateView inflates the binding once and caches the root view. onViewCreated wires the adapter
 * and the observers only on the first call. The view model's loading flag and its two order lists
 * drive the UI, and taps write back into its refreshTrigger and selectedOrder. Every instance
 * observes both lists but ignores the list that does not match its flag.
 */
package com.dalrevel.feature.orders.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.order.OrdersItem;

import com.dalrevel.adapter.OrderListAdapter;
import com.dalrevel.databinding.OrdersListBinding;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.structure.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public class OrdersListFragment extends BaseFragment {

    @NonNull
    private OrdersListBinding binding;
    @NonNull
    private OrdersListViewModel viewModel;
    private View rootView;
    private OrderListAdapter adapter;
    /**
     * Set from the arguments in onCreate; it decides which of the two observed lists this instance
     * renders.
     */
    private boolean isUpcomingView;
    /**
     * onCreateView can hand back the cached rootView, so onViewCreated runs again on the same
     * views; this flag keeps the adapter and the observers from being set up a second time, which
     * would handle every update twice.
     */
    private boolean isViewCreated = false;

    /**
     * The Boolean is unboxed into the bundle under the key that onCreate reads back.
     */
    public static OrdersListFragment newInstance(Boolean isUpcomingView) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_upcoming_view", isUpcomingView);
        OrdersListFragment fragment = new OrdersListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void observeViewModel() {
        // The observers are bound to the fragment itself, which matches the one-time setup guarded
        // by isViewCreated.
        viewModel.loading.observe(this, this::setLoading);
        viewModel.upcomingOrders.observe(this, this::showUpcomingOrders);
        viewModel.pastOrders.observe(this, this::showPastOrders);
    }

    private void setupRecyclerView() {
        binding.headerBinding.LeftLayout.setOnClickListener(this::refreshOrders);
        // The adapter starts empty and is filled by the show methods; item clicks go to
        // selectOrder.
        adapter = new OrderListAdapter(new ArrayList<>(), this::selectOrder);
        binding.ordersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.ordersRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isViewCreated) return;

        setupRecyclerView();
        observeViewModel();
        setupOptional();

        isViewCreated = true;
    }

    private void setupOptional() {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isUpcomingView = getArguments().getBoolean("is_upcoming_view");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view keeps the existing binding, adapter and list contents when the
        // view is requested again.
        if (rootView != null)
            return rootView;

        binding = OrdersListBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        // The view model comes from the host's shared scope, so the upcoming and past instances
        // see the same LiveData objects.
        viewModel = SharedViewModelCompat.getSharedViewModel(this, OrdersListViewModel.class);

        return rootView = binding.getRoot();
    }


    /**
     * True hides the list and the empty-state header and shows the shimmer. False only fades the
     * shimmer out, leaving the list's visibility to the show methods.
     */
    private void setLoading(@Nullable Boolean isLoading) {
        if (isLoading) {
            binding.ordersRecyclerView.setVisibility(View.GONE);
            binding.headerBinding.rightLayout.setVisibility(View.GONE);
            AnimationUtils2.fadeIn(binding.emptyStateBinding.shimmerLayout);
        } else {
            AnimationUtils2.fadeOut(binding.emptyStateBinding.shimmerLayout);
        }
    }

    /**
     * A null or empty list shows the empty-state header and clears the adapter. Otherwise the
     * header is hidden and the list fades in. Both branches scroll back to the top.
     */
    private void showUpcomingOrders(List<OrdersItem> orders) {
        if (!isUpcomingView) return;
        if (orders == null || orders.isEmpty()) {
            AnimationUtils2.fadeIn(binding.headerBinding.rightLayout);
            adapter.setOrders(new ArrayList<>());
        } else {
            binding.headerBinding.rightLayout.setVisibility(View.GONE);
            AnimationUtils2.fadeIn(binding.ordersRecyclerView);
            adapter.setOrders(orders);
        }
        binding.ordersRecyclerView.smoothScrollToPosition(0);
    }

    /**
     * Mirrors showUpcomingOrders for the past tab, so it returns early when this instance shows
     * upcoming orders.
     */
    private void showPastOrders(List<OrdersItem> orders) {
        if (isUpcomingView) return;
        if (orders == null || orders.isEmpty()) {
            AnimationUtils2.fadeIn(binding.headerBinding.rightLayout);
            adapter.setOrders(new ArrayList<>());
        } else {
            binding.headerBinding.rightLayout.setVisibility(View.GONE);
            AnimationUtils2.fadeIn(binding.ordersRecyclerView);
            adapter.setOrders(orders);
        }
        binding.ordersRecyclerView.smoothScrollToPosition(0);
    }

    private void refreshOrders(View v) {
        viewModel.refreshTrigger.setValue(true);
    }

    private void selectOrder(OrdersItem order) {
        viewModel.selectedOrder.setValue(order);
    }


}
