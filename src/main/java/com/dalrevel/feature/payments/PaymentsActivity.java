/*
 * Lists the user's saved cards and lets them add a card, delete one or make one the default. When
 * opened from order creation, tapping a card instead returns it to the caller. Cards load from
 * CardRepository into cardList and CardAdapter, and a shimmer placeholder, the list container and
 * the empty-state container fade in and out to show which state applies. Deletes pass through a
 * confirmation dialog to DeleteCardViewModel, whose single observer reads deletePos. Default
 * changes and swipe refreshes reload the list after a short post, while new cards come back
 * through onActivityResult under request code 550.
 */
package com.dalrevel.feature.payments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.result.Resource;
import app.external.analytics.BranchEvent;
import app.external.analytics.EventFactory;
import app.models.EmptyBusinessModel;
import app.models.card.CardBusinessModel;
import app.models.card.CardListBusinessModel;
import app.models.card.SetCardDefaultRequestEvent;
import app.models.userdata.UserData;
import app.repo.CardRepository;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalrevel.adapter.CardAdapter;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.feature.payments.cards.CardDeleteRequest;
import com.dalrevel.feature.payments.cards.DeleteCardViewModel;
import com.dalrevel.helper.AnimationUtils2;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

import core.di.locator.ServiceLocator;

public class PaymentsActivity extends BaseActivity implements CardAdapter.OnCardActionListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.clCardList)
    ConstraintLayout clCardList;

    @BindView(R.id.rvCardList)
    RecyclerView rvCardList;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.clEmptyPayment)
    ConstraintLayout clEmptyPayment;

    @BindView(R.id.shimmerViewContainerPaymentCard)
    ShimmerFrameLayout shimmerViewContainerPaymentCard;

    private CardAdapter cardAdapter;

    private Unbinder unbinder;
    /**
     * Set to the loaded list size and incremented before opening the add screen, so the add screen
     * receives the number the new card will make.
     */
    private int cardCount = 0;
    private CardRepository cardRepository;
    private DeleteCardViewModel paymentViewModel;
    /**
     * Replaced by the loaded list in showCardList. updateDefaultCard and the empty check after a
     * delete read it by position.
     */
    private List<CardBusinessModel> cardList;
    /**
     * Position of the card being deleted. It is read by the delete observer when the result
     * arrives.
     */
    private int deletePos;

    private boolean fromCreateOrder = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        activity = this;
        unbinder = ButterKnife.bind(this);

        cardRepository = ServiceLocator.get(CardRepository.class);
        paymentViewModel = ServiceLocator.get(DeleteCardViewModel.class);
        // The lambda reads the deletePos field when each result arrives, not when the observer is
        // registered. So requestDelete must set deletePos before calling load.
        paymentViewModel.getResult().observe(this, result -> handleDeleteResult(deletePos, result));
        userData = (UserData) getIntent().getSerializableExtra(UserData.class.getName());
        fromCreateOrder = getIntent().getBooleanExtra("ADD_PAYMENT_CARD_FROM_CREATE_ORDER", false);

        initToolbar(getString(R.string.payment_methods), false, this::onBackPressed);

        if (fromCreateOrder) {
            showBackButton(true);
        } else {
            showBackButton(true);
        }

        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.aqua_marine);

        cardList = new ArrayList<>();
        cardAdapter = new CardAdapter(cardList);
        // In order-creation mode the adapter is told to hide its card options.
        cardAdapter.setHideOptions(fromCreateOrder);
        cardAdapter.setListener(this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return true;
            }
        };

        rvCardList.setLayoutManager(mLayoutManager);
        rvCardList.setItemAnimator(new DefaultItemAnimator());
        rvCardList.setHasFixedSize(true);
        rvCardList.setAdapter(cardAdapter);

        // When offline, only the error dialog shows and no load starts. A swipe refresh retries
        // through reloadCards.
        if (AppUtils.isNetworkAvailable(this)) {
            loadCards();
            swipeContainer.setRefreshing(false);
        } else {
            AppUtils.showErrorDialog(PaymentsActivity.this, getString(R.string.no_internet_try_again));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Reached from both the list's and the empty state's add buttons.
     */
    @OnClick
    public void doAddPayment(View view) {
        // In order-creation mode the caller handles adding, so this returns a flag with RESULT_OK
        // and closes instead of opening the add screen.
        if (fromCreateOrder) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("add_new_payment_card_from_create_order", true);
            setResult(RESULT_OK, returnIntent);
            onBackPressed();
        } else {
            getAnalytics().trackEvent(EventFactory.paymentAddTapped());
            Intent intent;
            Bundle bundle = new Bundle();
            // For example, with 3 cards loaded cardCount becomes 4. With nothing loaded yet it
            // goes from 0 to 1.
            cardCount += 1;
            bundle.putInt("count", cardCount != 0 ? cardCount : 1);
            bundle.putString("source", "side_menu");
            intent = new Intent(this, AddPaymentActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 550);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);

        }
    }

    @Override
    public void onCardClick(int pos, CardBusinessModel cardData) {
        // Card taps only select a card in order-creation mode; otherwise they are ignored.
        if (!fromCreateOrder) return;

        Intent returnIntent = new Intent();
        returnIntent.putExtra(CardBusinessModel.class.getName(), cardData);
        setResult(RESULT_OK, returnIntent);
        onBackPressed();
    }

    @Override
    public void onSetDefault(int pos, CardBusinessModel cardData) {
        setDefaultCard(pos, cardData.getCardId());
    }

    /**
     * Lets the dismiss listener tell a confirmed delete from a cancel, so only one delete-tapped
     * event is sent per dialog.
     */
    private boolean deleteConfirmed;

    @Override
    public void onCardDelete(int pos, CardBusinessModel cardData) {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showErrorDialog(PaymentsActivity.this, getString(R.string.no_internet_try_again));
            return;
        }
        // Reset for each new dialog, so an earlier confirmation does not suppress this dialog's
        // cancel event.
        deleteConfirmed = false;
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.delete_card))
                .setMessage(getResources().getString(R.string.delete_card_confirmation))
                .setPositiveButton(getString(R.string.ok_text), (dialog, which) -> deleteCard(pos, cardData, dialog, which))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> onDeleteDialogDismissed(dialog))
                .create()
                .show();
    }

    private void deleteCard(int pos, CardBusinessModel card, DialogInterface dialog, int which) {
        // The positive button's handler runs before the dialog's dismiss listener, so setting the
        // flag here stops onDeleteDialogDismissed from logging a cancel.
        deleteConfirmed = true;
        BranchEvent event = EventFactory.paymentDeleteTapped(true);
        getAnalytics().trackEvent(event);
        requestDelete(pos, card.getCardId());
    }

    private void onDeleteDialogDismissed(DialogInterface dialog) {
        if (deleteConfirmed) return;
        BranchEvent event = EventFactory.paymentDeleteTapped(false);
        getAnalytics().trackEvent(event);
    }

    private void requestDelete(int pos, String cardId) {
        deletePos = pos;
        CardDeleteRequest request = new CardDeleteRequest(cardId);
        paymentViewModel.load(request);
    }

    /**
     * LOADING shows the loading dialog, while SUCCESS and ERROR dismiss it. On success the row at
     * pos is removed and the list reloads; on error the failure is reported and logged with the
     * error message.
     */
    private void handleDeleteResult(int pos, Resource result) {
        switch (result.getStatus()) {
            case SUCCESS:
                LoadingDialog.dismiss();
                onDeleteSuccess(pos);
                break;
            case ERROR:
                LoadingDialog.dismiss();
                handleError(result.getError(), true);
                getAnalytics().trackEvent(EventFactory.paymentDeleteRequested(false, result.getError().getMessage()));
                break;
            case LOADING:
                LoadingDialog.show(this);
                break;
        }
    }

    /**
     * Fades out whichever of the list or empty state is visible and shows the shimmer. It then
     * observes a fresh card-list LiveData, whose result decides which view replaces the shimmer.
     */
    private void loadCards() {
        if (clCardList.getVisibility() == View.VISIBLE)
            AnimationUtils2.fadeOut(clCardList);

        if (clEmptyPayment.getVisibility() == View.VISIBLE)
            AnimationUtils2.fadeOut(clEmptyPayment);

        swipeContainer.setRefreshing(false);
        AnimationUtils2.fadeIn(shimmerViewContainerPaymentCard);

        cardRepository.getCardList().observe(this, card -> handleCardListResult(card));
    }

    /**
     * LOADING and any other status are not handled, so the shimmer stays until SUCCESS or ERROR
     * arrives.
     */
    private void handleCardListResult(Resource<CardListBusinessModel> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                showCardList(result.getData());
                break;
            case ERROR:
                showEmptyState();
                handleError(result.getError(), true);
                break;
        }
    }

    /**
     * Receives the position captured in setDefaultCard. Only SUCCESS updates the default flags
     * locally.
     */
    private void handleSetDefaultResult(int pos, Resource<EmptyBusinessModel> result) {
        switch (result.getStatus()) {
            case SUCCESS:
                LoadingDialog.dismiss();
                updateDefaultCard(pos);
                break;
            case LOADING:
                LoadingDialog.show(this);
                break;
            case ERROR:
                LoadingDialog.dismiss();
                handleError(result.getError(), true);
                getAnalytics().trackEvent(EventFactory.paymentSetFavorite());
                break;
        }
    }

    /**
     * When offline, the empty state is shown in place of the shimmer or the list.
     */
    private void reloadCards() {
        if (AppUtils.isNetworkAvailable(this))
            loadCards();
        else {
            AppUtils.showErrorDialog(PaymentsActivity.this, getString(R.string.no_internet_try_again));
            showEmptyState();
        }
    }

    private void setDefaultCard(int pos, String cardId) {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showErrorDialog(PaymentsActivity.this, getString(R.string.no_internet_try_again));
            return;
        }

        SetCardDefaultRequestEvent request = new SetCardDefaultRequestEvent(cardId);
        // pos is captured by the lambda, so later taps do not change which row this result
        // updates.
        cardRepository.setDefaultCard(request).observe(this, result -> handleSetDefaultResult(pos, result));
    }

    private void onDeleteSuccess(int pos) {
        getAnalytics().trackEvent(EventFactory.paymentDeleted());
        getAnalytics().trackEvent(EventFactory.paymentDeleteRequested(true, ""));

        // The empty state is shown at once if the list is now empty, but loadCards still refreshes
        // from the repository.
        cardAdapter.removeCard(pos);
        if (cardList != null && cardList.size() == 0) {
            clEmptyPayment.setVisibility(View.VISIBLE);
            AnimationUtils2.fadeOut(clCardList);
        }
        loadCards();
    }

    /**
     * Sets the isDefault flag by index: with 4 cards and pos 2 the flags become 0, 0, 1, 0. The
     * list then reloads from the server through onRefresh.
     */
    private void updateDefaultCard(int pos) {
        int i = 0;
        for (CardBusinessModel card : cardList) {
            card.setIsDefault(pos == i ? 1 : 0);
            i++;
        }
        cardAdapter.setCards(cardList);
        onRefresh();
        getAnalytics().trackEvent(EventFactory.paymentSetFavorite());
    }

    @Override
    public void onRefresh() {
        final Handler handler = new Handler();
        // The Handler is created on the main thread, so reloadCards runs there about 10 ms later.
        handler.postDelayed(() -> reloadCards(), 10);
    }

    /**
     * With null data or null card details, cardList becomes an empty list and the adapter keeps
     * its previous cards. Either way the empty branch picks the visible state, and cardCount only
     * changes when cards exist.
     */
    private void showCardList(CardListBusinessModel cards) {
        cardList = new ArrayList<>();

        if (cards != null && cards.getCardDetails() != null) {
            cardList = cards.getCardDetails();
            cardAdapter.setCards(cardList);
        }

        if (cardList.size() > 0) {
            cardCount = cardList.size();
            if (clEmptyPayment.getVisibility() == View.VISIBLE)
                AnimationUtils2.fadeOut(clEmptyPayment);
            AnimationUtils2.fadeOut(shimmerViewContainerPaymentCard);
            AnimationUtils2.fadeIn(clCardList);
        } else {
            if (clCardList.getVisibility() == View.VISIBLE)
                AnimationUtils2.fadeOut(clCardList);

            AnimationUtils2.fadeOut(shimmerViewContainerPaymentCard);
            AnimationUtils2.fadeIn(clEmptyPayment);
        }
        swipeContainer.setRefreshing(false);
    }

    private void showEmptyState() {
        swipeContainer.setRefreshing(false);
        if (clCardList.getVisibility() == View.VISIBLE)
            AnimationUtils2.fadeOut(clCardList);
        AnimationUtils2.fadeOut(shimmerViewContainerPaymentCard);
        AnimationUtils2.fadeIn(clEmptyPayment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the add screen started with request code 550. The
        // card is read under the same class-name key that AddPaymentActivity writes, and it is
        // appended without a reload.
        if (requestCode == 550 && resultCode == RESULT_OK) {
            AnimationUtils2.fadeOut(clEmptyPayment);
            AnimationUtils2.fadeIn(clCardList);

            CardBusinessModel card = (CardBusinessModel) data.getSerializableExtra(CardBusinessModel.class.getName());
            cardAdapter.addCard(card);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitScreen();
    }

    /**
     * When opened from order creation, the slide-down exit animation is set before finish.
     */
    private void exitScreen() {
        if (fromCreateOrder)
            overridePendingTransition(R.anim.stay, R.anim.slide_out_down);

        finish();
    }
}
