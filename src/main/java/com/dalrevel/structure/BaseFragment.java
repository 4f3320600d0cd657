package com.dalrevel.structure;

import androidx.fragment.app.Fragment;

import app.external.analytics.AnalyticsManager;

import com.dalrevel.helper.AppUtils;

import org.koin.java.KoinJavaComponent;

/**
 * Base of the app's fragments: the shared analytics and network-guard helpers.
 */
public class BaseFragment extends Fragment {

    public AnalyticsManager getAnalytics() {
        return KoinJavaComponent.get(AnalyticsManager.class);
    }

    /**
     * Runs the action when a network is connected, else shows the no-internet dialog.
     */
    public void runWhenReady(Runnable action) {
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            action.run();
        } else {
            AppUtils.showNoInternetDialog(requireContext());
        }
    }
}
