/*
 * Shows promotion notifications in a pull-to-refresh list that merges server notifications with
 * CleverTap inbox messages. Every load goes through observeViewModel, whether it comes from first
 * view creation, a swipe, or a local "refresh" or "unreadnotification" broadcast. That method
 * shows the shimmer and observes the repository's notification result. A successful result is
 * filtered by showNotifications and then topped up from the inbox, while an error skips server
 * data and builds from the inbox alone. Both paths end in buildNotificationsFromInbox, which picks
 * the list or empty screen and stops the refresh spinner.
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
import android.widget.TextView;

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
import app.models.cleverTap.AppInboxNotification;
import app.models.cleverTap.Kv;
import app.models.notification.NotificationListBusinessModel;
import app.repo.NotificationRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrevel.adapter.NotificationAdapter;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.feature.notifications.PromotionDetailActivity;
import com.dalrevel.structure.BaseActivity;
import com.dalrevel.structure.BaseFragment;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.mena.customer.R;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Lazy;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

@Instrumented
public class PromotionNotificationFragment extends BaseFragment {

    public static Fragment newInstance() {
        return new PromotionNotificationFragment();
    }

    @BindView(R.id.rvNotificationsList)
    RecyclerView rvNotificationsList;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    private NotificationAdapter adapter;
    /**
     * Rows being shown; each load assigns a new list, which reaches the adapter only through
     * setNotifications.
     */
    private ArrayList<NotificationListBusinessModel.NotificationBusinessModel> notifications;

    @BindView(R.id.rlEmptyData)
    RelativeLayout rlEmptyData;

    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;

    @BindView(R.id.shimmerViewContainerPromotionNotification)
    ShimmerFrameLayout shimmerViewContainerPromotionNotification;

    @BindView(R.id.rlFullScreenLoadingLayoutTransparent)
    RelativeLayout rlFullScreenLoadingLayoutTransparent;

    /**
     * Koin resolves the repository lazily, on the first getValue() call in observeViewModel.
     */
    private Lazy<NotificationRepository> viewModel = KoinJavaComponent.inject(NotificationRepository.class);

    /**
     * Stays null when CleverTap has no default instance; the inbox steps are then skipped.
     */
    private CleverTapAPI cleverTapApi;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View roorView = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, roorView);
        tvEmptyTitle.setText(getResources().getString(R.string.empty_promotion_notification_msg));
        // getDefaultInstance can return null, hence the guard before initializing the inbox.
        cleverTapApi = CleverTapAPI.getDefaultInstance(getContext());

        if (cleverTapApi != null) {
            cleverTapApi.initializeInbox();
        }


        // Starts empty; the adapter receives this instance, which later loads replace.
        notifications = new ArrayList<NotificationListBusinessModel.NotificationBusinessModel>();

        adapter = new NotificationAdapter(notifications);
        adapter.setOnItemClickListener(this::openDetail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());


        rvNotificationsList.setHasFixedSize(true);
        rvNotificationsList.setLayoutManager(linearLayoutManager);
        rvNotificationsList.setAdapter(adapter);

        AnimationUtils2.fadeIn(shimmerViewContainerPromotionNotification);
        // Starts the first load; setupSwipeRefresh then lets a pull gesture repeat it.
        observeViewModel();
        setupSwipeRefresh();
        return roorView;
    }

    private void openDetail(NotificationListBusinessModel.NotificationBusinessModel notification) {
        // The detail screen opens only with a network connection; otherwise an error dialog is
        // shown and nothing is started.
        if (AppUtils.isNetworkAvailable(getActivity())) {

            Intent intent = new Intent(getActivity(), PromotionDetailActivity.class);
            Bundle bundle = new Bundle();
            // The model travels as a Serializable extra keyed by its class name, so the detail
            // screen has to read it with the same key.
            bundle.putSerializable(NotificationListBusinessModel.NotificationBusinessModel.class.getName(), notification);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            AppUtils.showErrorDialog(getActivity(), getString(R.string.no_internet_try_again));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the receivers react only while the fragment is resumed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(unreadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A local broadcast with action "refresh" reloads the list; "unreadnotification" does the
        // same after resetting the unread count.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver((refreshReceiver),
                new IntentFilter("refresh")
        );

        LocalBroadcastManager.getInstance(getContext()).registerReceiver((unreadReceiver),
                new IntentFilter("unreadnotification")
        );
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the spinner before reloading; buildNotificationsFromInbox hides it when the
            // load finishes.
            swipeContainer.setRefreshing(true);
            notifications = new ArrayList<>();
            notifications.clear();
            observeViewModel();

        }
    };
    private BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeContainer.setRefreshing(true);
            // Unlike refreshReceiver, this one also stores an unread count of zero before
            // reloading.
            AppSettings.saveUnreadNotificationCount(getContext(), 0);
            notifications = new ArrayList<>();
            notifications.clear();
            observeViewModel();

        }
    };

    /**
     * Puts the screen into its loading state, with the overlay and shimmer showing and the list
     * and empty view hidden. It then observes the repository's result with this fragment as
     * lifecycle owner and sends each result to handleResource. Each call adds an observer.
     */
    public void observeViewModel() {
        updateViewState(false, false, true);
        viewModel.getValue().getNotifications().observe(this, result -> {
            handleResource(result);
        });
    }

    private void handleResource(Resource<NotificationListBusinessModel> resource) {
        // Only SUCCESS and ERROR are handled; any other status leaves the shimmer showing.
        switch (resource.getStatus()) {
            case SUCCESS: {
                showNotifications(resource.getData());
                break;
            }
            case ERROR: {
                ((BaseActivity) getActivity()).handleError(resource.getError(), true);
                buildNotificationsFromInbox();
                break;
            }
        }
    }

    private void setupSwipeRefresh() {
        swipeContainer.setOnRefreshListener(this::reloadNotifications);
        swipeContainer.setColorSchemeResources(R.color.aqua_marine);
    }

    private void reloadNotifications() {
        notifications = new ArrayList<>();
        notifications.clear();
        observeViewModel();
    }


    /**
     * Keeps only server notifications of type 22, 20 or 18, sets their display date parsed from
     * creationDatetime, and copies their text into the detail field. A null or empty result leaves
     * the adapter untouched here; inbox messages are appended in either case.
     */
    public void showNotifications(NotificationListBusinessModel model) {

        notifications = new ArrayList<NotificationListBusinessModel.NotificationBusinessModel>();

        if (model != null && model.getNotificationList() != null && model.getNotificationList().size() > 0) {
            for (NotificationListBusinessModel.NotificationBusinessModel notification : model.getNotificationList()) {

                if (notification.getNotificationType() == 22 || notification.getNotificationType() == 20 || notification.getNotificationType() == 18) {
                    notification.setNotificationDate(DateUtils2.getInstance().parseDateTime(notification.getCreationDatetime()));
                    notification.setNotificationDetail(notification.getNotificationText());


                    notifications.add(notification);
                }

            }
            adapter.setNotifications(notifications);
        }
        buildNotificationsFromInbox();
    }

    /**
     * Appends one row per inbox message whose data holds a kv block on the first link of the first
     * content item. Rows are then sorted, and finally the list or empty screen is chosen.
     */
    private void buildNotificationsFromInbox() {
        if (cleverTapApi != null) {
            ArrayList<CTInboxMessage> messages = cleverTapApi.getAllInboxMessages();

            if (messages != null && messages.size() > 0) {
                for (CTInboxMessage message : messages) {
                    Gson gson = new Gson();
                    JSONObject json = message.getData();

                    // The message's JSON is reparsed through Gson into AppInboxNotification, with
                    // the New Relic wrappers performing the toString and fromJson calls.
                    AppInboxNotification inboxMessage = GsonInstrumentation.fromJson(gson, !(json instanceof JSONObject) ? json.toString() : JSONObjectInstrumentation.toString(json), AppInboxNotification.class);

                    // Each step down to the kv block is null-checked and both lists must be
                    // non-empty, so a message missing any of these parts is skipped instead of
                    // throwing.
                    if (inboxMessage!=null && inboxMessage.getMsg() != null && inboxMessage.getMsg().getContent() != null && !inboxMessage.getMsg().getContent().isEmpty() && inboxMessage.getMsg().getContent().get(0).getAction() != null && inboxMessage.getMsg().getContent().get(0).getAction().getLinks() != null && !inboxMessage.getMsg().getContent().get(0).getAction().getLinks().isEmpty() && inboxMessage.getMsg().getContent().get(0).getAction().getLinks().get(0).getKv() != null) {
                        Kv kv = new Kv();
                        kv = inboxMessage.getMsg().getContent().get(0).getAction().getLinks().get(0).getKv();


                        NotificationListBusinessModel.NotificationBusinessModel notification = new NotificationListBusinessModel.NotificationBusinessModel();
                        // message.getDate() is taken as epoch seconds and formatted as abbreviated
                        // month, day, year, then 12-hour time with an AM/PM marker.
                        notification.setNotificationDate(DateUtils2.getInstance().fromEpochSeconds(message.getDate(), "MMM dd, yyyy hh:mm aa"));
                        notification.setNotificationTitle(inboxMessage.getMsg().getContent().get(0).getTitle().getText());
                        notification.setNotificationText(kv.getLongDescription1());

                        // Appends the optional descriptions 2 to 4 after the first, separated by
                        // blank lines: 1="A", 2=null, 3="C", 4=null gives "A\n\nC".
                        String longDesc = kv.getLongDescription1();
                        if (kv.getLongDescription2() != null)
                            longDesc = longDesc + "\n\n" + kv.getLongDescription2();
                        if (kv.getLongDescription3() != null)
                            longDesc = longDesc + "\n\n" + kv.getLongDescription3();
                        if (kv.getLongDescription4() != null)
                            longDesc = longDesc + "\n\n" + kv.getLongDescription4();
                        notification.setNotificationDetail(longDesc);
                        notification.setPromoCode(kv.getPromoCode());
                        notification.setPromoExpired(0);
                        // Type 18 is one of the types kept from the server list, so inbox rows sit
                        // alongside those rows.
                        notification.setNotificationType(18);
                        notification.setImageURL(kv.getImageUrl());

                        notifications.add(notification);
                    }
                }
                // Sorts merged server and inbox rows in descending order of notificationDate's
                // compareTo; this runs only when the inbox returned messages.
                Collections.sort(notifications, (notification1, notification2) -> notification2.getNotificationDate().compareTo(notification1.getNotificationDate()));
                adapter.setNotifications(notifications);
            }
        }


        // Runs even without CleverTap or inbox messages, so every load ends here.
        if (notifications.size() > 0) {
            updateViewState(false, true, false);
        } else {
            updateViewState(true, false, false);
        }
        // The spinner is touched only while the fragment is attached and the view is bound.
        if (getActivity() != null) {
            if (swipeContainer != null && swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
        }


    }

    /**
     * The flags choose the empty screen, the list (faded in), and the loading overlay with
     * shimmer. Any exception from the view calls, such as a null field after unbinding, is caught,
     * and the remaining updates are skipped.
     */
    private void updateViewState(boolean emptyScreen, boolean dataVisibility, boolean shimmerEffect) {
        try {
            rlEmptyData.setVisibility(emptyScreen ? View.VISIBLE : View.GONE);
            if (dataVisibility) {
                AnimationUtils2.fadeIn(rvNotificationsList);
            } else {
                rvNotificationsList.setVisibility(View.GONE);
            }

            if (shimmerEffect) {
                rlFullScreenLoadingLayoutTransparent.setVisibility(View.VISIBLE);
                AnimationUtils2.fadeIn(shimmerViewContainerPromotionNotification);
                shimmerViewContainerPromotionNotification.startShimmer();
            } else {
                rlFullScreenLoadingLayoutTransparent.setVisibility(View.GONE);
                shimmerViewContainerPromotionNotification.stopShimmer();
                AnimationUtils2.fadeOut(shimmerViewContainerPromotionNotification);
            }
        }catch (Exception e){
            // ignored
        }
    }
}
