/*
 * Shows the checkout promo screen: a code input and a list of the user's purchased offers. Data
 * comes from a PromoOffersViewModel shared beyond this fragment, whose LiveData fields drive
 * closing, error text, dialogs and the offers list. User choices go back through an
 * OfferSelectionListener set by the caller. The view model must be obtained in onCreateView before
 * onViewCreated starts observing it.
 */
package com.dalrevel.feature.checkout.promoOffers;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.external.analytics.EventFactory;
import app.models.offers.PuchasedOfferBM;

import com.dalrevel.adapter.PurchasedOffersAdapter;
import com.dalrevel.databinding.PromoAndOffersFragmentBinding;
import com.dalrevel.structure.BaseFragment;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class PromoAndOffersFragment extends BaseFragment {

    @NonNull
    private PromoOffersViewModel viewModel;
    @NonNull
    private PromoAndOffersFragmentBinding binding;

    private OfferSelectionListener listener;

    /**
     * Offers are requested only when the settings flag allows; otherwise the list is shown empty
     * at once and no request is made.
     */
    private void observeViewModel() {
        if (viewModel.getPreferences().isOffersVisibility()) {
            viewModel.loadOffers();
        } else {
            showOffers(new ArrayList<>());
        }

        viewModel.closeEvent.observe(getViewLifecycleOwner(), this::onCloseRequested);
        viewModel.promoError.observe(getViewLifecycleOwner(), this::showError);
        viewModel.dialogMessage.observe(getViewLifecycleOwner(), this::showMessage);
        viewModel.offersError.observe(getViewLifecycleOwner(), this::clearOffers);
        viewModel.offers.observe(getViewLifecycleOwner(), this::onOffersLoaded);
    }

    private void setupListeners() {
        // Typed codes are forced to upper case.
        binding.searchInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides an error and its clear icon that showError made visible.
                binding.closeIcon.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.GONE);
            }
        });

        binding.searchInput.setOnEditorActionListener(this::onEditorAction);

        binding.closeIcon.setOnClickListener(this::clearCode);
        binding.backIcon.setOnClickListener(this::onBackClicked);
    }

    private void submitCode() {
        listener.onCodeSubmitted(binding.searchInput.getText().toString());
    }

    private void onOfferSelected(PuchasedOfferBM offer) {
        if (listener != null) {
            listener.onOfferApplied(offer);
        }
    }

    private void onCloseRequested(Boolean b) {
        // Only a true value closes the screen; false is ignored.
        if (!b) return;

        requireActivity().onBackPressed();
    }

    private void clearOffers(String message) {
        if (message == null) return;

        // An empty message is the reset value set in onCreateView and must not clear the list.
        if (message.equalsIgnoreCase("")) return;

        showOffers(new ArrayList<>());
    }

    private void onOffersLoaded(List<PuchasedOfferBM> offers) {
        if (offers == null) return;

        // The analytics event is logged only for a non-empty list, carrying the offer count.
        if (offers.size() > 0) {
            getAnalytics().logBranchEvent(EventFactory.myOfferShownCheckout(offers.size()));
        }
        showOffers(offers);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitCode();
        }
        // Returning false leaves the action unconsumed, so the editor's default handling of Done
        // still runs.
        return false;
    }

    private void clearCode(View v) {
        binding.searchInput.setText("");
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    public static PromoAndOffersFragment newInstance() {
        Bundle args = new Bundle();

        PromoAndOffersFragment fragment = new PromoAndOffersFragment();
        // The arguments bundle is empty; the fragment takes no parameters.
        fragment.setArguments(args);
        return fragment;

    }

    private void showMessage(String message) {

        if (message == null) return;

        if (message.equalsIgnoreCase("")) return;

        new AlertDialog.Builder(getContext())
                .setMessage((message))
                .setPositiveButton(R.string.ok_text, null)
                .show();
    }

    public void setListener(OfferSelectionListener listener) {
        this.listener = listener;
    }

    public void showOffers(List<PuchasedOfferBM> offers) {

        // An empty list hides the list and divider and shows the filter icon and title; a
        // non-empty list leaves those two views as they were.
        if (offers.size() == 0) {
            binding.offersList.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
            binding.filterIcon.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.VISIBLE);
        }

        // A new adapter is built on each call, so the list shows exactly the given offers.
        PurchasedOffersAdapter adapter = new PurchasedOffersAdapter(offers,
                this::onOfferSelected);
        binding.offersList.setAdapter(adapter);

        binding.offersList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.offersList.setVisibility(offers.size() == 0 ? View.GONE : View.VISIBLE);
        binding.dividerView.setVisibility(View.GONE);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PromoAndOffersFragmentBinding.inflate(inflater, container, false);

        binding.setLifecycleOwner(this);


        // Shared view model, so the same instance and its LiveData values can outlive this
        // fragment's view.
        viewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, PromoOffersViewModel.class);

        // Resets the offers error so a message left from an earlier visit arrives as empty and is
        // ignored by clearOffers.
        viewModel.offersError.setValue("");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        observeViewModel();
        setupListeners();
    }

    public void showError(String error) {
        if (error == null) return;

        if (error.equalsIgnoreCase("")) return;

        // The clear icon is tinted with the cancel colour while an error shows; tapping it empties
        // the input, which also hides the error through the text watcher.
        int color = ContextCompat.getColor(getActivity(), R.color.cancel_order);

        binding.closeIcon.setImageTintList(ColorStateList.valueOf(color));
        binding.emptyView.setText(error);
        binding.closeIcon.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }
}
