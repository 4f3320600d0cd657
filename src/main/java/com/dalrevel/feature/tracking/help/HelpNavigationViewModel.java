/*
 * Holds the job id, service, selected help entry and reschedule flag that the help screens share,
 * and runs the fragment transactions that place those screens in the flContent container.
 * Fragments post NavigationEvent values through navigationState. navigateToHelpView and
 * navigateToDetail then build the target fragment from the stored state, so the setters must run
 * before those calls.
 */
package com.dalrevel.feature.tracking.help;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;

import app.models.help.HelpDataPM;
import app.models.service.Service;

import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

public class HelpNavigationViewModel extends BaseViewModel {

    private Service service;
    private String jobId;
    private HelpDataPM helpData;

    private boolean rescheduleEnabled;

    public HelpDataPM getHelpData() {
        return helpData;
    }

    /**
     * Pairs a navigation target with the views to animate as shared elements. When no views are
     * passed, sharedViews is an empty array.
     */
    public static class NavigationEvent {

        @NonNull
        private final NavigationTarget target;

        private final View[] sharedViews;

        public NavigationEvent(@NonNull NavigationTarget target, View... views) {
            this.target = target;
            this.sharedViews = views;
        }

        public View[] getSharedViews() {
            return sharedViews;
        }

        @NonNull
        public NavigationTarget getTarget() {
            return target;
        }
    }

    public enum NavigationTarget {
        CLOSE, HELP_VIEW, HELP_VIEW_DETAIL, REORDER, CANCEL, RESCHEDULE;
    }

    /**
     * Carries the latest navigation request from the help fragments, for example REORDER after a
     * successful cancellation or HELP_VIEW_DETAIL after a help entry is chosen.
     */
    public final MutableLiveData<NavigationEvent> navigationState = new MutableLiveData<>();

    public void navigateToDetail(FragmentManager fragmentManager, View... sharedViews) {
        if (fragmentManager == null) {
            return;
        }
        // Returns without a transaction when a detail screen already fills flContent, so a
        // repeated request does not push a second copy onto the back stack.
        if (fragmentManager.findFragmentById(R.id.flContent) instanceof HelpViewDetailFragment) {
            return;
        }
        // Reads jobId, service and helpData at call time, so they must be set before this method
        // runs.
        HelpViewDetailFragment fragment = HelpViewDetailFragment.newInstance(jobId, service, getHelpData());
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (sharedViews != null) {
            for (View sharedView : sharedViews) {
                // Each shared view is matched to the incoming fragment by its own transition name.
                ft.addSharedElement(sharedView, sharedView.getTransitionName());
            }
        }
        ft.replace(R.id.flContent, fragment);
        // The back-stack entry lets back navigation return to the screen this one replaced.
        ft.addToBackStack("HelpViewDetailFragment");
        ft.commit();
    }

    public void navigateToHelpView(FragmentManager fragmentManager, View... sharedViews) {
        if (fragmentManager == null) {
            return;
        }
        // Same guard as the detail screen: a list screen already in flContent is not stacked
        // again.
        if (fragmentManager.findFragmentById(R.id.flContent) instanceof HelpViewFragment) {
            return;
        }
        // The reschedule flag travels as a fragment argument instead of being read from this view
        // model later.
        HelpViewFragment fragment = HelpViewFragment.newInstance(rescheduleEnabled);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (sharedViews != null) {
            for (View sharedView : sharedViews) {
                ft.addSharedElement(sharedView, sharedView.getTransitionName());
            }
        }
        ft.replace(R.id.flContent, fragment);
        ft.addToBackStack("HelpViewFragment");
        ft.commit();
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setRescheduleEnabled(boolean isRescheduleEnabled) {
        this.rescheduleEnabled = isRescheduleEnabled;
    }


    public void setHelpData(HelpDataPM helpData) {
        this.helpData = helpData;
    }

    public void setService(Service service) {
        this.service = service;
    }
}
