/*
 * Builds the per-vehicle lines of an order summary. Each line has a title, plate detail, a
 * product, an optional model, engine size, price, unit price and a subscribed badge. For the fuel
 * service, each vehicle is paired by position with an entry in the fuel product list. For any
 * other service, every row shows the same car wash product and price breakdown, and tyres take a
 * separate branch. All data is set in the constructor and no method here replaces it.
 */
package com.dalrevel.adapter;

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

public class VehicleOrderDetailAdapter extends BaseRecyclerAdapter<VehicleOrderDetailAdapter.OrderDetailViewHolder> {

    private final Service service;
    private final List<VehiclePM> vehicles;
    /**
     * Read only for the fuel service, at the same index as vehicles, so it needs at least as many
     * entries as there are vehicles.
     */
    private final List<FuelProductPM> fuelProducts;
    private final boolean showSubscribed;
    /**
     * cwProduct and priceBreakdown are read only for services other than fuel, and every row
     * shares them.
     */
    private final CWProductBM cwProduct;
    private final CWPriceBreakdownItemPM priceBreakdown;

    public VehicleOrderDetailAdapter(Service service, List<VehiclePM> vehicles, List<FuelProductPM> fuelProducts, CWProductBM cwProduct, CWPriceBreakdownItemPM priceBreakdown, boolean showSubscribed){
        this.service = service;
        this.vehicles = vehicles;
        this.fuelProducts = fuelProducts;
        this.cwProduct = cwProduct;
        this.priceBreakdown = priceBreakdown;
        this.showSubscribed = showSubscribed;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailViewHolder holder, int position) {
        VehiclePM model = vehicles.get(position);
        holder.bind(position, model);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    @NonNull
    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selected_vehicle_order_detail, parent, false);
        return new OrderDetailViewHolder(view);
    }

    public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

        private final TextView brandModel;
        private final TextView plate;
        private final TextView product;
        private final TextView model;
        private final TextView productInfo;
        private final TextView price;
        private final TextView unitPrice;
        private final TextView subscribed;

        public OrderDetailViewHolder(View view) {
            super(view);

            brandModel = view.findViewById(R.id.tvBrandModel);
            plate = view.findViewById(R.id.tvPlate);
            product = view.findViewById(R.id.tvProduct);
            model = view.findViewById(R.id.tvModel);
            productInfo = view.findViewById(R.id.tvProductInfo);
            price = view.findViewById(R.id.tvPrice);
            unitPrice = view.findViewById(R.id.tvUnitPrice);
            subscribed = view.findViewById(R.id.tvSubscribed);
        }

        private void bind(int position, VehiclePM vehicle) {
            brandModel.setText(vehicle.getTitle());
            plate.setText(vehicle.getPlateDetail());
            // Fuel rows hide productInfo here, but the engine-size check after this branch sets it
            // again. A fuel vehicle with an engine size therefore still shows it.
            if (service == Service.FUEL) {
                model.setVisibility(View.GONE);
                productInfo.setVisibility(View.GONE);
                FuelProductPM fuelProduct = fuelProducts.get(position);
                product.setText(fuelProduct.getFuelName());
                // A full tank shows the full-tank string and clears the unit price. Otherwise the
                // total tank price is shown, and a null unit price becomes empty text so a reused
                // holder keeps no old value.
                if (fuelProduct.isFullTank()) {
                    price.setText(R.string.full_tank);
                    unitPrice.setText("");
                } else {
                    price.setText(fuelProduct.getFuelTotalTankPrice());
                    unitPrice.setText(fuelProduct.getFuelTotalUnitPrice() != null ? fuelProduct.getFuelTotalUnitPrice() : "");
                }
            } else {
                // A non-empty tyre list shows the first tyre's brand with the list size as the
                // count, so three tyres give "<brand> (x3)", plus that tyre's model.
                // Locale.ENGLISH keeps the digits Western.
                if (cwProduct.getTyres() != null && cwProduct.getTyres().size() > 0) {
                    TyreBM tyre = cwProduct.getTyres().get(0);
                    String brandCount = String.format(Locale.ENGLISH, "%s (x%d)", tyre.getBrand(), cwProduct.getTyres().size());
                    product.setText(brandCount);
                    model.setText(tyre.getModel());
                    model.setVisibility(View.VISIBLE);
                    // An estimated price reads "currency min - max" using formatPrice for both
                    // ends. A fixed price shows the currency and the max through formatNumber.
                    if (priceBreakdown.isEstimated()) {
                        price.setText(String.format("%s %s - %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatPrice(priceBreakdown.getMinPrice()), AppUtils.formatPrice(priceBreakdown.getMaxPrice())));
                    } else {
                        price.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(priceBreakdown.getMaxPrice())));
                    }
                } else {
                    // Without tyres, the model line is hidden and the product name is shown.
                    // Pricing follows the same estimated or fixed rule as the tyre branch.
                    model.setVisibility(View.GONE);
                    product.setText(cwProduct.getName());
                    if (priceBreakdown.isEstimated()) {
                        price.setText(String.format("%s %s - %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatPrice(priceBreakdown.getMinPrice()), AppUtils.formatPrice(priceBreakdown.getMaxPrice())));
                    } else {
                        price.setText(String.format("%s %s", AppConfig.getConfig().getCurrencyCode(), AppUtils.formatNumber(priceBreakdown.getMaxPrice())));
                    }
                }
            }

            // Runs for every service after the branch above, so it decides the final visibility of
            // productInfo.
            if (vehicle.getEngineSize() == null) {
                productInfo.setVisibility(View.GONE);
            } else {
                productInfo.setText(vehicle.getEngineSize());
                productInfo.setVisibility(View.VISIBLE);
            }

            // Subscription
            if (showSubscribed) {
                // Only set when showSubscribed is true; otherwise the badge keeps whatever
                // visibility the layout gives it.
                subscribed.setVisibility(vehicle.isSubscribed() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
