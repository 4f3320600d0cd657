/*
 * Shows the rewards transaction history in a tab pager and tells its caller whether a redeem
 * happened while it was open. Its own view model loads the history; on each loaded emission
 * bindSummary copies the all, credit and debit lists into a second RewardsListViewModel obtained
 * through Koin, which also receives the loading flag. That second model can request a refresh,
 * which reloads the history, as does a RESULT_OK result under request code 581. Every load is
 * deferred through runWhenReady.
 */
package com.dalrevel.feature.rewards;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dalrevel.adapter.RewardsPagerAdapter;
import com.dalrevel.databinding.TabbedPagerBinding;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.rewards.fragment.RewardsListViewModel;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class RewardsHistoryActivity extends BaseActivity2<TabbedPagerBinding, RewardsHistoryViewModel>
{

	/**
	 * Obtained in observeViewModel before any observer that writes into it is attached.
	 */
	@NonNull
	private RewardsListViewModel viewModel;
	/**
	 * Set after a successful result for request 581; makes Back return RESULT_OK to the caller.
	 */
	private boolean hasRedeemed = false;

	@NonNull
	@Override
	protected Class<RewardsHistoryViewModel> getViewModelClass()
	{
		return RewardsHistoryViewModel.class;
	}


	@Override
	protected void initialize()
	{
		setupToolbar();
		observeViewModel();
		setupTabs();
	}

	private void loadHistoryOnStart()
	{
		getViewModel().loadHistory();
	}

	private void loadHistoryAfterRedeem()
	{
		getViewModel().loadHistory();
	}

	private void loadHistoryOnCreate()
	{
		getViewModel().loadHistory();
	}

	private void handleEvent(Event<RewardsHistoryViewModel.RewardsEvent> event)
	{
		if (event == null || event.isHandled())
			return;
		// Only CLOSE is handled, and it goes through onBackPressed so a redeem is still reported
		// to the caller.
		switch (event.getContentIfNotHandled())
		{
			case CLOSE:
				onBackPressed();
				break;
		}
	}

	private void setLoading(Boolean loading)
	{
		viewModel.loading.setValue(loading);
	}

	private void showError(Throwable error)
	{
		handleError(error, this::onBackPressed);
	}

	private void bindSummary(Boolean isBinded)
	{
		// The flag value is ignored; every loaded emission copies all three lists again.
		viewModel.allTransactions.setValue(getViewModel().getTransactions());
		viewModel.topUpTransactions.setValue(getViewModel().getCredits());
		viewModel.spendTransactions.setValue(getViewModel().getDebits());
	}

	private void reloadOnRefresh(Boolean refresh)
	{
		// Only a true request reloads; false is ignored.
		if (!refresh)
			return;
		runWhenReady(this::loadHistoryOnStart);
	}

	private void observeViewModel()
	{
		viewModel = ViewModelCompat.getViewModel(this, RewardsListViewModel.class);
		// onStart is invoked directly, once, during setup.
		viewModel.onStart();
		// on init, the list must be loaded
		runWhenReady(this::loadHistoryOnCreate);

		getViewModel().events.observe(this, this::handleEvent);
		getViewModel().loading.observe(this, this::setLoading);
		getViewModel().error.observe(this, this::showError);
		getViewModel().loaded.observe(this, this::bindSummary);
		viewModel.refreshRequested.observe(this, this::reloadOnRefresh);

	}

	private void setupToolbar()
	{
		initToolbar(getString(R.string.transactions), false, this::onBackPressed);
		showBackButton(true);
	}

	private void setupTabs()
	{
		RewardsPagerAdapter adapter = new RewardsPagerAdapter(this, getSupportFragmentManager());
		getBinding().viewPager.setAdapter(adapter);
		getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);
		getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{

			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});

		// Each tab view inside the tab strip, the tab layout's first child, gets a 50 px right
		// margin; this must run after setupWithViewPager has created the tabs.
		for (int i = 0; i < getBinding().tabLayout.getTabCount(); i++)
		{
			View tab = ((ViewGroup) getBinding().tabLayout.getChildAt(0)).getChildAt(i);
			ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
			p.setMargins(0, 0, 50, 0);
			tab.requestLayout();
		}
	}


	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_loyalty_history;
	}

	@Override
	public void finish()
	{
		// Every finish, including the one after a redeem, slides this screen down while the
		// previous one stays.
		super.finish();
		overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 581 && resultCode == RESULT_OK)
		{

			hasRedeemed = true;
			runWhenReady(this::loadHistoryAfterRedeem);

		}
	}

	@Override
	public void onBackPressed()
	{
		// After a redeem, Back returns RESULT_OK and finishes instead of the default back
		// handling.
		if (hasRedeemed)
		{
			setResult(RESULT_OK, null);
			finish();
		} else
			super.onBackPressed();

	}
}
