/*
 * Shows time-slot strings as selectable rows and tracks one selected index in the adapter. Each
 * row is bound with its position. A click reports the position and slot to the listener, stores
 * that position as selected and rebinds every row so only that row shows as selected. The slots
 * must be given through setTimeSlots before the list is laid out, since getItemCount reads the
 * list directly and setTimeSlots triggers no refresh.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.date.DateUtils2;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class TimeSlotAdapter extends BaseRecyclerAdapter<TimeSlotAdapter.TimeSlotViewHolder>  {


    private List<String> timeSlots;
    private final TimeSlotListener listener;
    /**
     * Starts at 0, so the first slot shows as selected before any click; -1 means nothing is
     * selected.
     */
    private int selectedIndex = 0;

    public TimeSlotAdapter(TimeSlotListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSlotViewHolder holder, int position) {
        holder.bind(position, timeSlots.get(position));
    }

    @NonNull
    @Override
    public TimeSlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimeSlotViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_time_slot, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        return timeSlots.size();
    }

    /**
     * Pass -1 to show no slot as selected.
     */
    public void setSelectedIndex(Integer idx) {
        selectedIndex = idx;
        notifyDataSetChanged();
    }

    public void setTimeSlots(List<String> timeSlots) {
        this.timeSlots = timeSlots;
    }

    /**
     * Resets to 0, which marks the first slot as selected again rather than none.
     */
    public void clearSelection(){
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    public class TimeSlotViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout slotLayout;
        private final TextView slotText;

        public TimeSlotViewHolder(View view) {
            super(view);
            slotLayout = view.findViewById(R.id.clDate);
            slotText = view.findViewById(R.id.tvTimeSlot);
        }

        private void bind(int position, String timeSlot) {
            try {
                // A slot such as "09:00 AM-11:00 AM" is split on '-', and only the first two parts
                // are used. Each part is passed to DateUtils2 with the patterns hh:mm aa and h aa,
                // and the results are joined with " - ". Text without '-' is shown unchanged. Any
                // exception is printed and the text keeps its previous value, while the click
                // listener and selection below are still set.
                if (timeSlot.contains("-")) {
                    String fromTime = timeSlot.split("-")[0];
                    String toTime = timeSlot.split("-")[1];

                    String fromFormatTime = DateUtils2.getInstance().reformatTime(fromTime, "hh:mm aa", "h aa");
                    String toFormatTime = DateUtils2.getInstance().reformatTime(toTime, "hh:mm aa", "h aa");
                    slotText.setText(String.format("%s - %s", fromFormatTime, toFormatTime));
                } else {
                    slotText.setText(timeSlot);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            slotLayout.setOnClickListener(view -> onSlotClick(position, timeSlot, view));

            if (selectedIndex == -1){
                slotLayout.setSelected(false);
            } else {
                slotLayout.setSelected(selectedIndex == position);
            }
        }

        private void onSlotClick(int position, String timeSlot, View view) {
            // Without a listener, a click neither reports the slot nor changes the selection.
            if (listener != null) {
                listener.onTimeSlotSelected(position, timeSlot);
                selectedIndex = position;
                notifyDataSetChanged();
            }
        }
    }

    public interface TimeSlotListener {
        void onTimeSlotSelected(int position, String selectedTimeSlot);
    }
}
