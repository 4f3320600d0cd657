/*
 * Business-side copy of the extra place details (parking type, villa number, street address). It
 * is built by MetaInfoPlaceRM.toBusinessModel or left empty and filled later through its setters.
 */
package app.models.favLocations;

import app.core.BaseBusinessModel;

public class MetaInfoPlaceBM extends BaseBusinessModel {

    private String parkingType;
    private String villaNo;
    private String streetAddress;

    public MetaInfoPlaceBM(String parkingType, String villaNo, String streetAddress) {
        this.parkingType = parkingType;
        this.villaNo = villaNo;
        this.streetAddress = streetAddress;
    }

    public String getParkingType() {
        return parkingType;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getVillaNo() {
        return villaNo;
    }

    public void setParkingType(String parkingType) {
        this.parkingType = parkingType;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setVillaNo(String villaNo) {
        this.villaNo = villaNo;
    }

    /**
     * Leaves all three fields null until they are set.
     */
    public MetaInfoPlaceBM() {
    }
}
