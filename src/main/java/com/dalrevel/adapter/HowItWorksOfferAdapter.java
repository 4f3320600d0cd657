/*
 * Renders a list of how-it-works steps, each with an icon, title and description taken from a
 * HowItWorksOffer. Rows are joined by divider lines above and below the icon, and the ends of that
 * chain are hidden: the first row has no top line and the last row has no bottom line.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.offers.HowItWorksOffer;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class HowItWorksOfferAdapter extends BaseRecyclerAdapter<HowItWorksOfferAdapter.HowItWorksViewHolder> {
    private List<HowItWorksOffer> offers;

    public HowItWorksOfferAdapter(List<HowItWorksOffer> offers) {
        this.offers = offers;
    }

    @Override
    public void onBindViewHolder(HowItWorksViewHolder holder, int position) {
        HowItWorksOffer offer = offers.get(position);
        holder.bind(offer, position);
    }

    @NonNull
    @Override
    public HowItWorksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_offer_how_it_works, parent, false);
        return new HowItWorksViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    public class HowItWorksViewHolder extends RecyclerView.ViewHolder {
        private final TextView title, description;
        private final ImageView icon;
        private final View topDivider, bottomDivider;

        public HowItWorksViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvHIWTitle);
            description = itemView.findViewById(R.id.tvHIWDescription);
            icon = itemView.findViewById(R.id.ivHIWIcon);
            topDivider = itemView.findViewById(R.id.viewTop);
            bottomDivider = itemView.findViewById(R.id.viewBottom);
        }

        private void bind(HowItWorksOffer offer, int position) {
            // getImage is used as a drawable resource id, not as a URL or path.
            icon.setImageResource(offer.getImage());
            title.setText(offer.getTitle());
            description.setText(offer.getDescription());
            // With three steps, position 0 hides its top divider, position 2 hides its bottom one,
            // and position 1 shows both; in a one-step list the only row hides both.
            topDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            bottomDivider.setVisibility(position == offers.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
