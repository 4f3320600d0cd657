/*
 * Lists the user's purchased offers in tabs and opens the detail screen for a chosen one. Two view
 * models work together: the base PurchasedOffersViewModel loads offers and emits navigation,
 * loading, error and loaded signals. The activity copies the loading state and the car wash, fuel
 * and bundle lists into a MyOffersViewModel, whose selectedOffer and refreshRequested data open
 * details and trigger reloads. A RESULT_OK from the detail screen triggers a reload and is
 * remembered, so going back returns RESULT_OK to this screen's caller.
 */
package com.dalrevel.feature.offers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.external.analytics.EventFactory;
import app.models.offers.PuchasedOfferBM;

import com.dalrevel.adapter.ServicePagerAdapter;
import com.dalrevel.databinding.OffersTabsBinding;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.offers.fragment.MyOffersViewModel;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class MyOffersActivity extends BaseActivity2<OffersTabsBinding, PurchasedOffersViewModel> {

  /**
   * Request code that onActivityResult matches for results from the detail screen.
   */
  private static final int REQUEST_DETAIL = 581;
  /**
   * Set in initialize from the "source" extra, or empty when that key is absent, and sent with the
   * list-opened analytics event.
   */
  private String source = "";

  /**
   * Obtained in bindViewModel; this is a different object from the view model returned by
   * getViewModel().
   */
  @NonNull
  private MyOffersViewModel viewModel;
  /**
   * Becomes true after any RESULT_OK from the detail screen and never returns to false.
   */
  private boolean resultOk = false;

  /**
   * Runs for each selectedOffer value; a null value is ignored.
   */
  private void openDetail(PuchasedOfferBM offer) {
    if (offer == null) return;

    Intent intent = new Intent(this, MyOfferDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable(PuchasedOfferBM.class.getName(), offer);
    intent.putExtras(bundle);
    startActivityForResult(intent, REQUEST_DETAIL);
  }

  private void reloadOffers() {
    getViewModel().refresh();
  }

  private void reloadAfterResult() {
    getViewModel().refresh();
  }

  private void reloadOnStart() {
    getViewModel().refresh();
  }

  /**
   * CLOSE is the only target with an action, and it goes through onBackPressed so that a pending
   * RESULT_OK is still returned.
   */
  private void handleEvent(Event evt) {
    if (evt == null || evt.isHandled()) return;
    PurchasedOffersViewModel.PurchasedOffersTarget target =
        (PurchasedOffersViewModel.PurchasedOffersTarget) evt.getContentIfNotHandled();
    switch (target) {
      case CLOSE:
        onBackPressed();
        break;
    }
  }

  private void setLoadingState(Boolean loading) {
    viewModel.loading.setValue(loading);
  }

  /**
   * Errors go to the base class handler, which is given going back as the follow-up action.
   */
  private void showError(Throwable error) {
    handleError(error, this::onBackPressed);
  }

  /**
   * The flag's value is not read: every loaded emission, even false, copies the current three
   * lists.
   */
  private void updateTabCounts(Boolean loaded) {
    viewModel.carWashOffers.setValue(getViewModel().getCarWashOffers());
    viewModel.fuelOffers.setValue(getViewModel().getFuelOffers());
    viewModel.bundleOffers.setValue(getViewModel().getBundleOffers());
  }

  private void initToolbar() {
  }

  /**
   * A refresh happens only when the flag is true, and it is scheduled through runWhenReady.
   */
  private void onReloadRequested(Boolean refreshRequested) {
    if (!refreshRequested) return;

    runWhenReady(this::reloadOffers);
  }

  private void closeScreen() {
    finish();
  }

  /**
   * onStart is called on the MyOffersViewModel before any observer is attached, and a refresh is
   * queued through runWhenReady each time this runs.
   */
  private void bindViewModel() {
    viewModel = (MyOffersViewModel) ViewModelCompat.getViewModel(this,
        MyOffersViewModel.class);
    viewModel.onStart();

    // reload data every time page is built
    runWhenReady(this::reloadOnStart);

    getViewModel().navigation.observe(this, this::handleEvent);
    getViewModel().loading.observe(this, this::setLoadingState);
    getViewModel().error.observe(this, this::showError);
    getViewModel().loaded.observe(this, this::updateTabCounts);
    viewModel.selectedOffer.observe(this, this::openDetail);
    viewModel.refreshRequested.observe(this, this::onReloadRequested);
  }

  @Override
  protected void readIntentExtras(@Nullable Bundle args) {

  }

  private void initListeners() {

  }

  /**
   * setupWithViewPager creates the tabs from the adapter, so the margin loop below has to run
   * after it in order to find any tabs.
   */
  private void setupTabs() {
    final ServicePagerAdapter adapter = new ServicePagerAdapter(this, getSupportFragmentManager());
    getBinding().viewPager.setAdapter(adapter);
    getBinding().tabLayout.setupWithViewPager(getBinding().viewPager);

    getBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Treats the first child of tabLayout as the container of the tab views, gives each one a
    // 50-pixel right margin, and asks it to lay out again.
    for (int i = 0; i < getBinding().tabLayout.getTabCount(); i++) {

      View tab = ((ViewGroup) getBinding().tabLayout.getChildAt(0)).getChildAt(i);
      ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
      p.setMargins(0, 0, 50, 0);
      tab.requestLayout();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_offers;
  }

  @NonNull
  @Override
  protected Class getViewModelClass() {
    return PurchasedOffersViewModel.class;
  }

  @Override
  protected void initialize() {
    bindViewModel();

    initToolbar();

    initListeners();

    setupTabs();
    // A missing "source" key gives an empty string.
    source = getIntent().getExtras().getString("source", "");
    getAnalytics().trackEvent(EventFactory.offerListInitiate(source));
  }

  /**
   * Each finish call here, including the one from closeScreen, plays the stay and slide-out-down
   * animations.
   */
  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_OK from the detail screen counts; other codes leave resultOk and the list
    // unchanged.
    if (requestCode == REQUEST_DETAIL) {
      // the detail screen returned RESULT_OK: reload now and pass the result on when going back
      if (resultCode == RESULT_OK) {
        resultOk = true;
        runWhenReady(this::reloadAfterResult);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // With resultOk set, the screen closes with RESULT_OK and no data; otherwise normal back
    // handling applies and no result is set here.
    if (resultOk) {
      setResult(RESULT_OK, null);
      closeScreen();
    } else
      super.onBackPressed();
  }
}
