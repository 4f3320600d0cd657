/*
 * Builds receipt rows for the vehicles in an order, one row per vehicle, with each row's price
 * text depending on the service. For fuel, a row reads the fuel product at the same position, so
 * vehicles and fuelProducts are parallel lists. For any other service, every row shows the one
 * shared product and price breakdown. All inputs are fixed at construction.
 */
package com.dalrevel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.models.carwash.products.CWProductBM;
import app.models.presentationModel.CWPriceBreakdownItemPM;
import app.models.presentationModel.FuelProductPM;
import app.models.presentationModel.VehiclePM;
import app.models.service.Service;
import app.models.tyreChange.TyreBM;
import app.repo.country.AppConfig;

import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseRecyclerAdapter;
import com.mena.customer.R;

import java.util.List;
import java.util.Locale;

public class VehicleReceiptAdapter extends BaseRecyclerAdapter<VehicleReceiptAdapter
        .VehicleViewHolder> {

    /**
     * Shared by every row of a non-fuel receipt; tyre details are taken from it when it has any.
     */
    private final CWProductBM product;
    private final CWPriceBreakdownItemPM priceBreakdown;

    /**
     * Read by position only when the service is fuel, so in that case it needs at least as many
     * entries as vehicles.
     */
    private final List<FuelProductPM> fuelProducts;

    private final Service service;

    private final List<VehiclePM> vehicles;

    /**
     * When false, the subscribed badge's visibility is never set and keeps its layout value.
     */
    private final boolean showSubscription;

    public VehicleReceiptAdapter(Service service, List<VehiclePM> vehicles, List<FuelProductPM>
            fuelProducts, CWProductBM product, CWPriceBreakdownItemPM priceBreakdown, boolean
            showSubscription) {
        this.service = service;
        this.vehicles = vehicles;
        this.fuelProducts = fuelProducts;
        this.product = product;
        this.priceBreakdown = priceBreakdown;
        this.showSubscription = showSubscription;
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @NonNull
    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .list_item_selected_vehicle_order_detail_receipt, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleViewHolder holder, int position) {
        holder.bindVehicle(position, vehicles.get(position));
    }

    public class VehicleViewHolder extends RecyclerView.ViewHolder {

        TextView brandModel;
        TextView price;
        TextView unitPrice;
        TextView subscribed;

        private final Context context;

        public VehicleViewHolder(View inflate) {
            super(inflate);

            context = itemView.getContext();

            this.brandModel = inflate.findViewById(R.id.tvBrandModel);
            this.price = inflate.findViewById(R.id.tvPrice);
            this.unitPrice = inflate.findViewById(R.id.tvUnitPrice);
            this.subscribed = inflate.findViewById(R.id.tvSubscribed);


        }

        private void bindVehicle(int position, VehiclePM vehicle) {
            brandModel.setText(vehicle.getTitle());
            if (service == Service.FUEL) {

                FuelProductPM product = fuelProducts.get(position);

                // Only the price text is set for a full tank. unitPrice is cleared.
                if(product.isFullTank()){
                    price.setText(R.string.full_tank);
                    unitPrice.setText("");
                }else{

                    // The unit price falls back to an empty string when absent, so a recycled row
                    // does not keep old text.
                    price.setText(product.getFuelTotalTankPrice());
                    unitPrice.setText(product.getFuelTotalUnitPrice() != null?product
                            .getFuelTotalUnitPrice():"");
                }

            } else {
                // A non-empty tyre list replaces the vehicle title with the first tyre's brand and
                // the tyre count.
                if (VehicleReceiptAdapter.this.product.getTyres() != null &&
                        VehicleReceiptAdapter.this.product.getTyres().size() > 0) {

                    List<TyreBM> tyres = VehicleReceiptAdapter.this.product.getTyres();

                    // Locale.ENGLISH fixes the digit format, giving for example "Brand (x4)" for
                    // four tyres.
                    String title = String.format(Locale.ENGLISH, "%s (x%d)", tyres.get
                            (0).getBrand(), tyres.size());

                    brandModel.setText(title);

                    // An estimated breakdown shows the to-be-determined text instead of a number;
                    // otherwise the maximum price follows the currency code.
                    if(priceBreakdown.isEstimated()){
                        price.setText(context.getString(R.string.to_be_determined));
                    }else{
                        price.setText(String.format("%s %s", AppConfig.getConfig()
                                .getCurrencyCode(), AppUtils.formatNumber(priceBreakdown.getMaxPrice())));
                    }
                } else {
                    // Without tyres, the product name replaces the vehicle title set above.
                    brandModel.setText(VehicleReceiptAdapter.this.product.getName());
                    if(priceBreakdown.isEstimated()){
                        price.setText(context.getString(R.string.to_be_determined));
                    }else{
                        price.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(),
                                AppUtils.formatNumber(priceBreakdown
                                        .getMaxPrice())));
                    }

                }

            }

            if (showSubscription)
                subscribed.setVisibility(vehicle.isSubscribed() ? View.VISIBLE : View.GONE);

        }

    }
}
