/*
 * Lists tyre offers in a RecyclerView, one row per tyre. Each TyreViewHolder.bind shows price,
 * brand, model, an optional offer tag and the manufacturing country and date, and loads remote
 * tyre and flag images with Glide. Tapping a row passes its tyre to the OnTyreClickListener given
 * to the constructor. Both the constructor and setTyres replace a null list with an empty one, so
 * getItemCount returns 0 instead of failing.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.models.tyreChange.TyreBM;
import app.repo.country.AppConfig;

import com.bumptech.glide.Glide;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TyreAdapter extends BaseRecyclerAdapter<TyreAdapter.TyreViewHolder> {

    public interface OnTyreClickListener {
        void onTyreClick(TyreBM tyre);
    }

    /**
     * Shared with whoever passed it in and with callers of getTyres; the adapter does not copy it.
     */
    @NonNull
    private List<TyreBM> tyres;

    @NonNull
    private final TyreAdapter.OnTyreClickListener listener;

    public TyreAdapter(@Nullable List<TyreBM> tyres, @NonNull TyreAdapter.OnTyreClickListener listener) {
        this.tyres = tyres != null ? tyres : new ArrayList<>(0);
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list object, so changes made through it are not announced to the
     * view.
     */
    @NonNull
    public List<TyreBM> getTyres() {
        return tyres;
    }

    @Override
    public void onBindViewHolder(TyreViewHolder holder, int position) {
        holder.bind(tyres.get(position));
    }

    @NonNull
    @Override
    public TyreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TyreViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tyre, parent, false));
    }

    public void setTyres(@Nullable List<TyreBM> tyres) {
        // Stores the list as given and rebinds every row with notifyDataSetChanged.
        this.tyres = tyres != null ? tyres : new ArrayList<>(0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tyres.size();
    }

    public class TyreViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final View root;

        private final TextView priceText;
        private final TextView tagText;
        private final TextView brandText;
        private final TextView modelText;
        private final TextView countryText;

        private final ImageView tyreImage;
        private final ImageView flagImage;

        /**
         * Flag width in pixels, computed once per holder from 16dp.
         */
        private final int flagWidth;

        public TyreViewHolder(View itemView) {
            super(itemView);

            this.context = itemView.getContext();
            this.root = itemView;

            // Look up the item views
            this.priceText = itemView.findViewById(R.id.tvPrice);
            this.tagText = itemView.findViewById(R.id.tvTag);
            this.brandText = itemView.findViewById(R.id.tvBrand);
            this.modelText = itemView.findViewById(R.id.tvModel);
            this.countryText = itemView.findViewById(R.id.tvCountry);

            this.tyreImage = itemView.findViewById(R.id.ivTyre);
            this.flagImage = itemView.findViewById(R.id.ivCountry);

            // applyDimension scales by screen density: a density of 2.0 gives 32.0, and 2.625
            // gives 42.0. The int cast then truncates any fraction.
            float dp16px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics());
            this.flagWidth = (int) dp16px;
        }

        private void bind(TyreBM tyre) {

            // A null tyre returns before any view is touched, including the click listener.
            if (tyre == null) {
                return;
            }

            // Locale.ENGLISH keeps the %d digits in Western form whatever the device locale. The
            // price prints as a whole number after the currency code.
            priceText.setText(String.format(Locale.ENGLISH, "%s %d",
                    AppConfig.getConfig().getCurrencyCode(), tyre.getPriceValue()));

            brandText.setText(tyre.getBrand());
            modelText.setText(tyre.getModel());
            Glide.with(context)
                    .load(tyre.getTyreImageUrl())
                    .into(tyreImage);

            // The tag appears only when the offer string is non-empty.
            if (tyre.getOffer().isEmpty()) {
                tagText.setVisibility(View.GONE);
            } else {
                tagText.setText(tyre.getOffer());
                tagText.setVisibility(View.VISIBLE);
            }

            // When a country is present it is preceded by four spaces and followed by the date;
            // otherwise only the date is shown.
            if (tyre.getManufacturingCountry().getCountry() != null &&
                    !tyre.getManufacturingCountry().getCountry().isEmpty()) {
                countryText.setText(String.format("    %s %s",
                        tyre.getManufacturingCountry().getCountry(), tyre.getManufacturingDate()));
            } else {
                countryText.setText(tyre.getManufacturingDate());
            }

            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) flagImage.getLayoutParams();

            // A non-empty flag URL restores the 16dp width before loading the image; otherwise the
            // flag is made invisible and its width set to 0. Both branches set the width because a
            // recycled holder keeps the params from its previous row.
            if (tyre.getManufacturingCountry().getFlagURL() != null &&
                    !tyre.getManufacturingCountry().getFlagURL().isEmpty()) {
                params.width = flagWidth;
                flagImage.setLayoutParams(params);
                Glide.with(context).load(tyre.getManufacturingCountry().getFlagURL())
                        .into(flagImage);
                flagImage.setVisibility(View.VISIBLE);
            } else {
                flagImage.setVisibility(View.INVISIBLE);
                params.width = 0;
                flagImage.setLayoutParams(params);
            }

            // Reassigned on each bind so the tap reports the tyre this row now shows.
            root.setOnClickListener(v -> onItemClick(tyre, v));

        }

        private void onItemClick(TyreBM tyre, View view) {
            listener.onTyreClick(tyre);
        }
    }
}
