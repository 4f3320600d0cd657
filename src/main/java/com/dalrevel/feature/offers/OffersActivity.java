/*
 * Lists deals in tabbed pages under a collapsing header, with a floating button that opens the
 * user's own deals. OffersListViewModel loads offers and active deals. Each grouped result is
 * copied into a shared OffersViewModel as car-wash, fuel and bundle lists. That shared model also
 * carries the loading flag, the selected offer and refresh requests back here. Choosing an offer
 * opens checkout (request 579), the button opens my offers (request 580), and RESULT_OK from
 * either reloads both lists.
 */
package com.dalrevel.feature.offers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import app.external.analytics.EventFactory;
import app.models.offers.OfferBM;

import com.dalrevel.adapter.OffersPagerAdapter;
import com.dalrevel.databinding.CollapsingHeaderBinding;
import com.dalrevel.feature.offers.fragment.OffersViewModel;
import com.dalrevel.structure.BaseActivity2;
import com.google.android.material.appbar.AppBarLayout;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class OffersActivity extends BaseActivity2<CollapsingHeaderBinding, OffersListViewModel> {
    /**
     * Assigned only in observeViewModel, so anything that reads it must run after that call, as
     * initialize arranges.
     */
    @NonNull
    private OffersViewModel offersViewModel;

    @NonNull
    @Override
    protected Class<OffersListViewModel> getViewModelClass() {
        return OffersListViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offers;
    }

    @Override
    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initialize() {
        // The button stays hidden until updateMyDealsCount reports at least one active deal.
        getBinding().fab.hide();
        getBinding().fab.setAlpha(1f);

        setupToolbar();
        observeViewModel();
        setupMyDealsButton();
        setupAppBar();
        setupViewPager();
        // A missing "source" extra defaults to an empty string for the analytics event.
        String sourceFrom = getIntent().getExtras().getString("source", "");
        getAnalytics().logBranchEvent(EventFactory.offerListInitiate(sourceFrom));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 580:
            case 579:
                // Checkout and my offers both return RESULT_OK when something may have changed, so
                // both lists are reloaded.
                if (resultCode == RESULT_OK) {
                    runWhenReady(() -> fetchMyDealsAfterResult());
                    runWhenReady(() -> fetchOffersAfterResult());
                }
                break;
            default:
                break;
        }
    }

    // region NAVIGATION

    private void openCheckout(OfferBM offer) {
        if (offer == null) { return; }

        Intent intent = new Intent(this, OfferCheckoutActivity.class);
        Bundle bundle = new Bundle();
        // The key is the OfferBM class name, matching what OfferCheckoutActivity.readIntentExtras
        // reads.
        bundle.putSerializable(OfferBM.class.getName(), offer);
        intent.putExtras(bundle);
        startActivityForResult(intent, 579);
    }

    // endregion

    // region BANNER ANIMATION

    private void animateBanner(int icon) {
        // The banner fades out, and only when that animation ends is the image swapped and faded
        // back in.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
        getBinding().imageView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                Animation anim = AnimationUtils.loadAnimation(OffersActivity.this, R.anim.fade_in);
                getBinding().imageView.setImageResource(icon);
                getBinding().imageView.startAnimation(anim);
            }
        });
    }

    // endregion

    // region BINDING - VIEW MODEL

    private void fetchMyDeals() {
        getViewModel().loadMyDeals();
    }

    private void fetchOffers() {
        getViewModel().loadOffers();
    }

    private void updateMyDealsCount(Integer count) {
        if (count == null) { return; }

        // A positive count is written into the button text, and showing the button is delayed by
        // 100 ms through a Handler on the current thread's looper.
        if (count > 0) {
            getBinding().fab.setText(String.format(getString(R.string.my_deals_with_count), count));
            new Handler().postDelayed(this::updateMyDealsButton, 100);
        } else {
            getBinding().fab.hide();
        }
    }

    private void fetchMyDealsAfterResult() {
        getViewModel().loadMyDeals();
    }

    private void fetchOffersAfterResult() {
        getViewModel().loadOffers();
    }

    private void fetchMyDealsOnCreate() {
        getViewModel().loadMyDeals();
    }

    private void fetchOffersOnCreate() {
        getViewModel().loadOffers();
    }

    private void refreshAll(Boolean refresh) {
        // Only a true request reloads; false is ignored.
        if (!refresh) { return; }

        runWhenReady(() -> fetchMyDeals());
        runWhenReady(() -> fetchOffers());
    }

    /**
     * Runs on every offersGrouped emission whatever its value, republishing each group from the
     * list view model to the shared one.
     */
    private void updateCounts(Boolean loaded) {
        offersViewModel.carWashOffers.setValue(getViewModel().getCarWashOffers());
        offersViewModel.fuelOffers.setValue(getViewModel().getFuelOffers());
        offersViewModel.bundleOffers.setValue(getViewModel().getBundleOffers());
    }

    private void setLoading(Boolean loading) {
        offersViewModel.loading.setValue(loading);
    }

    private void showError(Throwable error) {
        handleError(error, true);
    }

    // endregion

    // region FRAMEWORK BINDING - VIEW MODEL

    private void observeViewModel() {
        // The shared view model is fetched through Koin before any observer or fetch below uses
        // it.
        offersViewModel = ViewModelCompat.getViewModel(this, OffersViewModel.class);

        runWhenReady(() -> fetchMyDealsOnCreate());
        runWhenReady(() -> fetchOffersOnCreate());

        getViewModel().loading.observe(this, (isLoading) -> setLoading(isLoading));
        getViewModel().loadError.observe(this, (error) -> showError(error));
        getViewModel().offersGrouped.observe(this, (loaded) -> updateCounts(loaded));
        getViewModel().activeCount.observe(this, (count) -> updateMyDealsCount(count));

        offersViewModel.selectedOffer.observe(this, (this::openCheckout));
        offersViewModel.refreshRequested.observe(this, (this::refreshAll));
    }

    // endregion

    // region FRAMEWORK BINDING - UI

    private void onMyDealsClick(View v) {
        openMyOffers();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The button shrinks once the visible toolbar height drops below twice its minimum height;
        // for example height 600 and minimum 150 shrink it when the offset goes below -300.
        if (getBinding().collapsingToolbar.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(getBinding().collapsingToolbar) * 2) {
            if (getBinding().fab.isExtended()) {
                getBinding().fab.shrink();
            }
        } else {
            if (!getBinding().fab.isExtended()) {
                getBinding().fab.extend();
            }
        }
    }

    // endregion

    // region UI

    private void setupToolbar() {
        initToolbar(getString(R.string.deals), false, this::onBackPressed);
        showBackButton(true);
    }

    private void setupAppBar() {
        getBinding().appBar.addOnOffsetChangedListener(this::onOffsetChanged);
    }

    private void setupViewPager() {
        OffersPagerAdapter adapter = new OffersPagerAdapter(this, getSupportFragmentManager());
        getBinding().viewPager.setAdapter(adapter);

        getBinding().offersTabs.setupWithViewPager(getBinding().viewPager);

        getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe, and each call restarts the
                // banner fade for the reported position: 0 fuel, 1 car wash, 2 bundles.
                if (position == 0) {
                    animateBanner(R.drawable.ic_fuel_offer_banner);
                } else if (position == 1) {
                    animateBanner(R.drawable.ic_car_wash_offer_banner);
                } else if (position == 2) {
                    animateBanner(R.drawable.ic_bundles_offer_banner);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // set a right margin on every tab
        for (int i = 0; i < getBinding().offersTabs.getTabCount(); i++) {
            // The tab views are children of the TabLayout's first child; each gets a 50-pixel
            // right margin, then a new layout pass.
            View tab = ((ViewGroup) getBinding().offersTabs.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 50, 0);
            tab.requestLayout();
        }

    }

    private void setupMyDealsButton() {
        getBinding().fab.setOnClickListener(this::onMyDealsClick);
    }

    private void updateMyDealsButton() {
        getBinding().fab.show();
        if (getBinding().fab.isExtended()) {
            getBinding().fab.extend();
        }
    }

    private void openMyOffers() {
        Intent intent = new Intent(this, MyOffersActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        // Request 580 is handled in onActivityResult, where RESULT_OK reloads deals and offers.
        startActivityForResult(intent, 580);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    // endregion
}
