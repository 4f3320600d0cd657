/*
 * Holds the wallet screen's state as LiveData fields and fills them from the wallet and loyalty
 * repositories. onStart requests the account and, when loyalty is enabled in the session settings,
 * the reward-wallet benefit. A successful account response saves its id in the session and only
 * then loads transactions, because the transaction request reads that saved wallet id back. Each
 * repository result arrives as a Resource whose LOADING, SUCCESS or ERROR status is mapped onto a
 * loading flag, a data field and, for most calls, an error field. Button clicks do not navigate
 * themselves; they post WalletAction values wrapped in Event objects on navigationEvent.
 */
package com.dalrevel.feature.wallet;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.common.resources.StringResourceProvider;
import app.core.result.Resource;
import app.models.loyalty.LoyaltyRedeemRewardTransactionBM;
import app.models.loyalty.LoyaltyRewardWalletBenefitBM;
import app.models.wallet.WalletAccountBM;
import app.models.wallet.WalletTransactionListBM;
import app.repo.LoyaltyRepository;
import app.repo.WalletRepository;
import app.repo.country.AppConfig;
import app.repo.country.AppRepository;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

public class WalletViewModel extends BaseViewModel {

    /**
     * This field and the next two start as an empty string and false, so observers see defined
     * values before any benefit result arrives.
     */
    public final MutableLiveData<String> benefitAmountText = new MutableLiveData<>("");
    public final MutableLiveData<String> redeemButtonText = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> canRedeem = new MutableLiveData<>(false);
    final MutableLiveData<Throwable> redeemError = new MutableLiveData<>();
    final MutableLiveData<Throwable> benefitError = new MutableLiveData<>();
    final MutableLiveData<Boolean> accountLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> accountVisible = new MutableLiveData<>();
    final MutableLiveData<Boolean> transactionsLoading = new MutableLiveData<>();
    final MutableLiveData<Boolean> transactionsError = new MutableLiveData<>();
    final MutableLiveData<Boolean> benefitLoading = new MutableLiveData<>();
    final MutableLiveData<Boolean> redeemLoading = new MutableLiveData<>();
    final MutableLiveData<Event<WalletAction>> navigationEvent = new MutableLiveData<>();
    final MutableLiveData<WalletAccountBM> walletAccount = new MutableLiveData<>();
    final MutableLiveData<WalletTransactionListBM> transactions = new MutableLiveData<>();
    final MutableLiveData<LoyaltyRewardWalletBenefitBM> benefit = new MutableLiveData<>();
    final MutableLiveData<LoyaltyRedeemRewardTransactionBM> redeemResult = new MutableLiveData<>();

    @NonNull
    private final WalletRepository repository;
    @NonNull
    private final LoyaltyRepository loyaltyRepository;
    @NonNull
    private final AppSettings userSession;
    @NonNull
    private final StringResourceProvider resources;

    public WalletViewModel(@NonNull WalletRepository repository,
                           @NonNull LoyaltyRepository loyaltyRepository,
                           @NonNull AppSettings userSession,
                           @NonNull StringResourceProvider resources) {
        this.repository = repository;
        this.loyaltyRepository = loyaltyRepository;
        this.userSession = userSession;
        this.resources = resources;
    }

    public void onRedeemClick(View view) {
        navigationEvent.setValue(new Event<>(WalletAction.REDEEM));
    }

    public void onTopUpClick(View view) {
        navigationEvent.setValue(new Event<>(WalletAction.TOPUP_WALLET));
    }

    /**
     * Not started by onStart; the caller triggers it, and its progress and outcome go to
     * redeemLoading, redeemResult and redeemError through onRedeemResult.
     */
    public void loadRedeemReward() {
        observe(loyaltyRepository.getRedeemTransactions(), this::onRedeemResult);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadAccount();
        loadBenefit();
    }

    public void loadAccount() {
        // The account is requested for the session's user id in the configured currency, and
        // onAccountResult drives the loading that depends on it.
        observe(repository.getWalletAccount(AppRepository.UserSession.getUserId(), AppConfig.getConfig().getCurrencyCode()), this::onAccountResult);
    }

    public void loadTransactions() {
        // Uses the wallet id that onAccountResult saved in the session, so it has to run after a
        // successful account load; onAccountResult is the only caller in this class.
        observe(repository.getWalletTransactions(userSession.getWalletId(), 1, 65), this::onTransactionsResult);
    }

    public void loadBenefit() {
        // With loyalty unavailable no request is made, and the benefit fields keep their initial
        // values: empty texts and canRedeem false.
        if (!userSession.isLoyaltyAvailability()){
            return;
        }
        observe(loyaltyRepository.getRewardWallet(), this::onBenefitResult);
    }

    private void onAccountResult(Resource<WalletAccountBM> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                accountLoading.setValue(false);
                WalletAccountBM account = result.getData();
                // A missing account or an empty id stops here: loading is already cleared, but
                // accountVisible stays unset and transactions are never requested.
                if (account == null || TextUtils.isEmpty(account.getId())) {
                    return;
                }
                // The id is saved before loadTransactions runs because that method reads it back
                // from the session.
                userSession.setWalletId(account.getId());
                walletAccount.setValue(account);
                accountVisible.setValue(true);
                loadTransactions();
                break;
            case ERROR:
                accountLoading.setValue(false);
                break;
            case LOADING:
                accountLoading.setValue(true);
                break;
        }
    }

    private void onTransactionsResult(Resource<WalletTransactionListBM> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                WalletTransactionListBM data = result.getData();
                // The data is published even when it is null; transactionsError is written only in
                // the ERROR branch, so this branch leaves it as it was.
                transactions.setValue(data);
                transactionsLoading.setValue(false);
                break;
            case ERROR:
                transactionsLoading.setValue(false);
                transactionsError.setValue(true);
                break;
            case LOADING:
                transactionsLoading.setValue(true);
                break;
        }
    }

    private void onBenefitResult(Resource<LoyaltyRewardWalletBenefitBM> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                benefitLoading.setValue(false);
                LoyaltyRewardWalletBenefitBM benefit = result.getData();
                // The benefit is published before the null check, so observers also receive null;
                // in that case the amount text, button text and canRedeem keep their previous
                // values.
                this.benefit.setValue(benefit);
                if (benefit == null) return;
                boolean canRedeem = benefit.canRedeem();
                // When canRedeem is false the amount shown is 0.0 formatted after the currency
                // code, whatever the benefit amount holds; getBenefitAmount is only read when the
                // benefit can be redeemed.
                String balance = String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
                        AppUtils.formatNumber(canRedeem ? benefit.getBenefitAmount().doubleValue() : 0.0));
                benefitAmountText.setValue(balance);

                // A redeemable benefit fills pts_to_redeem with the available points; otherwise
                // pts_minimum_to_redeem is filled with the minimum balance needed.
                String redeemButtonText = canRedeem ? resources.getFormattedString(R.string.pts_to_redeem, benefit.getAvailablePoints()) : resources.getFormattedString(R.string.pts_minimum_to_redeem, benefit.getMinBalance());
                this.redeemButtonText.setValue(redeemButtonText);
                this.canRedeem.setValue(canRedeem);
                break;
            case ERROR:
                benefitLoading.setValue(false);
                benefitError.setValue(result.getError());
                break;
            case LOADING:
                benefitLoading.setValue(true);
                break;
        }
    }

    private void onRedeemResult(Resource<LoyaltyRedeemRewardTransactionBM> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                redeemLoading.setValue(false);
                redeemResult.setValue(result.getData());
                break;
            case ERROR:
                redeemLoading.setValue(false);
                redeemError.setValue(result.getError());
                break;
            case LOADING:
                redeemLoading.setValue(true);
                break;
        }
    }

    /**
     * The actions posted through navigationEvent; in this class onRedeemClick posts REDEEM and
     * onTopUpClick posts TOPUP_WALLET, while CLOSE is not posted here.
     */
    public enum WalletAction {
        CLOSE,
        TOPUP_WALLET,
        REDEEM
    }
}
