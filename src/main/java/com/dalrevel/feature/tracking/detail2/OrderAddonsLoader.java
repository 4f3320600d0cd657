/*
 * Loads an order's add-on products and merges their prices into an order detail that the result
 * LiveData already holds. fetchData stores the result and request, then fetches the order's add-on
 * list. initAddons flattens the add-ons of all order items, and processAddons fetches the details
 * of one add-on at a time, with onAddonLoaded advancing index. After the last detail arrives,
 * processAddons totals the add-ons, adds the request's subtotal, VAT and total, and publishes the
 * updated detail. The callbacks depend on fetchData having set result and summary first.
 */
package com.dalrevel.feature.tracking.detail2;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.core.BaseRequestHandler;
import app.core.result.Resource;
import app.models.TaskStatus;
import app.models.addons.AddonsDetailBM;
import app.models.addons.OrderAddonsResponseBM;
import app.models.presentationModel.AddonsDetailPM;
import app.models.presentationModel.ReceiptPM;
import app.models.presentationModel.orderTracking.OrderDetailPM;
import app.models.vehicle.VehicleBM;
import app.repo.AddonsRepository;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAddonsLoader extends BaseRequestHandler<OrderAddonsRequest, Pair<OrderDetailPM, VehicleBM>> {
    @NonNull
    private final AddonsRepository repository;
    /**
     * Starts as the add-on list from the order, and each entry is replaced by its fetched detail
     * as the chain advances.
     */
    private ArrayList<AddonsDetailBM> addons;
    /**
     * Position of the next add-on to fetch; it equals addons.size() once all details are in.
     */
    private int index;
    private MutableLiveData<Resource<Pair<OrderDetailPM, VehicleBM>>> result;
    OrderAddonsRequest summary;

    public OrderAddonsLoader(@NonNull AddonsRepository repository, @NonNull AppSettings appSettings, @NonNull StringResourceProvider stringProvider) {
        this.repository = repository;
    }

    // Loads the addon details one at a time, then merges them into the receipt once all are loaded.
    private void processAddons() {
        // With no add-ons nothing is published; the merge also needs the result to already carry
        // an order detail, and otherwise it returns without publishing.
        if (index == addons.size()) {
            if (index == 0) return;
            List<AddonsDetailPM> addonsDetailPMS = new ArrayList<>();
            if (result.getValue() == null || result.getValue().getData() == null || result.getValue().getData().first == null)
                return;
            OrderDetailPM orderDetailPM = result.getValue().getData().first;

            double addonSubtotal = 0;
            double addonVat = 0;
            double addonTotal = 0;
            for (AddonsDetailBM addons : addons) {
                // For a cancelled job each add-on's amounts are set to zero and left out of the
                // sums, so it is listed at a price of 0.
                if (Integer.parseInt(orderDetailPM.getJobStatus()) == TaskStatus.CANCELED.value) {
                    addons.setAddonPrice(0.0);
                    addons.setAddonVat(0.0);
                    addons.setAddonTotal(0.0);
                } else {
                    addonSubtotal = addonSubtotal + addons.getAddonPrice();
                    addonVat = addonVat + addons.getAddonVat();
                    addonTotal = addonTotal + addons.getAddonTotal();
                }
                addonsDetailPMS.add(new AddonsDetailPM(addons.getAddonName(), String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(addons.getAddonPrice()))));
            }
            ReceiptPM receiptPM = orderDetailPM.getReceiptPM();
            // Each sum is merged only when the request's value is positive; e.g. add-ons priced 10
            // and 5 with a subtotal of 50 give 65. The total is merged only for a full receipt.
            if (summary.getSubTotal() > 0) {
                addonSubtotal = addonSubtotal + summary.getSubTotal();
                receiptPM.setSubTotal(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(addonSubtotal)));
            }
            if (summary.getVat() > 0) {
                addonVat = addonVat + summary.getVat();
                receiptPM.setVat(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(addonVat)));
            }
            if (orderDetailPM.isFullReceipt()) {
                addonTotal = addonTotal + summary.getTotal();
                receiptPM.setTotal(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(addonTotal)));
            }
            orderDetailPM.setReceiptPM(receiptPM);
            orderDetailPM.setAddonsDetailBMS(addonsDetailPMS);
            // Republishes as success, keeping the second value the result already held.
            result.setValue(Resource.success(new Pair<>(orderDetailPM, result.getValue().getData().second)));
        } else {
            // Only one detail request is outstanding at a time; the next one starts from
            // onAddonLoaded.
            repository.getAddonDetail(addons.get(index).getAddonId()).observeForever(this::onAddonLoaded);
        }
    }

    private void onAddonLoaded(Resource<AddonsDetailBM> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                try {
                    // The summary entry is replaced by its detail before index advances, so index
                    // moves only on success; an ERROR leaves the chain stopped at this add-on.
                    addons.set(index, response.getData());
                    index++;
                } catch (IndexOutOfBoundsException e) {
                }
                processAddons();
                break;
            case ERROR:
                break;
        }
    }

    private void onOrderAddonsLoaded(Resource<?> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                initAddons((OrderAddonsResponseBM) response.getData());
                break;
            case ERROR:
                break;
        }
    }

    /**
     * A null response leaves addons empty and starts no fetches.
     */
    private void initAddons(OrderAddonsResponseBM data) {
        addons = new ArrayList<>();
        if (data != null) {
            for (OrderAddonsResponseBM.OrderItemsBM order : data.getOrderItems()) {
                addons.addAll(order.getVasProducts());
            }
            index = 0;
            processAddons();
        }
    }

    @Override
    protected void fetchData(OrderAddonsRequest summary, MutableLiveData<Resource<Pair<OrderDetailPM, VehicleBM>>> result) {
        this.result = result;
        this.summary = summary;
        // The order id must be numeric, because parseInt throws otherwise.
        repository.getOrderAddons(Integer.parseInt(summary.getOrderId())).observeForever(this::onOrderAddonsLoaded);
    }
}
