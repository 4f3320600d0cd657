/*
 * Renders a vertical chain of steps, each with an icon, title and description. Connecting lines
 * above and below each row are hidden at the ends, so the chain starts at the first row and stops
 * at the last. onBindViewHolder passes the position along with the item because the holder needs
 * it to choose which lines to show.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.models.introduction.HowItWorksIntroduction;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class HowItWorksAdapter extends BaseRecyclerAdapter<HowItWorksAdapter.HowItWorksViewHolder>{

    private List<HowItWorksIntroduction> items;

    public HowItWorksAdapter(List<HowItWorksIntroduction> items){this.items = items;}

    @Override
    public void onBindViewHolder(HowItWorksViewHolder holder, int position) {
        HowItWorksIntroduction item = items.get(position);
        holder.bind(item, position);
    }

    @Override
    public HowItWorksViewHolder onCreateViewHolder(final ViewGroup parent, int viewtype){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_introduction_how_it_works, parent, false);
        return  new HowItWorksViewHolder(view);
    }

    @Override
    public int getItemCount() {return items.size();}

    /**
     * Non-static inner class, so bind can read the adapter's items list to find the last position.
     */
    public class HowItWorksViewHolder extends RecyclerView.ViewHolder{

        public TextView title;
        public TextView description;
        public ImageView icon;
        private View topLine;
        private View bottomLine;

        public HowItWorksViewHolder(final View view) {
            super(view);

            title = view.findViewById(R.id.tvHIWTitle);
            description = view.findViewById(R.id.tvHIWDescription);
            icon = view.findViewById(R.id.ivHIWIcon);
            topLine = view.findViewById(R.id.viewTop);
            bottomLine = view.findViewById(R.id.viewBottom);
        }

        private void bind(HowItWorksIntroduction item, int position){
            icon.setImageResource(item.getImage());
            title.setText(item.getTitle());
            description.setText(item.getDescription());

            // With three steps, position 0 hides the top line, position 2 (size - 1) hides the
            // bottom line, and position 1 shows both. A single step hides both lines. Visibility
            // is set in both directions because holders are reused across positions.
            topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            bottomLine.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }
}
