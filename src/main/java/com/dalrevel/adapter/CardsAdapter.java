/*
 * Shows a list of payment options in which each entry is either a wallet row with an on/off switch
 * or a payment card row with a check box. getItemViewType picks the row kind from isWallet,
 * onCreateViewHolder inflates the matching layout for that type, and onBindViewHolder hands the
 * model to that holder's bind. The selected card lives in the adapter and is shared by every card
 * holder. A tap on a card row replaces it, redraws the whole list so the check boxes follow the
 * new choice, and then tells the listener. A wallet toggle writes the new state into the card
 * model before the listener is called.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.models.card.CardBusinessModel;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class CardsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference rather than copied, so edits the caller makes to this list reach the
     * screen only after a notify call.
     */
    private List<CardBusinessModel> cards;

    /**
     * Compared with equals in CardViewHolder.bind to decide which check box is ticked, and
     * replaced whenever a card row is tapped.
     */
    private CardBusinessModel selectedCard;

    /**
     * Receives both card selection and wallet toggle events from the two holder types.
     */
    private CardSelectionListener listener;

    public CardsAdapter(List<CardBusinessModel> cards, CardBusinessModel selectedCard, CardSelectionListener listener) {
        this.cards = cards;
        this.selectedCard = selectedCard;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    // View type 2 is the wallet row, 1 a payment card
    @Override
    public int getItemViewType(int position) {
        if (cards.get(position).isWallet()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CardBusinessModel card = cards.get(position);
        if (holder instanceof WalletViewHolder) {
            ((WalletViewHolder) holder).bind(card);
        } else if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).bind(card);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The int named position is really the view type returned by getItemViewType, so a value
        // of 2 inflates the wallet layout and any other value inflates the card layout.
        if (position == 2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_wallet, viewGroup, false);
            return new WalletViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_payment_card, viewGroup, false);
            return new CardViewHolder(view);
        }
    }

    public interface CardSelectionListener {
        void onCardSelected(CardBusinessModel card);
        void onWalletToggled(CardBusinessModel card);
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder {

        TextView creditText, subHeader;

        SwitchCompat walletSwitch;

        public WalletViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();

            creditText = itemView.findViewById(R.id.tvWalletAvailableCredit);
            subHeader = itemView.findViewById(R.id.tvWalletSubHeader);
            walletSwitch = itemView.findViewById(R.id.switchWallet);
        }

        private void bind(CardBusinessModel card) {
            // Joins the currency code from AppConfig and the formatted wallet balance with a
            // single space.
            creditText.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(card.getWalletCreditBalance())));
            // The sub header and the switch appear only for a positive balance, so a zero or
            // negative balance hides both.
            subHeader.setVisibility(card.getWalletCreditBalance() > 0 ? View.VISIBLE : View.GONE);
            walletSwitch.setVisibility(card.getWalletCreditBalance() > 0 ? View.VISIBLE : View.GONE);
            // Checked only when there is a positive balance and the model says the wallet is
            // applied, so a zero balance always shows unchecked even if the applied flag is true.
            walletSwitch.setChecked(card.getWalletCreditBalance() > 0 && card.getWalletApplied());
            // A new listener replaces the old one on every bind, so a recycled holder reports
            // toggles for the card it currently shows.
            walletSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
                onWalletToggled(card, compoundButton, b);
            });
        }

        /**
         * Writing the state to the model first means the listener reads the updated
         * getWalletApplied value from the card it receives.
         */
        private void onWalletToggled(CardBusinessModel card, CompoundButton switchCompat, boolean isChecked) {
            card.setWalletApplied(isChecked);
            listener.onWalletToggled(card);
        }
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Instance initializers run after super(itemView) in the constructor, so itemView is
         * already set when this line runs.
         */
        private Context context = itemView.getContext();

        View root;

        ImageView cardIcon;

        TextView cardNumber;

        CheckBox selectionBox;

        public CardViewHolder(View itemView) {
            super(itemView);
            root = itemView;

            cardIcon = itemView.findViewById(R.id.ivCardIcon);

            cardNumber = itemView.findViewById(R.id.tvCardNumber);

            selectionBox = itemView.findViewById(R.id.cbSelection);

            // Set once per holder rather than per bind, and the position is looked up at click
            // time, so a recycled holder still selects the card it now shows.
            root.setOnClickListener(view -> {
                onCardClicked(view);
            });
        }

        private void bind(CardBusinessModel card) {
            String tinySpace = context.getResources().getString(R.string.thinSpace);
            String bullet = context.getResources().getString(R.string.bullet);

            // Builds five bullets, a thin space and the last four digits; for example, last digits
            // "4242" become five bullets, the thin space, then "4242".
            String numberText = String.format("%s%s%s%s%s", bullet, bullet, bullet, bullet, bullet);
            numberText += tinySpace;
            numberText += card.getLast4Digits();
            cardNumber.setText(numberText);

            // Brands are matched without regard to case, and any brand other than the listed names
            // gets the generic card icon.
            if (card.getBrand().equalsIgnoreCase("Visa")) {
                cardIcon.setImageResource(R.drawable.ic_visa);
                cardIcon.invalidate();
            } else if (card.getBrand().equalsIgnoreCase("MasterCard")) {
                cardIcon.setImageResource(R.drawable.ic_mastercard);
                cardIcon.invalidate();
            }else if (card.getBrand().equalsIgnoreCase("Amex") || card.getBrand().equalsIgnoreCase("AMERICAN EXPRESS")) {
                cardIcon.setImageResource(R.drawable.ic_amex);
                cardIcon.invalidate();
            } else {
                cardIcon.setImageResource(R.drawable.ic_c_card);
            }

            // A row is ticked when its card equals selectedCard, so redrawing all rows after a tap
            // moves the tick to the new card.
            selectionBox.setChecked(card.equals(selectedCard));
        }

        private void onCardClicked(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder has no current adapter position, for example during a
            // layout change, so the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            selectedCard = cards.get(position);
            // The whole list is redrawn because the row that was ticked before can be anywhere in
            // the list.
            CardsAdapter.this.notifyDataSetChanged();
            if (listener != null) {
                listener.onCardSelected(selectedCard);
            }
        }
    }
}
