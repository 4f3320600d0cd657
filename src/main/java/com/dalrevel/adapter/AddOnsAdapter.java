/*
 * Shows a list of add-on cards, each with an image, name, price and either an add or a remove
 * button, and reports taps to an AddOnListener. The adapter owns the list of add-on models. Each
 * view holder binds one model, sets its edge margins from its position in that list, and wires
 * four click handlers. Add and remove taps change the model's added-to-cart flag in place, tell
 * the listener, and then rebind every card so the buttons swap. setListener must be called before
 * any card is tapped, because the click handlers call the listener without a null check.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.external.image.ImageLoader;
import app.models.addons.AddonsDetailBM;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class AddOnsAdapter extends BaseRecyclerAdapter<AddOnsAdapter.AddOnViewHolder> {

    private AddOnListener listener;
    /**
     * Held by reference as passed to the constructor, while setAddons replaces it with a fresh
     * copy. bind reads its size to choose margins, so it must match what the RecyclerView was last
     * told.
     */
    private List<AddonsDetailBM> addons;

    public AddOnsAdapter(List<AddonsDetailBM> addons) {
        this.addons = addons;
    }

    @Override
    public void onBindViewHolder(@NonNull AddOnViewHolder holder, int position) {
        holder.bind(addons.get(position), position);
    }

    @Override
    @NonNull
    public AddOnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_add_on, parent, false);

        return new AddOnViewHolder(view);
    }

    public void setAddons(List<AddonsDetailBM> addons) {
        // Copies the incoming items into a new list, so later additions or removals on the
        // caller's list do not reach the adapter until setAddons is called again.
        this.addons = new ArrayList<>();
        this.addons.addAll(addons);
        // Rebinds every card, which also recomputes the first and last margins for the new size.
        notifyDataSetChanged();
    }

    public void setListener(AddOnListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }

    class AddOnViewHolder extends RecyclerView.ViewHolder {

        private Context context;
        /**
         * The right margin the inflated layout declares, read before any bind changes it. Non-last
         * cards get it back when a recycled holder was last shown as the final card.
         */
        private int defaultRightMargin;

        private ConstraintLayout container;
        private AppCompatImageView icon, infoButton;
        private TextView title, price, addToCartButton, removeButton;

        AddOnViewHolder(View view) {
            super(view);

            this.context = view.getContext();
            this.container = view.findViewById(R.id.clAddOnView);
            this.defaultRightMargin = ((ViewGroup.MarginLayoutParams) this.container.getLayoutParams()).rightMargin;
            this.icon = view.findViewById(R.id.ivAddOnIcon);
            this.infoButton = view.findViewById(R.id.ivAddOnInfo);
            this.title = view.findViewById(R.id.tvAddOnTitle);
            this.price = view.findViewById(R.id.tvAddOnPrice);
            this.addToCartButton = view.findViewById(R.id.tvAddToCard);
            this.removeButton = view.findViewById(R.id.tvRemove);
        }

        public void bind(AddonsDetailBM model, int position) {
            ImageLoader.loadImage(context, icon, model.getAddonImage(), R.color.light_gray, R.color.light_gray);

            this.title.setText(model.getAddonName());
            // The text is the configured currency code, a space, then the price as returned by
            // AppUtils.formatPrice.
            this.price.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatPrice(model.getAddonPrice())));

            // Margins depend on position within the whole list. For three items, card 0 gets the
            // _3dp dimension on the left and the default on the right, card 1 gets _4dp on the
            // left and the default on the right, and card 2 gets _4dp on the left and _3dp on the
            // right. Both sides are set on every bind because a recycled holder keeps the previous
            // position's values.
            if (addons.size() > 1) {
                if (position == 0) {
                    applyLeftMargin(this, R.dimen._3dp);
                } else {
                    applyLeftMargin(this, R.dimen._4dp);
                }

                if (position == addons.size() - 1) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.container.getLayoutParams();
                    marginLayoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen._3dp);

                    this.container.requestLayout();
                } else {
                    ((ViewGroup.MarginLayoutParams) this.container.getLayoutParams()).rightMargin = defaultRightMargin;
                    this.container.requestLayout();
                }
            } else if (addons.size() == 1) {
                // A lone card gets the _3dp dimension on both sides.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.container.getLayoutParams();
                marginLayoutParams.rightMargin = marginLayoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen._3dp);

                this.container.requestLayout();
            }

            // Exactly one of the two buttons shows: add when the model is not in the cart, remove
            // when it is.
            addToCartButton.setVisibility(model.isAddedToCart() ? View.GONE : View.VISIBLE);
            removeButton.setVisibility(model.isAddedToCart() ? View.VISIBLE : View.GONE);

            // Listeners are reattached on each bind so that a recycled view reports the model it
            // now shows.
            addToCartButton.setOnClickListener(v -> onAddToCartClick(model, v));
            removeButton.setOnClickListener(v -> onRemoveClick(model, v));

            icon.setOnClickListener(v -> onIconClick(model, v));
            infoButton.setOnClickListener(v -> onInfoClick(model, v));
        }

        ////////////////////////////
        /// Actions - Start
        ////////////////////////////
        private void onAddToCartClick(AddonsDetailBM model, View view) {
            // The flag is set before the listener runs, so the listener sees the updated model.
            // The full refresh then rebinds every card, which swaps this card's buttons.
            model.setAddedToCart(true);
            listener.onAddClick(model);

            notifyDataSetChanged();
        }

        private void onRemoveClick(AddonsDetailBM model, View view) {
            model.setAddedToCart(false);
            listener.onRemoveClick(model);

            notifyDataSetChanged();
        }

        private void onIconClick(AddonsDetailBM model, View view) {
            // Passes the card's container, image and title as the extra views. The info button
            // below calls the same method with the model alone.
            listener.onIconClick(model, container, icon, title);
        }

        private void onInfoClick(AddonsDetailBM model, View view) {
            listener.onIconClick(model);
        }
        ////////////////////////////
        /// Actions - End
        ////////////////////////////

        private void applyLeftMargin(@NonNull AddOnsAdapter.AddOnViewHolder holder, int leftMargin) {
            ((ViewGroup.MarginLayoutParams) holder.container.getLayoutParams()).leftMargin = context.getResources().getDimensionPixelOffset(leftMargin);

            // Requests a layout pass so the changed margin takes effect.
            holder.container.requestLayout();
        }

    }

    ////////////////////////////
    /// Component Response - Start
    ////////////////////////////
    public interface AddOnListener {
        void onAddClick(AddonsDetailBM model);

        void onRemoveClick(AddonsDetailBM model);

        /**
         * Handles both image and info taps. The varargs hold three views for image taps and are
         * empty for info taps.
         */
        void onIconClick(AddonsDetailBM model, View... view);
    }
    ////////////////////////////
    /// Component Response - End
    ////////////////////////////
}
