/*
 * Builds CustomEvent objects for analytics from an optional UserProfile, with one static factory
 * per event. Each factory fills a fresh HashMap with values read from the profile and pairs it
 * with a fixed event name. A null profile yields the same event with an empty parameter map. The
 * purchase-style factories also copy the profile's email into the event value when it is present.
 * No state is shared, so the factories can be called independently and in any order.
 */
package app.external.analytics;

import androidx.annotation.Nullable;

import app.models.service.Service;

import java.util.HashMap;

public class AnalyticsEvents {

    /**
     * As in every factory here, the "country" key takes getPhotoUrl() and "userId" takes
     * getPhone(). The map is filled only when the profile is non-null.
     */
    public static CustomEvent buildSignupEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("country", profile.getPhotoUrl());
            eventParams.put("userId", profile.getPhone());
        }
        return new CustomEvent(BranchEventNames.addPaymentInfoEvent, eventParams);
    }

    /**
     * Carries the same two parameters as buildSignupEvent, under
     * BranchEventNames.registrationEvent.
     */
    public static CustomEvent buildLoginEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("country", profile.getPhotoUrl());
            eventParams.put("userId", profile.getPhone());
        }
        return new CustomEvent(BranchEventNames.registrationEvent, eventParams);
    }

    /**
     * "currency" comes from getFirstName() and "transactionId" from getEmail().
     */
    public static CustomEvent buildFirstPurchaseEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("currency", profile.getFirstName());

            eventParams.put("transactionId", profile.getEmail());

            eventParams.put("country", profile.getPhotoUrl());

            eventParams.put("userId", profile.getPhone());
            // Skipping the put for a null rating leaves "revenue" absent rather than mapped to
            // null.
            if (profile.getRating() != null) {
                eventParams.put("revenue", profile.getRating());
            }
        }
        return new CustomEvent("FIRST_PURCHASE_FUEL", eventParams);
    }

    public static CustomEvent buildHomeEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("country", profile.getPhotoUrl());
            eventParams.put("userId", profile.getPhone());
        }
        return new CustomEvent("HOME", eventParams);
    }

    /**
     * "product" comes from getLastName(). "revenue" follows the same non-null rule as in
     * buildFirstPurchaseEvent.
     */
    public static CustomEvent buildProductPurchaseEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("product", profile.getLastName());
            eventParams.put("country", profile.getPhotoUrl());
            eventParams.put("userId", profile.getPhone());
            if (profile.getRating() != null) {
                eventParams.put("revenue", profile.getRating());
            }
        }
        return new CustomEvent(BranchEventNames.initiatePurchaseEvent, eventParams);
    }

    /**
     * "source" comes from getCustomerType(), and the event name is BranchEventNames.inviteEvent.
     */
    public static CustomEvent buildSourceEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("source", profile.getCustomerType());
            eventParams.put("country", profile.getPhotoUrl());
            eventParams.put("userId", profile.getPhone());
        }
        return new CustomEvent(BranchEventNames.inviteEvent, eventParams);
    }

    /**
     * Carries the same parameters as buildLoginEvent, under BranchEventNames.loginEvent.
     */
    public static CustomEvent buildRegisterEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("country", profile.getPhotoUrl());
            eventParams.put("userId", profile.getPhone());
        }
        return new CustomEvent(BranchEventNames.loginEvent, eventParams);
    }

    /**
     * Returns null instead of an event for any Service other than CAR_WASH, OIL_CHANGE and
     * BATTERY_CHANGE, so callers must check the result. For example, OIL_CHANGE with a profile
     * whose email is set gives PURCHASE_OIL_CHANGE with currency, country and userId, and that
     * email as the value.
     */
    public static CustomEvent buildServiceEvent(@Nullable UserProfile profile, Service service) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("currency", profile.getFirstName());

            eventParams.put("country", profile.getPhotoUrl());

            eventParams.put("userId", profile.getPhone());
        }

        String eventName;
        // A null service throws NullPointerException here, because switching on an enum
        // dereferences it.
        switch (service) {
            case CAR_WASH:
                eventName = "PURCHASE_WASH";
                break;
            case OIL_CHANGE:
                eventName = "PURCHASE_OIL_CHANGE";
                break;
            case BATTERY_CHANGE:
                eventName = "PURCHASE_BATTERY_SERVICE";
                break;
            default:
                eventName = "";
        }

        // The empty name comes only from the default branch, and it is the only path to the null
        // return.
        if (!eventName.equalsIgnoreCase("")) {
            CustomEvent event = new CustomEvent(eventName, eventParams);
            // Skipped for a null profile or a null email, so this method leaves the value unset in
            // those cases.
            if (profile != null && profile.getEmail() != null) {
                event.setValue(profile.getEmail());
            }
            return event;
        }

        return null;
    }

    /**
     * Fills currency, product, country and userId. Like buildFuelEvent, it attaches the email as
     * the event value when one is present.
     */
    public static CustomEvent buildProductEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("currency", profile.getFirstName());

            eventParams.put("product", profile.getLastName());

            eventParams.put("country", profile.getPhotoUrl());

            eventParams.put("userId", profile.getPhone());
        }
        CustomEvent event = new CustomEvent(BranchEventNames.purchaseEvent, eventParams);
        if (profile != null && profile.getEmail() != null) {
            event.setValue(profile.getEmail());
        }
        return event;
    }

    /**
     * Always returns an event, unlike buildServiceEvent, which can return null.
     */
    public static CustomEvent buildFuelEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("currency", profile.getFirstName());

            eventParams.put("country", profile.getPhotoUrl());

            eventParams.put("userId", profile.getPhone());
        }
        CustomEvent event = new CustomEvent("PURCHASE_FUEL", eventParams);
        if (profile != null && profile.getEmail() != null) {
            event.setValue(profile.getEmail());
        }
        return event;
    }

    /**
     * This literal name contains a space, whereas the other literal names here use underscores.
     */
    public static CustomEvent buildVehicleAddedEvent(@Nullable UserProfile profile) {
        HashMap<String, Object> eventParams = new HashMap<>();
        if (profile != null) {
            eventParams.put("country", profile.getPhotoUrl());
            eventParams.put("userId", profile.getPhone());
        }
        return new CustomEvent("VEHICLE ADDED", eventParams);
    }

}
