/*
 * Shows a purchase-complete screen whose done button forwards to an OfferCompleteListener set by
 * the caller. The view is inflated once and cached, and the click handler is bound only on the
 * first onViewCreated.
 */
package com.dalrevel.feature.offers.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrevel.databinding.OfferPurchaseCompleteBinding;
import com.dalrevel.structure.BaseFragment;

public class OfferPurchaseCompleteFragment extends BaseFragment {
    private boolean initialized = false;

    @NonNull
    private OfferPurchaseCompleteBinding binding;

    private View rootView;

    /**
     * Not kept in the arguments, so an instance the system recreates starts with no listener until
     * setListener is called again.
     */
    private OfferCompleteListener listener;

    public static OfferPurchaseCompleteFragment newInstance() {
        return new OfferPurchaseCompleteFragment();
    }

    public void setListener(OfferCompleteListener listener) {
        this.listener = listener;
    }

    private void onDoneClicked(View v){
        // With no listener set, the click does nothing.
        if(listener == null) return;
        listener.onComplete();
    }

    // region fragment lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Returning the cached view keeps the click listener bound earlier, which onViewCreated
        // will not bind again.
        if (rootView != null) {
            return rootView;
        }
        binding = OfferPurchaseCompleteBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (initialized){
            return;
        }

        bindListeners();
        prepareExtras();

        initialized = true;
    }

    // endregion

    // region private methods

    private void bindListeners(){
        binding.doneButton.setOnClickListener(this::onDoneClicked);
    }

    private void prepareExtras(){
    }

    // endregion

}
