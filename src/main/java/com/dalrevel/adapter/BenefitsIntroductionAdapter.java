/*
 * Fills a RecyclerView with benefit rows, each showing an item's image resource and title as plain
 * text with no click handling. It inflates the same row layout as the clickable benefits adapter.
 * onBindViewHolder takes the item at the position from the list passed to the constructor, and the
 * holder's bind sets both views. The list is kept as the same object, and nothing here notifies
 * the view of changes to it.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.introduction.BenefitsIntroduction;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class BenefitsIntroductionAdapter extends BaseRecyclerAdapter<BenefitsIntroductionAdapter.BenefitsViewHolder> {

    private List<BenefitsIntroduction> items;

    public BenefitsIntroductionAdapter(List<BenefitsIntroduction> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BenefitsViewHolder holder, int position) {
        BenefitsIntroduction item = items.get(position);
        holder.bind( item);
    }

    @Override
    public BenefitsViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_introduction_benefits, parent, false);
        return new BenefitsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    public class BenefitsViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public ImageView image;

        public BenefitsViewHolder(final View view) {
            super(view);

            title = view.findViewById(R.id.tvBenefit);
            image = view.findViewById(R.id.ivBenefit);
        }

        /**
         * getImage is used as a drawable resource id, so it must name an existing resource.
         */
        private void bind(BenefitsIntroduction item){
            image.setImageResource(item.getImage());
            title.setText(item.getTitle());
        }
    }

}
