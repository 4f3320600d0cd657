/*
 * Immutable tyre size with width, profile and rim held as nullable Integers, unlike the
 * string-based TyreDimensionsBM. The constructor takes them in width, profile, rim order.
 */
package app.models.tyreChange;

import app.core.BaseBusinessModel;

public class TyreSizeBM extends BaseBusinessModel {

    private final Integer width;
    private final Integer profile;
    private final Integer rim;

    public TyreSizeBM(Integer width, Integer profile, Integer rim) {
        this.width = width;
        this.profile = profile;
        this.rim = rim;
    }

    public Integer getProfile() {
        return profile;
    }

    public Integer getRim() {
        return rim;
    }

    public Integer getWidth() {
        return width;
    }
}
