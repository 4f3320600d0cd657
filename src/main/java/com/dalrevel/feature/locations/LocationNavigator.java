/*
 * Drives fragment navigation for the location flow. Each show method builds the target fragment,
 * gives it a fresh shared-element transition and replaces the content container in one
 * transaction, pairing each shared view by its transition name. popBackStackTo unwinds the back
 * stack to a given depth. NavigationEvent carries a Destination plus the views to animate,
 * published through navigationEvent.
 */
package com.dalrevel.feature.locations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeClipBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import app.models.map.PlaceBM;

import com.dalrevel.feature.locations.confirmLocation.ConfirmLocationFragment;
import com.dalrevel.feature.locations.searchLocation.SearchLocationFragment;
import com.dalrevel.feature.locations.searchLocation.LocationSelectionListener;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

public class LocationNavigator extends BaseViewModel {
    public final MutableLiveData<NavigationEvent> navigationEvent = new MutableLiveData<>();

    @NonNull
    private TransitionSet buildTransitionSet() {
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new ChangeTransform());
        transitionSet.addTransition(new ChangeClipBounds());
        return transitionSet;
    }

    /**
     * Pops inclusively: with three entries and index 1, entries 1 and 2 are removed and entry 0
     * stays. A null manager, or an index at or past the entry count, changes nothing.
     */
    public void popBackStackTo(FragmentManager fm, int index) {
        if (fm == null) {
            return;
        }
        if (fm.getBackStackEntryCount() <= index) {
            return;
        }
        FragmentManager.BackStackEntry targetEntry = fm.getBackStackEntryAt(index);
        // The pop runs synchronously, so the stack is already unwound when this method returns.
        fm.popBackStackImmediate(targetEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showConfirmLocation(FragmentManager fm, PlaceBM placeBM, String addressText, boolean isPopBackStack, View... sharedViews) {
        if (fm == null) {
            return;
        }

        Fragment fragment = ConfirmLocationFragment.newInstance(placeBM, addressText);

        TransitionSet transition = buildTransitionSet();

        fragment.setSharedElementEnterTransition(transition);

        FragmentTransaction transaction = fm.beginTransaction();
        if (sharedViews != null) {
            for (View view : sharedViews) {
                // The target layout must use the same transition names for these views to be
                // matched.
                transaction.addSharedElement(view, view.getTransitionName());
            }
        }
        transaction.replace(R.id.flContent, fragment);

        // Without isPopBackStack the transaction is not added to the back stack, so it cannot be
        // popped back.
        if (isPopBackStack)
            transaction.addToBackStack("ConfirmLocationFragment");

        transaction.commit();
    }

    public void showSearchLocation(FragmentManager fm, PlaceBM placeBM, LocationSelectionListener listener, View... sharedViews) {
        if (fm == null) {
            return;
        }

        if (placeBM == null) {
            return;
        }

        SearchLocationFragment fragment = SearchLocationFragment.newInstance(placeBM);
        // The listener is set before the commit, so it is in place when the fragment starts.
        fragment.setListener(listener);
        TransitionSet transition = buildTransitionSet();

        fragment.setSharedElementEnterTransition(transition);

        FragmentTransaction transaction = fm.beginTransaction();
        if (sharedViews != null) {
            for (View view : sharedViews) {
                transaction.addSharedElement(view, view.getTransitionName());
            }
        }
        transaction.replace(R.id.flContent, fragment);
        // Unlike the confirm screen, the search screen is always added to the back stack.
        transaction.addToBackStack("SearchLocationFragment");
        transaction.commit();
    }

    public enum Destination {
        CLOSE,
        SEARCH_LOCATION,
        CONFIRM_LOCATION,
    }

    public static class NavigationEvent {
        @NonNull
        private final Destination destination;
        /**
         * Kept as passed: empty when no views are given, and null only if null is passed
         * explicitly.
         */
        private final View[] sharedViews;

        public NavigationEvent(@NonNull Destination destination, View... sharedViews) {
            this.destination = destination;
            this.sharedViews = sharedViews;
        }

        public View[] getSharedViews() {
            return sharedViews;
        }

        @NonNull
        public Destination getDestination() {
            return destination;
        }
    }
}
