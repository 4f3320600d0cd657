/*
 * Shows a list of emirate names in which the selected name is drawn with the regular font, a check
 * icon and a gray background, and every other row uses the light font and white. The current
 * choice is kept as a name string rather than an index, and each row compares itself to it when it
 * is bound. A tap stores that row's name, redraws every row so the old highlight clears, and then
 * reports the name to the optional listener.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class EmirateAdapter extends BaseRecyclerAdapter<EmirateAdapter.EmirateViewHolder> {
    private List<String> emirates;
    /**
     * Matched case-insensitively in bind, so a value that differs from a list entry only in letter
     * case still highlights that row; null matches no row.
     */
    private String selectedEmirate;
    private OnEmirateSelectedListener listener;
    /**
     * These are shared by all rows but loaded in each holder's constructor, so every new holder
     * reloads both fonts and overwrites these fields.
     */
    private Typeface regularFont, lightFont;

    public EmirateAdapter(List<String> emirates, String selectedEmirate, OnEmirateSelectedListener listener) {
        this.emirates = emirates;
        this.selectedEmirate = selectedEmirate;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return emirates.size();
    }

    @Override
    public void onBindViewHolder(EmirateViewHolder holder, int position) {
        String emirateName = emirates.get(position);
        holder.bind(emirateName);
    }

    @NonNull
    @Override
    public EmirateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.list_item_emirate, parent, false);
        return new EmirateViewHolder(itemView);
    }

    public interface OnEmirateSelectedListener {
        void onEmirateSelected(String emirate);
    }

    public class EmirateViewHolder extends RecyclerView.ViewHolder {

        View itemRoot;
        TextView nameText;
        ImageView checkIcon;

        Context context;

        public EmirateViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            itemRoot = itemView;
            nameText = itemView.findViewById(R.id.tvName);
            checkIcon = itemView.findViewById(R.id.ivSelected);
            regularFont = ResourcesCompat.getFont(context, R.font.font_regular);
            lightFont = ResourcesCompat.getFont(context, R.font.font_light);
            itemRoot.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // The position is read at click time instead of being captured at bind time;
            // NO_POSITION means the row is being removed or the data is changing, so the tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            selectedEmirate = emirates.get(position);
            notifyDataSetChanged();
            if (listener == null) return;
            listener.onEmirateSelected(selectedEmirate);
        }

        private void bind(String emirate) {
            nameText.setText(emirate);
            if (emirate.equalsIgnoreCase(selectedEmirate)) {
                nameText.setTypeface(regularFont);
                checkIcon.setVisibility(View.VISIBLE);
                itemRoot.setBackgroundResource(R.color.light_gray_2);
            } else {
                nameText.setTypeface(lightFont);
                checkIcon.setVisibility(View.GONE);
                itemRoot.setBackgroundResource(R.color.white_100);
            }
        }
    }
}
