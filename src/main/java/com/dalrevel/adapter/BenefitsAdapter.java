/*
 * Displays a list of benefit entries in a RecyclerView, one row per element with an image and a
 * title. onCreateViewHolder inflates the row layout and the holder looks up its two views once;
 * onBindViewHolder then passes the element at each position to the holder, which copies it into
 * those views.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.introduction.BenefitsIntroduction;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class BenefitsAdapter extends BaseRecyclerAdapter<BenefitsAdapter.BenefitViewHolder> {

    /**
     * Kept as the list the caller passed in; getItemCount and onBindViewHolder read it directly,
     * so its size decides how many rows appear.
     */
    private List<BenefitsIntroduction> benefits;

    public BenefitsAdapter(List<BenefitsIntroduction> benefits) {
        this.benefits = benefits;
    }

    @Override
    public void onBindViewHolder(BenefitViewHolder holder, int position) {
        holder.bind(benefits.get(position));
    }

    @NonNull
    @Override
    public BenefitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_introduction_benefits, parent, false);
        return new BenefitViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public static class BenefitViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final ImageView imageView;

        public BenefitViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvBenefit);
            imageView = itemView.findViewById(R.id.ivBenefit);
        }

        private void bind(BenefitsIntroduction benefit) {
            // getImage is used as a drawable resource id and getTitle as the row text.
            imageView.setImageResource(benefit.getImage());
            titleView.setText(benefit.getTitle());
        }
    }
}
