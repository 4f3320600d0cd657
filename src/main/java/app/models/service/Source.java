/*
 * Names the screens a service flow can start from, and maps each one to a fixed lowercase string.
 */
package app.models.service;

public enum Source {
    HOME,
    TRACKING,
    HELP,
    UPSELL_FUEL_TIMESLOT_AVAILABLE,
    UPSELL_FUEL_TIMESLOT_UNAVAILABLE;
    
    /**
     * Each of the five constants has its own case; the trailing "" is reached only by a constant
     * that has no case.
     */
    public static String getValue(Source source){
        switch (source){
            case HOME: return "home_page";
            case TRACKING: return "tracking";
            case HELP: return "help";
            case UPSELL_FUEL_TIMESLOT_AVAILABLE: return "upsell_fuel_timeslot_available";
            case UPSELL_FUEL_TIMESLOT_UNAVAILABLE: return "upsell_fuel_timeslot_unavailable";
        }
        return "";
    }
}
