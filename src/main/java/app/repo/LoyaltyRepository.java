/*
 * Serves loyalty data from the loyalty remote source as LiveData of Resource: the member profile,
 * transactions, points configuration, reward wallet and introductions. estimateOrderPoints turns
 * an order in progress into a points-estimate request by building one item per vehicle, product
 * and add-on. getRewardWallet is the one method that joins two requests; it combines the wallet
 * and the profile and reports success only when both succeed with data.
 */
package app.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.core.ListResponseTransformer;
import app.core.date.CombinedPairLiveData;
import app.core.result.DefaultException;
import app.core.result.Resource;
import app.core.result.StatusCode;
import app.models.addons.AddonsDetailBM;
import app.models.carwash.products.CWProductBM;
import app.models.loyalty.LoyaltyIntroduction;
import app.models.loyalty.LoyaltyOrderPointsBM;
import app.models.loyalty.LoyaltyPointsConfigItemBM;
import app.models.loyalty.LoyaltyProfileBM;
import app.models.loyalty.LoyaltyRedeemRewardTransactionBM;
import app.models.loyalty.LoyaltyRewardWalletBM;
import app.models.loyalty.LoyaltyRewardWalletBenefitBM;
import app.models.loyalty.LoyaltyTransactionBM;
import app.models.loyalty.SourceType;
import app.models.loyalty.network.EstimateOrderPointsRequest;
import app.models.loyalty.network.OrderEstimatedAmountRequest;
import app.models.loyalty.network.OrderPointsItemRequest;
import app.models.service.Service;
import app.models.vehicle.VehicleBM;
import app.remote.LoyaltyRemoteSource;
import app.repo.country.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyRepository implements ListResponseTransformer {
    private final LoyaltyRemoteSource loyaltyApi;

    public LoyaltyRepository(LoyaltyRemoteSource loyaltyApi) {
        this.loyaltyApi = loyaltyApi;
    }

    /**
     * Every input besides service may be null. A null list or product simply adds no items, so
     * with all three null the request carries an empty item list. The currency for every amount
     * comes from AppConfig.
     */
    public LiveData<Resource<LoyaltyOrderPointsBM>> estimateOrderPoints(Service service, List<VehicleBM> vehicleBMList, CWProductBM productBM, Double unitPrice, List<AddonsDetailBM> addonsDetailBMList) {
        List<OrderPointsItemRequest> orderPointsItemRequests = new ArrayList<>();
        if (vehicleBMList != null) {
            for (VehicleBM vehicleBM : vehicleBMList) {
                // A full-tank vehicle gets a null amount; otherwise its VAT-inclusive initial
                // charge is sent as the amount.
                boolean isFullTank = vehicleBM.isFullTank();
                OrderEstimatedAmountRequest orderEstimatedAmountRequest = null;
                if (!isFullTank) {
                    orderEstimatedAmountRequest = new OrderEstimatedAmountRequest(vehicleBM.getInitialAmountChargedWithVat(), AppConfig.getConfig().getCurrencyCode());
                }
                // Vehicle items use the service's source type and the fuel id as their code.
                OrderPointsItemRequest orderPointsItemRequest = new OrderPointsItemRequest(
                        SourceType.getType(service).getType(),
                        vehicleBM.getFuelId().toString(),
                        isFullTank,
                        orderEstimatedAmountRequest
                );
                orderPointsItemRequests.add(orderPointsItemRequest);
            }
        }
        if (productBM != null) {
            Double supportedUnitPrice;
            // An explicit unitPrice wins. Otherwise the product's maximum price is truncated to a
            // whole number, so a max price of 49.75 becomes 49.0.
            if (unitPrice != null) {
                supportedUnitPrice = unitPrice;
            } else {
                supportedUnitPrice = (double) productBM.getPrice().getMaxPrice().getValue().intValue();
            }
            orderPointsItemRequests.add(new OrderPointsItemRequest(
                    SourceType.getType(service).getType(),
                    productBM.getCode(),
                    false,
                    new OrderEstimatedAmountRequest(supportedUnitPrice, AppConfig.getConfig().getCurrencyCode())
            ));
        }
        if (addonsDetailBMList != null) {
            for (AddonsDetailBM addon : addonsDetailBMList) {
                // Add-ons are always typed VAS, whatever the service, and carry their own total as
                // the amount.
                orderPointsItemRequests.add(new OrderPointsItemRequest(
                        SourceType.VAS.getType(),
                        addon.getAddonId().toString(),
                        false,
                        new OrderEstimatedAmountRequest(addon.getAddonTotal(), AppConfig.getConfig().getCurrencyCode())));
            }
        }

        return mapLiveModel(loyaltyApi.estimateOrderPoints(
                new EstimateOrderPointsRequest(orderPointsItemRequests)
        ));
    }

    public LiveData<Resource<LoyaltyOrderPointsBM>> getOrderPoints(String orderMicroservice) {
        return mapLiveModel(loyaltyApi.getOrderPoints(orderMicroservice));
    }

    public LiveData<Resource<LoyaltyProfileBM>> getProfile() {
        return mapLiveModel(loyaltyApi.getLoyaltyProfile());
    }

    /**
     * The filters and paging values are forwarded unchanged in this order, and the list result
     * goes through mapLiveModelList.
     */
    public LiveData<Resource<List<LoyaltyTransactionBM>>> getTransactions(
            String status,
            String voucherCode,
            String accountId,
            int page,
            int itemPerPage
    ) {
        return mapLiveModelList(loyaltyApi.getTransactions(
                status,
                voucherCode,
                accountId,
                page,
                itemPerPage
        ));
    }

    /**
     * Returned directly without mapLiveModel, since the source already yields a Resource.
     */
    public LiveData<Resource<LoyaltyIntroduction>> getIntroduction(int page) {
        return loyaltyApi.getIntroduction(page);
    }

    public LiveData<Resource<List<LoyaltyPointsConfigItemBM>>> getPointsConfig() {
        return mapLiveModelList(loyaltyApi.getPointsConfig());
    }

    public LiveData<Resource<LoyaltyRewardWalletBenefitBM>> getRewardWallet() {
        return (Transformations.map(
                new CombinedPairLiveData<>(mapLiveModel(loyaltyApi.getRewardWallet()), mapLiveModel(loyaltyApi.getLoyaltyProfile())),
                pair -> {
                    // Loading takes precedence over errors: if either side is still loading the
                    // result is loading, even when the other has already failed.
                    if (pair.first.getStatus() == Resource.Status.LOADING) {
                        return Resource.loading();
                    }
                    if (pair.second.getStatus() == Resource.Status.LOADING) {
                        return Resource.loading();
                    }
                    // With neither side loading, the wallet error is checked before the profile
                    // error, so a double failure surfaces only the wallet's error.
                    if (pair.first.getStatus() == Resource.Status.ERROR) {
                        return Resource.error(pair.first.getError());
                    }
                    if (pair.second.getStatus() == Resource.Status.ERROR) {
                        return Resource.error(pair.second.getError());
                    }

                    LoyaltyRewardWalletBM rewardsWallet = pair.first.getData();
                    LoyaltyProfileBM membership = pair.second.getData();
                    // If both succeeded but either carried null data, the result is a generic
                    // error rather than a success with missing data.
                    if (rewardsWallet != null && membership != null) {
                        return Resource.success(new LoyaltyRewardWalletBenefitBM(rewardsWallet, membership));
                    }

                    return Resource.error(new DefaultException(StatusCode.SHOW_ERROR_MESSAGE));
                }
        ));
    }

    /**
     * Unlike getIntroduction, this takes no page and reads the source's fallback introduction.
     */
    public LiveData<Resource<LoyaltyIntroduction>> getLoyaltyIntroduction() {
        return loyaltyApi.getFallbackIntroduction();
    }

    public LiveData<Resource<LoyaltyRedeemRewardTransactionBM>> getRedeemTransactions(){
        return mapLiveModel(loyaltyApi.getRedeemRewardWallet());
    }
}
