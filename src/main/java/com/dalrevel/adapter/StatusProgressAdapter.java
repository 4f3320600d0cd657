/*
 * Draws a list of progress steps, each a label with a circle marker joined to its neighbours by
 * top and bottom connector lines. The adapter keeps the steps in a list that is never null. Each
 * holder checks its position against that list to hide the line above the first step and the line
 * below the last.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.carwash.order.StatusProgressPM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class StatusProgressAdapter extends BaseRecyclerAdapter<StatusProgressAdapter.StatusProgressViewHolder> {

    @NonNull
    private List<StatusProgressPM> statusList;

    public StatusProgressAdapter(List<StatusProgressPM> statusList) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing and the
        // @NonNull field holds.
        this.statusList = statusList == null ? new ArrayList<>() : statusList;
    }

    @Override
    public void onBindViewHolder(@NonNull StatusProgressViewHolder holder, int position) {
        holder.bind(position, statusList.get(position));
    }

    @Override
    @NonNull
    public StatusProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_status_progress, parent, false);
        return new StatusProgressViewHolder(view);
    }

    public void setStatusList(List<StatusProgressPM> statusList) {
        this.statusList = statusList == null ? new ArrayList<>() : statusList;
        // Every row is rebound, which matters because each row's connector lines depend on the
        // list size.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    public class StatusProgressViewHolder extends RecyclerView.ViewHolder {

        private final TextView text;
        private final ImageView circleIcon;
        private final View topLine;
        private final View bottomLine;

        public StatusProgressViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.tvStatusProgress);
            circleIcon = view.findViewById(R.id.ivCircleIcon);
            topLine = view.findViewById(R.id.viewTop);
            bottomLine = view.findViewById(R.id.viewBottom);
        }

        public void bind(int position, StatusProgressPM model) {
            // A null entry returns early and leaves the row as it was last bound.
            if (model == null) {
                return;
            }
            text.setText(model.getText());
            // Selected steps are drawn at full opacity with a filled circle, and the others at 0.4
            // alpha with a blank circle.
            text.setAlpha(model.isSelected() ? 1F : 0.4F);
            circleIcon.setImageResource(model.isSelected() ? R.drawable.background_round_fill_circle
                    : R.drawable.background_round_blank_circle);

            // For three steps, step 0 shows only its bottom line, step 1 shows both lines and step
            // 2 shows only its top line. A single step shows neither.
            topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            bottomLine.setVisibility(position == statusList.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

}
