/*
 * Shows a list of plain strings, one per row, each set as the text of the single TextView in the
 * service overview row layout. The list passed to the constructor is the backing data and is never
 * replaced. Any change to that list only shows on screen after the owner notifies the adapter.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class ServiceOverviewAdapter extends BaseRecyclerAdapter<ServiceOverviewAdapter.OverviewViewHolder> {

    private List<String> overviews;

    public ServiceOverviewAdapter(List<String> overviews) {
        this.overviews = overviews;
    }

    @Override
    public void onBindViewHolder(OverviewViewHolder holder, int position) {
        holder.bind(overviews.get(position));
    }

    @Override
    public OverviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_service_overview, parent, false);
        return new OverviewViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count follows the backing list directly, with no header or extra rows.
        return overviews.size();
    }

    public class OverviewViewHolder extends RecyclerView.ViewHolder {

        public TextView overviewView;

        public OverviewViewHolder(View inflate) {
            super(inflate);

            this.overviewView = itemView.findViewById(R.id.tvOverview);
        }

        private void bind(String data) {
            this.overviewView.setText(data);
        }
    }
}
