/*
 * Customer vehicle attached to an order, with an optional engine size. Identity depends only on
 * id: equals and hashCode ignore make, model and registration. Two instances with the same id
 * therefore count as one entry in a set or as one map key, even if their other fields differ.
 */
package app.models.carwash.order;

import androidx.annotation.Nullable;

import app.core.BaseBusinessModel;
import app.models.oilChange.engineSize.EngineSizeBM;

import java.util.Objects;

public class CWVehicleBM extends BaseBusinessModel {

    private final String model;
    private final String registration;
    private final String id;
    private final String make;
    @Nullable
    private final EngineSizeBM engineSizeBM;

    public CWVehicleBM(String model, String registration, String id, String make, @Nullable EngineSizeBM engineSizeBM) {
        this.model = model;
        this.registration = registration;
        this.id = id;
        this.make = make;
        this.engineSizeBM = engineSizeBM;
    }

    /**
     * Needs a non-null id on this side; if this id is null, the comparison throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CWVehicleBM bm = (CWVehicleBM) o;
        return id.equals(bm.id);
    }

    @Nullable
    public EngineSizeBM getEngineSizeBM() {
        return engineSizeBM;
    }

    public String getId() {
        return id;
    }

    public String getMake() {
        return make;
    }

    /**
     * Joins make and model with one space, so make "X" and model "Y" give "X Y"; a null part
     * prints as null.
     */
    public String getMakeModel() {
        return String.format("%s %s", make, model);
    }

    public String getModel() {
        return model;
    }

    public String getRegistration() {
        return registration;
    }

    /**
     * Hashes only id, to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

}
