/*
 * Bottom sheet that lists saved payment cards with one preselected, plus add and close controls.
 * The cards and the selected card arrive in the arguments, are read in onCreateView and become a
 * CardsAdapter in onViewCreated. Card selection and the add click are passed to the
 * PaymentInfoListener, and setCards can swap in a new list later.
 */
package com.dalrevel.feature.checkout.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.card.CardBusinessModel;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.adapter.CardsAdapter;
import com.dalrevel.databinding.PaymentInfoSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentInfoBottomSheetDialog extends BottomSheetDialogFragment {

    @NonNull
    private PaymentInfoSheetBinding binding;

    private List<CardBusinessModel> cards;
    private CardBusinessModel selectedCard;

    private PaymentInfoListener listener;

    public static PaymentInfoBottomSheetDialog newInstance(List<CardBusinessModel> cards, CardBusinessModel selectedCard) {

        Bundle args = new Bundle();

        // Copied into an ArrayList so the value is Serializable; the selected card must not be
        // null either, since onCreateView rejects a missing one.
        args.putSerializable(CardBusinessModel.class.getName(), new ArrayList<>(cards));
        args.putSerializable("selectedCard", selectedCard);

        PaymentInfoBottomSheetDialog fragment = new PaymentInfoBottomSheetDialog();
        fragment.setArguments(args);

        return fragment;
    }

    private void setupCardList() {
        // Each call hides imageViewFirst and builds a new adapter over the current cards and the
        // selected card taken from the arguments.
        binding.imageViewFirst.setVisibility(View.GONE);
        CardsAdapter cardsAdapter = new CardsAdapter(cards, selectedCard, new CardsAdapter.CardSelectionListener() {
            @Override
            public void onCardSelected(CardBusinessModel cardBusinessModel) {
                // Selection is only reported; the sheet stays open and the listener decides what
                // happens next.
                if (listener != null) listener.onCardSelected(cardBusinessModel);
            }

            @Override
            public void onWalletToggled(CardBusinessModel cardBusinessModel) {
                if (listener != null) listener.onCardDeleted(cardBusinessModel);
            }
        });
        binding.recyclerView.setAdapter(cardsAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setCards(List<CardBusinessModel> cards) {
        // A null or empty list is ignored and the old cards stay. Otherwise the new list replaces
        // them and the adapter is rebuilt, which uses the binding, so call this only after the
        // view exists.
        if (cards == null || cards.isEmpty()) return;
        this.cards = cards;
        setupCardList();
    }

    public void setListener(PaymentInfoListener listener) {
        this.listener = listener;
    }

    @OnClick
    void onAddClick() {
        // Only asks the listener to add a card; the sheet stays open.
        if (listener != null) listener.onAddCardRequested();
    }

    @OnClick
    void onCloseClick() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = PaymentInfoSheetBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());

        if (getArguments() != null) {
            // A missing argument throws here, and because both are reloaded on every view
            // creation, they replace any list given earlier to setCards.
            cards = (List<CardBusinessModel>) Objects.requireNonNull(getArguments().getSerializable(CardBusinessModel.class.getName()));
            selectedCard = (CardBusinessModel) Objects.requireNonNull(getArguments().getSerializable("selectedCard"));
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupCardList();
    }

    public interface PaymentInfoListener {
        void onCardSelected(CardBusinessModel card);
        void onCardDeleted(CardBusinessModel card);
        void onAddCardRequested();
    }
}
