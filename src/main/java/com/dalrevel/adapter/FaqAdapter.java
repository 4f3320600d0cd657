/*
 * Shows FAQ entries as a list in which tapping a row's title toggles its description open or
 * closed, and the whole list can be capped to its first few rows. Each row's open state is stored
 * on its FaqIntroduction object, so bind reads it back on every pass. The expanded flag only
 * changes how many rows getItemCount reports. Both setExpanded and a title tap call
 * notifyDataSetChanged, so every visible row is rebound.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.models.introduction.FaqIntroduction;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class FaqAdapter extends BaseRecyclerAdapter<FaqAdapter.FaqViewHolder> {



    private List<FaqIntroduction> faqItems;

    /**
     * When false, getItemCount caps the list at collapsedLimit rows.
     */
    private boolean expanded = false;

    /**
     * Row cap used while collapsed: with 8 items the collapsed list shows 5, and with 3 items it
     * shows all 3.
     */
    int collapsedLimit = 5;


    public FaqAdapter(List<FaqIntroduction> faqItems) {
        this.faqItems = faqItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override

    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        holder.bind(position, faqItems.get(position));
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_introduction_faq, parent, false);

        return new FaqViewHolder(view);
    }

    public void setExpanded(boolean expanded) { 

        this.expanded = expanded;
        // A full refresh is needed because the item count itself changes with this flag.
        notifyDataSetChanged();

    }

    class FaqViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private AppCompatImageView iconView;
        private TextView descriptionView;


        FaqViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            titleView = (TextView) itemView.findViewById(R.id.tvFaqTitle);
            iconView = (AppCompatImageView) itemView.findViewById(R.id.icSectionIcon);
            descriptionView = (TextView) itemView.findViewById(R.id.tvFaqDescription);

        }

        private void toggleSelection(FaqIntroduction intro, int position, View view) {
            // Flips the flag on the shared item and writes it back at the same position, and the
            // full refresh then makes bind swap the icon and description visibility.
            intro.setSelected(!intro.isSelected());

            faqItems.set(position, intro);
            FaqAdapter.this.notifyDataSetChanged();
        }

        public void bind(int position, FaqIntroduction introduction) {
            titleView.setText(introduction.getTitle());
            descriptionView.setText(introduction.getDescription());

            // The listener captures this row's item and position, so it is set again on every bind
            // to follow recycled holders.
            titleView.setOnClickListener(view -> toggleSelection(introduction, position,
                    view));

            // Both branches set the icon and the visibility, because a recycled holder may still
            // show the previous row's state.
            if (introduction.isSelected()) {
                iconView.setImageResource(R.drawable.ic_c_minus);
                descriptionView.setVisibility(View.VISIBLE);
            } else {
                iconView.setImageResource(R.drawable.ic_c_add);
                descriptionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (expanded) return faqItems.size();
        if (faqItems.size() > collapsedLimit) return collapsedLimit;
        return faqItems.size();
    }
}
