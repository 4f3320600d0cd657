/*
 * Displays engine sizes by name in a RecyclerView and passes the tapped entry to the listener
 * given at construction. Each bind sets the row text and a click handler on the whole row that
 * captures that entry.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.oilChange.engineSize.EngineSizeBM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class EngineSizeAdapter extends BaseRecyclerAdapter<EngineSizeAdapter.EngineSizeViewHolder> {
    private List<EngineSizeBM> engineSizes;
    private OnEngineSizeSelectedListener listener;

    public EngineSizeAdapter(List<EngineSizeBM> engineSizes, OnEngineSizeSelectedListener listener) {
        this.engineSizes = engineSizes;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(EngineSizeAdapter.EngineSizeViewHolder holder, int position) {
        // The list is used as passed, so a null list would fail here and in getItemCount.
        holder.bind(engineSizes.get(position));
    }

    @NonNull
    @Override
    public EngineSizeAdapter.EngineSizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_engine_size, parent, false);
        return new EngineSizeAdapter.EngineSizeViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return engineSizes.size();
    }

    public class EngineSizeViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView engineSizeText;

        public EngineSizeViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            engineSizeText = itemView.findViewById(R.id.tvEngineSize);
        }

        private void bind(EngineSizeBM engine){
            engineSizeText.setText(engine.getName());

            // The lambda holds the bound model rather than a position, so the callback receives
            // exactly the entry that was drawn in this row.
            rootView.setOnClickListener(v -> onItemClicked(engine, v));
        }

        private void onItemClicked(EngineSizeBM engine, View view){
            // A null listener makes taps do nothing instead of failing.
            if(listener != null){
                listener.onEngineSizeSelected(engine);
            }
        }

    }

    public interface OnEngineSizeSelectedListener {
        void onEngineSizeSelected(EngineSizeBM engineSize);
    }
}
