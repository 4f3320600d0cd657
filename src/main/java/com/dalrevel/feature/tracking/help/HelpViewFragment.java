/*
 * Lists the help entries loaded by the shared HelpViewModel and routes a tap on one. A chat entry
 * without a message opens live chat at once, and cancel and reschedule entries post a navigation
 * request. Every other entry is stored in HelpNavigationViewModel before the detail screen is
 * requested. A local reschedule entry is appended when the fragment argument enables it. Like the
 * detail screen, this fragment caches its view and sets up the list and close-event observer only
 * once.
 */
package com.dalrevel.feature.tracking.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.EventFactory;
import app.models.help.HelpAction;
import app.models.help.HelpDataPM;

import com.dalrevel.adapter.HelpTrackingAdapter;
import com.dalrevel.databinding.HelpFragmentBinding;
import com.dalrevel.helper.ChatLauncher;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public class HelpViewFragment extends BaseFragment {

    @NonNull
    private HelpViewModel helpViewModel;
    @NonNull
    private HelpNavigationViewModel navigationViewModel;
    @NonNull
    private HelpFragmentBinding binding;
    private View rootView;
    /**
     * Becomes true after the first onViewCreated, so the list and observer are not set up a second
     * time for the cached view.
     */
    private boolean eventsObserved = false;

    /**
     * Set from the "is_reschedule_enabled" argument in onCreate. It stays false when there are no
     * arguments.
     */
    private boolean rescheduleEnabled = false;

    private void close() {
        if (getActivity() == null)
            return;
        getActivity().onBackPressed();
    }

    private void onViewEvent(Event event) {
        // Skips events that were already consumed. CLOSE leaves through the activity's back
        // handling and any other value is reset.
        if (event != null && !event.isHandled()) {
            HelpViewModel.HelpViewEvent originalEvent = (HelpViewModel.HelpViewEvent) event.getContentIfNotHandled();
            switch (originalEvent) {
                case CLOSE:
                    close();
                    break;
                default:
                    event.reset();
            }
        }
    }


    /**
     * Every tap is logged with the entry's action before a branch is chosen. A CHAT entry with an
     * empty message starts live chat and returns. A CHAT entry with a message falls through to the
     * detail screen, as do actions without a case here.
     */
    private void onHelpItemSelected(HelpDataPM data) {
        getAnalytics().trackEvent(EventFactory.trackingQuestionTapped(data.getAction()));
        HelpAction action = HelpAction.getAction(data.getAction());
        switch (action) {
            case CHAT:
                if (data.getMessage().isEmpty()) {
                    contactSupport();
                    return;
                }
                break;
            case CANCEL:
                navigationViewModel.navigationState.setValue(new HelpNavigationViewModel.NavigationEvent(HelpNavigationViewModel.NavigationTarget.CANCEL));
                return;
            case RESCHEDULE:
                navigationViewModel.navigationState.setValue(new HelpNavigationViewModel.NavigationEvent(HelpNavigationViewModel.NavigationTarget.RESCHEDULE));
                return;
            default:
                break;
        }
        navigateToDetail(data);
    }

    public static HelpViewFragment newInstance(boolean shouldRescheduleEnabled) {
        Bundle args = new Bundle();
        args.putSerializable("is_reschedule_enabled", shouldRescheduleEnabled);
        HelpViewFragment fragment = new HelpViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void navigateToDetail(HelpDataPM data) {
        // The entry is stored before the event is posted, so navigateToDetail in the navigation
        // view model can pass it to the new detail fragment.
        navigationViewModel.setHelpData(data);
        navigationViewModel.navigationState.setValue(new HelpNavigationViewModel.NavigationEvent(HelpNavigationViewModel.NavigationTarget.HELP_VIEW_DETAIL));
    }

    private void observeEvents() {
        helpViewModel.events.observe(this, event -> onViewEvent(event));
    }

    private void setupList() {
        // The list is read once from the current value instead of being observed. If helpItems is
        // still empty at this point, the list gets no adapter.
        if (helpViewModel.helpItems.getValue() != null) {
            // Copies the loaded list so that the appended reschedule entry is not added to the
            // list held by helpItems.
            List<HelpDataPM> listTemp = new ArrayList<>(helpViewModel.helpItems.getValue());
            if (rescheduleEnabled) {
                // Built from the localized reschedule text and the literal action string
                // "reschedule".
                HelpDataPM rescheduleHelp = new HelpDataPM(
                        getString(R.string.i_want_to_reschedule),
                        "reschedule",
                        getString(R.string.i_want_to_reschedule)
                );
                listTemp.add(rescheduleHelp);
            }

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            HelpTrackingAdapter adapter = new HelpTrackingAdapter(listTemp);
            // Taps on any row go through onHelpItemSelected.
            adapter.setListener(data -> onHelpItemSelected(data));
            binding.recyclerView.setAdapter(adapter);
        }
    }


    void contactSupport() {
        getAnalytics().trackEvent(EventFactory.chatInitiatedFromOrderTracking());
        ChatLauncher launcher = new ChatLauncher(getActivity());
        launcher.startLiveChat();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default of false applies when the argument is absent.
            rescheduleEnabled = getArguments().getBoolean("is_reschedule_enabled", false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null)
            return rootView;
        binding = HelpFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        helpViewModel = SharedViewModelCompat.getSharedViewModel(this, HelpViewModel.class);
        navigationViewModel = SharedViewModelCompat.getSharedViewModel(this, HelpNavigationViewModel.class);
        // Exposes the shared view model to the layout's data binding expressions.
        binding.setViewModel(helpViewModel);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same one-time guard as the detail screen, paired with the cached root view.
        if (eventsObserved)
            return;
        setupList();
        observeEvents();
        eventsObserved = true;
    }
}
