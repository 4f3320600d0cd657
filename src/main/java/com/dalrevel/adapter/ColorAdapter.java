/*
 * Lists color names in a RecyclerView and tracks one selected color by its name. Each row shows
 * the name and a round swatch drawable chosen by matching the name against localized color
 * strings, and the swatch is marked selected when the name equals selectedColor ignoring case. A
 * click stores the clicked name, reports the position to the listener and rebinds every row, and
 * setSelectedColor does the same from outside, so the selected state is recomputed from
 * selectedColor during each bind.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

public class ColorAdapter extends BaseRecyclerAdapter<ColorAdapter.ColorViewHolder> {

    private OnColorSelectedListener listener;
    private String[] colors;
    /**
     * Selection is held as a name rather than a position and is compared with each entry without
     * regard to case, so "white" marks a row named "White".
     */
    private String selectedColor = "";

    public ColorAdapter(String[] colors) {
        this.colors = colors;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    @NonNull
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_color, parent, false);
        return new ColorViewHolder(v);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedColor(String color) {
        this.selectedColor = color;
        // Every row is rebound because the previously selected row must lose its selected state as
        // well as the new one gaining it.
        notifyDataSetChanged();
    }

    /**
     * Non-static so bind and the click handler can read colors, selectedColor and listener and
     * call notifyDataSetChanged on the enclosing adapter.
     */
    class ColorViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private AppCompatImageView colorSwatch;
        private TextView colorNameView;
        private RelativeLayout colorContainer;

        ColorViewHolder(View itemView) {
            super(itemView);

            this.context = itemView.getContext();
            colorSwatch = itemView.findViewById(R.id.ivColor);
            colorNameView = itemView.findViewById(R.id.tvColorName);
            colorContainer = itemView.findViewById(R.id.rlColor);
        }

        private void bind(int position) {
            colorNameView.setText(colors[position]);

            if (selectedColor.equalsIgnoreCase(colors[position])) {
                colorSwatch.setSelected(true);
            } else {
                colorSwatch.setSelected(false);
            }

            applyColorSwatch(colors[position]);
            // The clicked position is captured when the row is bound; the full rebind after each
            // click refreshes the captured values.
            colorContainer.setOnClickListener(view -> onColorClicked(position, view));
        }

        /**
         * Records the clicked name and tells the listener the position, with an empty string for
         * the color; the name itself is available through getSelectedColor. All rows are then
         * rebound so the old selection is cleared.
         */
        private void onColorClicked(int selectedPosition, View view) {
            colorSwatch.setSelected(true);
            selectedColor = colors[selectedPosition];
            listener.onColorSelected(selectedPosition, "");

            notifyDataSetChanged();
        }

        /**
         * Each branch compares against a string resource fetched from the row's context, so
         * matching follows the app's current language; a null, empty or unmatched name falls back
         * to the other-color drawable.
         */
        private void applyColorSwatch(String color) {
            if (color != null && color.length() > 0) {
                if (color.equalsIgnoreCase(context.getString(R.string.color_white))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_white);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_silver))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_silver);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_black))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_black);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_grey))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_grey);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_blue))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_blue);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_red))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_red);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_brown))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_brown);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_yellow))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_yellow);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_orange))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_orange);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_beige))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_beige);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_green))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_green);
                } else if (color.equalsIgnoreCase(context.getString(R.string.color_others))) {
                    colorSwatch.setImageResource(R.drawable.background_round_color_other);
                } else {
                    colorSwatch.setImageResource(R.drawable.background_round_color_other);
                }
            } else {
                colorSwatch.setImageResource(R.drawable.background_round_color_other);
            }

            colorSwatch.invalidate();
            colorSwatch.requestLayout();
        }
    }

    /**
     * Receives the clicked position and a color string; this adapter always passes an empty string
     * for the color.
     */
    public interface OnColorSelectedListener {
        void onColorSelected(int position, String color);
    }
}
