package app.models.vehicle;

import app.core.BaseBusinessModel;

/**
 * A boat parking spot shown on the map: its full name and coordinates (null when the reply has
 * none).
 */
public class BoatBusinessModel extends BaseBusinessModel {

    private CoordinatesBusinessModel coordinates;
    private String fullName;

    public BoatBusinessModel(CoordinatesBusinessModel coordinates, String fullName) {
        this.coordinates = coordinates;
        this.fullName = fullName;
    }

    public CoordinatesBusinessModel getCoordinates() {
        return coordinates;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Coordinates as received, in text; callers parse them.
     */
    public static class CoordinatesBusinessModel extends BaseBusinessModel {

        private String lng;
        private String lat;

        public CoordinatesBusinessModel(String lng, String lat) {
            this.lng = lng;
            this.lat = lat;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
