/*
 * Dialog that shows the rating form for the first entry of the user's pending ratings in
 * AppRepository.UserSession, and closes at once when that list is null or empty. RatingViewModel
 * drives it through three LiveData: navigation events pick submit, skip, store or done; success
 * swaps the form for its success layout and removes the rated entry; errors go to the message
 * view. Skipping and a successful rating both remove index 0 and write the list back to the
 * session.
 */
package com.dalrevel.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.models.carwash.rating.PendingRating;
import app.repo.country.AppRepository;

import com.dalrevel.databinding.RateCommentBinding;
import com.dalrevel.feature.tracking.rating.RatingViewModel;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.Event;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import java.util.List;

/**
 * Asks for the rating of the first order in the user's pending ratings, on the rate-comment
 * layout. A sent rating or a skip takes the order off the list.
 */
public class RatingViewDialog extends DialogFragment {

    private RateCommentBinding binding;
    private RatingViewModel viewModel;
    private PendingRating pendingRating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RateCommentBinding.inflate(inflater, container, false);
        viewModel = ViewModelCompat.getViewModel(this, RatingViewModel.class);
        binding.setRating(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        List<PendingRating> pendingRatings = AppRepository.UserSession.getPendingRatings();
        if (pendingRatings == null || pendingRatings.isEmpty()) {
            // The root is still returned because onCreateView must yield a view; the dismissal
            // takes effect afterwards.
            dismissAllowingStateLoss();
            return binding.getRoot();
        }
        pendingRating = pendingRatings.get(0);
        viewModel.setService(pendingRating.getService());

        // Observers are attached only once a pending rating exists, so onAction and onRated can
        // rely on pendingRating being set.
        viewModel.navigation.observe(getViewLifecycleOwner(), this::onAction);
        viewModel.success.observe(getViewLifecycleOwner(), this::onRated);
        viewModel.error.observe(getViewLifecycleOwner(), error -> {
            if (error != null) binding.messageView.setText(error.getMessage());
        });
        return binding.getRoot();
    }

    private void onAction(Event<RatingViewModel.RatingAction> event) {
        // Already consumed events are skipped, such as a value the LiveData delivers again to a
        // new observer.
        if (event == null || event.isHandled()) return;
        switch (event.getContentIfNotHandled()) {
            case RATE_ORDER:
                // The star value is truncated to int, so 3.5 stars is sent as 3.
                viewModel.submitRating(false, (int) binding.ratingBar.getRating(), pendingRating.getOrderId());
                break;
            case SKIP_RATE:
                removePendingRating();
                dismiss();
                break;
            case RATE_PLAY_STORE:
                AppUtils.openPlayStore(requireContext(), requireContext().getPackageName());
                dismiss();
                break;
            case DONE:
                dismiss();
                break;
        }
    }

    private void onRated(Boolean rated) {
        // Boolean.TRUE.equals treats null and false alike, so only a true result changes the
        // layouts.
        if (!Boolean.TRUE.equals(rated)) return;
        removePendingRating();
        binding.rateLayout.setVisibility(View.GONE);
        binding.rateSuccessLayout.setVisibility(View.VISIBLE);
    }

    private void removePendingRating() {
        List<PendingRating> pendingRatings = AppRepository.UserSession.getPendingRatings();
        if (pendingRatings != null && !pendingRatings.isEmpty()) {
            pendingRatings.remove(0);
            AppRepository.UserSession.setPendingRatings(pendingRatings);
        }
    }
}
