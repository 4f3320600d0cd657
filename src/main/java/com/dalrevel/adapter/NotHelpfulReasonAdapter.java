/*
 * Lists reason options from NotHelpfulReasonPM models as single-choice checkboxes. The selection
 * is stored on the models themselves. Clicking a row marks only that index as selected, passes its
 * reason text to the listener and rebinds every row so the checkboxes match the models.
 */
package com.dalrevel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.models.helpCentre.NotHelpfulReasonPM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class NotHelpfulReasonAdapter extends BaseRecyclerAdapter<NotHelpfulReasonAdapter.ReasonViewHolder> {

    @NonNull
    private List<NotHelpfulReasonPM> reasons;
    private ReasonSelectListener listener;

    public NotHelpfulReasonAdapter(List<NotHelpfulReasonPM> list) {
        // A null list becomes an empty one. Otherwise the given list object is kept as is, so the
        // selection flags set here are visible to whoever else holds it.
        this.reasons = list == null ? new ArrayList<>() : list;
    }

    @Override
    public void onBindViewHolder(@NonNull NotHelpfulReasonAdapter.ReasonViewHolder holder, int position) {
        holder.bind(position, reasons.get(position));
    }

    @NonNull
    @Override
    public NotHelpfulReasonAdapter.ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotHelpfulReasonAdapter.ReasonViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.list_item_not_helpful_reason, parent, false)
        );
    }

    /**
     * Replaces the list and rebinds every row.
     */
    public void setReasons(List<NotHelpfulReasonPM> list){
        this.reasons = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public void setListener(ReasonSelectListener listener) {
        this.listener = listener;
    }

    public interface ReasonSelectListener {
        void onReasonSelected(String msg);
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        private final TextView reasonText;
        private final CheckBox reasonCheck;
        private final ConstraintLayout container;

        public ReasonViewHolder(View view){
            super(view);
            reasonText = view.findViewById(R.id.tvNotHelpfulReason);
            reasonCheck = view.findViewById(R.id.cbNotHelpfulReason);
            container = view.findViewById(R.id.clCancellationReason);
        }

        public void bind(int idx, NotHelpfulReasonPM model){
            reasonText.setText(model.getCancellationReason());
            reasonCheck.setChecked(model.isSelected());

            // The index captured here is the position at bind time, and it is the one selectReason
            // later marks.
            container.setOnClickListener(view -> onItemClick(idx, model, view));
        }

        private void onItemClick(int idx, NotHelpfulReasonPM model, View view){
            selectReason(idx, model);
        }

        private void selectReason(int selectedIDx, NotHelpfulReasonPM model) {
            // Sets the flag on every model, so only the clicked index is true and any earlier
            // choice is cleared. For example, clicking index 2 in a list of four leaves only item
            // 2 selected.
            for (int i = 0 ; i < reasons.size() ; i++){
                reasons.get(i).setSelected(i == selectedIDx);
            }

            // The listener receives the reason text, not the index or the model.
            listener.onReasonSelected(model.getCancellationReason());

            notifyDataSetChanged();
        }
    }
}
