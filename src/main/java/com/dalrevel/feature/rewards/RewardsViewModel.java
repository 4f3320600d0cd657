/*
 * Holds the rewards screen state as LiveData: loading flags, errors, the profile, the wallet
 * benefit with its derived redeem text, the recent transactions, the last redeem result and
 * one-shot click actions. Requests go to LoyaltyRepository and RewardsUseCase and are observed
 * through BaseViewModel.observe, where each handler maps a Resource status onto those fields.
 * Profile and benefit loads publish nothing useful when loyalty is switched off in AppSettings.
 * Benefit and redeem failures both land in profileError, while a failed profile load only clears
 * profile.
 */
package com.dalrevel.feature.rewards;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.AppSettings;
import app.core.result.Resource;
import app.models.loyalty.LoyaltyProfileBM;
import app.models.loyalty.LoyaltyRedeemRewardTransactionBM;
import app.models.loyalty.LoyaltyRewardWalletBenefitBM;
import app.models.loyalty.LoyaltyTransactionBM;
import app.repo.LoyaltyRepository;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.rewards.transactions.RedeemRequest;
import com.dalrevel.feature.rewards.transactions.RewardsUseCase;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import app.common.resources.StringResourceProvider;

import java.util.List;

public class RewardsViewModel extends BaseViewModel
{

	/**
	 * Public redeem text and flag, recomputed on each successful benefit load.
	 */
	public final MutableLiveData<String> redeemAmount = new MutableLiveData<>("");
	public final MutableLiveData<String> redeemHint = new MutableLiveData<>("");
	public final MutableLiveData<Boolean> canRedeem = new MutableLiveData<>(false);
	final MutableLiveData<Throwable> profileError = new MutableLiveData<>();
	final MutableLiveData<Throwable> transactionsError = new MutableLiveData<>();
	final MutableLiveData<Boolean> processing = new MutableLiveData<>(false);
	final MutableLiveData<Boolean> transactionsLoading = new MutableLiveData<>();
	final MutableLiveData<Boolean> benefitLoading = new MutableLiveData<>();
	final MutableLiveData<Boolean> redeemLoading = new MutableLiveData<>();
	final MutableLiveData<List<LoyaltyTransactionBM>> transactions = new MutableLiveData<>();
	final MutableLiveData<LoyaltyProfileBM> profile = new MutableLiveData<>();
	final MutableLiveData<LoyaltyRewardWalletBenefitBM> walletBenefit = new MutableLiveData<>();
	final MutableLiveData<LoyaltyRedeemRewardTransactionBM> redeemTransaction = new MutableLiveData<>();

	@NonNull
	private final RewardsUseCase rewardsUseCase;
	@NonNull
	private final LoyaltyRepository loyaltyRepository;
	@NonNull
	private final AppSettings session;
	@NonNull
	private final StringResourceProvider resources;
	/**
	 * Click actions are wrapped in Event so each one is acted on once by the activity.
	 */
	final MutableLiveData<Event<RewardsAction>> events = new MutableLiveData<>();

	public RewardsViewModel(@NonNull RewardsUseCase rewardsUseCase, @NonNull LoyaltyRepository loyaltyRepository, @NonNull AppSettings session, @NonNull StringResourceProvider resources)
	{
		super(rewardsUseCase);
		this.rewardsUseCase = rewardsUseCase;
		this.loyaltyRepository = loyaltyRepository;
		this.session = session;
		this.resources = resources;
	}

	private void handleProfile(Resource<LoyaltyProfileBM> res)
	{
		// LOADING is ignored; ERROR publishes null, which the activity disregards, so the previous
		// profile stays on screen.
		switch (res.getStatus())
		{
			case SUCCESS:
				profile.setValue(res.getData());
				break;
			case ERROR:
				profile.setValue(null);
				break;
		}
	}

	private void handleBenefit(Resource<LoyaltyRewardWalletBenefitBM> res)
	{
		switch (res.getStatus())
		{
			case SUCCESS:
				benefitLoading.setValue(false);
				LoyaltyRewardWalletBenefitBM b = res.getData();
				walletBenefit.setValue(b);
				// A null benefit is still published, but the redeem text and flag keep their
				// earlier values.
				if (b == null)
					return;
				boolean canRedeem = b.canRedeem();
				// When redeeming is not allowed, the amount shows zero and the hint names the
				// minimum balance instead of the available points.
				redeemAmount.setValue(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(canRedeem ? b.getBenefitAmount() : 0D)));
				redeemHint.setValue(canRedeem ? resources.getFormattedString(R.string.pts_to_redeem, b.getAvailablePoints()) :
						                    resources.getFormattedString(R.string.pts_minimum_to_redeem, b.getMinBalance()));
				this.canRedeem.setValue(canRedeem);
				break;
			case ERROR:
				benefitLoading.setValue(false);
				profileError.setValue(res.getError());
				break;
			case LOADING:
				benefitLoading.setValue(true);
				break;
		}
	}

	private void handleTransactions(Resource<List<LoyaltyTransactionBM>> res)
	{
		switch (res.getStatus())
		{
			case SUCCESS:
				// The list is set before the loading flag drops, so it is already filled when the
				// activity hides the shimmer.
				transactions.setValue(res.getData());
				transactionsLoading.setValue(false);
				break;
			case ERROR:
				transactionsLoading.setValue(false);
				transactionsError.setValue(res.getError());
				break;
			case LOADING:
				transactionsLoading.setValue(true);
				break;
		}
	}

	private void handleRedeem(Resource<LoyaltyRedeemRewardTransactionBM> resource)
	{
		switch (resource.getStatus())
		{
			case SUCCESS:
				redeemLoading.setValue(false);
				// The activity reacts to this value by showing the success dialog and reloading
				// profile, benefit and transactions.
				redeemTransaction.setValue(resource.getData());

				break;
			case ERROR:
				redeemLoading.setValue(false);
				profileError.setValue(resource.getError());
				break;
			case LOADING:
				redeemLoading.setValue(true);
				break;
		}
	}

	public void onRedeemClick(View view)
	{
		events.setValue(new Event<>(RewardsAction.REDEEM));
	}

	public void onViewAllClick(View view)
	{
		events.setValue(new Event<>(RewardsAction.VIEW_ALL));
	}

	void redeem()
	{
		// Each call starts a new redeem request; the activity asks for confirmation before calling
		// it.
		observe(loyaltyRepository.getRedeemTransactions(), this::handleRedeem);
	}

	@Override
	public void onStart()
	{
		// Loads the benefit and attaches the transaction result observer; pages themselves are
		// requested by loadTransactionPage.
		super.onStart();
		loadBenefit();
		observe(rewardsUseCase.getResult(), this::handleTransactions);
	}

	void loadProfile()
	{
		// With loyalty unavailable no request is made and null is published.
		if (!session.isLoyaltyAvailability())
		{
			profile.setValue(null);
			return;
		}
		observe(loyaltyRepository.getProfile(), this::handleProfile);
	}

	void loadTransactionPage()
	{
		// Nothing is returned here; results reach handleTransactions through the getResult
		// observation set up in onStart.
		RedeemRequest request = new RedeemRequest("", "", "", 0, 3);
		rewardsUseCase.load(request);
	}

	void loadBenefit()
	{
		// With loyalty unavailable walletBenefit stays unset, so the activity never reveals the
		// redeem button.
		if (!session.isLoyaltyAvailability())
			return;
		observe(loyaltyRepository.getRewardWallet(), this::handleBenefit);
	}

	public enum RewardsAction
	{
		CLOSE, VIEW_ALL, REDEEM
	}


}
