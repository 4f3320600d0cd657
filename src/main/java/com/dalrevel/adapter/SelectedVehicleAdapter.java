/*
 * Lists the vehicles chosen for an order. Each row shows title and plate, a product line, an
 * optional size line, an optional subscribed badge and a divider. Each bind picks the product line
 * from one of three sources: per-vehicle fuel order info when no car wash product is set, the tyre
 * when one is given, and otherwise the car wash product's price with the engine size. setProduct
 * swaps the product and rebinds every row, which can move rows between these cases. The click
 * listener is checked when a row is bound, and only then does a row become tappable and tinted.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.models.VehiclesWithOrderInfo;
import app.models.carwash.products.CWProductBM;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.tyreChange.TyreBM;
import app.models.vehicle.VehicleBM;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;
import java.util.Locale;

public class SelectedVehicleAdapter extends BaseRecyclerAdapter<SelectedVehicleAdapter.VehicleViewHolder>{

    private final List<VehicleBM> vehicles;
    private final List<VehiclesWithOrderInfo> vehiclesWithOrderInfo;
    private final EngineSizeBM engineSize;
    private final TyreBM tyre;
    /**
     * Not final because setProduct replaces it. When it is null, bind takes the fuel branch.
     */
    private CWProductBM product;
    private final boolean showSubscribed;
    private OnVehicleClickListener listener;

    public SelectedVehicleAdapter(List<VehicleBM> vehicle, List<VehiclesWithOrderInfo> vehiclesWithOrderInfo, EngineSizeBM size, TyreBM tyre, CWProductBM product, boolean showSubscribed){
        this.vehicles = vehicle;
        this.vehiclesWithOrderInfo = vehiclesWithOrderInfo;
        this.engineSize = size;
        this.tyre = tyre;
        this.product = product;
        this.showSubscribed = showSubscribed;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        VehicleBM model = vehicles.get(position);
        // isLast lets the holder hide the divider under the final row.
        boolean isLast = position == vehicles.size() - 1;
        holder.bind(model, isLast);
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selected_vehicle, parent, false);
        return new VehicleViewHolder(view);
    }

    public void setProduct(CWProductBM product) {this.product = product;
        notifyDataSetChanged();}

    public class VehicleViewHolder extends RecyclerView.ViewHolder {

        private final View root;
        private final TextView brandModel;
        private final TextView subscribed;
        private final TextView product;
        private final TextView size;
        private final View divider;
        private final Context context;

        public VehicleViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            root = itemView;
            brandModel = itemView.findViewById(R.id.tvBrandModel);
            subscribed = itemView.findViewById(R.id.tvSubscribed);
            product = itemView.findViewById(R.id.tvProduct);
            size = itemView.findViewById(R.id.tvSize);
            divider = itemView.findViewById(R.id.divLast);
        }

        private void bind(VehicleBM vehicle, boolean isLast) {
            brandModel.setText(String.format("%s - %s", vehicle.getTitle(), vehicle.getPlate()));
            // The outer-qualified name is needed because the holder's own field named product is
            // the TextView. A null product selects the fuel branch, which hides the size line.
            if (SelectedVehicleAdapter.this.product == null) {
                size.setVisibility(View.GONE);
                if (vehiclesWithOrderInfo != null) {
                    // indexOf finds the entry equal to a probe built from the vehicle id, so
                    // VehiclesWithOrderInfo equality decides the match. With no match, indexOf
                    // returns -1 and get throws IndexOutOfBoundsException.
                    VehiclesWithOrderInfo orderInfo = vehiclesWithOrderInfo.get(vehiclesWithOrderInfo.indexOf(new VehiclesWithOrderInfo(vehicle.getVehicleId())));
                    // isFullTank of 1 shows the full-tank string. Any other value shows the
                    // currency code and the formatted order amount, and the product line reads
                    // "fuel name - value".
                    String value = orderInfo.isFullTank == 1 ? context.getString(R.string.full_tank) : String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(orderInfo.orderAmount));
                    product.setText(String.format("%s - %s", orderInfo.fuelName, value));
                }
            } else if (tyre != null) {
                // Locale.ENGLISH keeps the count in Western digits whatever the device locale, so
                // a count of 4 gives "<brand> (x4)". The tyre model goes on the size line.
                product.setText(String.format(Locale.ENGLISH, "%s (x%d)", tyre.getBrand(), tyre.getCount()));
                size.setText(tyre.getModel());
                size.setVisibility(View.VISIBLE);
            } else {
                // An estimated price prints min and max as raw integers, so 50 and 80 give "50 -
                // 80". Otherwise the max price alone goes through AppUtils.formatNumber as a
                // double.
                CWProductBM selectedProduct = SelectedVehicleAdapter.this.product;
                // Price
                String price = selectedProduct.getPrice().getEstimated() ? String.format(Locale.ENGLISH, "%d - %d", selectedProduct.getPrice().getMinPrice().getValue(), selectedProduct.getPrice().getMaxPrice().getValue()) : AppUtils.formatNumber((double) selectedProduct.getPrice().getMaxPrice().getValue());
                // Size
                if (engineSize == null || engineSize.getId().isEmpty()) {
                    // A missing engine size, or one with an empty id, hides the size line;
                    // otherwise its name is shown.
                    size.setVisibility(View.GONE);
                } else {
                    size.setText(engineSize.getName());
                    size.setVisibility(View.VISIBLE);
                }
                // With the currency prefix, the product line reads "<name> - <currency> 50 - 80"
                // for the estimated example above.
                price = String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), price);
                product.setText(String.format("%s - %s", selectedProduct.getName(), price));
            }

            // Subscription
            if (showSubscribed) {
                // Visibility is set only when showSubscribed is true; otherwise the badge keeps
                // whatever the layout gives it.
                subscribed.setVisibility(vehicle.getIsSubscribed() == 1 ? View.VISIBLE : View.GONE);
            }

            // With a listener, the product text turns aqua marine and the whole row forwards taps.
            // Without one, it turns grey and any earlier click handler is cleared, since holders
            // are reused across rows.
            if (listener != null) {
                product.setTextColor(ContextCompat.getColor(context, R.color.aqua_marine));
                root.setOnClickListener(view -> onItemClick(vehicle, view));
            } else {
                product.setTextColor(ContextCompat.getColor(context, R.color.gray_6));
                root.setOnClickListener(null);
            }

            // INVISIBLE hides the last row's divider but keeps its space, so all rows stay the
            // same height.
            divider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
        }

        private void onItemClick(VehicleBM vehicle, View view) {listener.onVehicleClick(vehicle);}
    }

    public void setOnVehicleClickListener(OnVehicleClickListener listener) {this.listener = listener;}

    /**
     * Callback receiving the vehicle whose row was tapped.
     */
    public interface OnVehicleClickListener {void onVehicleClick(VehicleBM vehicle);}
}
