/*
 * Lists service filters with checkboxes, adding a leading "all" row whenever there is more than
 * one service. Rows report taps through OnServiceSelectedListener, passing null for the all row
 * and the chosen Service otherwise. selectedService is only assigned in the constructor, so the
 * checked row only changes when a new adapter is built.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.models.service.Service;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;

public class ServiceFilterAdapter extends BaseRecyclerAdapter<ServiceFilterAdapter.ServiceFilterViewHolder> {


    private List<Service> services;

    /**
     * Null means no single service is chosen, which checks the first row.
     */
    private Service selectedService;

    private OnServiceSelectedListener listener;

    public ServiceFilterAdapter(List<Service> services, Service selectedService,
                                OnServiceSelectedListener listener) {
        this.services = services;
        this.selectedService = selectedService;

        this.listener = listener;
    }

    @Override

    public void onBindViewHolder(@NonNull ServiceFilterViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ServiceFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_service_filter, parent, false);
        return new ServiceFilterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With 3 services the list has 4 rows, the first being the all row; with one service there
        // is a single row and no all row.
        return services.size() > 1?services.size() + 1:services.size();
    }

    public class ServiceFilterViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private View root;

        private TextView title;
        private CheckBox checkBox;

        public ServiceFilterViewHolder(View inflate) {
            super(inflate);
            this.context = itemView.getContext();

            root = inflate;
            title = itemView.findViewById(R.id.tvTitle);
            checkBox = itemView.findViewById(R.id.cbSelection);
        }

        private void bind(int position) {
            // Cleared first because holders are recycled and only some branches set the checkbox
            // again.
            checkBox.setChecked(false);

            if(services.size() > 1 && position == 0){
                this.title.setText(
                        context.getString(R.string.all_orders));
                root.setOnClickListener(this::onAllClicked);
            }else {
                // Positions shift by one when the all row exists: with 3 services, position 2 maps
                // to services.get(1).
                Service service = services.get(services.size() > 1?position - 1 : position);

                this.title.setText(String.format("%s only", context.getString(service
                        .getTitleResId())));
                root.setOnClickListener(view -> this.onServiceClicked(service, view));

                if(selectedService != null)
                    checkBox.setChecked(selectedService.equals(service));
            }


            // With no selection the first row is checked, which is the all row when it exists and
            // otherwise the only service.
            if(selectedService == null && position == 0)
                checkBox.setChecked(true);
        }

        private void onAllClicked(View view) {
            if(listener != null)
                listener.onServiceSelected(null);
        }

        private void onServiceClicked(Service service, View view) {
            if(listener != null)
                listener.onServiceSelected(service);

        }
    }

    public interface OnServiceSelectedListener {
        /**
         * Receives null when the all row is tapped.
         */
        void onServiceSelected(@Nullable Service service);
    }
}
