/*
 * Lists notifications fetched from the injected NotificationRepository, filtered by type, in a
 * swipe-to-refresh RecyclerView with separate empty, list and loading states. loadNotifications
 * shows the loading overlay and observes the repository's LiveData, with this fragment as
 * lifecycle owner. Each Resource goes through handleResource, which either fills the list via
 * showNotifications or reports the error and shows the empty state. A reload starts from a
 * pull-down gesture or from the local broadcasts "refresh" and "unreadnotification". Their
 * receivers are registered only between onResume and onPause.
 */
package com.dalrevel.feature.notifications.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.core.result.Resource;
import app.models.notification.NotificationListBusinessModel;
import app.repo.NotificationRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrevel.adapter.AlertsNotificationAdapter;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.structure.BaseActivity;
import com.dalrevel.structure.BaseFragment;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AlertsNotificationFragment extends BaseFragment {

    @BindView(R.id.rvNotificationsList)
    RecyclerView rvNotificationsList;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.rlEmptyData)
    RelativeLayout rlEmptyData;
    @BindView(R.id.shimmerViewContainerNotification)
    ShimmerFrameLayout shimmerViewContainerNotification;
    @BindView(R.id.rlFullScreenLoadingLayoutTransparent)
    RelativeLayout rlFullScreenLoadingLayoutTransparent;

    private AlertsNotificationAdapter adapter;
    private ArrayList<NotificationListBusinessModel.NotificationBusinessModel> notifications;

    /**
     * Koin resolves the repository on the first getValue() call, not when the fragment is
     * constructed.
     */
    private Lazy<NotificationRepository> repositoryLazy = KoinJavaComponent.inject(NotificationRepository.class);


    public static Fragment newInstance() {
        AlertsNotificationFragment fragment = new AlertsNotificationFragment();
        return fragment;
    }

    private void setupSwipeRefresh() {
        swipeContainer.setOnRefreshListener(this::reloadNotifications);
        swipeContainer.setColorSchemeResources(R.color.aqua_marine);
    }

    /**
     * Each flag drives one part on its own. For example, (false, false, true) from
     * loadNotifications hides the empty view and the list and shows the overlay with a running
     * shimmer. Any exception from the view calls is caught and ignored.
     */
    private void setViewState(boolean isEmpty, boolean isList, boolean isLoading) {
        try {
            rlEmptyData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            if (isList) {
                AnimationUtils2.fadeIn(rvNotificationsList);
            } else {
                rvNotificationsList.setVisibility(View.GONE);
            }

            if (isLoading) {
                rlFullScreenLoadingLayoutTransparent.setVisibility(View.VISIBLE);
                AnimationUtils2.fadeIn(shimmerViewContainerNotification);
                shimmerViewContainerNotification.startShimmer();
            } else {
                rlFullScreenLoadingLayoutTransparent.setVisibility(View.GONE);
                shimmerViewContainerNotification.stopShimmer();
                AnimationUtils2.fadeOut(shimmerViewContainerNotification);
            }
        } catch (Exception exception) {
        }

    }

    public void loadNotifications() {
        setViewState(false, false, true);
        repositoryLazy.getValue()
                .getNotifications().observe(AlertsNotificationFragment.this, (resource) -> {
            handleResource(resource);
        });
    }

    private void handleResource(Resource<NotificationListBusinessModel> resource) {
        NotificationListBusinessModel notificationListBusinessModel;
        // Statuses other than SUCCESS and ERROR are ignored, which leaves the loading state set by
        // loadNotifications in place.
        switch (resource.getStatus()) {
            case SUCCESS:
                notificationListBusinessModel = resource.getData();
                showNotifications(notificationListBusinessModel);
                break;
            case ERROR:
                ((BaseActivity) getActivity()).handleError(resource.getError(), true);
                if (swipeContainer != null && swipeContainer.isRefreshing())
                    swipeContainer.setRefreshing(false);
                setViewState(true, false, false);
                break;
            default:
                break;
        }
    }

    public void showNotifications(NotificationListBusinessModel notificationList) {
        notifications = new ArrayList<>();
        // When the incoming list is null or empty, the adapter keeps its previous items and the
        // empty state is shown.
        if (notificationList != null && notificationList.getNotificationList() != null && notificationList.getNotificationList().size() > 0) {
            for (NotificationListBusinessModel.NotificationBusinessModel notificationBusinessModel : notificationList.getNotificationList()) {
                // Only notification types 21 and 0 are listed here
                if (notificationBusinessModel.getNotificationType() == 21 ||
                        notificationBusinessModel.getNotificationType() == 0) {
                    // The creation datetime string is parsed with the same pattern that
                    // PromotionDetailActivity formats with, and the result is written back onto
                    // the model.
                    notificationBusinessModel.setNotificationDate(DateUtils2.getInstance().parseWithPattern(notificationBusinessModel.getCreationDatetime(), "MMM dd, yyyy hh:mm aa"));
                    notifications.add(notificationBusinessModel);
                }
            }
            // Called whenever the source list has entries, even if none pass the filter. For
            // example, types 21, 5 and 0 give a two-item list and the list state; types 5 and 7
            // give an empty list and the empty state.
            adapter.setNotifications(notifications);
        }
        if (notifications.size() > 0) {
            setViewState(false, true, false);
        } else {

            setViewState(true, false, false);
        }
        // Stops the pull-to-refresh spinner once results are shown.
        if (swipeContainer != null && swipeContainer.isRefreshing())
            swipeContainer.setRefreshing(false);
    }

    /**
     * Triggered by the swipe gesture, so the spinner is already showing; showNotifications or the
     * error branch clears it.
     */
    private void reloadNotifications() {
        notifications = new ArrayList<>();
        notifications.clear();
        loadNotifications();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);

        notifications = new ArrayList<>();
        adapter = new AlertsNotificationAdapter(notifications);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // setHasFixedSize tells RecyclerView that item changes do not alter its own size.
        rvNotificationsList.setHasFixedSize(true);
        rvNotificationsList.setLayoutManager(mLayoutManager);
        rvNotificationsList.setAdapter(adapter);

        AnimationUtils2.fadeIn(shimmerViewContainerNotification);
        loadNotifications();
        setupSwipeRefresh();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registrations in onResume, so broadcasts sent while the fragment is
        // paused are not received.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(unreadReceiver);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the spinner that handleResource or showNotifications later turns off.
            swipeContainer.setRefreshing(true);
            notifications = new ArrayList<>();
            notifications.clear();
            loadNotifications();
        }
    };

    private BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeContainer.setRefreshing(true);
            // Also resets the stored unread count to zero before reloading, as
            // NotificationActivity does on creation.
            AppSettings.saveUnreadNotificationCount(getContext(), 0);
            notifications = new ArrayList<>();
            notifications.clear();
            loadNotifications();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, new IntentFilter("refresh"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(unreadReceiver, new IntentFilter("unreadnotification"));
    }
}
