/*
 * Lists cancellation reasons with a checkbox each and keeps the chosen reason's text in
 * selectedReason, which callers read through getSelectedReason. Tapping a row marks only that
 * reason as selected on the models, records its text, tells the listener the position and redraws
 * every row. When the last reason is selected it turns into a free-text field, whose text watcher
 * overwrites selectedReason on each edit. Each row is drawn only from its model's selected flag.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.models.order.CancellationReasonBM;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CancellationReasonAdapter extends BaseRecyclerAdapter<CancellationReasonAdapter.CancellationReasonViewHolder> {
    @NonNull
    private List<CancellationReasonBM> reasons;
    private OnReasonSelectedListener listener;
    private String selectedReason = "";

    public CancellationReasonAdapter(List<CancellationReasonBM> reasons){
        // A null list becomes an empty one, so getItemCount returns 0 rather than failing.
        this.reasons = reasons == null ? new ArrayList<>() : reasons;
    }

    public String getSelectedReason() {
        return selectedReason;
    }

    @Override
    public void onBindViewHolder(@NonNull CancellationReasonAdapter.CancellationReasonViewHolder holder, int position) {
        holder.bind(position, reasons.get(position));
    }

    @NonNull
    @Override
    public CancellationReasonAdapter.CancellationReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cancellation_reason, parent, false);
        return new CancellationReasonAdapter.CancellationReasonViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    /**
     * Replaces the reasons and redraws all rows; selectedReason keeps its previous text.
     */
    public void setReasons(List<CancellationReasonBM> reasons) {
        this.reasons = reasons;
        notifyDataSetChanged();
    }

    public void setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
    }

    public class CancellationReasonViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final TextView reasonText;
        private final CheckBox checkBox;
        private final ConstraintLayout reasonLayout;
        private final AppCompatEditText otherInput;
        private final View bottomLine;
        private TextWatcher otherWatcher;

        public CancellationReasonViewHolder(View view) {
            super(view);
            context = itemView.getContext();
            reasonText = view.findViewById(R.id.tvCancellationReason);
            checkBox = view.findViewById(R.id.cbReasonSelection);
            reasonLayout = view.findViewById(R.id.clCancellationReason);
            otherInput = view.findViewById(R.id.edtOther);
            bottomLine = view.findViewById(R.id.viewBottomLine);
        }

        /**
         * Runs on both focus gain and loss; only gaining focus shows the keyboard and reports the
         * position to the listener.
         */
        private void onOtherFocusChanged(int position, View view, boolean hasFocus){
            if(hasFocus){
                AppUtils.showKeyboard(context, otherInput);

                if (listener != null) {
                    listener.onReasonSelected(position);
                }
            }
        }

        private void onReasonClicked(int position, View view){
            selectReason(position);
        }

        /**
         * Sets the selected flag true only for the reason at position, so at most one stays
         * selected, and copies its text into selectedReason. For example, with three reasons and
         * position 1 the flags become false, true, false. The full redraw then lets bind switch
         * the last row into or out of free-text mode.
         */
        private void selectReason(int position){
            if (listener != null) {
                listener.onReasonSelected(position);
            }

            for (int i = 0; i < reasons.size(); i++) {
                CancellationReasonBM reason = reasons.get(i);
                reason.setSelected(i == position);
                if(position == i) selectedReason = reason.getCancellationReason();
            }

            notifyDataSetChanged();
        }

        public void bind(int position, CancellationReasonBM item) {

            reasonText.setText(item.getCancellationReason());
            checkBox.setChecked(item.isSelected());

            // Free-text mode applies only to the last row, and only while it is selected; every
            // other case gets the plain clickable layout.
            if(position == reasons.size() - 1 && item.isSelected()) {
                reasonLayout.setOnClickListener(null);
                otherInput.setVisibility(View.VISIBLE);
                reasonText.setVisibility(View.GONE);
                bottomLine.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));

                // Removes the watcher added at an earlier bind of this holder before adding a new
                // one, so stale watchers do not keep writing selectedReason.
                otherInput.removeTextChangedListener(otherWatcher);
                otherWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        selectedReason = Objects.requireNonNull(otherInput.getText()).toString();
                    }
                };
                otherInput.addTextChangedListener(otherWatcher);

                otherInput.setOnFocusChangeListener((v, hasFocus) -> onOtherFocusChanged(position, v, hasFocus));

                // Focus is requested 100 ms later on the current thread's looper rather than
                // during bind; gaining focus then triggers the focus listener set above.
                new Handler().postDelayed(otherInput::requestFocus, 100);
            } else {
                // Tapping runs selectReason again, while the free-text field is hidden and the
                // divider returns to the neutral colour.
                reasonLayout.setOnClickListener(v -> onReasonClicked(position, v));
                reasonText.setVisibility(View.VISIBLE);
                bottomLine.setBackgroundColor(context.getResources().getColor(R.color.divider_2));
                otherInput.setVisibility(View.GONE);
            }
        }
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(int position);
    }

}
