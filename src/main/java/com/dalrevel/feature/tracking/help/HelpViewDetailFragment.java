/*
 * Shows one chosen help entry. The toolbar takes the entry's query as its title, the body shows
 * its message with the time and ETA placeholders filled in, and the entry's action decides whether
 * the chat area or the cancel footer appears. Arguments come from newInstance. HelpViewModel
 * supplies the times, ETA and close events, CancellationViewModel runs the cancel request, and
 * HelpNavigationViewModel receives REORDER once cancellation reports success. The view is built
 * once and reused, and the setup in onViewCreated runs only on the first pass.
 */
package com.dalrevel.feature.tracking.help;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.common.AppSettings;
import app.core.date.DateUtils2;
import app.external.analytics.EventFactory;
import app.models.config.TrackingEta;
import app.models.help.HelpAction;
import app.models.help.HelpDataPM;
import app.models.service.Service;

import com.dalrevel.databinding.HelpViewDetailBinding;
import com.dalrevel.dialog.AlertDialogHelper;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.ChatLauncher;
import com.dalrevel.helper.Event;
import com.dalrevel.feature.tracking.cancellation.CancellationViewModel;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import org.koin.androidx.viewmodel.compat.SharedViewModelCompat;

public class HelpViewDetailFragment extends BaseFragment {
    @NonNull
    private HelpViewModel helpViewModel;
    private HelpDataPM helpData;
    /**
     * Becomes true after the first onViewCreated, so toolbar setup and observers are not
     * registered again when the cached view is shown again.
     */
    private boolean initialized = false;
    @NonNull
    private HelpViewDetailBinding binding;
    /**
     * Cached root that later onCreateView calls return, for example when the fragment comes back
     * from the back stack.
     */
    private View rootView;

    public String jobId;

    public Service service;

    @NonNull
    public CancellationViewModel cancellationViewModel;

    @NonNull
    private HelpNavigationViewModel navigationViewModel;

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    /**
     * Packs the job id, service and help entry into the arguments bundle. onCreate reads them back
     * under the same keys.
     */
    public static HelpViewDetailFragment newInstance(String jobId, Service service, HelpDataPM helpData) {
        Bundle args = new Bundle();
        args.putSerializable("job_id", jobId);
        args.putSerializable(Service.class.getName(), service);
        args.putSerializable(HelpDataPM.class.getName(), helpData);
        HelpViewDetailFragment fragment = new HelpViewDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fills *START_TIME* and *END_TIME* only when both times are known, then fills
     * *CURRENT_TIME_ETA* only when an ETA value exists. Any placeholder that is not filled stays
     * in the text. For example, a start at 14:30 formatted with "hh:mm aa" gives "02:30 PM" in an
     * English locale.
     */
    private void bindMessage(String message) {
        if (message != null && helpViewModel.getStartTime() != null && helpViewModel.getEndTime() != null) {
            message = message
                    .replace("*START_TIME*", DateUtils2.getInstance().formatDate(helpViewModel.getStartTime(), "hh:mm aa"))
                    .replace("*END_TIME*", DateUtils2.getInstance().formatDate(helpViewModel.getEndTime(), "hh:mm aa"));

        }
        if (message != null && helpViewModel.etaState.getValue() != null) {
            String text = "";
            TrackingEta eta = helpViewModel.etaState.getValue();
            switch (helpViewModel.etaState.getValue()) {
                case NOT_AVAILABLE:
                    text = getActivity().getResources().getString(R.string.soon);
                    break;
                case ETA:
                    // A null ETA string is treated as "0" before parsing. The number is then
                    // formatted as a duration after the localized "in" word.
                    long inTime = Long.parseLong(eta.getEta() != null ? eta.getEta() : "0");
                    text = String.format("%s %s", getString(R.string.in), AppSettings.formatDuration(inTime, getContext()));
                    break;
                case RANGE:
                    // Puts the ETA's from and to times, each formatted as "hh:mm aa", into the
                    // localized range string.
                    text = String.format(getString(R.string.by_eta_range),
                            DateUtils2.getInstance().formatDate(eta.getFrom(), "hh:mm aa"),
                            DateUtils2.getInstance().formatDate(eta.getTo(), "hh:mm aa"));
                    break;
            }
            message = message.replace("*CURRENT_TIME_ETA*", text);
        }
        // A null message skips both replacement steps and is set as is.
        binding.titleText.setText(message);
    }

    private void observeEta() {
        // Rebinds the whole message on each ETA update, so the ETA text follows the latest value.
        helpViewModel.etaState.observe(this, eta -> {
            onEtaChanged(eta);
        });
    }

    private void observeViewModels() {
        helpViewModel.events.observe(this, event -> onViewEvent(event));
        // successLiveData drives the reorder request, and loadingLiveData shows or hides the
        // loading dialog while the cancel call runs.
        cancellationViewModel.successLiveData.observe(this, reorder -> onReorderRequested(reorder));
        cancellationViewModel.loadingLiveData.observe(this, loading -> toggleProgress(loading));
    }

    private void setupToolbar() {
        // When the arguments carried no help entry, nothing on this screen is bound, including the
        // click listeners.
        if (helpData != null) {
            // The toolbar belongs to the host activity. It is installed as the support action bar
            // before the title, back arrow and icon are set.
            Toolbar toolbar = getActivity().findViewById(R.id.toolbarFragment);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(this::onNavigateUpClick);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(helpData.getQuery());
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable homeIcon = getResources().getDrawable(R.drawable.ic_back);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(homeIcon);
            bindMessage(helpData.getMessage());
            // The chat area and the description text both start a live chat. The action button
            // opens the cancel confirmation.
            binding.contentLayout.setOnClickListener(this::onChatClick);
            binding.descriptionText.setOnClickListener(this::onCallClick);
            binding.actionButton.setOnClickListener(this::onCancelClick);
            // CHAT reveals the chat area and EDIT reveals the footer that holds the cancel button.
            // Other actions leave both at their layout visibility.
            HelpAction action = HelpAction.getAction(helpData.getAction());
            switch (action) {
                case CHAT:
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    break;
                case EDIT:
                    binding.footerLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void close() {
        if (getActivity() == null)
            return;
        // Closing goes through the activity's back handling rather than removing this fragment
        // directly.
        getActivity().onBackPressed();
    }

    private void requestCancel() {
        runWhenReady(this::sendCancelRequest);
    }

    private void showCancelDialog() {
        AlertDialogHelper.AlertHelperBuilder builder = new AlertDialogHelper.AlertHelperBuilder(this);
        builder.setTitle(getString(R.string.cancel_order_title));
        builder.setMessage(getString(R.string.cancel_order_desc));
        builder.setPositiveButtonRes(R.string.yes);
        builder.setNegativeButtonRes(R.string.no);
        // Only the positive button acts: it logs the analytics event and then requests the
        // cancellation. onNegative does nothing.
        builder.setCallback(new AlertDialogHelper.Callback2() {
            @Override
            public void onPositive(int reqCode, Bundle bundle) {
                getAnalytics().trackEvent(EventFactory.cancelPlaceNewOrder());
                requestCancel();
            }

            @Override
            public void onNegative(int reqCode, Bundle bundle) {

            }
        });
        builder.build().show();
    }

    private void sendCancelRequest() {
        // Sends the job id and service from the arguments with the localized cancellation reason.
        // The outcome arrives through successLiveData and loadingLiveData.
        cancellationViewModel.cancelOrder(jobId, service, getString(R.string.cancel_order_reason));
    }

    private void onEtaChanged(TrackingEta eta) {
        if(helpData != null) {
            bindMessage(helpData.getMessage());
        }
    }

    private void onViewEvent(Event event) {
        // Events that were already consumed are skipped. CLOSE closes the screen and any other
        // value is reset.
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

    private void onReorderRequested(Boolean reorder) {
        // Only a true result posts the REORDER navigation request. False leaves the screen as it
        // is.
        if (!reorder)
            return;
        navigationViewModel.navigationState.setValue(new HelpNavigationViewModel.NavigationEvent(HelpNavigationViewModel.NavigationTarget.REORDER));
    }

    private void toggleProgress(Boolean loading) {
        if (loading) {
            // True shows the loading dialog over the activity and false dismisses it.
            LoadingDialog.show(getActivity());
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void onNavigateUpClick(View view) {
        close();
    }

    private void onChatClick(View view) {
        contactSupport();
    }

    private void onCallClick(View view) {
        contactSupport();
    }

    void contactSupport() {
        getAnalytics().trackEvent(EventFactory.chatInitiatedFromOrderTracking());
        ChatLauncher launcher = new ChatLauncher(getActivity());
        launcher.startLiveChat();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Reads the job id under "job_id", the key that newInstance writes.
        jobId = getArguments().getString("job_id");
        service = (Service) getArguments().getSerializable(Service.class.getName());
        helpData = (HelpDataPM) getArguments().getSerializable(HelpDataPM.class.getName());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reusing the cached root keeps the binding and view model references from the first
        // creation.
        if (rootView != null)
            return rootView;
        binding = HelpViewDetailBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // Koin's shared view model helper scopes these to the host activity, so this screen sees
        // the same instances as the activity's other fragments.
        helpViewModel = SharedViewModelCompat.getSharedViewModel(this, HelpViewModel.class);
        navigationViewModel = SharedViewModelCompat.getSharedViewModel(this, HelpNavigationViewModel.class);
        cancellationViewModel = SharedViewModelCompat.getSharedViewModel(this, CancellationViewModel.class);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Hides the chat menu item while this screen's menu is prepared. Any exception raised
            // here is caught and ignored.
            if (menu.findItem(R.id.menuChat) != null) {
                menu.findItem(R.id.menuChat).setVisible(false);
            }
            super.onPrepareOptionsMenu(menu);
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This guard pairs with the cached root. A returning view skips setup because the
        // listeners and observers from the first pass are still in place.
        if (initialized)
            return;
        setupToolbar();
        observeEta();
        observeViewModels();
        initialized = true;
    }
}
