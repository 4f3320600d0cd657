/*
 * Immutable business model of the post-order ETA settings for one service code: the zone ids it
 * applies to, two visibility flags and three integer range values. Every field is final and set
 * once in the constructor, and the getters return the fields unchanged, so zoneIds and serviceCode
 * are null whenever the caller passes null.
 */
package app.models.config;

import app.core.BaseBusinessModel;

import java.util.List;

public class AvailableServicesPostOrderEtaBM extends BaseBusinessModel {

    private final int rangeForUpdate;
    private final int rangeFromMinus;
    private final int rangeToPlus;
    private final String serviceCode;
    private final List<String> zoneIds;
    private final boolean rangeVisibility;
    private final boolean visibility;

    /**
     * The argument order differs from the field order: after the two flags come rangeForUpdate,
     * serviceCode, rangeFromMinus and rangeToPlus. Swapping two int arguments still compiles, so
     * check the order at each call.
     */
    public AvailableServicesPostOrderEtaBM(List<String> zoneIds, boolean rangeVisibility, boolean visibility,
                                           int rangeForUpdate, String serviceCode,
                                           int rangeFromMinus, int rangeToPlus) {
        this.zoneIds = zoneIds;
        this.rangeVisibility = rangeVisibility;
        this.visibility = visibility;
        this.rangeForUpdate = rangeForUpdate;
        this.serviceCode = serviceCode;
        this.rangeFromMinus = rangeFromMinus;
        this.rangeToPlus = rangeToPlus;
    }

    public int getRangeForUpdate() {
        return rangeForUpdate;
    }

    public int getRangeFromMinus() {
        return rangeFromMinus;
    }

    public int getRangeToPlus() {
        return rangeToPlus;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * Returns the list reference given to the constructor, so later changes made to that list
     * through another reference show up here.
     */
    public List<String> getZoneIds() {
        return zoneIds;
    }

    public boolean isRangeVisibility() {
        return rangeVisibility;
    }

    public boolean isVisibility() {
        return visibility;
    }
}
