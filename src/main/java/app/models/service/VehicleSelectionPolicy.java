/*
 * Decides which vehicles may be chosen together for one service. The builder collects flags, a set
 * of allowed vehicle type codes (1 car, 2 boat, 3 bike, 4 other) and a set of allowed fuel type
 * strings matching FuelProduct's constants, and build hands them to the private constructor.
 * getValidity checks a selection and returns a pair of a pass flag and an error string resource. A
 * built policy keeps the builder's own sets, so builder calls made after build also change that
 * policy. Max selection is stored and exposed but getValidity does not check it.
 */
package app.models.service;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.mena.customer.R;
import app.models.regionConfig.FuelProduct;
import app.models.vehicle.VehicleBM;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VehicleSelectionPolicy implements Serializable {

    /**
     * Static factory named like the class, so that Service's constants can chain Builder() calls
     * directly.
     */
    public static Builder Builder() {
        return new Builder();
    }
    private final boolean isMultipleSelectionAllowed;
    private final boolean isMultipleFuelTypeAllowed;

    private final @NonNull Set<Integer> allowedVehiclesTypes;

    private final @NonNull Set<String> allowedFuelTypes;

    private final boolean isMaxSelectionSet;
    private final int maxSelection;

    public int getMaxSelection() {
        return maxSelection;
    }

    /**
     * Checks run in a fixed order and return at the first failure: multiple selection, mixed fuel
     * types, then the type and fuel of each vehicle. Example: a petrol car and a diesel car under
     * OIL_CHANGE's policy fail the first check and return (false, multiple_selection_error). A
     * passing or empty list returns (true, 0).
     */
    public Pair<Boolean, Integer> getValidity(@NonNull List<VehicleBM> vehicles) {
        if (!isMultipleSelectionAllowed && vehicles.size() > 1) return new Pair<>(false, R.string.multiple_selection_error);

        // Every vehicle, including the first one, is compared with the first vehicle's fuel type.
        if (!isMultipleFuelTypeAllowed && vehicles.size() > 1) {
            String firstFuelType = vehicles.get(0).getFuelType();

            for (VehicleBM vehicle : vehicles) {
                if (!vehicle.isSameFuelType(firstFuelType)) return new Pair<>(false, R.string.multiple_fuel_type_error);
            }
        }

        for (VehicleBM vehicle : vehicles) {
            Integer vehicleType = vehicle.getVehicleType();
            if (!isVehicleTypeAllowed(vehicleType)) {
                // A type code outside 1 to 4 leaves this at 0, so the result is (false, 0) with no
                // message resource.
                int msgResource = 0;
                // vehicle types: 1 car, 2 boat, 3 bike, 4 other
                switch (vehicleType) {
                    case 1:
                        msgResource = R.string.car_selection_error;
                        break;
                    case 2:
                        msgResource = R.string.boat_selection_error;
                        break;
                    case 3:
                        msgResource = R.string.bike_selection_error;
                        break;
                    case 4:
                        msgResource = R.string.other_selection_error;
                        break;
                }
                return new Pair<>(false, msgResource);
            }
            if (!isFuelTypeAllowed(vehicle.getFuelType())) {
                // Any vehicle that is not diesel, including one with an unknown fuel type, gets
                // the petrol message.
                int msgResource = vehicle.isDiesel() ? R.string.diesel_fuel_type_error : R.string.petrol_fuel_type_error;
                return new Pair<>(false, msgResource);
            }
        }

        return new Pair<>(true, 0);
    }

    public boolean isBikeAllowed() {
        return allowedVehiclesTypes.contains(3);
    }

    public boolean isBoatAllowed() {
        return allowedVehiclesTypes.contains(2);
    }

    public boolean isCarAllowed() {
        return allowedVehiclesTypes.contains(1);
    }

    /**
     * Exact, case-sensitive set lookup: "Diesel" matches but "diesel" does not.
     */
    public boolean isFuelTypeAllowed(String fuelType) {
        return allowedFuelTypes.contains(fuelType);
    }

    public boolean isMaxSelectionSet() {
        return isMaxSelectionSet;
    }

    public boolean isMultipleSelectionAllowed() {
        return isMultipleSelectionAllowed;
    }

    public boolean isOtherAllowed() {
        return allowedVehiclesTypes.contains(4);
    }

    public boolean isVehicleTypeAllowed(Integer vehicleType) {
        return allowedVehiclesTypes.contains(vehicleType);
    }

    private VehicleSelectionPolicy(boolean isMultipleSelectionAllowed, boolean isMultipleFuelTypeAllowed, @NonNull Set<Integer> allowedVehiclesTypes, @NonNull Set<String> allowedFuelTypes, boolean isMaxSelectionSet, int maxSelection) {
        this.isMultipleSelectionAllowed = isMultipleSelectionAllowed;
        this.isMultipleFuelTypeAllowed = isMultipleFuelTypeAllowed;
        this.allowedVehiclesTypes = allowedVehiclesTypes;
        this.allowedFuelTypes = allowedFuelTypes;
        this.isMaxSelectionSet = isMaxSelectionSet;
        this.maxSelection = maxSelection;
    }

    /**
     * Tests a candidate fuel type against the current selection. It fails if the type is not
     * allowed. If mixed fuel types are allowed it passes. Otherwise every vehicle in mEntities
     * must share the type, and a null or empty list passes.
     */
    public boolean isFuelTypeAllowed(String fuelType, List<VehicleBM> mEntities) {
        if (!isFuelTypeAllowed(fuelType)) return false;

        if (isMultipleFuelTypeAllowed) return true;

        if (mEntities != null && !mEntities.isEmpty()) {
            for (VehicleBM entity : mEntities) {
                if (!entity.isSameFuelType(fuelType)) return false;
            }
        }

        return true;
    }

    public static class Builder {
        /**
         * Every option starts disallowed with empty sets, so a builder with no calls produces a
         * policy that rejects any non-empty selection.
         */
        private  boolean isMultipleSelectionAllowed = false;

        private  boolean isMaxSelectionSet = false;

        private  int maxSelection = 0;

        private  boolean isMultipleFuelTypeAllowed = false;

        /**
         * build hands this set itself to the policy, so a builder should not be reused after
         * build.
         */
        private  @NonNull Set<Integer> allowedVehiclesTypes = new HashSet<>();

        private  @NonNull  Set<String> allowedFuelTypes = new HashSet<>();

        public Builder allowAllFuelTypes() {
            allowedFuelTypes.add(FuelProduct.PETROL);
            allowedFuelTypes.add(FuelProduct.DIESEL);
            return this;
        }

        public Builder allowAllVehicles() {
            allowedVehiclesTypes.add(1);
            allowedVehiclesTypes.add(3);
            allowedVehiclesTypes.add(2);
            allowedVehiclesTypes.add(4);
            return this;
        }

        public Builder allowCar() {
            allowedVehiclesTypes.add(1);
            return this;
        }

        public Builder allowDieselFuelType() {
            allowedFuelTypes.add(FuelProduct.DIESEL);
            return this;
        }

        /**
         * The value is stored without any range check.
         */
        public Builder allowMaxVehicleSelection(int max) {
            isMaxSelectionSet = true;
            this.maxSelection = max;
            return this;
        }

        public Builder allowMultipleFuelType() {
            this.isMultipleFuelTypeAllowed = true;
            return this;
        }

        public Builder allowMultipleSelection() {
            this.isMultipleSelectionAllowed = true;
            return this;
        }

        public Builder allowPetrolFuelType() {
            allowedFuelTypes.add(FuelProduct.PETROL);
            return this;
        }

        public VehicleSelectionPolicy build() {
            return new VehicleSelectionPolicy(isMultipleSelectionAllowed, isMultipleFuelTypeAllowed, allowedVehiclesTypes, allowedFuelTypes, isMaxSelectionSet, maxSelection);
        }

        /**
         * Only resets the flag; in a chain the last call for a flag wins.
         */
        public Builder disallowMultipleFuelType() {
            this.isMultipleFuelTypeAllowed = false;
            return this;
        }

        public Builder disallowMultipleSelection() {
            this.isMultipleSelectionAllowed = false;
            return this;
        }
    }

}
