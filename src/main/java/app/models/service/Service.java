/*
 * Lists the bookable services. Each constant fixes its id, short code, name, icons, title,
 * description and selection strings, plus a VehicleSelectionPolicy built when the enum is
 * initialised. Lookups by id or code fall back to FUEL when nothing matches. Each constant also
 * carries mutable, nullable selections (tyre size, car-wash service, tyre, engine size) set
 * through setters. Enum constants are single instances, so those values are shared by every holder
 * of the constant until they are overwritten.
 */
package app.models.service;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.mena.customer.R;
import app.models.carwash.services.CWServiceBM;
import app.models.oilChange.engineSize.EngineSizeBM;
import app.models.tyreChange.TyreBM;
import app.models.tyreChange.TyreSizeBM;

public enum Service {
    /**
     * FUEL alone accepts several vehicles of any type at once, but the vehicles must share one
     * fuel type; it is also what both get methods return on a miss.
     */
    FUEL(1, true, "F", "fuel", R.drawable.ic_c_gas_pump, R.drawable.ic_mini_gas_pump,
            R.string.fuel_delivery, R.string.fuel_service_description, R.string.select_fuel_type,
            VehicleSelectionPolicy.Builder()
                    .allowMultipleSelection()
                    .allowAllFuelTypes()
                    .allowAllVehicles()
                    .disallowMultipleFuelType()
                    .build()
    ),
    /**
     * A single car with either petrol or diesel fuel passes this policy.
     */
    CAR_WASH(2, true, "CW", "car_wash", R.drawable.ic_c_car_wash, R.drawable.ic_mini_car_wash,
            R.string.car_wash, R.string.car_wash_service_description, R.string.select_a_wash_type,
            VehicleSelectionPolicy.Builder()
                    .allowAllFuelTypes()
                    .allowCar()
                    .disallowMultipleSelection()
                    .disallowMultipleFuelType()
                    .build()
    ),
    /**
     * Only one petrol car passes; a diesel car fails getValidity with the diesel fuel type error.
     */
    OIL_CHANGE(3, true, "OC", "oil_change", R.drawable.ic_c_oil_change, R.drawable.ic_mini_oil_change,
            R.string.engine_oil_change, R.string.oil_change_service_description, R.string.select_oil_type,
            VehicleSelectionPolicy.Builder()
                    .allowPetrolFuelType()
                    .allowCar()
                    .disallowMultipleSelection()
                    .disallowMultipleFuelType()
                    .build()
    ),
    /**
     * Same vehicle rules as CAR_WASH.
     */
    BATTERY_CHANGE(4, true, "BC", "battery_service", R.drawable.ic_c_battery_change, R.drawable.ic_mini_battery_change,
            R.string.battery_change, R.string.battery_change_service_description, R.string.select_battery_type,
            VehicleSelectionPolicy.Builder()
                    .allowAllFuelTypes()
                    .allowCar()
                    .disallowMultipleSelection()
                    .disallowMultipleFuelType()
                    .build()
    ),
    /**
     * Same vehicle rules as CAR_WASH and BATTERY_CHANGE.
     */
    TYRE_CHANGE(5, true, "TC", "tyre_change", R.drawable.ic_c_tire_change, R.drawable.ic_mini_tire_change,
            R.string.tyre_change, R.string.tyre_change_service_description, R.string.select_tyre_type,
            VehicleSelectionPolicy.Builder()
                    .allowAllFuelTypes()
                    .allowCar()
                    .disallowMultipleSelection()
                    .disallowMultipleFuelType()
                    .build()
    );

    /**
     * Linear scan over values(). An unknown id such as 99 returns FUEL, not null, so callers
     * cannot tell a miss from a real FUEL id of 1.
     */
    public static Service get(int id) {
        Service res = FUEL;
        for (Service service : Service.values()) {
            if (service.getId() == id) {
                res = service;
                break;
            }
        }
        return res;
    }

    /**
     * Case-insensitive, so "cw" gives CAR_WASH; any code that matches no constant gives FUEL.
     */
    public static Service get(@NonNull String code) {
        Service res = FUEL;
        for (Service service : Service.values()) {
            if (service.getCode().equalsIgnoreCase(code)) {
                res = service;
                break;
            }
        }
        return res;
    }

    /**
     * Numeric key matched by get(int); each constant uses a distinct value from 1 to 5.
     */
    private final int id;
    /**
     * All five constants pass true here.
     */
    private final boolean isAvailable;
    @NonNull
    private final String code;
    @NonNull
    private final String name;
    @DrawableRes
    private final int iconResId;
    @DrawableRes
    private final int miniIconResId;
    private @StringRes final int titleResId;
    private @StringRes final int descriptionResId;
    private @StringRes final int selectionResId;

    /**
     * The four nullable fields below are the only mutable state in the enum; they start null and
     * change only through their setters.
     */
    @Nullable
    private TyreSizeBM tyreSize;

    @Nullable
    private CWServiceBM cwService;

    @Nullable
    private TyreBM tyre;

    @Nullable
    private EngineSizeBM engineSize;

    @NonNull
    private final VehicleSelectionPolicy vehicleSelectionPolicy;

    /**
     * Arguments follow the order used in the constant declarations above; the policy is built once
     * per constant and never replaced.
     */
    Service(int id, boolean isAvailable, @NonNull String code, @NonNull String name, @DrawableRes int iconResId, @DrawableRes int miniIconResId, @StringRes int titleResId, @StringRes int descriptionResId, @StringRes int selectionResId, @NonNull VehicleSelectionPolicy vehicleSelectionPolicy) {
        this.id = id;
        this.isAvailable = isAvailable;
        this.code = code;
        this.name = name;
        this.iconResId = iconResId;
        this.miniIconResId = miniIconResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.selectionResId = selectionResId;
        this.vehicleSelectionPolicy = vehicleSelectionPolicy;
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @Nullable
    public CWServiceBM getCwService() {
        return cwService;
    }

    @StringRes
    public int getDescriptionResId() {
        return descriptionResId;
    }

    @Nullable
    public EngineSizeBM getEngineSize() {
        return engineSize;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public int getMiniIconResId() {
        return miniIconResId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @StringRes
    public int getSelectionResId() {
        return selectionResId;
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    @Nullable
    public TyreSizeBM getTyreSize() {
        return tyreSize;
    }

    @Nullable
    public TyreBM getTyre() {
        return tyre;
    }

    @NonNull
    public VehicleSelectionPolicy getVehicleSelectionPolicy() {
        return vehicleSelectionPolicy;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * This writes to the shared constant, so the value is seen by every later reader of this
     * Service until it is set again.
     */
    public void setCwService(@Nullable CWServiceBM cwService) {
        this.cwService = cwService;
    }

    public void setEngineSize(@Nullable EngineSizeBM engineSize) {
        this.engineSize = engineSize;
    }

    public void setTyre(@Nullable TyreBM tyre) {
        this.tyre = tyre;
    }

    public void setTyreSize(@Nullable TyreSizeBM tyreSize) {
        this.tyreSize = tyreSize;
    }
}
