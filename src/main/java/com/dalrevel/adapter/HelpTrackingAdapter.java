/*
 * Lists help questions as single text rows and reports the item of a tapped row to a
 * HelpItemListener. The list is held by reference and has no setter, so changes to its contents
 * reach the screen only when the caller notifies the adapter. setListener must be called before a
 * row can be tapped, because the click path calls the listener directly.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.help.HelpDataPM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class HelpTrackingAdapter extends BaseRecyclerAdapter<HelpTrackingAdapter.QuestionViewHolder> {

    private List<HelpDataPM> items;

    private HelpItemListener listener;

    public HelpTrackingAdapter(List<HelpDataPM> items) {

        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        holder.bind(position, items.get(position));
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_help_tracking, viewGroup, false);
        return new QuestionViewHolder(view);
    }

    public void setListener(HelpItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface HelpItemListener {
        void onItemClick(HelpDataPM item);
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {

        private TextView question;

        QuestionViewHolder(View view) {
            super(view);

            view.getContext();

            question = view.findViewById(R.id.tvQuestion);
        }

        private void onQuestionClicked(HelpDataPM item, View view) {
            // The view argument is passed through but only the item reaches the listener.
            listener.onItemClick(item);
        }

        public void bind(int position, HelpDataPM item) {

            question.setText(item.getQuery());

            // Re-set on every bind so a recycled row reports the item it currently shows rather
            // than the one it showed before.
            question.setOnClickListener(view -> onQuestionClicked(item, view));
        }
    }
}
