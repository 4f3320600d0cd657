/*
 * Merges today's orders with offers into a single list that homeOrders publishes. The two loads
 * report through separate handlers, each setting its own loaded flag, and whichever finishes
 * second calls addOfferToOrders. That method inserts the first offer and publishes the list. reset
 * clears both results and restarts the loads, and when offers are switched off it marks them as
 * already loaded so the orders alone trigger publishing. The map buttons post MapType events, and
 * the reminder header depends on a date window kept through the analytics object.
 */
package com.dalrevel.feature.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.offers.OfferBM;
import app.models.order.OrdersItem;
import app.models.order.OrdersItemHeader;
import app.repo.country.AppConfig;
import app.repo.WalletRepository;

import com.dalrevel.feature.home.summary.OffersViewModel;
import com.dalrevel.feature.home.summary.TodaysOrdersViewModel;
import com.dalrevel.structure.BaseViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeViewModel extends BaseViewModel {

    enum MapType {
        CURRENT_LOCATION,
        SATELLITE
    }
    @NonNull
    private final TodaysOrdersViewModel ordersRepository;
    @NonNull
    private final OffersViewModel offersRepository;
    @NonNull
    private final AppSettings preferences;

    final MutableLiveData<MapType> mapTypeEvents = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isContentVisible = new MutableLiveData<>(true);

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public final MutableLiveData<List<OrdersItem>> homeOrders = new MutableLiveData<>();

    /**
     * Both are null before the first result and after reset. orders is also the list that gets
     * mutated and published.
     */
    List<OrdersItem> orders;
    List<OfferBM> offers;

    /**
     * These gate the merge so it runs only once both sides have reported, whether with data or
     * with an error.
     */
    private boolean ordersLoaded = false;
    private boolean offersLoaded = false;

    public HomeViewModel(@NonNull TodaysOrdersViewModel ordersRepository, @NonNull OffersViewModel offersRepository, @NonNull WalletRepository walletRepository, @NonNull AppSettings preferences) {
        super(ordersRepository);
        this.ordersRepository = ordersRepository;
        this.offersRepository = offersRepository;
        this.preferences = preferences;
    }

    private void addOfferToOrders() {
        // isLoading is cleared here and not in the handlers, so the spinner stays up until the
        // merged list is ready.
        isLoading.setValue(false);

        if (offers == null || offers.isEmpty()) {
            homeOrders.setValue(orders);
            return;
        }

        OfferBM offerBM = offers.get(0);

        // the offer goes before the first non-order item, or at the top
        int insertAt = -1;
        if (orders == null || orders.isEmpty()) {
            orders = new ArrayList<>(1);
            insertAt = 0;
        } else {
            // The loop sets insertAt to one less than the index of the first item that is not
            // ORDER, and the +1 below undoes that. For [ORDER, ORDER, REFERRAL] it finds i=2, then
            // 1, then 2, so the offer lands before REFERRAL. For [ORDER, ORDER] nothing matches,
            // -1 becomes 0, and the offer goes to the top.
            for (int i = 0; i < orders.size(); i++) {
                if (orders.get(i).getType() != OrdersItem.Type.ORDER) {
                    insertAt = i - 1;
                    break;
                }
            }
            insertAt += 1;
        }

        // This mutates the list in place, and on success that can be the list the repository
        // returned.
        orders.add(insertAt, offerBM);

        homeOrders.setValue(orders);

        // Analytics runs after homeOrders is set, and its exceptions are swallowed, so a failed
        // log never blocks the list.
        try {
            getAnalytics().logBranchEvent(EventFactory.offerShown(
                    offerBM.getId(),
                    offerBM.getServiceType().toLowerCase(),
                    "home_page",
                    offerBM.getTitle(),
                    offerBM.getPrice().getTotal(),
                    AppConfig.getConfig().getCurrencyCode()
            ));
        } catch (Exception e) {
        }

    }

    private void addReminderHeader(List<OrdersItem> orders) {
        if (!preferences.isFuelUpReminderVisibility()) {
            return;
        }

        // The header shows only while now is strictly between start and end and the flag is true.
        // After clearDateFilters, both dates are the epoch, so the window is empty and the
        // reminder stays hidden.
        Date start = getAnalytics().getLastReminderDate();
        Date end = getAnalytics().getDeadline();
        Boolean remindMeLater = getAnalytics().getShouldRemind();

        Date now = new Date();
        if (now.after(start) && now.before(end) && remindMeLater) {
            orders.add(new OrdersItemHeader(OrdersItem.Type.REMINDER));
        }
    }

    private void addReferralHeader(List<OrdersItem> orders) {
        // This runs before addReminderHeader, so a reminder header alone never counts as a
        // non-empty list for the referral.
        if (orders.isEmpty()) {
            return;
        }

        if (!preferences.isCommsReferralVisibility()) {
            return;
        }

        orders.add(new OrdersItemHeader(OrdersItem.Type.REFERRAL));
    }

    /**
     * A result with null data is treated as an empty list, so the headers and the merge still run.
     */
    private void handleOrdersResult(Resource<List<OrdersItem>> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                this.orders = resource.getData() == null ? new ArrayList<>() : resource.getData();

                addReferralHeader(orders);
                addReminderHeader(orders);

                ordersLoaded = true;
                if (offersLoaded) {
                    addOfferToOrders();
                }
                break;
            case ERROR:
                // An error counts as an empty, header-free list, so offers can still be shown on
                // their own.
                this.orders = new ArrayList<>(0);
                ordersLoaded = true;
                if (offersLoaded) {
                    addOfferToOrders();
                }
                break;
            case LOADING:
                // Only the LOADING branch raises the flag. The merge clears it.
                isLoading.setValue(true);
        }
    }

    /**
     * This mirrors handleOrdersResult. Null data or an error both count as no offers.
     */
    private void handleOffersResult(Resource<List<OfferBM>> resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                this.offers = resource.getData() == null ? new ArrayList<>() : resource.getData();
                offersLoaded = true;
                if (ordersLoaded) {
                    addOfferToOrders();
                }
                break;
            case ERROR:
                offers = new ArrayList<>(0);
                offersLoaded = true;
                if (ordersLoaded) {
                    addOfferToOrders();
                }
                break;
            case LOADING:
                isLoading.setValue(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        observe(ordersRepository.getResult(), this::handleOrdersResult);
        observe(offersRepository.getResult(), this::handleOffersResult);
    }

    public void reset() {
        // Both flags are cleared before the retries, so the merge waits for fresh results from
        // both sides.
        orders = null;
        offers = null;
        ordersLoaded = false;
        offersLoaded = false;

        ordersRepository.retry();
        // With offers switched off, no offers result will arrive, so the flag is set now. The
        // orders handler then publishes as soon as orders return.
        if (preferences.isOffersVisibility()) {
            offersRepository.retry();
        } else {
            offersLoaded = true;
        }
    }

    /**
     * The map buttons' visibility while isContentVisible is true. isContentVisible follows the
     * out-of-area dialog, so the buttons go while it is shown.
     */
    public int getVisibleWhenContent() {
        return View.GONE;
    }

    /**
     * The map buttons' visibility while isContentVisible is false: shown.
     */
    public int getHiddenWhenContent() {
        return View.VISIBLE;
    }

    public void onCurrentLocationClick(View view) {
        mapTypeEvents.setValue(MapType.CURRENT_LOCATION);
    }

    public void onSatelliteClick(View view) {
        mapTypeEvents.setValue(MapType.SATELLITE);
    }

    /**
     * Setting both dates to the epoch and the flag to false closes the reminder window checked in
     * addReminderHeader.
     */
    public void clearDateFilters() {
        getAnalytics().setLastReminderDate(new Date(0));
        getAnalytics().setDeadline(new Date(0));
        getAnalytics().setShouldRemind(false);
    }
}
