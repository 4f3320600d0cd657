/*
 * Shows time-slot labels in which one position is marked through the view's selected state,
 * starting at index 0. The choice changes either from a tap or from setSelectedPosition. Both
 * paths report the position and label to the listener, store the index and redraw every row, so
 * only the new row stays selected.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class TimeSlotDateAdapter extends BaseRecyclerAdapter<TimeSlotDateAdapter.TimeSlotViewHolder> {
    private List<String> timeSlots;
    /**
     * Starts at 0, so the first slot shows as selected before any tap, even though the listener is
     * not told about it until a tap or a call to setSelectedPosition.
     */
    private int selectedPosition = 0;
    private final OnTimeSlotSelectedListener listener;

    public TimeSlotDateAdapter(List<String> timeSlots, OnTimeSlotSelectedListener listener) {
        this.timeSlots = timeSlots;
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotViewHolder holder, int position) {
        String timeSlot = timeSlots.get(position);
        holder.bind(position, timeSlot);
    }

    @NonNull
    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_time_slot, parent, false);
        return new TimeSlotViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // The position must be inside the list or get throws; this path calls the listener without
        // a null check, so a listener must be set.
        listener.onTimeSlotSelected(position, timeSlots.get(position));
        notifyDataSetChanged();
    }

    public interface OnTimeSlotSelectedListener {
        void onTimeSlotSelected(int position, String timeSlot);
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout slotLayout;
        TextView slotText;

        public TimeSlotViewHolder(View view) {
            super(view);
            itemView.getContext();
            slotLayout = view.findViewById(R.id.clDate);
            slotText = view.findViewById(R.id.tvTimeSlot);
        }

        private void bind(int position, String timeSlot) {
            slotText.setText(timeSlot);
            // The lambda captures the bind-time position; notifyDataSetChanged after each
            // selection rebinds all rows, which refreshes these captured values.
            slotLayout.setOnClickListener(view -> onSlotClicked(position, timeSlot, view));
            slotLayout.setSelected(selectedPosition == position);
        }

        private void onSlotClicked(int position, String timeSlot, View view) {
            if (listener != null) {
                listener.onTimeSlotSelected(position, timeSlot);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        }
    }
}
