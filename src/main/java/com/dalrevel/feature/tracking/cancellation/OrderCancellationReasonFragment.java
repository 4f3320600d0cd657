/*
 * Shows the reasons a user can give for cancelling one order and submits the chosen one.
 * newInstance packs the job id, service and source into arguments, and onCreate reads them back.
 * The binding and view model are built once; later onCreateView calls return the cached root view.
 * Setup wires the toolbar and reason list first, then subscribes to the view model, whose LiveData
 * drive the list, a loading dialog, error handling, button actions and the success path. A cancel
 * click opens a yes/no dialog. Yes logs analytics and calls the view model, and success notifies
 * the callback and goes back.
 */
package com.dalrevel.feature.tracking.cancellation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.EventFactory;
import app.models.order.CancellationReasonBM;
import app.models.service.Service;
import app.models.service.Source;

import com.dalrevel.adapter.CancellationReasonAdapter;
import com.dalrevel.databinding.OrderCancellationReasonBinding;
import com.dalrevel.dialog.AlertDialogHelper;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseActivity;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class OrderCancellationReasonFragment extends BaseFragment {

    private Service service;
    private Source source;
    private OrderCancellationReasonBinding binding;
    private CancellationViewModel viewModel;
    /**
     * Set after the first onViewCreated, so the toolbar, adapter and observers are not set up
     * again when the cached view is shown again.
     */
    private boolean initialized = false;
    /**
     * Kept so that a second onCreateView returns the same view and binding instead of inflating
     * new ones.
     */
    private View rootView;
    private CancellationReasonAdapter reasonAdapter;
    /**
     * Shared with the adapter; onReasonsLoaded refills this list in place.
     */
    private List<CancellationReasonBM> reasons;
    private String jobId;
    /**
     * Optional. While it is null, a successful cancel neither notifies anyone nor closes the
     * screen.
     */
    @Nullable
    private CancellationCallback cancellationCallback;

    public OrderCancellationReasonFragment() {
    }

    /**
     * These argument keys must match the ones onCreate reads: "job_id" and the class names of
     * Service and Source.
     */
    public static OrderCancellationReasonFragment newInstance(String jobId, Service service, Source source) {
        Bundle args = new Bundle();
        args.putSerializable("job_id", jobId);
        args.putSerializable(Service.class.getName(), service);
        args.putSerializable(Source.class.getName(), source);

        OrderCancellationReasonFragment fragment = new OrderCancellationReasonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Assumes arguments are present, which holds when the fragment is built through
        // newInstance.
        jobId = getArguments().getString("job_id");
        service = (Service) getArguments().getSerializable(Service.class.getName());
        source = (Source) getArguments().getSerializable(Source.class.getName());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        try {
            // Hides the chat item on this screen, but only when the menu contains it.
            if (menu.findItem(R.id.menuChat) != null) {
                menu.findItem(R.id.menuChat).setVisible(false);
            }
            super.onPrepareOptionsMenu(menu);
        } catch (Exception exception) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view skips inflation, so the binding and view model instance from
        // the first call stay in use.
        if (rootView != null) {
            return rootView;
        }
        binding = OrderCancellationReasonBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // The view model comes from Koin and is scoped to this fragment.
        viewModel = ViewModelCompat.getViewModel(this, CancellationViewModel.class);
        binding.setViewModel(viewModel);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initialized) {
            return;
        }
        setupToolbar();
        observeViewModel();
        initialized = true;
    }

    public void setCancellationCallback(@Nullable CancellationCallback cancellationCallback) {
        this.cancellationCallback = cancellationCallback;
    }

    /**
     * Runs after setupToolbar, so the reasons list and adapter exist before any reasons value
     * arrives. The fragment is the lifecycle owner, and the initialized flag means these observers
     * are registered only once.
     */
    private void observeViewModel() {
        runWhenReady(this::loadReasons);
        viewModel.reasonsLiveData.observe(this, this::onReasonsLoaded);
        viewModel.loadingLiveData.observe(this, this::onLoadingChanged);
        viewModel.errorLiveData.observe(this, this::onError);
        viewModel.actionLiveData.observe(this, this::onActionEvent);
        viewModel.successLiveData.observe(this, this::onCancelSuccess);
    }

    private void setupToolbar() {
        // The host activity must be an AppCompatActivity containing a toolbarFragment view,
        // because the casts and the action bar calls depend on both.
        Toolbar toolbarFragment = requireActivity().findViewById(R.id.toolbarFragment);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(toolbarFragment);
        toolbarFragment.setNavigationOnClickListener(this::onNavigationClick);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.i_want_cancel_order));
        // When opened from HELP, the title text is hidden and the action bar shows an up arrow
        // that uses the back icon.
        if (source == Source.HELP) {
            binding.titleText.setVisibility(View.GONE);
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
            ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
        reasons = new ArrayList<>();
        reasonAdapter = new CancellationReasonAdapter(reasons);
        reasonAdapter.setListener(this::onReasonSelected);
        LinearLayoutManager postsLayoutManager = new LinearLayoutManager(getContext());
        binding.reasonList.setLayoutManager(postsLayoutManager);
        binding.reasonList.setAdapter(reasonAdapter);
    }

    private void onError(Throwable throwable) {
        if (getActivity() == null) {
            return;
        }
        // A null error is ignored. Otherwise the host must be a BaseActivity, since the error is
        // passed to its handleError.
        if (throwable == null) {
            return;
        }
        ((BaseActivity) getActivity()).handleError(throwable, true);
    }

    private void onLoadingChanged(Boolean show) {
        // This unboxes the Boolean. The view model only ever sets true or false here, starting
        // from false.
        if (show) {
            LoadingDialog.show(getActivity());
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void onReasonsLoaded(List<CancellationReasonBM> models) {
        // A null or empty list is ignored, which leaves the reasons already shown in place.
        if (models == null || models.size() <= 0) {
            return;
        }

        // This replaces the current list, so a value redelivered to a new observer is not added
        // a second time.
        reasons.clear();
        reasons.addAll(models);
        reasonAdapter.setReasons(reasons);
    }

    private void loadReasons() {
        viewModel.loadReasons(service);
    }

    private void scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Any selection enables the submit button. Choosing the last row, for example position 4 of 5
     * reasons, also scrolls the scroll view to the bottom after a 300 ms delay.
     */
    private void onReasonSelected(int position) {
        binding.submitButton.setEnabled(true);
        if (position == reasons.size() - 1) {
            Handler handler = new Handler();
            handler.postDelayed(this::scrollToBottom, 300);
        }
    }

    private void close() {
        if (getActivity() == null) {
            return;
        }

        // Leaves through the activity's back handling, so the activity decides what going back
        // means.
        getActivity().onBackPressed();
    }

    private void showConfirmDialog() {
        AlertDialogHelper.AlertHelperBuilder alertHelperBuilder = new AlertDialogHelper.AlertHelperBuilder(this);
        alertHelperBuilder.setTitle(getString(R.string.cancel_order_title));
        alertHelperBuilder.setMessage(getString(R.string.cancel_order_desc));

        alertHelperBuilder.setPositiveButtonRes(R.string.yes);
        alertHelperBuilder.setNegativeButtonRes(R.string.no);
        // Only the positive button submits; the negative button just lets the dialog close.
        alertHelperBuilder.setCallback(new AlertDialogHelper.Callback2() {
            @Override
            public void onPositive(int requestCode, Bundle args) {
                submitCancellation();
            }

            @Override
            public void onNegative(int requestCode, Bundle args) {

            }
        });
        androidx.appcompat.app.AlertDialog.Builder alertDialog = alertHelperBuilder.build();
        alertDialog.show();
    }

    private void submitCancellation() {
        // Analytics record the service name, the adapter's selected reason and the source value
        // before the request starts.
        getAnalytics().trackEvent(EventFactory.cancelOrder(service.getName(), reasonAdapter.getSelectedReason(), Source.getValue(source)));
        // The request is started through runWhenReady, the same way loadReasons is.
        runWhenReady(this::cancelOrder);
    }

    private void onCancelSuccess(Boolean success) {
        // successLiveData starts false, so the first value delivered to this observer is skipped
        // here.
        if (!success) {
            return;
        }
        if (cancellationCallback == null) {
            return;
        }

        cancellationCallback.onCancelled(source);
        close();
    }

    private void onNavigationClick(View view) {
        close();
    }

    private void onActionEvent(Event<CancellationViewModel.ActionType> actionTypeEvent) {

        if (actionTypeEvent == null) {
            return;
        }

        // An event already marked handled is dropped, so a redelivered action does not reopen the
        // dialog or close the screen again.
        if (actionTypeEvent.isHandled()) {
            return;
        }

        CancellationViewModel.ActionType actionType = actionTypeEvent.getContentIfNotHandled();

        // The content is read only after the handled check, which is what makes each action run
        // once.
        switch (actionType) {
            case CANCEL_ORDER:
                showConfirmDialog();
                break;
            case GO_BACK:
                close();
                break;
        }
    }

    private void cancelOrder() {
        // Sends the stored job id and service together with the reason currently selected in the
        // adapter.
        viewModel.cancelOrder(jobId, service, reasonAdapter.getSelectedReason());
    }
}
