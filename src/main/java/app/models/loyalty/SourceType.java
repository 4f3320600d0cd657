/*
 * Loyalty transaction sources, each with a short code string. A source can be looked up from that
 * code or from a Service value.
 */
package app.models.loyalty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.models.service.Service;

public enum SourceType {
    FUEL("FUEL"),
    CAR_WASH("CW"),
    OIL_CHANGE("OC"),
    BATTERY_SERVICE("BC"),
    TYRE_CHANGE("TC"),
    VAS("VAS"),
    REWARDS("REWARDS"),
    TXN_EXPIRY("TXN_EXPIRY");

    private final String type;

    SourceType(String type) {
        this.type = type;
    }

    @Nullable
    public static SourceType getType(String type) {
        for (SourceType sourceType : SourceType.values()) {
            // Compares codes ignoring case, so "oc" gives OIL_CHANGE; a null or unknown code
            // returns null.
            if (sourceType.type.equalsIgnoreCase(type)) {
                return sourceType;
            }
        }

        return null;
    }

    @NonNull
    public static SourceType getType(Service service) {
        // Any Service not listed here maps to FUEL, and a null service throws NullPointerException
        // at the switch. VAS, REWARDS and TXN_EXPIRY come only from the string lookup.
        switch (service) {
            case CAR_WASH:
                return CAR_WASH;
            case OIL_CHANGE:
                return OIL_CHANGE;
            case BATTERY_CHANGE:
                return BATTERY_SERVICE;
            case TYRE_CHANGE:
                return TYRE_CHANGE;
            default:
                return FUEL;
        }
    }

    public String getType() {
        return type;
    }
}
