/*
 * Shows loyalty reward entries in a RecyclerView, each with an icon, a title, an optional
 * description and an optional points line. The holder hides the description when it is empty and
 * the points line when points are null. A row therefore shows two, three or four of these views.
 * Items come from the list given to the constructor and are read by position on each bind.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.loyalty.RewardsIntroduction;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class RewardsIntroductionAdapter extends BaseRecyclerAdapter<RewardsIntroductionAdapter.RewardsViewHolder> {

    private List<RewardsIntroduction> items;

    public RewardsIntroductionAdapter(List<RewardsIntroduction> items){this.items = items;}

    @Override
    public void onBindViewHolder(RewardsViewHolder holder, int position) {
        RewardsIntroduction item = items.get(position);
        holder.bind(item);
    }

    @Override
    @NonNull
    public RewardsViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_introduction_rewards, parent, false);
        return  new RewardsViewHolder(view);
    }

    @Override
    public int getItemCount() {return items.size();}

    /**
     * Static nested class, since bind needs nothing from the adapter. It keeps its own context to
     * resolve the points string resource.
     */
    public static class RewardsViewHolder extends RecyclerView.ViewHolder{

        private final Context context;
        private final ImageView icon;
        private final TextView title;
        private final TextView description;
        private final TextView points;

        public RewardsViewHolder(final View view) {
            super(view);

            context = view.getContext();
            icon = view.findViewById(R.id.ivRewards);
            title = view.findViewById(R.id.tvRewardsTitle);
            description = view.findViewById(R.id.tvRewardDesc);
            points = view.findViewById(R.id.tvRewardsPoint);
        }

        private void bind(RewardsIntroduction item){
            icon.setImageResource(item.getImage());
            title.setText(item.getTitle());

            // isEmpty is called directly, so getDescription must return a non-null string. An
            // empty description uses GONE, so the view takes no space in the row.
            if (!item.getDescription().isEmpty()) {
                description.setText(item.getDescription());
                description.setVisibility(View.VISIBLE);
            } else {
                description.setVisibility(View.GONE);
            }

            // Points fill the format argument of the loyalty available-points string resource.
            // Null points hide the line instead.
            if (item.getPoints() != null) {
                points.setText(context.getString(R.string.loyalty_side_menu_available_points, item.getPoints()));
                points.setVisibility(View.VISIBLE);
            } else {
                points.setVisibility(View.GONE);
            }
        }
    }
}
