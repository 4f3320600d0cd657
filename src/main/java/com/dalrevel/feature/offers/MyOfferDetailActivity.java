/*
 * Shows one purchased offer in detail and lets the user buy it again. initialize relies on
 * readIntentExtras having set purchasedOffer from the launching intent; without it the screen
 * closes, and with it the screen subscribes to the HowItWorksViewModel and fills every view in
 * bindDeal. The view model's howItWorks data fills the how-it-works list. A BUY event on its
 * navigation data opens checkout with the offer's deal. When checkout returns, this screen passes
 * checkout's data up with RESULT_OK and closes.
 */
package com.dalrevel.feature.offers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.introduction.BenefitsIntroduction;
import app.models.offers.BenefitsItemBM;
import app.models.offers.HowItWorksOffer;
import app.models.offers.OfferBM;
import app.models.offers.PuchasedOfferBM;
import app.models.service.Service;
import app.repo.country.AppConfig;

import com.dalrevel.adapter.BenefitsAdapter;
import com.dalrevel.adapter.HowItWorksOfferAdapter;
import com.dalrevel.databinding.MyOfferDetailBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity2;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class MyOfferDetailActivity extends BaseActivity2<MyOfferDetailBinding, HowItWorksViewModel> {
  /**
   * Request code that onActivityResult matches to recognise the return from the checkout screen.
   */
  private static final int REQUEST_CHECKOUT = 579;

  /**
   * Read from the intent extra keyed by the class name of PuchasedOfferBM; it stays null when that
   * extra is absent, which makes initialize close the screen.
   */
  private PuchasedOfferBM purchasedOffer;

  /**
   * Builds one icon-plus-description entry per raw benefit, in the same order. The tag is matched
   * case-sensitively against five names: tag "clock" gives ic_benefit_clock, while any other tag
   * leaves the icon at 0.
   */
  @NonNull
  private List<BenefitsIntroduction> mapBenefits(@NonNull List<BenefitsItemBM> rawBenefits) {
    List<BenefitsIntroduction> benefits = new ArrayList<>(rawBenefits.size());
    for (BenefitsItemBM rawBenefit : rawBenefits) {
      @DrawableRes int icon = 0;
      switch (rawBenefit.getTag()) {
        case "money":
          icon = R.drawable.ic_benefit_money;
          break;
        case "clock":
          icon = R.drawable.ic_benefit_clock;
          break;
        case "wallet":
          icon = R.drawable.ic_benefit_wallet;
          break;
        case "car":
          icon = R.drawable.ic_benefit_car;
          break;
        case "truck":
          icon = R.drawable.ic_benefit_truck;
          break;
      }
      benefits.add(
          new BenefitsIntroduction(
              icon, rawBenefit.getDescription()));
    }
    return benefits;
  }

  /**
   * Sends the deal as a serializable extra keyed by the class name of OfferBM and waits for a
   * result under REQUEST_CHECKOUT; a null deal does nothing.
   */
  private void openCheckout(OfferBM deal) {
    if (deal == null) return;

    Intent intent = new Intent(this, OfferCheckoutActivity.class);
    Bundle bundle = new Bundle();
    bundle.putSerializable(OfferBM.class.getName(), deal);
    intent.putExtras(bundle);
    startActivityForResult(intent, REQUEST_CHECKOUT);
  }

  /**
   * Builds a new adapter and vertical layout manager on each call, so a later list replaces the
   * shown one rather than being merged into it.
   */
  private void showHowItWorks(List<HowItWorksOffer> howItWorks) {
    HowItWorksOfferAdapter worksAdapter = new HowItWorksOfferAdapter(howItWorks);
    getBinding().howItWorksList.setLayoutManager(new LinearLayoutManager(this));
    getBinding().howItWorksList.setAdapter(worksAdapter);
  }

  /**
   * The event is read only once, so a value that was already consumed does not open checkout a
   * second time; BUY is the only target with an action.
   */
  private void handleCheckoutResult(Event evt) {
    if (evt == null || evt.isHandled()) return;
    HowItWorksViewModel.HowItWorksTarget target =
        (HowItWorksViewModel.HowItWorksTarget) evt.getContentIfNotHandled();
    switch (target) {
      case BUY:
        openCheckout(purchasedOffer.getDeal());
        break;
    }
  }

  /**
   * Receives the raw List from the view model's howItWorks data and treats it as a list of
   * HowItWorksOffer; a null value shows nothing.
   */
  private void handleHowItWorks(List evt) {
    if (evt == null) return;
    List<HowItWorksOffer> howItWorks = evt;
    showHowItWorks(howItWorks);
  }

  /**
   * Title, list and divider always share one visibility, so the benefits section is never partly
   * shown.
   */
  private void setBenefitsVisible(boolean visible) {
    getBinding().benefitsTitle
        .setVisibility(
            visible ? View.VISIBLE : View.GONE);
    getBinding().benefitsList
        .setVisibility(
            visible ? View.VISIBLE : View.GONE);
    getBinding().benefitsDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void observeViewModel() {
    getViewModel().navigation.observe(this, this::handleCheckoutResult);
    getViewModel().howItWorks.observe(this, this::handleHowItWorks);
  }

  /**
   * Runs only after initialize has confirmed purchasedOffer, and reads the deal, price and
   * instrument from it to fill the views.
   */
  private void bindDeal() {
    initToolbar(
        "",
        false,
        this::onBackPressed);
    showBackButton(true);

    getBinding().appBar.setExpanded(true);

    OfferBM offer = purchasedOffer.getDeal();

    // Service type is compared case-insensitively; a type matching none of the three cases leaves
    // bannerImage unchanged.
    if (offer.getServiceType().equalsIgnoreCase(Service.CAR_WASH.getName())) {
      getBinding().bannerImage.setImageResource(R.drawable.ic_car_wash_offer_banner);
    } else if (offer.getServiceType().equalsIgnoreCase(Service.FUEL.getName())) {
      getBinding().bannerImage.setImageResource(R.drawable.ic_fuel_offer_banner);
    } else if (offer.getServiceType().equalsIgnoreCase("Bundle")) {
      getBinding().bannerImage.setImageResource(R.drawable.ic_bundles_offer_banner);
    }

    getBinding().titleText.setText(offer.getTitle());
    getBinding().subtitleText.setText(offer.getSubtitle());
    if (offer.getMetaInfo() != null) showBenefits(offer.getMetaInfo().getBenefits());
    else setBenefitsVisible(false);

    // Expiry wins over days valid: an expired offer shows the expired text in the error colour.
    // Otherwise, null or fewer than one day hides the text, and 30 days shows the valid-for-days
    // string filled with "30".
    if (purchasedOffer.isExpired()) {
      getBinding().validityText.setText(getString(R.string.expired));
      getBinding().validityText.setTextColor(getResources().getColor(
          R.color.error_text_color));
      getBinding().validityText.setVisibility(View.VISIBLE);
    } else if (offer.getDaysValid() == null || offer.getDaysValid() < 1) {
      getBinding().validityText.setVisibility(View.GONE);
    } else {
      getBinding().validityText.setText(getString(R.string.valid_for_days_purchase,
          String.valueOf(offer.getDaysValid())));
      getBinding().validityText.setVisibility(View.VISIBLE);
    }

    // show the original price only when it differs from the total
    if (offer.getPrice().getOriginal() != null && !offer.getPrice().getTotal().equals(
        offer.getPrice().getOriginal()))
      getBinding().originalPriceText.setText(
          String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
              AppUtils.formatNumber(offer.getPrice().getOriginal())));

    // Visibility repeats the test used for the text, so the old price shows only when it exists
    // and differs from the total: total 80 with original 100 shows it, total 100 with original 100
    // hides it.
    if (offer.getPrice().getOriginal() != null && !offer.getPrice().getTotal().equals(
        offer.getPrice().getOriginal())) {
      getBinding().originalPriceText.setVisibility(View.VISIBLE);
    } else {
      getBinding().originalPriceText.setVisibility(View.GONE);
    }

    // Prices use the form "<currency code> <formatted number>", with the code taken from the app
    // config.
    getBinding().totalPriceText
        .setText(
            String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
                AppUtils.formatNumber(offer.getPrice().getTotal())));

    // Without a purchase date the text is left unchanged.
    if (purchasedOffer.getPurchaseDate() != null)
      getBinding().purchaseDateText.setText(purchasedOffer.getPurchaseDate());

    // activeLayout follows the deal's active flag, not the purchase's expiry.
    if (purchasedOffer.getDeal().isActive()) {
      getBinding().activeLayout.setVisibility(View.VISIBLE);
    } else {
      getBinding().activeLayout.setVisibility(View.GONE);
    }


    // With no instrument the payment row is left unchanged. The APPLEPAY type, compared
    // case-insensitively, shows its own name and icon. Any other instrument shows four copies of
    // the bullet string, a space, and the last four digits.
    if (purchasedOffer.getInstrument() != null) {
      if (purchasedOffer.getInstrument().getType().equalsIgnoreCase("APPLEPAY")) {
        getBinding().paymentMethod.titleText
            .setText(R.string.apple_pay);
        getBinding().paymentMethod.iconStart.setImageResource(R.drawable.ic_apple_pay);
        getBinding().paymentMethod.iconStart.invalidate();
      } else {
        String bullet =
            getResources().getString(R.string.bullet);
        String obscuredNumber =
            String.format("%s%s%s%s %s", bullet, bullet, bullet, bullet,
                purchasedOffer.getInstrument().getProperties().getLastFour());
        getBinding().paymentMethod.titleText.setText(obscuredNumber);

        // The card scheme picks the icon case-insensitively, with two accepted spellings for the
        // last scheme; an unmatched scheme leaves the icon unchanged.
        if (purchasedOffer.getInstrument().getProperties().getScheme().equalsIgnoreCase("Visa")) {
          getBinding().paymentMethod.iconStart.setImageResource(R.drawable.ic_visa);
          getBinding().paymentMethod.iconStart.invalidate();
        } else if (purchasedOffer.getInstrument().getProperties().getScheme().equalsIgnoreCase(
            "MasterCard")) {
          getBinding().paymentMethod.iconStart.setImageResource(R.drawable.ic_mastercard);
          getBinding().paymentMethod.iconStart.invalidate();
        } else if (purchasedOffer.getInstrument().getProperties().getScheme().equalsIgnoreCase(
            "Amex") || purchasedOffer.getInstrument().getProperties().getScheme().equalsIgnoreCase(
            "AMERICAN EXPRESS")) {
          getBinding().paymentMethod.iconStart.setImageResource(R.drawable.ic_amex);
          getBinding().paymentMethod.iconStart.invalidate();
        }
      }
    }
  }

  /**
   * An empty list hides the whole section instead of showing an empty list; otherwise the adapter
   * is built and the section is made visible.
   */
  private void showBenefits(@NonNull List<BenefitsItemBM> benefitsItemBMS) {
    if (benefitsItemBMS.isEmpty()) {
      setBenefitsVisible(false);
      return;
    }
    List<BenefitsIntroduction> introductions = mapBenefits(benefitsItemBMS);
    BenefitsAdapter adapter = new BenefitsAdapter(introductions);
    getBinding().benefitsList.setLayoutManager(new LinearLayoutManager(this));
    getBinding().benefitsList.setAdapter(adapter);
    setBenefitsVisible(true);
  }

  @NonNull
  @Override
  protected Class getViewModelClass() {
    return HowItWorksViewModel.class;
  }

  @Override
  protected void initialize() {
    super.initialize();

    // purchasedOffer comes from readIntentExtras. Without it nothing is observed or bound and the
    // screen closes.
    if (purchasedOffer == null) {
      finish();
      return;
    }

    observeViewModel();

    bindDeal();
  }

  @Override
  protected void readIntentExtras(@Nullable Bundle args) {
    // The offer is taken from getIntent(), not from args, so it always comes from the launching
    // intent's extras.
    super.readIntentExtras(args);

    purchasedOffer =
        (PuchasedOfferBM) getIntent().getSerializableExtra(
            PuchasedOfferBM.class.getName());
  }

  /**
   * Any return from checkout, whatever its result code, is passed up as RESULT_OK with checkout's
   * data, and this screen then closes.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CHECKOUT) {
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.my_offer_detail_activity;
  }
}
