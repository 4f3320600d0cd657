/*
 * Shows the help centre as tabbed pages backed by HelpPagerAdapter, under a toolbar with a back
 * button. initialize sets up the toolbar and pager, then routes errors posted to the
 * HelpViewModel's errorLiveData into the base class's error handling. Switching tabs logs an
 * analytics event for the first two pages.
 */
package com.dalrevel.feature.help;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.common.Constants;
import app.external.analytics.EventFactory;
import app.models.helpCentre.Category;

import com.dalrevel.adapter.HelpPagerAdapter;
import com.dalrevel.databinding.TabbedPagerBinding2;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

public class HelpCentreActivity extends BaseActivity2<TabbedPagerBinding2, HelpViewModel> implements Constants {

    @Override
    protected int getLayoutId() {
        return R.layout.help_centre_activity;
    }

    @Override
    protected void initialize() {
        setupContent();
        observeViewModel();
    }

    private void setupContent() {
        setupToolbar();
        setupViewPager();
    }

    private void showError(Throwable error) {
        // Every error is passed to the base handler with the flag set to true.
        handleError(error, true);
    }

    private void observeViewModel() {
        ((HelpViewModel) getViewModel()).errorLiveData.observe(this, this::showError);
    }

    private void setupToolbar() {
        initToolbar(getString(R.string.help_centre), false, this::onBackPressed);
        showBackButton(true);
    }

    private void setupViewPager() {
        HelpPagerAdapter adapter = new HelpPagerAdapter(this, getSupportFragmentManager());
        // The adapter is configured before it is attached to the pager.
        adapter.onCategoryChange(Category.MY_ORDERS.getId());
        adapter.setCategoryId(Category.FAQ.getId());

        ((TabbedPagerBinding2) getBinding()).viewPager.setAdapter(adapter);

        ((TabbedPagerBinding2) getBinding()).tabLayout.setupWithViewPager(((TabbedPagerBinding2) getBinding()).viewPager);

        ((TabbedPagerBinding2) getBinding()).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Page 0 logs the My Orders view and page 1 the FAQ view; any other page logs
                // nothing.
                if (position == 0) {
                    getAnalytics().logBranchEvent(EventFactory.helpMyOrdersViewed());
                } else if (position == 1) {
                    getAnalytics().logBranchEvent(EventFactory.helpFaqViewed());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    protected Class getViewModelClass() {
        // Tells the base activity which view model class to provide, read back through
        // getViewModel.
        return HelpViewModel.class;
    }

}
