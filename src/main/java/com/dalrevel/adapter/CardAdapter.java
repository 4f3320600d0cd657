/*
 * Shows saved payment cards in a RecyclerView, each row with a masked number, brand icon, optional
 * default badge and an options button. CardViewHolder.bind fills a row and wires its clicks.
 * Tapping the row calls onCardClick, and the options button opens a popup whose delete and
 * set-default entries call onCardDelete and onSetDefault with the row's bound position. The
 * adapter owns the card list and can replace it, append to it or remove from it. The hideOptions
 * flag changes how each row is laid out the next time it is bound.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.models.card.CardBusinessModel;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends BaseRecyclerAdapter<CardAdapter.CardViewHolder> {

    /**
     * Read only inside bind, so a change through setHideOptions takes effect when rows are next
     * bound, not immediately.
     */
    private boolean hideOptions = false;

    private List<CardBusinessModel> cards;
    /**
     * Called directly from the click handlers, so it must be set before the user taps a row or a
     * menu entry.
     */
    private OnCardActionListener listener;

    /**
     * Stores the caller's list object as is; setCards copies instead.
     */
    public CardAdapter(List<CardBusinessModel> cards) {
        this.cards = cards;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        holder.bind(position, cards.get(position));
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_payment_view, parent, false));
    }

    public void addCard(CardBusinessModel card){
        // A null or empty list is swapped for a new ArrayList before adding, so the first card
        // goes into a growable list; a non-empty list is appended to in place.
        if (cards == null || !(cards.size() > 0)) {
            cards = new ArrayList<>();
        }
        cards.add(card);
        notifyDataSetChanged();
    }

    public void removeCard(int position) {
        try {
            // An out-of-range position or a null list throws here and is ignored by the empty
            // catch, leaving both the data and the view untouched.
            cards.remove(position);
            notifyItemRemoved(position);
            // Rows from the removed position onward are rebound because each row's click lambdas
            // captured its old position. For example, removing index 2 of 5 shifts the cards at 3
            // and 4 down to 2 and 3, and those rows need fresh handlers.
            notifyItemRangeChanged(position, cards.size());
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return cards.size();
    }


    public void setHideOptions(boolean hideOptions) {
        this.hideOptions = hideOptions;
    }

    /**
     * Set the list of cards to be displayed in the adapter
     *
     * @param cards: list of cards to be displayed in the adapter
     */
    public void setCards(List<CardBusinessModel> cards) {
        // Copies the given cards into a new list, so the adapter's later add and remove calls
        // never touch the caller's list.
        this.cards = new ArrayList<>();
        this.cards.addAll(cards);
        notifyDataSetChanged();
    }

    public void setListener(OnCardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the position captured when the row was last bound, together with its
     * card.
     */
    public interface OnCardActionListener {
        void onCardClick(int position, CardBusinessModel card);

        void onCardDelete(int position, CardBusinessModel card);

        void onSetDefault(int position, CardBusinessModel card);

    }

    class CardViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        private ImageView brandIcon;
        private TextView cardNumber;
        private ImageView optionsIcon;
        private ImageView defaultBadge;
        private View root;

        CardViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();

            // Look up the item views
            root = itemView;
            brandIcon = (ImageView) itemView.findViewById(R.id.ivCardIcon);
            cardNumber = (TextView) itemView.findViewById(R.id.tvCardNumber);
            optionsIcon = (ImageView) itemView.findViewById(R.id.ivOptions);
            defaultBadge = (ImageView) itemView.findViewById(R.id.ivDefaultCard);
        }

        private void showOptionsMenu(CardBusinessModel card, int position, View view) {

            // The popup is anchored to the options icon; the clicked view passed in is not used.
            PopupMenu popup = new PopupMenu(context, optionsIcon);
            popup.inflate(R.menu.options_menu_payment);


            // The set-default entry is hidden for the card whose isDefault is 1 and shown for
            // every other card.
            if (card.getIsDefault() == 1) {
                popup.getMenu().findItem(R.id.menuDefault).setVisible(false);
            } else {
                popup.getMenu().findItem(R.id.menuDefault).setVisible(true);
            }

            popup.setOnMenuItemClickListener(item -> onMenuItemClick(position, card, item));

            popup.show();
        }

        private void onRootClick(int position, CardBusinessModel card, View view) {
            listener.onCardClick(position, card);
        }

        /**
         * Returns true only for the delete and default items, telling PopupMenu the click was
         * handled; any other item returns false.
         */
        private boolean onMenuItemClick(int position, CardBusinessModel card, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menuDelete:
                    listener.onCardDelete(position, card);
                    return true;
                case R.id.menuDefault:
                    listener.onSetDefault(position, card);
                    return true;
            }
            return false;
        }

        /**
         * Callback for binding card to the view holder and displaying it
         *
         * @param position position of the card in the list
         * @param card     the actual card
         */
        public void bind(int position, CardBusinessModel card) {

            String space = context.getResources().getString(R.string.thinSpace);
            String bullet = context.getResources().getString(R.string.bullet);

            StringBuilder sb = new StringBuilder();
            // Builds five copies of the bullet string, then the thin-space string, then the last
            // four digits, so a card ending in 4242 shows the five bullets followed by 4242.
            sb.append(String.format("%s%s%s%s%s", bullet, bullet, bullet, bullet, bullet)).append(space)
                    .append(card.getLast4Digits());

            cardNumber.setText(sb.toString());

            // Brand names match ignoring case, Amex accepts two spellings, and any other brand
            // gets the generic card icon.
            if (card.getBrand().equalsIgnoreCase("Visa")) {
                brandIcon.setImageResource(R.drawable.ic_visa);
                brandIcon.invalidate();
            } else if (card.getBrand().equalsIgnoreCase("MasterCard")) {
                brandIcon.setImageResource(R.drawable.ic_mastercard);
                brandIcon.invalidate();
            } else if (card.getBrand().equalsIgnoreCase("Amex") || card.getBrand().equalsIgnoreCase("AMERICAN EXPRESS")) {
                brandIcon.setImageResource(R.drawable.ic_amex);
                brandIcon.invalidate();
            } else {
                brandIcon.setImageResource(R.drawable.ic_c_card);
            }
            defaultBadge.setVisibility(card.getIsDefault() == 1 ? View.VISIBLE : View.GONE);

            if (hideOptions) {
                // With the options button hidden the badge gets 16dp of right padding, otherwise
                // 4dp.
                defaultBadge.setPadding(0, 0, context.getResources().getDimensionPixelOffset(R.dimen._16dp), 0);
            } else {
                defaultBadge.setPadding(0, 0, context.getResources().getDimensionPixelOffset(R.dimen._4dp), 0);
            }

            optionsIcon.setVisibility(hideOptions ? View.GONE : View.VISIBLE);
            // Both click listeners are replaced on every bind so a recycled view reports the card
            // and position it now shows.
            optionsIcon.setOnClickListener(view -> showOptionsMenu(card, position, view));

            root.setOnClickListener(view -> onRootClick(position, card, view));
        }
    }

}
