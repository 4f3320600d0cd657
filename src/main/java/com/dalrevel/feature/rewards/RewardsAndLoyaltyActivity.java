/*
 * Shows the loyalty rewards screen for a profile passed in the launching intent's extras under the
 * profile class name, and closes itself when none arrives. initialize sets up the toolbar, click
 * handlers and RewardsViewModel observers before the first bindProfile, which styles the header by
 * tier and creates the transaction list adapter. Loading flags drive a blocking dialog and two
 * shimmer placeholders, while the profile, wallet benefit and recent transactions fill the header,
 * the redeem button and the list. A redeem goes from a confirmation dialog to the view model's
 * redeem, then a success dialog, then reloads of profile, benefit and the transaction page;
 * analytics events are sent at the landing view, learn-more taps and each redeem step.
 */
package com.dalrevel.feature.rewards;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.models.loyalty.LoyaltyProfileBM;
import app.models.loyalty.LoyaltyRedeemRewardTransactionBM;
import app.models.loyalty.LoyaltyRewardWalletBenefitBM;
import app.models.loyalty.LoyaltyTier;
import app.models.loyalty.LoyaltyTransactionBM;
import app.repo.country.AppConfig;

import com.dalrevel.adapter.LoyaltyAdapter;
import com.dalrevel.databinding.ActivityRewardsAndLoyaltyBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.rewards.dialog.GoldBenefitBottomSheetDialog;
import com.dalrevel.feature.rewards.fragment.RewardsIntroductionFragment;
import com.dalrevel.feature.wallet.fragment.SuccessRedeemRewardDialogFragment;
import com.dalrevel.structure.BaseActivity2;
import com.google.android.material.appbar.AppBarLayout;
import com.mena.customer.R;

import core.di.locator.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RewardsAndLoyaltyActivity extends BaseActivity2<ActivityRewardsAndLoyaltyBinding, RewardsViewModel>
{
	@NonNull
	private AppSettings session;
	/**
	 * Starts as the profile from the intent extras and is later replaced by each non-null profile
	 * the view model emits; bindProfile, the toolbar title and the info sheets read it.
	 */
	private LoyaltyProfileBM profile;
	/**
	 * Created on the first bindProfile and kept across later rebinds, so showTransactions only
	 * replaces its rows.
	 */
	private LoyaltyAdapter adapter;
	/**
	 * Last redeem result already acted on, compared by reference in handleRedeemed so the same
	 * emitted object never shows the success dialog or triggers reloads twice.
	 */
	private LoyaltyRedeemRewardTransactionBM handledRedeem;

	@NonNull
	@Override
	protected Class<RewardsViewModel> getViewModelClass()
	{
		return RewardsViewModel.class;
	}

	@Override
	protected void initialize()
	{
		super.initialize();
		// Must be set before bindProfile, which reads the loyalty availability flag from it.
		session = ServiceLocator.get(AppSettings.class);
		// Without extras the profile stays null: trackScreenView then sends nothing and
		// bindProfile finishes the activity.
		if (getIntent() != null && getIntent().getExtras() != null)
			profile = (LoyaltyProfileBM) getIntent().getExtras().getSerializable(LoyaltyProfileBM.class.getName());
		trackScreenView(profile);
		setupToolbar();
		setClickListeners();
		observeViewModel();
		bindProfile();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.rewards_and_loyalty_activity;
	}

	private void handleRedeemed(LoyaltyRedeemRewardTransactionBM redeemRewardTransactionBM)
	{
		// A null result or the object recorded in handledRedeem is skipped; LiveData hands its
		// current value to every new observer, which is why observeViewModel seeds handledRedeem
		// before subscribing.
		if (redeemRewardTransactionBM == null || redeemRewardTransactionBM == handledRedeem)
			return;
		handledRedeem = redeemRewardTransactionBM;
		trackRedeemEvent();
		// Called before the reloads are requested, so the dialog reads the benefit amount held
		// before loadBenefit runs again.
		showRedeemSuccess(redeemRewardTransactionBM.getCreatedAt());
		// Refreshes header points, the redeem button and the recent transaction list after points
		// were spent.
		getViewModel().loadProfile();
		getViewModel().loadBenefit();
		getViewModel().loadTransactionPage();
	}

	private void setLoading(Boolean loading)
	{
		if (loading)
			LoadingDialog.show(this);
		else
			LoadingDialog.dismiss();
	}

	/**
	 * Receives transactionsLoading, not an emptiness flag: true hides the empty view and the list
	 * and shows the shimmer, false only hides the shimmer and leaves showTransactions or
	 * handleLoadError to reveal the outcome.
	 */
	private void updateEmptyState(Boolean isEmpty)
	{
		if (isEmpty == null)
			return;
		if (isEmpty)
		{
			getBinding().layoutEmpty.rootLayout.setVisibility(View.GONE);
			getBinding().rvTransactions.setVisibility(View.GONE);
			getBinding().layoutLoading.shimmerLayout.setVisibility(View.VISIBLE);
		} else
			getBinding().layoutLoading.shimmerLayout.setVisibility(View.GONE);
	}

	/**
	 * Follows redeemLoading, so the blocking dialog covers the redeem request.
	 */
	private void setProcessing(Boolean processing)
	{
		if (processing)
			LoadingDialog.show(this);
		else
			LoadingDialog.dismiss();
	}

	/**
	 * Receives profileError, which the view model also fills for benefit and redeem failures, and
	 * hands it to the base activity's error handling.
	 */
	private void showError(Throwable error)
	{
		handleError(error, true);
	}

	/**
	 * Shows the empty view only while the list is still hidden, so a failed reload keeps rows from
	 * an earlier success visible.
	 */
	private void handleLoadError(Throwable error)
	{
		if (getBinding().rvTransactions.getVisibility() == View.GONE)
			getBinding().layoutEmpty.rootLayout.setVisibility(View.VISIBLE);
	}

	private void showTransactions(List<LoyaltyTransactionBM> transactions)
	{
		// An empty list reveals the empty view and leaves header and list as they were; a
		// non-empty one replaces the adapter rows and reveals the section header and list.
		if (transactions.size() == 0)
			getBinding().layoutEmpty.rootLayout.setVisibility(View.VISIBLE);
		else
		{
			adapter.setTransactions(transactions);
			getBinding().transactionsHeader.setVisibility(View.VISIBLE);
			getBinding().rvTransactions.setVisibility(View.VISIBLE);
		}
	}

	private void setProfile(LoyaltyProfileBM profile)
	{
		// Null profiles, which the view model emits when loading fails or loyalty is unavailable,
		// are ignored so the screen keeps its last profile instead of finishing through
		// bindProfile.
		if (profile != null)
		{
			this.profile = profile;
			bindProfile();
		}
	}

	private void showRedeemButton(LoyaltyRewardWalletBenefitBM state)
	{
		// Only reveals the container; showProgress hides it while the benefit loads, and it stays
		// hidden when no benefit arrives.
		if (state == null)
		{
			return;
		}
		getBinding().redeemContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Both info taps open the same sheet; the flag only sets the analytics source, message or
	 * widget.
	 */
	private void onMessageInfoClick(View view)
	{
		showGoldBenefitSheet(false);
	}

	private void onWidgetInfoClick(View view)
	{
		showGoldBenefitSheet(true);
	}

	private void handleAction(Event<RewardsViewModel.RewardsAction> event)
	{
		// Events already handled, such as one replayed to a new observer, are skipped.
		if (event == null || event.isHandled())
			return;
		switch (event.getContentIfNotHandled())
		{
			case VIEW_ALL:
				openHistory();
				break;
			case CLOSE:
				finish();
				break;
			// REDEEM only asks for confirmation; the request itself is sent from the dialog's
			// primary button.
			case REDEEM:
				showRedeemConfirmation();

		}
	}

	private void onAppBarOffsetChanged(AppBarLayout layout, int verticalOffset)
	{
		// With a total scroll range of 300, offset -300 gives 300 - 300 = 0, so the bar is fully
		// collapsed and the title shows available points; offset -150 gives -150, below -100, and
		// clears it; offset -250 gives -50, so the title stays as it was until offset 0 clears it.
		if (Math.abs(verticalOffset) - layout.getTotalScrollRange() == 0)
		{
			String points = getString(R.string.loyalty_side_menu_available_points, profile.getAvailablePoints());
			getBinding().toolbar.setTitle(points);
		} else if (Math.abs(verticalOffset) - layout.getTotalScrollRange() < -100)
			getBinding().toolbar.setTitle("");
		else if (verticalOffset == 0)
			getBinding().toolbar.setTitle("");
	}

	private void onIntroClick(View view)
	{
		// Passes the current period threshold, the same target the header shows as the progress
		// maximum.
		showIntroduction(profile.getCurrentPeriodThreshold());
	}

	private void trackScreenView(@Nullable LoyaltyProfileBM profile)
	{
		if (profile == null)
			return;
		// The event carries the lower-cased tier name, the current period points and the available
		// points.
		BranchEvent event = EventFactory.loyaltyLandingViewed(profile.getCurrentTier().getName().toLowerCase(), profile.getCurrentPeriodPoints(), profile.getAvailablePoints());
		getAnalytics().trackEvent(event);
	}

	private void trackRedeemEvent()
	{
		// Without a loaded wallet benefit no redeem-confirmed event is sent.
		if (getViewModel().walletBenefit.getValue() == null)
			return;
		LoyaltyRewardWalletBenefitBM benefitBM = getViewModel().walletBenefit.getValue();
		BranchEvent redeemEvent = EventFactory.rewardsRedeemCreditsConfirmed("loyalty", benefitBM.getCurrentPeriodPoints(), benefitBM.getAvailablePoints(), benefitBM.getAvailablePoints(), benefitBM.getBenefitAmount());
		getAnalytics().trackEvent(redeemEvent);
	}

	/**************************************************************************************************************************
	 View related tasks
	 **/

	private void openHistory()
	{

		Intent intent = new Intent(this, RewardsHistoryActivity.class);
		startActivity(intent);
	}

	private void showGoldBenefitSheet(boolean isClickedOnWidget)
	{
		BranchEvent e = EventFactory.learnMoreGoldTapped(isClickedOnWidget ? "widget" : "message");
		getAnalytics().trackEvent(e);

		// The sheet is built from the current period threshold and can be dismissed by tapping
		// outside.
		DialogFragment dialogFragment = GoldBenefitBottomSheetDialog.newInstance(profile.getCurrentPeriodThreshold());
		dialogFragment.setCancelable(true);
		dialogFragment.show(getSupportFragmentManager(), "GoldBenefitBottomSheetDialog");
	}

	private void showIntroduction(int threshold)
	{
		BranchEvent e = EventFactory.learnMoreLoyaltyTapped();
		getAnalytics().trackEvent(e);
		RewardsIntroductionFragment siteSelectionFragment = RewardsIntroductionFragment.newInstance(threshold);
		FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
		// Replacing into flContent with a back stack entry means Back pops the introduction first
		// before leaving the activity.
		mFragmentTransaction.replace(R.id.flContent, siteSelectionFragment);
		mFragmentTransaction.addToBackStack("RewardsIntroductionFragment");
		mFragmentTransaction.commit();
	}

	private void showProgress(boolean show)
	{
		// Follows benefitLoading: while true the redeem container is hidden behind a running
		// shimmer; false only stops and hides the shimmer, and showRedeemButton brings the
		// container back when a benefit arrives.
		if (show)
		{
			getBinding().redeemShimmer.setVisibility(View.VISIBLE);
			getBinding().redeemShimmer.startShimmer();
			getBinding().redeemContainer.setVisibility(View.GONE);
		} else
		{
			getBinding().redeemShimmer.stopShimmer();
			getBinding().redeemShimmer.setVisibility(View.GONE);
		}
	}

	private void observeViewModel()
	{
		// Requests the first transaction page; rows reach showTransactions through the
		// transactions LiveData observed below.
		getViewModel().loadTransactionPage();
		getViewModel().processing.observe(this, this::setLoading);
		getViewModel().transactionsLoading.observe(this, this::updateEmptyState);
		getViewModel().benefitLoading.observe(this, this::showProgress);
		getViewModel().redeemLoading.observe(this, this::setProcessing);
		getViewModel().profileError.observe(this, this::showError);
		getViewModel().transactionsError.observe(this, this::handleLoadError);
		getViewModel().transactions.observe(this, this::showTransactions);
		getViewModel().profile.observe(this, this::setProfile);
		getViewModel().walletBenefit.observe(this, this::showRedeemButton);
		// Records any redeem result the view model already holds, so its replay on subscription
		// does not show the success dialog again.
		handledRedeem = getViewModel().redeemTransaction.getValue();
		getViewModel().redeemTransaction.observe(this, this::handleRedeemed);
	}

	private void setClickListeners()
	{
		getBinding().goldBenefitMessage.setOnClickListener(this::onMessageInfoClick);
		getBinding().pointsWidget.setOnClickListener(this::onWidgetInfoClick);
		// Action events from the view model's click handlers are routed to handleAction.
		getViewModel().events.observe(this, this::handleAction);
	}

	private void setupToolbar()
	{
		// Back goes through onBackPressed, so an open introduction is popped before the activity
		// closes.
		initToolbar("", false, this::onBackPressed);
		showBackButton(true);
		Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back, getTheme());
		// If the drawable cannot be loaded, the navigation icon is set to null untinted.
		if (upArrow != null)
			upArrow.setTint(getResources().getColor(R.color.white));
		getBinding().toolbar.setNavigationIcon(upArrow);
		getBinding().toolbar.setTitleTextColor(Color.WHITE);
		getBinding().appBar.setExpanded(true);
		// Collapsing the app bar swaps the empty title for the points text; see
		// onAppBarOffsetChanged.
		getBinding().appBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
		getBinding().btnLearnMore.setOnClickListener(this::onIntroClick);

	}

	/**
	 * Applies tier styling: SILVER gets the silver resources and every other tier gets the gold
	 * ones. The first call builds the adapter; a rebind after a profile update keeps its rows.
	 */
	@SuppressLint("DefaultLocale")
	private void bindProfile()
	{
		if (profile == null)
		{
			// Nothing can be shown without a profile, so the activity closes instead of binding.
			finish();
			return;
		}
		if (profile.getCurrentTier() == LoyaltyTier.SILVER)
		{
			getBinding().collapsingToolbar.setContentScrim(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_rewards_silver_points, getTheme()));
			getBinding().headerBackground.setBackgroundResource(R.drawable.background_gradiant_silver);
			getBinding().ivBadge.setImageResource(R.drawable.ic_badge_silver_label);
			getBinding().pointsWidget.setBackgroundResource(R.drawable.rounded_rewards_silver_points);
			getBinding().progressPoints.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_silver));
			getBinding().tvPeriodPoints.setTextColor(ContextCompat.getColor(this, R.color.silver_text_1));
			getBinding().tvTierMessage.setText(AppUtils.fromHtml(getString(R.string.reach_point_for_gold, profile.getCurrentPeriodThreshold())));
			getBinding().tvTierMessage.setTextColor(ContextCompat.getColor(this, R.color.silver_text_1));
			getBinding().tvPointsExpiry.setTextColor(ContextCompat.getColor(this, R.color.silver_text_1));
			getBinding().tvThreshold.setTextColor(ContextCompat.getColor(this, R.color.silver_text_1));
			getBinding().btnRedeem.setBackgroundResource(R.drawable.app_button_background_slightly_rounded_silver);

		} else
		{
			getBinding().collapsingToolbar.setContentScrim(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_rewards_gold_points, getTheme()));
			getBinding().headerBackground.setBackgroundResource(R.drawable.ic_bg_gold);
			getBinding().ivBadge.setImageResource(R.drawable.ic_badge_gold_label);
			getBinding().pointsWidget.setBackgroundResource(R.drawable.rounded_rewards_gold_points);
			getBinding().progressPoints.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_drawable_gold));
			getBinding().tvPeriodPoints.setTextColor(ContextCompat.getColor(this, R.color.gold_text));
			// Non-silver tiers show when the tier ends: its validity, in epoch seconds, is
			// formatted as month and day.
			String expiryDay = DateUtils2.getInstance().formatEpochSeconds(profile.getCurrentTier().getValidTill(), "MMM dd");
			getBinding().tvTierMessage.setText(AppUtils.fromHtml(getString(R.string.reached_gold, expiryDay)));
			getBinding().tvTierMessage.setTextColor(ContextCompat.getColor(this, R.color.gold_text));
			getBinding().tvPointsExpiry.setTextColor(ContextCompat.getColor(this, R.color.gold_text));
			getBinding().tvThreshold.setTextColor(ContextCompat.getColor(this, R.color.gold_text));
			getBinding().btnRedeem.setBackgroundResource(R.drawable.app_button_background_slightly_rounded_gold);
		}
		getBinding().tvAvailablePoints.setText(getString(R.string.loyalty_side_menu_available_points, profile.getAvailablePoints()));
		// The expiry line appears only with a positive balance; zero or negative available points
		// hide it.
		if (profile.getAvailablePoints() > 0)
		{
			getBinding().tvPointsExpiry.setText(getString(R.string.points_valid_until, DateUtils2.getInstance().formatEpochSeconds(profile.getAvailablePointsExpiry(), "MMMM yyyy")));
			getBinding().tvPointsExpiry.setVisibility(View.VISIBLE);
		} else
			getBinding().tvPointsExpiry.setVisibility(View.GONE);

		getBinding().tvPeriodPoints.setText(String.format("%d", profile.getCurrentPeriodPoints()));
		getBinding().tvThreshold.setText(String.format(" / %s", getString(R.string.loyalty_side_menu_available_points, profile.getCurrentPeriodThreshold())));
		// The threshold is the progress maximum, so 250 period points against a 1000 threshold
		// fill a quarter of the bar.
		getBinding().progressPoints.setMax(profile.getCurrentPeriodThreshold());
		getBinding().progressPoints.setProgress(profile.getCurrentPeriodPoints());
		// Building the adapter once keeps the rows set by showTransactions when a later profile
		// triggers a rebind.
		if (adapter == null)
		{
			adapter = new LoyaltyAdapter(new ArrayList<>());
			getBinding().rvTransactions.setLayoutManager(new LinearLayoutManager(this));
			getBinding().rvTransactions.setAdapter(adapter);
		}

		// The rewards section is only ever revealed here and never hidden again.
		if (session.isLoyaltyAvailability())
			getBinding().rewardsSection.setVisibility(View.VISIBLE);

	}

	private void showRedeemConfirmation()
	{
		BranchEvent e = EventFactory.rewardsRedeemCreditsTapped("loyalty");
		getAnalytics().trackEvent(e);

		// The primary button dismisses the dialog and starts the redeem; the secondary button does
		// nothing.
		final AlertBottomDialogFragment dialog = AlertBottomDialogFragment.newInstance();
		dialog.setIconResId(R.drawable.ic_points_36);
		dialog.setTitle(getString(R.string.redeem_your_points));
		dialog.setDescription(getString(R.string.redeem_your_points_desc));
		dialog.setPrimaryText(getString(R.string.confirm));
		dialog.setListener(new AlertBottomDialogFragment.AlertListener()
		{
			@Override
			public void onPrimaryClicked()
			{
				dialog.dismiss();
				getViewModel().redeem();
			}

			@Override
			public void onSecondaryClicked()
			{

			}
		});
		dialog.show(getSupportFragmentManager(), AlertBottomDialogFragment.class.getName());
	}

	private void showRedeemSuccess(Integer time)
	{
		SuccessRedeemRewardDialogFragment fragment = SuccessRedeemRewardDialogFragment.newInstance();
		fragment.setListener(() -> fragment.dismiss());
		// The redeem time, in epoch seconds, is shown with weekday, day, month and a 12-hour
		// clock.
		fragment.setTime(DateUtils2.getInstance().formatEpochSeconds(time, "EEE dd MMM, hh:mm aa"));
		// The amount is the benefit held at this moment, written with an English locale as the
		// configured currency code, a space and the formatted number.
		fragment.setAmount(String.format(Locale.ENGLISH, "%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(getViewModel().walletBenefit.getValue().getBenefitAmount())));
		fragment.show(getSupportFragmentManager(), SuccessRedeemRewardDialogFragment.class.getName());
	}
}
