/*
 * Immutable tyre size as received from the API, with profile, rim and width kept as the strings
 * TyreDimensionsRM delivers; any of them may be null.
 */
package app.models.tyreChange;

import app.core.BaseBusinessModel;

public class TyreDimensionsBM extends BaseBusinessModel {

    private final String profile;
    private final String rim;
    private final String width;

    public TyreDimensionsBM(String profile, String rim, String width) {
        this.profile = profile;
        this.rim = rim;
        this.width = width;
    }

    public String getProfile() {
        return profile;
    }

    public String getRim() {
        return rim;
    }

    public String getWidth() {
        return width;
    }
}
