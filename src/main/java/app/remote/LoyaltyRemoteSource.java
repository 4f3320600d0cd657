/*
 * Wraps LoyaltyApi calls as LiveData of Resource, copying each status into a fresh Resource and,
 * for the profile and transactions, unwrapping a nested data payload. It also assembles the
 * loyalty introduction content on the device: fixed benefit and how-it-works texts and a rewards
 * list. The point values in that list are stored in AppSettings by applyPointsConfig whenever the
 * points-config request succeeds. getIntroduction and getFallbackIntroduction read the stored fuel
 * value first, and only when it is negative do they fetch the config before building. A successful
 * config fetch therefore changes what later introductions show.
 */
package app.remote;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.common.AppSettings;
import app.core.ResponseMappers;
import app.core.ResponseTransformer;
import app.core.result.Resource;
import app.external.network.LoyaltyApi;
import app.models.introduction.BenefitsIntroduction;
import app.models.introduction.FaqIntroduction;
import app.models.introduction.HowItWorksIntroduction;
import app.models.loyalty.LoyaltyIntroduction;
import app.models.loyalty.LoyaltyPointsConfigProductsItemBM;
import app.models.loyalty.RewardsIntroduction;
import app.models.loyalty.network.EstimateOrderPointsRequest;
import app.models.loyalty.network.LoyaltyConfigPointsAPIResponse;
import app.models.loyalty.network.LoyaltyOrderPointsAPIResponse;
import app.models.loyalty.network.LoyaltyPointsConfigItemRM;
import app.models.loyalty.network.LoyaltyProfileDataRM;
import app.models.loyalty.network.LoyaltyRedeemRewardWalletAPIResponse;
import app.models.loyalty.network.LoyaltyRewardWalletAPIResponse;
import app.models.loyalty.network.LoyaltyTransactionRM;
import app.models.service.Service;

import java.util.ArrayList;
import java.util.List;
import com.mena.customer.R;

/**
 * Holds no state of its own. All cached loyalty values are read from and written to dataManager.
 */
public class LoyaltyRemoteSource implements ResponseTransformer {
    @NonNull
    private final LoyaltyApi apiService;
    @NonNull
    private final AppSettings dataManager;

    public LoyaltyRemoteSource(@NonNull LoyaltyApi apiService,
                               @NonNull AppSettings preferencesManager) {
        this.apiService = apiService;
        this.dataManager = preferencesManager;
    }

    /**
     * Writes point values from the config response into AppSettings. A null list does nothing, and
     * items whose product list is null or empty are skipped. Only the first product of each item
     * is read, and a null service code would throw.
     */
    private void applyPointsConfig(@Nullable List<LoyaltyPointsConfigItemRM> configItems) {
        if (configItems == null) return;

        for (LoyaltyPointsConfigItemRM item : configItems) {
            if (item.getProducts() == null || item.getProducts().size() < 1)
                continue;
            LoyaltyPointsConfigProductsItemBM productItem = item.getProducts().get(0);
            // The fuel entry is matched against Service.FUEL.getName(), while the car-wash entry
            // is matched against Service.CAR_WASH.getCode(), both ignoring case. A fuel match
            // stores both the silver points and the gold multiplier percent. Other service codes
            // store nothing.
            if (item.getServiceCode().equalsIgnoreCase(Service.FUEL.getName())) {
                dataManager.setLoyaltyFuelPointsConfig(productItem.getSilver());
                dataManager.setLoyaltyGoldPointsConfig(productItem.getGoldMultiplierPercent());
            } else if (item.getServiceCode().equalsIgnoreCase(Service.CAR_WASH.getCode())) {
                dataManager.setLoyaltyNvPointsConfig(productItem.getSilver());
            }
        }
    }

    /**
     * String.format runs without an explicit locale, hence the lint suppression. The points value
     * is inserted into two of the how-it-works texts, and the FAQ list is left empty.
     */
    @SuppressLint("DefaultLocale")
    @NonNull
    private Resource<LoyaltyIntroduction> buildIntroduction(int points) {
        List<BenefitsIntroduction> benefits = new ArrayList<>();
        List<HowItWorksIntroduction> howItWorks = new ArrayList<>();
        List<FaqIntroduction> faqs = new ArrayList<>();

        // The rewards list is rebuilt from the stored AppSettings values on each call.
        List<RewardsIntroduction> rewards = buildRewardsList();

        benefits.add(new BenefitsIntroduction(R.drawable.ic_rewards_cafu_points, "Earn points every time you place an order"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_rewards, "More points = More wallet credit"));
        benefits.add(new BenefitsIntroduction(R.drawable.ic_rewards_promotions, "Earn extra points during special promotions"));
        // The fourth benefit marks the substring "exclusive benefits" as clickable and colours it
        // with the gold intro colour.
        BenefitsIntroduction introduction = new BenefitsIntroduction(R.drawable.ic_rewards_crown, "Become Gold and unlock exclusive benefits");
        introduction.setClickableString("exclusive benefits");
        introduction.setClickableStringColor(R.color.gold_intro_text_color);
        benefits.add(introduction);

        // With points = 500 this reads "You need a minimum of 500 points to start redeeming."
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_rewards_cafu_points, "Earn Orvia Points", String.format("Earn points every time you place an order. You need a minimum of %d points to start redeeming.", points)));
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_rewards_coins, "Redeem your points", "Redeem your accumulated points by converting them as Wallet Credit. You can then use your wallet credit as payment at checkout."));
        howItWorks.add(new HowItWorksIntroduction(R.drawable.ic_rewards, "Unlock Rewards", String.format("Accumulate a total of %d points each month to reach Orvia Gold.", points)));

        // The stored gold multiplier is passed alongside the four lists.
        LoyaltyIntroduction introductionData = new LoyaltyIntroduction(rewards, benefits, howItWorks, faqs, dataManager.getLoyaltyGoldPointsConfig());
        return Resource.success(introductionData);
    }

    /**
     * Same rewards as buildIntroduction, but benefits, how-it-works and FAQs are null rather than
     * empty lists. Consumers must handle those nulls.
     */
    @NonNull private Resource<LoyaltyIntroduction> buildFallbackIntroduction() {
        List<RewardsIntroduction> rewards = buildRewardsList();
        LoyaltyIntroduction introductionData = new LoyaltyIntroduction(rewards, null, null, null, dataManager.getLoyaltyGoldPointsConfig());

        return Resource.success(introductionData);
    }

    /**
     * A reward is added only when its stored value is zero or more, so a negative value hides it.
     * The list can be empty.
     */
    private List<RewardsIntroduction> buildRewardsList() {
        List<RewardsIntroduction> rewards = new ArrayList<>();

        if (dataManager.getLoyaltyFuelPointsConfig() >= 0) {
            rewards.add(new RewardsIntroduction(R.drawable.ic_rewards_fuel, "Fuel Delivery", "", dataManager.getLoyaltyFuelPointsConfig()));
        }
        if (dataManager.getLoyaltyNvPointsConfig() >= 0) {
            rewards.add(new RewardsIntroduction(R.drawable.ic_rewards_new_vertical, "Other Services", "Car Wash, Engine Oil Change, Battery Service, Tyre Change", dataManager.getLoyaltyNvPointsConfig()));
        }

        return rewards;
    }

    /**
     * Copies data on success and the error on failure. Any other status, including an unexpected
     * one, becomes loading. The other wallet and order-points methods below follow this same
     * pattern.
     */
    public LiveData<Resource<LoyaltyRedeemRewardWalletAPIResponse>> getRedeemRewardWallet() {
        return Transformations.map(apiService.redeemRewardWallet(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * The request object is forwarded unchanged to the estimate endpoint.
     */
    public LiveData<Resource<LoyaltyOrderPointsAPIResponse>> estimateOrderPoints(EstimateOrderPointsRequest request) {
        return Transformations.map(apiService.estimateOrderPoints(request), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * The order ID is passed through as given.
     */
    public LiveData<Resource<LoyaltyOrderPointsAPIResponse>> getOrderPoints(String orderId) {
        return Transformations.map(apiService.getOrderPointsEarned(orderId), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * Success unwraps the inner data object. A null response body still yields success, with null
     * data, so observers must check for null.
     */
    public LiveData<Resource<LoyaltyProfileDataRM>> getLoyaltyProfile() {
        return Transformations.map(apiService.getProfile(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData() == null ? null : resource.getData().getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * Search, sort, order and paging values go to the API unchanged. On success, the inner list is
     * unwrapped, giving null when the body is null.
     */
    public LiveData<Resource<List<LoyaltyTransactionRM>>> getTransactions(String search, String sort, String order, int page, int pageSize) {
        return Transformations.map(apiService.getTransactions(search, sort, order, page, pageSize), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData() == null ? null : resource.getData().getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * When the stored fuel value is zero or more, the result is returned at once in a LiveData
     * that already holds it, with no network call. Otherwise the points config is fetched first
     * and the introduction is built once that request succeeds.
     */
    public LiveData<Resource<LoyaltyIntroduction>> getIntroduction(int minimumOrderPointsThreshold) {
        if (dataManager.getLoyaltyFuelPointsConfig() >= 0)
            return new MutableLiveData<>(buildIntroduction(minimumOrderPointsThreshold));
        else
            return Transformations.map(getPointsConfig(), resource -> mapIntroduction(minimumOrderPointsThreshold, resource));
    }

    /**
     * Each successful response also writes point values into AppSettings, through mapPointsConfig,
     * as a side effect of observing this LiveData.
     */
    public LiveData<Resource<List<LoyaltyPointsConfigItemRM>>> getPointsConfig() {
        return Transformations.map(apiService.getPointsConfig(), resource -> mapPointsConfig(resource));
    }

    /**
     * Same status copy as the other wallet call.
     */
    public LiveData<Resource<LoyaltyRewardWalletAPIResponse>> getRewardWallet() {
        return Transformations.map(apiService.getRewardsWallet(), resource -> {
            switch (resource.getStatus()) {
                case SUCCESS:
                    return Resource.success(resource.getData());
                case ERROR:
                    return Resource.error(resource.getError());
                case LOADING:
                default:
                    return Resource.loading();
            }
        });
    }

    /**
     * Uses the same stored-value check as getIntroduction, but builds the shorter introduction
     * that carries only the rewards list.
     */
    public LiveData<Resource<LoyaltyIntroduction>> getFallbackIntroduction() {
        if (dataManager.getLoyaltyFuelPointsConfig() >= 0)
            return new MutableLiveData<>(buildFallbackIntroduction());
        else
            return Transformations.map(getPointsConfig(), resource -> mapFallbackIntroduction(resource));
    }

    /**
     * Receives a Resource already mapped by mapPointsConfig, so its data is the item list and the
     * cast holds. Applying the config again writes the same values. The default branch returns
     * null, so a status outside the three cases emits a null Resource.
     */
    private Resource mapIntroduction(int minimumOrderPointsThreshold, Resource resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                applyPointsConfig((List<LoyaltyPointsConfigItemRM>) resource.getData());
                return buildIntroduction(minimumOrderPointsThreshold);
            case ERROR:
                return Resource.error(resource.getError());
            case LOADING:
                return Resource.loading();
            default:
                return null;
        }
    }

    /**
     * Extracts the points list from the response. A null body gives a null list, which
     * applyPointsConfig ignores, and the result is success with null data.
     */
    private Resource mapPointsConfig(Resource resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                List<LoyaltyPointsConfigItemRM> items = resource.getData() == null ? null : ((LoyaltyConfigPointsAPIResponse) resource.getData()).getPoints();
                applyPointsConfig(items);
                return Resource.success(items);
            case ERROR:
                return Resource.error(resource.getError());
            case LOADING:
            default:
                return Resource.loading();
        }
    }

    /**
     * Mirrors mapIntroduction, including the null result for unmatched statuses, but builds the
     * fallback introduction.
     */
    private Resource mapFallbackIntroduction(Resource resource) {
        switch (resource.getStatus()) {
            case SUCCESS:
                applyPointsConfig((List<LoyaltyPointsConfigItemRM>) resource.getData());
                return buildFallbackIntroduction();
            case ERROR:
                return Resource.error(resource.getError());
            case LOADING:
                return Resource.loading();
            default:
                return null;
        }
    }

    // Delegates to the interface's default implementations
    @Override
    public Resource mapStringStatusResponse(Resource resource) {
        return ResponseMappers.mapStringStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStatusLiveData(LiveData data) {
        return ResponseMappers.mapStatusLiveData(this, data);
    }

    @Override
    public Resource mapStatusResponse(Resource resource) {
        return ResponseMappers.mapStatusResponse(this, resource);
    }

    @Override
    public LiveData mapStringStatusLiveData(LiveData data) {
        return ResponseMappers.mapStringStatusLiveData(this, data);
    }
}
