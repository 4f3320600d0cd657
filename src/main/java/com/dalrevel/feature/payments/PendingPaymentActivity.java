/*
 * Shows the first outstanding vendor debt from the UserData passed in the launching intent, lets
 * the user choose a saved card, and pays that debt with it. onCreate binds the views, reads the
 * extra, fills the amount labels and then observes the repository's card list. A successful list
 * load picks the card flagged as default as selectedCard. Confirming with no card selected opens
 * the card picker (request 551); otherwise a PayPendingAmountRequestEvent is sent and its Resource
 * status drives a loading dialog and, on success, a dialog that restarts the app at
 * SplashActivity. Adding a card (request 550) reloads the list.
 */
package com.dalrevel.feature.payments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import app.common.AppSettings;
import app.core.result.Resource;
import app.external.analytics.EventFactory;
import app.models.EmptyBusinessModel;
import app.models.card.CardBusinessModel;
import app.models.card.CardListBusinessModel;
import app.models.payment.PayPendingAmountRequestEvent;
import app.models.userdata.UserData;
import app.repo.CardRepository;
import app.repo.country.AppConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.ChatLauncher;
import com.dalrevel.feature.auth.SplashActivity;
import com.dalrevel.feature.sidemenu.misc.WebViewActivity;
import com.dalrevel.structure.BaseActivity;
import com.mena.customer.R;

import core.di.locator.ServiceLocator;

public class PendingPaymentActivity extends BaseActivity {

    @BindView(R.id.tvCancelledOrderReasonTitle)
    TextView tvCancelledOrderReasonTitle;
    @BindView(R.id.tvCancelledOrderReason)
    TextView tvCancelledOrderReason;
    @BindView(R.id.ivChangeCardDropDown)
    AppCompatImageView ivChangeCardDropDown;
    @BindView(R.id.ivCardIcon)
    AppCompatImageView ivCardIcon;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.tvOrderId)
    TextView tvOrderId;
    @BindView(R.id.rlConfirmPurchase)
    ConstraintLayout rlConfirmPurchase;
    @BindView(R.id.clPurchaseParentLayout)
    ConstraintLayout clPurchaseParentLayout;
    @BindView(R.id.btnDone)
    TextView btnDone;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvfinalPriceCurrency)
    TextView tvFinalPriceCurrency;
    @BindView(R.id.tvFinalPrice)
    TextView tvFinalPrice;
    @BindView(R.id.tvTotalCurrency)
    TextView tvTotalCurrency;
    @BindView(R.id.pendingAmountMessage)
    RelativeLayout pendingAmountMessage;
    @BindView(R.id.clPaymentCheckoutFooter)
    ConstraintLayout clPaymentCheckoutFooter;
    @BindView(R.id.btnAddPaymentMethod)
    Button btnAddPaymentMethod;

    /**
     * Repository obtained from ServiceLocator in onCreate; supplies both the card list and the
     * payment call, so it must be set before observeCardList or payPendingAmount run.
     */
    private CardRepository paymentViewModel;
    /**
     * Stays null until a default card is loaded or the picker returns one; payPendingAmount checks
     * this field to choose between paying and opening the picker.
     */
    private CardBusinessModel selectedCard;
    private int cardCount = 0;

    @Override
    public void onBackPressed() {
        // Back press is disabled on this screen.
    }

    private void readUserDataExtra() {
        userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
    }

    /**
     * Only element 0 of the vendor debts is shown, the same entry payPendingAmount later pays;
     * with a null or empty list the order id and amounts keep their layout text, and only the
     * currency labels are filled.
     */
    private void populateViews() {
        tvCancelledOrderReasonTitle.setText(R.string.dues_previous_title);
        tvCancelledOrderReason.setText(R.string.payment_dues_msg);
        pendingAmountMessage.setVisibility(View.VISIBLE);
        btnDone.setText(R.string.confirm);

        if (userData.getData().getVendorDebts() != null && userData.getData().getVendorDebts().size() > 0) {
            tvOrderId.setText(String.valueOf(userData.getData().getVendorDebts().get(0).getJobID()));
            tvTotal.setText(String.valueOf(AppUtils.formatNumber(userData.getData().getVendorDebts().get(0).getPendingAmount())));
            tvFinalPriceCurrency.setVisibility(View.VISIBLE);
            tvFinalPrice.setVisibility(View.VISIBLE);
            tvFinalPrice.setText(String.valueOf(AppUtils.formatNumber(userData.getData().getVendorDebts().get(0).getPendingAmount())));
        }
        tvFinalPriceCurrency.setText(AppConfig.getConfig().getCurrencyCode());
        tvTotalCurrency.setText(AppConfig.getConfig().getCurrencyCode());
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP together with finishAffinity closes this screen and the activities
     * below it in the task, so the user cannot return to the paid debt; isregistrationprocess is
     * sent as false.
     */
    private void navigateToSplash(UserData userData) {
        Bundle b1 = new Bundle();
        b1.putSerializable(UserData.class.getName(), userData);
        Intent intent;
        intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        b1.putBoolean("isregistrationprocess", false);
        intent.putExtras(b1);
        startActivity(intent);
        ActivityCompat.finishAffinity(this);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * LOADING is ignored here, so the card list shows no loading dialog; only SUCCESS updates the
     * card views.
     */
    private void handleCardListState(Resource<CardListBusinessModel> cardListResource) {
        switch (cardListResource.getStatus()) {
            case SUCCESS:
                showCardList(cardListResource.getData());
                break;
            case LOADING:
                break;
            case ERROR:
                handleError(cardListResource.getError(), Boolean.TRUE);
                break;
            default:
                break;
        }
    }

    /**
     * Has the DialogInterface.OnClickListener signature so it can be passed as a method reference;
     * both parameters are unused.
     */
    private void onPaymentConfirmed(DialogInterface d, int i) {
        navigateToSplash(userData);
    }

    /**
     * The loading dialog opened on LOADING is dismissed first in both SUCCESS and ERROR, before
     * the success dialog or error handling takes over the screen; other statuses do nothing.
     */
    private void handlePaymentState(Resource<EmptyBusinessModel> payPendingAmountResource) {
        switch (payPendingAmountResource.getStatus()) {
            case SUCCESS:
                LoadingDialog.dismiss();
                showPaymentSuccess();
                break;

            case LOADING:
                LoadingDialog.show(this);
                break;

            case ERROR:
                LoadingDialog.dismiss();
                handleError(payPendingAmountResource.getError(), Boolean.TRUE);
                AppUtils.hideKeyboard(this);
                break;
        }
    }

    /**
     * If several cards have isDefault == 1, the loop keeps the last one; if none has it,
     * selectedCard stays unchanged and a confirm tap opens the picker. With an empty list
     * cardCount is not updated, the checkout footer is hidden and the add button is relabelled.
     */
    private void showCardList(CardListBusinessModel cardList) {
        rlConfirmPurchase.setVisibility(View.VISIBLE);
        clPurchaseParentLayout.setVisibility(View.VISIBLE);

        if (cardList.getCardDetails().size() > 0) {
            //Selecting default card for pendingamount payment
            for (CardBusinessModel card : cardList.getCardDetails()) {
                if (card.getIsDefault() == 1) {
                    selectedCard = card;
                    showSelectedCard(card);
                }
            }
            cardCount = cardList.getCardDetails().size();
        } else {
            clPaymentCheckoutFooter.setVisibility(View.GONE);
            btnAddPaymentMethod.setText(getString(R.string.add_payment_method));

        }

    }

    /**
     * setCancelable(false) leaves OK as the only way out, and OK always goes to navigateToSplash.
     */
    private void showPaymentSuccess() {
        getAnalytics().trackEvent(EventFactory.dueCheckoutSucceeded());
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.payment_confirmed))
                .setMessage(getString(R.string.pending_payment_successful))
                .setPositiveButton(R.string.ok_text, this::onPaymentConfirmed)
                .setCancelable(false)
                .show();
    }

    /**
     * Also saves the card id through AppSettings.saveTokenId, so every displayed card, whether the
     * default or one returned from the picker, becomes the stored token.
     */
    private void showSelectedCard(CardBusinessModel selectedCard) {
        AppSettings.saveTokenId(this, selectedCard.getCardId());

        // Masks all but the last four digits, e.g. last4 "4242" shows as "xxxx" + thin space +
        // "4242".
        String last4Digits = "xxxx" + getResources().getString(R.string.thinSpace) + selectedCard.getLast4Digits();
        tvCardNumber.setText(last4Digits);

        // Brand matching ignores case; a brand other than Visa, MasterCard, Amex or AMERICAN
        // EXPRESS leaves the icon as it was. getBrand() must not be null.
        if (selectedCard.getBrand().equalsIgnoreCase("Visa")) {
            ivCardIcon.setImageResource(R.drawable.ic_c_visa);
            ivCardIcon.invalidate();
        } else if (selectedCard.getBrand().equalsIgnoreCase("MasterCard")) {
            ivCardIcon.setImageResource(R.drawable.ic_c_mastercard);
            ivCardIcon.invalidate();
        } else if (selectedCard.getBrand().equalsIgnoreCase("Amex") || selectedCard.getBrand().equalsIgnoreCase("AMERICAN EXPRESS")) {
            ivCardIcon.setImageResource(R.drawable.ic_c_amex);
            ivCardIcon.invalidate();
        }

        ivChangeCardDropDown.setVisibility(View.VISIBLE);
    }

    /**
     * Request code 550 must match the case in onActivityResult that reloads the card list.
     */
    private void openAddCardScreen() {
        getAnalytics().trackEvent(EventFactory.paymentAddTapped());
        Bundle b = new Bundle();
        b.putBoolean("ADD_PAYMENT_CARD_FROM_CREATE_ORDER", true);
        b.putString("source", "payment_dues");
        // Sends cardCount plus one, so the count sent is the number of cards after this addition: with 2
        // saved cards the add screen gets 3. The fallback of 1 applies only when cardCount was -1
        // beforehand.
        b.putInt("count", cardCount + 1 == 0 ? 1 : cardCount + 1);
        Intent i = new Intent(this, AddPaymentActivity.class);
        i.putExtras(b);
        startActivityForResult(i, 550);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }


    /**
     * Called from onCreate and again after a card is added; each call observes whatever
     * getCardList() returns for this activity's lifecycle, and results flow through
     * handleCardListState.
     */
    private void observeCardList() {
        paymentViewModel.getCardList().observe(this, this::handleCardListState);
    }

    /**
     * Wired by the ButterKnife binding to btnAddPaymentMethod.
     */
    @OnClick
    public void addPaymentMethod(View view) {
        openAddCardScreen();
    }

    /**
     * Wired to the tvHSCRequirement view; opens the configured terms URL in WebViewActivity with
     * the isTNC flag set.
     */
    @OnClick
    public void invokeHAS(View view) {
        getAnalytics().trackEvent(EventFactory.termsAndConditions());
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url_webview", AppConfig.getConfig().getTermsUrl());
        intent.putExtra("header_webview", getString(R.string.terms_conditions));
        intent.putExtra("isTNC", true);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Results other than RESULT_OK are ignored for both request codes. After a card is added,
     * cardCount is raised locally; the next successful list load replaces it with the list size.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 550:
                if (resultCode == Activity.RESULT_OK) {
                    observeCardList();
                    cardCount++;
                }
                break;
            case 551:
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK, data is read without a null check; the picker either asks to
                    // add a new card, which chains straight to the add screen, or returns the
                    // chosen card serialized under its class name.
                    boolean addNewPayment = data.getBooleanExtra("add_new_payment_card_from_create_order", false);
                    if (addNewPayment) {
                        openAddCardScreen();
                    } else {
                        CardBusinessModel selectedCard = (CardBusinessModel) data.getSerializableExtra(CardBusinessModel.class.getName());
                        // A missing card extra keeps the current selection.
                        if (selectedCard != null) {
                            showSelectedCard(selectedCard);
                            this.selectedCard = selectedCard;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Order matters: ButterKnife.bind must fill the view fields before populateViews,
     * readUserDataExtra must set userData before populateViews uses it, and paymentViewModel must
     * be set before observeCardList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_payment);
        ButterKnife.bind(this);
        activity = this;
        paymentViewModel = ServiceLocator.get(CardRepository.class);
        getAnalytics().trackEvent(EventFactory.dueCheckoutInitiated());
        readUserDataExtra();
        populateViews();
        observeCardList();
    }

    @OnClick
    public void openCustomerCareChat(View view) {
        getAnalytics().trackEvent(EventFactory.dueChatInitiated());
        new ChatLauncher(this).startLiveChat();
    }

    /**
     * Wired to rlConfirmPurchase. Pays the debt at index 0 of the vendor debts, so it requires at
     * least one entry. Offline, only an error dialog is shown and no request is made.
     */
    @OnClick
    public void payPendingAmount(View view) {
        if (selectedCard == null) {
            showPaymentCardList(view);
            return;
        }
        if (AppUtils.isNetworkAvailable(this)) {
            PayPendingAmountRequestEvent pendingAmountPaymentRequest = new PayPendingAmountRequestEvent(userData.getData().getVendorDebts().get(0).getJobID(), userData.getData().getVendorDebts().get(0).getPendingAmount(), selectedCard.getCardId());
            paymentViewModel.payPendingAmount(pendingAmountPaymentRequest).observe(this, this::handlePaymentState);
        } else {
            AppUtils.showErrorDialog(this, getString(R.string.no_internet_try_again));
        }
    }

    /**
     * Wired to the rlPaymentCardView area and also called from payPendingAmount when no card is
     * selected; the result arrives in onActivityResult under 551.
     */
    @OnClick
    public void showPaymentCardList(View view) {
        Bundle b1 = new Bundle();
        b1.putSerializable(UserData.class.getName(), userData);
        b1.putBoolean("ADD_PAYMENT_CARD_FROM_CREATE_ORDER", true);
        Intent intent = new Intent(this, PaymentsActivity.class);
        intent.putExtras(b1);
        startActivityForResult(intent, 551);
        overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

}
