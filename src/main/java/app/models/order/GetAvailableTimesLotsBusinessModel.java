/*
 * Holds the result of an available time slots query: standard and flexible slot lists as strings,
 * plus a nested real-time ETA result. GetAvailableTimesLotsRemoteModel builds it, and all three
 * outer fields are final and set once in the constructor.
 */
package app.models.order;

import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;

import java.util.List;

public class GetAvailableTimesLotsBusinessModel extends BaseBusinessModel {
/**
 * The lists are stored and returned by reference, so they are null when the response lacked them.
 */
private  final List<String> flexibleSlots ;
/**
 * Null when the response had no realTimeEta object, because the remote model skips conversion in
 * that case.
 */
private final RealTimeEtaBusinessModel realTimeEta ;
private final List<String> standardSlots ;

    public GetAvailableTimesLotsBusinessModel(List<String> standardSlots, List<String> flexibleSlots, RealTimeEtaBusinessModel realTimeEta) {
        this.standardSlots = standardSlots;
        this.flexibleSlots = flexibleSlots;
        this.realTimeEta = realTimeEta;
    }

    public List<String> getFlexibleSlots() {
        return flexibleSlots;
    }

    public RealTimeEtaBusinessModel getRealTimeEta() {
        return realTimeEta;
    }

    public List<String> getStandardSlots() {
        return standardSlots;
    }

    /**
     * ETA result nested in the slot response, carrying success, eta, pickup and delivery times and
     * a fleet id.
     */
    public static class RealTimeEtaBusinessModel extends BaseBusinessModel{
        private  Boolean success ;
        /**
         * A primitive long, so an eta missing from the response reaches here as 0.
         */
        private  long eta;
        private  String pickupDateTime;
        private  String deliveryDateTime;
        /**
         * Boxed, so getFleetId may return null.
         */
        private  Integer fleetId;

        public RealTimeEtaBusinessModel(Boolean success, long eta, String pickupDateTime, String deliveryDateTime, Integer fleetId) {
            this.success = success;
            this.eta = eta;
            this.pickupDateTime = pickupDateTime;
            this.deliveryDateTime = deliveryDateTime;
            this.fleetId = fleetId;
        }

        public String getDeliveryDateTime() {
            return deliveryDateTime;
        }

        public long getEta() {
            return eta;
        }

        public Integer getFleetId() {
            return fleetId;
        }

        public String getPickupDateTime() {
            return pickupDateTime;
        }

        // a missing value counts as false
        @NonNull
        public Boolean getSuccess() {
            return success == null ? false : success;
        }
    }
}
