/*
 * Lists every Service value, putting the ones that can be used first and marking each row as
 * tappable or greyed out with a reason message. setServices keeps only the available services from
 * the given list and records them as offered. It then appends every other Service value with a
 * validity derived from the selected vehicles, and finally moves available services ahead of
 * unavailable ones. The validities list is kept parallel to services by index, so every step that
 * adds, reorders or updates a row touches both lists together. setVehicles recomputes each row's
 * validity and redraws only the rows whose pair changed.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.models.service.Service;
import app.models.vehicle.VehicleBM;

import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends BaseRecyclerAdapter<ServiceListAdapter.ServiceViewHolder> {

    @NonNull
    private List<Service> services;
    /**
     * Parallel to services by index: first says whether the row can be tapped, second is the
     * string resource shown as the description when it cannot; (true, 0) means no restriction.
     */
    @NonNull
    private List<Pair<Boolean, Integer>> validities;
    @Nullable
    private List<VehicleBM> vehicles;
    // Services given to setServices after filtering; null means every row was offered.
    @Nullable
    private List<Service> offered;
    /**
     * May be null, in which case every row click is ignored by the holder.
     */
    private OnServiceClickListener listener;

    public ServiceListAdapter(@NonNull List<Service> services, OnServiceClickListener listener) {
        this.services = services;
        this.listener = listener;
        // Every row starts as (true, 0), so the adapter can bind before any vehicle data arrives.
        this.initValidities(services);
    }

    /**
     * Returns a new list holding only services whose isAvailable is true; a null input gives an
     * empty list rather than null.
     */
    private List<Service> filterAvailable(List<Service> services) {
        if (services == null)
            return new ArrayList<>();

        List<Service> result = new ArrayList<>();
        for (Service service : services)
            if (service.isAvailable())
                result.add(service);

        return result;
    }

    /**
     * Stable partition: available services keep their relative order and come first, then
     * unavailable ones, with each validity moved alongside its service. Example: [X unavailable, Y
     * available, Z available] becomes [Y, Z, X].
     */
    private void reorderByAvailability(List<Service> services) {
        if (services == null)
            return;

        List<Service> result = new ArrayList<>(services.size());
        List<Pair<Boolean, Integer>> reorderedValidities = new ArrayList<>(services.size());

        for (int i = 0; i < services.size(); i++) {
            Service service = services.get(i);
            if (service.isAvailable()) {
                result.add(service);
                // validities.get(i) relies on validities matching the services argument index for
                // index, which holds because the only caller passes this.services.
                reorderedValidities.add(validities.get(i));
            }
        }

        for (int i = 0; i < services.size(); i++) {
            Service service = services.get(i);
            if (!service.isAvailable()) {
                result.add(service);
                reorderedValidities.add(validities.get(i));
            }
        }

        this.services = result;
        this.validities = reorderedValidities;
    }

    private void initValidities(@NonNull List<Service> services) {
        this.validities = new ArrayList<>(services.size());
        for (Service service : services) {
            this.validities.add(new Pair<>(true, 0));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        holder.bind(services.get(position), validities.get(position));
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_service, parent, false);
        return new ServiceViewHolder(view);
    }

    public void setServices(List<Service> services) {
        this.services = filterAvailable(services);
        // The copy is taken before the extra services are appended below, so offered holds only
        // the filtered input.
        this.offered = new ArrayList<>(this.services);
        // Resets validities to (true, 0) for the fresh list so its size matches before vehicles
        // are applied.
        this.initValidities(this.services);

        if (this.vehicles != null) {
            // Clearing vehicles before calling setVehicles defeats its equal-list early return, so
            // validities for the new list are recomputed from the same vehicles.
            List<VehicleBM> current = this.vehicles;
            this.vehicles = null;
            this.setVehicles(current);
        }

        // When nothing is offered, no extra rows are appended and the list stays empty.
        if (!this.services.isEmpty()) {
            for (Service service : Service.values()) {
                // Appends each Service value that was not offered, so every value appears once in
                // the final list.
                if (!this.services.contains(service)) {
                    this.services.add(service);

                    // A service unavailable everywhere keeps (true, 0); bind shows such rows
                    // greyed out with a learn-more link whatever their validity.
                    if (!service.isAvailable()) {
                        this.validities.add(new Pair<>(true, 0));
                        continue;
                    }

                    Pair<Boolean, Integer> validity;
                    int messageId = R.string.service_not_available_for_vehicle_location;

                    // Without vehicles, an available but not offered service is blocked with a
                    // location message; OIL_CHANGE gets the vehicle-and-location variant.
                    if (this.vehicles == null || this.vehicles.isEmpty())
                        validity = new Pair<>(false, service == Service.OIL_CHANGE ? messageId : R.string.service_not_available_for_location);
                    else {
                        validity = service.getVehicleSelectionPolicy().getValidity(this.vehicles);
                        // A vehicle-valid policy result is still turned into a block because the
                        // service was not offered; an invalid result keeps the policy's own
                        // message.
                        if (validity.first) {
                            validity = new Pair<>(false, service == Service.OIL_CHANGE ? messageId : R.string.service_not_available_for_location);
                        }
                    }

                    this.validities.add(validity);
                }
            }
        }

        // Moves the appended unavailable services to the end, so the order is offered services,
        // then available but not offered ones, then unavailable ones.
        this.reorderByAvailability(this.services);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.services.size();
    }

    public void setVehicles(List<VehicleBM> vehicles) {
        // Passing the same vehicles again does nothing; List.equals compares contents, not
        // identity.
        if (this.vehicles != null && this.vehicles.equals(vehicles))
            return;

        this.vehicles = vehicles;

        for (int i = 0; i < this.services.size(); i++) {
            Service service = this.services.get(i);
            Pair<Boolean, Integer> validity = service.getVehicleSelectionPolicy().getValidity(vehicles);
            // When offered is known, available services left out of it are forced into a blocked
            // state through notOfferedValidity, matching the rule setServices applies when it
            // appends them.
            if (this.offered != null && !this.offered.contains(service) && service.isAvailable())
                validity = notOfferedValidity(service, vehicles);
            // Pair.equals compares both members, so only rows whose tappability or message changed
            // are redrawn.
            if (!validity.equals(this.validities.get(i))) {
                this.validities.set(i, validity);
                this.notifyItemChanged(i);
            }

        }
    }

    /**
     * Applies the same rule as the inline logic in setServices: no vehicles gives the location
     * message, a vehicle-valid policy result becomes blocked with that message, and an invalid
     * result passes through unchanged.
     */
    private Pair<Boolean, Integer> notOfferedValidity(Service service, List<VehicleBM> vehicles) {
        int messageId = service == Service.OIL_CHANGE ? R.string.service_not_available_for_vehicle_location : R.string.service_not_available_for_location;
        if (vehicles == null || vehicles.isEmpty())
            return new Pair<>(false, messageId);
        Pair<Boolean, Integer> validity = service.getVehicleSelectionPolicy().getValidity(vehicles);
        return validity.first ? new Pair<>(false, messageId) : validity;
    }

    class ServiceViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ConstraintLayout container;
        private ImageView icon;
        private TextView title;
        private TextView description;
        private TextView learnMore;

        ServiceViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.container = itemView.findViewById(R.id.clServiceItem);
            this.icon = itemView.findViewById(R.id.ivServiceIcon);
            this.title = itemView.findViewById(R.id.tvServiceTitle);
            this.description = itemView.findViewById(R.id.tvServiceDescription);
            this.learnMore = itemView.findViewById(R.id.tvLearnMore);
        }

        private void onUnavailableClick(Service value, View view) {
            if (listener == null) {
                return;
            }
            listener.onServiceClick(value);
        }

        private void onLearnMoreClick(Service value, View view) {
            if (listener == null) {
                return;
            }
            listener.onServiceClick(value);
        }

        private void onAvailableClick(Service value, View view) {
            if (listener == null) {
                return;
            }
            listener.onServiceClick(value);
        }

        public void bind(Service value, Pair<Boolean, Integer> validity) {
            this.icon.setImageResource(value.getIconResId());
            this.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.gray_8)));
            this.title.setText(value.getTitleResId());

            // Unavailable services ignore validity: the row shows its own description, a grey
            // title and a learn-more link, and both the row and the link report the service to the
            // listener.
            if (!value.isAvailable()) {
                this.description.setText(value.getDescriptionResId());
                this.title.setTextColor(ContextCompat.getColor(this.context, R.color.gray_6));
                this.container.setOnClickListener((v) -> onUnavailableClick(value, v));
                this.learnMore.setOnClickListener((v) -> onLearnMoreClick(value, v));
                this.learnMore.setVisibility(View.VISIBLE);
                return;
            }

            // Holders are reused across rows, so available rows must clear the learn-more link and
            // its click handler left by an unavailable row.
            this.learnMore.setOnClickListener(null);
            this.learnMore.setVisibility(View.GONE);

            // Blocked rows lose their selectable background and click handler, and the description
            // is replaced by the validity message.
            if (!validity.first) {
                this.container.setBackground(null);
                this.description.setText(validity.second);
                this.container.setOnClickListener(null);
                this.icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.gray_8)));
                this.title.setTextColor(ContextCompat.getColor(this.context, R.color.gray_6));
            } else {
                // Tappable rows get the selectable background, full opacity, an untinted icon and
                // the accent title colour, undoing any grey styling from an earlier bind.
                this.container.setBackgroundResource(R.drawable.ccp_selectable_bg);
                this.description.setText(value.getDescriptionResId());
                this.container.setOnClickListener((v) -> onAvailableClick(value, v));
                this.container.setAlpha(1f);
                this.icon.setImageTintList(null);
                this.title.setTextColor(ContextCompat.getColor(this.context, R.color.colorAccent));
            }
        }
    }

    public interface OnServiceClickListener {
        void onServiceClick(Service service);
    }
}
