/*
 * Holds the wallet screen's fragment navigation state and performs the fragment swaps it requests.
 * NavigationEvents, each a target plus optional shared-element views, go into navigationEvents;
 * WalletActivity observes them and calls back into the show and pop methods here. Each show method
 * replaces flContent with a new fragment, registers the given views as shared elements under their
 * own transition names, and uses a bounds, transform and clip transition for the entry. The
 * payment picker's listener reports through selectedCard, paymentAdded and a BACK event, and the
 * completion screen's listener posts CLOSE.
 */
package com.dalrevel.feature.wallet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeClipBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import app.models.card.CardBusinessModel;

import com.dalrevel.feature.checkout.dialogs.PaymentInfoBottomSheetDialog;
import com.dalrevel.feature.checkout.dialogs.PaymentInfoHelper;
import com.dalrevel.feature.wallet.fragment.AddAmountInWalletFragment;
import com.dalrevel.feature.wallet.fragment.AddAmountIntoWalletCompleteFragment;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.util.List;

public class WalletNavigationViewModel extends BaseViewModel {

    /**
     * A single stream of navigation requests, written by the activity, by the picker listener and
     * by requestClose.
     */
    public final MutableLiveData<NavigationEvent> navigationEvents = new MutableLiveData<>();
    public final MutableLiveData<CardBusinessModel> selectedCard = new MutableLiveData<>();
    /**
     * Starts as false, so an observer's first delivery does not open add payment.
     */
    public final MutableLiveData<Boolean> paymentAdded = new MutableLiveData<>(false);

    /**
     * The destinations a NavigationEvent can name; the observer of navigationEvents decides what
     * each one does.
     */
    public enum NavigationTarget {
        CLOSE,
        TOPUP_WALLET,
        CHOOSE_PAYMENT_METHOD,
        VERIFY_3DS_TOPUP,
        TOPUP_SUCCESS,
        BACK,
        CLEAR_BACK_STACK;
    }

    public static class NavigationEvent {
        @NonNull
        private final NavigationTarget target;
        /**
         * Varargs give an empty array when no views are passed, and null only when null is passed
         * explicitly; the show methods check for null and then loop over the array.
         */
        private final View[] views;
        public NavigationEvent(@NonNull NavigationTarget target, View... views) {
            this.target = target;
            this.views = views;
        }

        public View[] getViews() {
            return views;
        }

        @NonNull
        public NavigationTarget getTarget() {
            return target;
        }
    }

    @NonNull
    private TransitionSet createSharedElementTransition(){
        // A new set is built for each fragment. It combines bounds, transform and clip-bound
        // changes so shared views animate from the old layout into the new one.
        TransitionSet sharedTransition = new TransitionSet();
        sharedTransition.addTransition(new ChangeBounds());
        sharedTransition.addTransition(new ChangeTransform());
        sharedTransition.addTransition(new ChangeClipBounds());
        return sharedTransition;
    }

    private void requestClose(){
        // Used as the completion fragment's listener; the activity answers CLOSE by popping the
        // whole back stack.
        navigationEvents.setValue(new NavigationEvent(NavigationTarget.CLOSE));
    }

    public void showAddAmountInWallet(AddAmountInWalletFragment.TopUpListener listener, FragmentManager fragmentManager, View... views) {
        if(fragmentManager == null){
            return;
        }
        AddAmountInWalletFragment fragment = AddAmountInWalletFragment.newInstance();
        fragment.setListener(listener);
        // This fragment is always added to the back stack, so back returns to whatever flContent
        // showed before.
        fragment.setSharedElementEnterTransition(createSharedElementTransition());

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (views != null) {
            for(View view : views){
                // The view's current transition name is also used as the target name, so the
                // entering fragment's views need the same names to match.
                fragmentTransaction.addSharedElement(view, view.getTransitionName());
            }
        }
        fragmentTransaction.replace(R.id.flContent, fragment);
        fragmentTransaction.addToBackStack("AddAmountInWalletFragment");
        fragmentTransaction.commit();
    }

    /**
     * target is a back-stack index. The entry at that index and all entries above it are popped;
     * with 3 entries, index 0 empties the stack and index 3 or more does nothing.
     */
    public void popBackStackTo(FragmentManager fragmentManager, int target) {
        if(fragmentManager == null){
            return;
        }
        if(fragmentManager.getBackStackEntryCount() <= target){
            return;
        }
        fragmentManager.popBackStackImmediate(fragmentManager.getBackStackEntryAt(target).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showPaymentInfo(FragmentManager fragmentManager, List<CardBusinessModel> cards, CardBusinessModel selectedCard, boolean addToBackStack, View... views){
        if(fragmentManager == null){
            return;
        }

        PaymentInfoBottomSheetDialog fragment = PaymentInfoBottomSheetDialog.newInstance(cards, selectedCard);
        fragment.setListener(new PaymentInfoBottomSheetDialog.PaymentInfoListener() {
            @Override
            public void onCardSelected(CardBusinessModel cardBM) {
                // The card is stored before BACK is posted, so the activity's selectedCard
                // observer has it before the picker leaves.
                WalletNavigationViewModel.this.selectedCard.setValue(cardBM);
                WalletNavigationViewModel.this.navigationEvents.setValue(new NavigationEvent(NavigationTarget.BACK));
            }

            @Override
            public void onAddCardRequested() {
                // Sets paymentAdded to true, which the activity answers by opening add payment
                // with the current card count.
                paymentAdded.setValue(true);
            }

            @Override
            public void onCardDeleted(CardBusinessModel cardBM) {
                // this here refers to the anonymous listener, not the view model.
                PaymentInfoHelper.notifyCardSelected(this, cardBM);
            }
        });
        fragment.setSharedElementEnterTransition(createSharedElementTransition());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (views != null) {
            for(View view : views){
                fragmentTransaction.addSharedElement(view, view.getTransitionName());
            }
        }
        fragmentTransaction.replace(R.id.flContent, fragment);

        // Back can reverse this replace only when it is added to the back stack; the activity
        // always passes true.
        if(addToBackStack){
            fragmentTransaction.addToBackStack("PaymentInfoFragment");
        }

        fragmentTransaction.commit();
    }

    public void showTopUpComplete(FragmentManager fragmentManager, String amount, CardBusinessModel cardBM, boolean addToBackStack, View... views){
        if(fragmentManager == null){
            return;
        }
        AddAmountIntoWalletCompleteFragment fragment = AddAmountIntoWalletCompleteFragment.newInstance(amount, cardBM);
        // The completion screen's listener posts CLOSE, so its done action ends the top-up flow
        // the same way back does on that screen.
        fragment.setListener(this::requestClose);
        fragment.setSharedElementEnterTransition(createSharedElementTransition());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (views != null) {
            for(View view : views){
                fragmentTransaction.addSharedElement(view, view.getTransitionName());
            }
        }
        fragmentTransaction.replace(R.id.flContent, fragment);
        if(addToBackStack){
            fragmentTransaction.addToBackStack("AddAmountIntoWalletCompleteFragment");
        }
        fragmentTransaction.commit();
    }
}
