/*
 * Central string constants for analytics: event identifiers, user property keys, parameter keys
 * and fixed parameter values, in four nested interfaces. Nothing here runs; code elsewhere reads
 * the constants by qualified name, such as EventNames.EventName.CHECKOUT_TAPPED, or by
 * implementing a nested interface to bring its fields into scope. Several strings appear in more
 * than one group or under two names. Matching is by exact, case-sensitive string, so the value,
 * not the constant name, is what has to line up.
 */
package app.models.analytics;

/**
 * The outer interface declares no fields of its own and only groups the four nested interfaces,
 * which are implicitly public and static, so no instance or implementation of EventNames is ever
 * needed to reach them.
 */
public interface EventNames {

    /**
     * Keys whose names suggest values attached to the user rather than to one event; the values
     * mix snake_case and camelCase, so copy each key exactly when adding a sibling.
     */
    interface Properties {

        /**
         * Every field in these interfaces is implicitly public static final and set from a string
         * literal, which makes it a compile-time constant that javac copies into each class
         * reading it; after changing a value, every user must be recompiled or it keeps sending
         * the old string.
         */
        String SIGNUP_DATE = "signup_date";
        String CUSTOMER_TYPE = "customer_type";
        String WORK_PARKING_TYPE = "work_parking_type";
        String HOME_PARKING_TYPE = "home_parking_type";
        String FUEL_REMINDER_DEADLINE = "fuel_reminder_deadline";
        String FUEL_REMINDER_SHOULD_REMIND = "fuel_reminder_should_remind";
        String FUEL_REMINDER_LAST_REMINDER_DATE = "fuel_reminder_last_reminder_date";
        /**
         * The three A_B_ keys are camelCase and drop the prefix, so the Java name and the stored
         * key differ in both case and wording; search by value, such as "fuelCapClosed", when
         * tracing one of them.
         */
        String A_B_FLEXIBLE_SLOTS = "flexibleSlots";
        String A_B_APPLY_PROMO = "firstCarWashNewVerticalPromo";
        String A_B_FUEL_CAP_CLOSED = "fuelCapClosed";
        String REVIEW_CARWASH_TERMS = "review_carwash_terms";
        String REVIEW_BATTERY_SERVICE_TERMS = "review_battery_service_terms";
        String REVIEW_OIL_CHANGE_TERMS = "review_oil_change_terms";
        String REVIEW_TYRE_CHANGE_TERMS = "review_tyre_change_terms";
        /**
         * The value says "reward_points" while the constant says only REWARD, so the key is longer
         * than its name suggests.
         */
        String REVIEW_REWARD_CHECKOUT_INTRO = "review_reward_points_checkout_intro";
        String REVIEW_REWARD_SIDEMENU_INTRO = "review_reward_points_sidemenu_intro";
    }

    /**
     * Event identifiers. The first block runs roughly alphabetically, and the later blocks are
     * grouped under the existing section comments; neither order has any effect at runtime.
     */
    interface EventName {
        String ADD_CALENDAR_CONFIRMED = "add_calendar_confirmed";
        String APP_STORE_RATING = "app_store_rating";
        String AVAILABLE_TIMESLOTS = "available_timeslots";
        String CANCEL_ORDER = "cancel_order";
        String CANCEL_PLACE_NEWORDER = "cancel_place_neworder";
        String CHAT_INITIATED = "chat_initiated";
        String CHECKOUT_FAILED = "checkout_failed";
        String CHECKOUT_INITIATED = "checkout_initiated";
        String CHECKOUT_SUCCEEDED = "checkout_succeeded";
        String CHECKOUT_TAPPED = "checkout_tapped";

        String COUNTRY_CODE_TAPPED = "country_code_tapped";
        String CUSTOM_EVENT = "custom_event";
        String DUE_CHAT_INITIATED = "due_chat_initiated";
        String DUE_CHECKOUT_INITIATED = "due_checkout_initiated";
        String DUE_CHECKOUT_SUCCEEDED = "due_checkout_succeeded";
        String EMAIL_TAPPED = "email_tapped";
        String ETA_RANGE_GENERATED = "eta_range_generated";
        String FCM_FAILURE = "fcm_failure";
        String FIND_ENGINE_SIZE = "find_engine_size";
        /**
         * Unlike the snake_case values around it, this value is upper-case, so a receiver matching
         * "first_purchase_fuel" in lower case would not match it.
         */
        String FIRST_PURCHASE_FUEL = "FIRST_PURCHASE_FUEL";
        String FUEL_CAP_AB_TEST = "fuel_cap_ab_test";
        String HISTORY_TAPPED = "history_tapped";
        String HOMEPAGE = "homepage";
        String HOMEPAGE_NO_CAR = "homepage_no_car";
        String IP_API = "ip_api";
        String LEARNMORE_GOLD_TAPPED = "learnmore_gold_tapped";
        String LEARNMORE_LOYALTY_TAPPED = "learnmore_loyalty_tapped";

        String NAME_TAPPED = "name_tapped";
        String ONBOARDING_1 = "onboarding_1";
        String ORDER_SCHEDULED = "order_scheduled";
        String OTP_ENTERED = "otp_entered";
        String OTP_INITIATED = "otp_initiated";
        String OTP_RESEND = "otp_resend";
        String PASSWORD_ENTERED = "password_entered";
        String PASSWORD_ENTER_INITIATED = "password_enter_initiated";
        /**
         * The value spells "forget" while the constant spells FORGOT, matching
         * PASSWORD_FORGET_TAPPED below, so a search for "password_forgot" in sent data finds
         * nothing.
         */
        String PASSWORD_FORGOT_INITIATED = "password_forget_initiated";
        String PASSWORD_FORGET_TAPPED = "password_forget_tapped";

        String PASSWORD_RESET = "password_reset";
        String PASSWORD_SET = "password_set";
        String PASSWORD_SET_INITIATED = "password_set_initiated";
        String PHONE_ENTERED = "phone_entered";
        String PHONE_INITIATED = "phone_initiated";
        String PROFILE_ADDED = "profile_added";
        String PROFILE_PICTURE_TAPPED = "profile_picture_tapped";

        String SATELLITE_TAPPED = "satellite_tapped";
        String SCHEDULING_INITIATED = "scheduling_initiated";
        /**
         * The SDL_ prefix covers twelve events. The start events use two spellings, "onstart" in
         * the background and foreground values and "on_start" in SDL_ON_START, so they are three
         * separate strings.
         */
        String SDL_CHECKOUT_FAILED = "sdl_checkout_failed";
        String SDL_CHECKOUT_INITIATED = "sdl_checkout_initiated";
        String SDL_CHECKOUT_SUCCEEDED = "sdl_checkout_succeeded";
        String SDL_DATA_SUBSCRIPTION = "sdl_data_subscription";
        String SDL_DATA_SUBSCRIPTION_RESPONSE = "sdl_data_subscription_response";
        String SDL_FUEL_LEVEL = "sdl_fuel_level";
        String SDL_FUEL_LEVEL_POPUP = "sdl_fuel_level_popup";
        String SDL_FUEL_LEVEL_POPUP_RESPONSE = "sdl_fuel_level_popup_response";
        String SDL_GPS = "sdl_gps";
        String SDL_ONSTART_BACKGROUND = "sdl_onstart_background";
        String SDL_ONSTART_FOREGROUND = "sdl_onstart_foreground";
        String SDL_ON_START = "sdl_on_start";
        String SELECTED_SERVICE = "selected_service";

        String SELECT_TYRE_DIMENSIONS = "select_tyre_dimensions";

        String TERMS_AND_CONDITIONS = "terms_and_conditions";

        String TRACKING_HELP_TAPPED = "tracking_help_tapped";
        String TRACKING_OPENED = "tracking_opened";
        String TRACKING_QUESTION_TAPPED = "tracking_question_tapped";

        String USER_RATING = "user_rating";
        String VEHICLE_ADDED = "vehicle_added";
        String VEHICLE_ADD_INITIATED = "vehicle_add_initiated";
        String VEHICLE_ADD_TAPPED = "vehicle_add_tapped";
        String VEHICLE_DELETED = "vehicle_deleted";
        // Payment Events

        String PAYMENT_ADDED = "payment_added";
        /**
         * Each payment event below has its own value; an event and a parameter or value string may
         * still be equal elsewhere, as with CHECKOUT_SUCCEEDED.
         */
        String PAYMENT_ADD_INITIATED = "payment_add_initiated";
        String PAYMENT_ADD_TAPPED = "payment_add_tapped";
        String PAYMENT_AUTH_INITIATED = "payment_auth_initiated";
        /**
         * Six 3-D Secure events are kept apart only by their last word: VERIFICATION, VERIFY,
         * OTP_VERIFY and AUTH are distinct strings, so swapping one for another silently changes
         * which event is counted.
         */
        String PAYMENT_3DS_SECURE_INITIATED = "payment_3ds_secure_initiated";
        String PAYMENT_3DS_SECURE_WEB_VIEW_URLS = "payment_3ds_secure_web_view_urls";
        String PAYMENT_3DS_SECURE_VERIFICATION = "payment_3ds_secure_verification";
        String PAYMENT_3DS_SECURE_OTP_VERIFY = "payment_3ds_secure_otp_verify";
        String PAYMENT_3DS_SECURE_AUTH = "payment_3ds_secure_auth";
        String PAYMENT_3DS_SECURE_VERIFY = "payment_3ds_secure_verify";

        String PAYMENT_DELETED = "payment_deleted";
        String PAYMENT_DELETE_REQUESTED = "payment_delete_requested";
        String PAYMENT_DELETE_TAPPED = "payment_delete_tapped";

        /**
         * These two favourite events share only their suffix and are two different strings.
         */
        String VEHICLE_SET_FAVORITE = "vehicle_set_favorite";
        String PAYMENT_SET_FAVORITE = "payment_set_favorite";
        String TRACKING_ETA = "tracking_eta";

        String LOCATION_ADD_TAPPED = "location_add_tapped";
        String LOCATION_CONFIRMED = "location_confirmed";
        String LOCATION_EDITED = "location_edited";
        String UPSELL_SERVICE_INITIATED = "upsell_service_initiated";
        String UPSELL_SERVICE_CONFIRMED = "upsell_service_confirmed";
        String SELECT_ENGINE_TYPE = "select_engine_type";
        String LOCATION_ADD_CONFIRMED = "location_add_confirmed";

        String WALLET_TOPUP_TAPPED = "wallet_topup_tapped";
        String WALLET_TOPUP_CONFIRM_TAPPED = "wallet_topup_confirm_tapped";
        String WALLET_TOPUP_SUCCEEDED = "wallet_topup_succeeded";
        String OFFER_SHOWN = "offer_shown";
        String OFFER_LIST_INITIATE = "offer_list_initiate";
        String OFFER_LIST = "offer_list";
        String OFFER_CLICKED = "offer_clicked";
        String REFERRAL_STATUS = "referral_status";
        String WALLET_INITIATED = "wallet_initiated";
        String OFFER_PURCHASED = "offer_purchased";
        String SELECT_SERVICE_TYPE = "select_service_type";
        String MY_OFFER_SHOWN_CHECKOUT = "my_offer_shown_checkout";
        String SINGLE_ORDER_CANCEL_TAPPED = "single_order_cancel_tapped";

        // Subscription Events
        String SUBSCRIBE_NOW_TAPPED = "refuel_sub_button";
        /**
         * The value of SUBSCRIBE_NOW_TAPPED just above, "refuel_sub_button", doesn't echo its name
         * either, so the subscription events can only be matched reliably by value.
         */
        String REFUEL_SUB_INITIATED = "refuel_sub_initiated";
        String SUB_CHECKOUT_SUCCEEDED = "sub_checkout_succeeded";
        String SUB_CHECKOUT_FAILED = "sub_checkout_failed";
        String FUEL_SUB_MANAGE = "fuel_sub_manage";
        String FUEL_SUB_CANCEL_TAPPED = "fuel_sub_cancel_tapped";
        String FUEL_SUB_CANCELLED = "fuel_sub_cancelled";
        String SUB_PROMOCODE = "sub_promocode";

        //Fuel Reminder
        String FUEL_REMINDER_TAPPED = "fuelup_reminder_tapped";
        /**
         * Both fuel reminder events use the "fuelup_" prefix in their values, not "fuel_reminder_"
         * as their names do; the same spelling appears in ParamValues.FUELUP_REMINDER.
         */
        String FUEL_REMINDER_CONFIRMED = "fuelup_reminder_confirmed";

        //Checkout profile
        String COMPLETE_PROFILE_CHECKOUT = "profile_initiated";

        /**
         * COMPLETE_PROFILE_CHECKOUT just above is sent as "profile_initiated", a value that
         * mentions neither completion nor checkout.
         */
        String JOB_RATING_SKIP = "job_rating_skip";

        //promocode
        String PROMOCODE = "promocode";

        //REFERRAL STRING

        String REF_CODE_SHARE = "ref_code_share";
        /**
         * The two referral events differ only in their last word, so each must be picked by the
         * action, share or copy.
         */
        String REF_CODE_COPY = "ref_code_copy";

        /**
         * These DEBUG_ constants are ordinary public strings; nothing in this interface limits
         * where or in which build they are sent.
         */
        String DEBUG_LOCATION_SEARCH_REQUEST_SENT = "debug_location_search_request_sent";
        String DEBUG_LOCATION_SEARCH_TEXT_CHANGED = "debug_location_search_text_changed";
        String CONFIRM_LOCATION_CLOSED = "confirm_location_closed";
        String CONFIRM_LOCATION_TAPPED = "confirm_location_tapped";
        String VIEW_SERVICE_TYPE_DETAILS = "view_service_type_details";
        String LEARN_MORE_REQUESTED = "learn_more_requested";
        String VIEW_SERVICE_OVERVIEW = "view_service_overview";

        /**
         * SLIDE_MENU is "slide_menu", while ParamValues.SOURCE_SLIDE_MENU is "side_menu"; the two
         * differ by one letter and never compare equal.
         */
        String SETTINGS_SCREEN = "settings_screen";
        String SLIDE_MENU = "slide_menu";
        String VIEWED_ADDON_DETAILS = "viewed_addon_details";


        // Help center events
        String HC_FAQ_VIEWED = "hc_faq_viewed";
        /**
         * The help centre events extend a shared "hc_faq_" or "hc_my_orders_" stem, so a receiver
         * matching by prefix would pick up the whole family.
         */
        String HC_FAQ_VIEWED_SECTION = "hc_faq_viewed_section";
        String HC_FAQ_VIEWED_QUESTIONS = "hc_faq_viewed_questions";
        String HC_FAQ_REVIEW = "hc_faq_review";
        String HC_FAQ_REVIEW_REASON = "hc_faq_review_reason";
        String HC_MY_ORDERS_VIEWED = "hc_my_orders_viewed";
        String HC_MY_ORDERS_VIEWED_SECTION = "hc_my_orders_viewed_section";
        String HC_MY_ORDERS_VIEWED_QUESTIONS = "hc_my_orders_viewed_questions";

//        loyalty screen

        String LOYALTY_LANDING_VIEWED = "loyalty_landing_viewed";
        /**
         * The loyalty events go with the REWARDS_ pair below and ParamName points fields such as
         * REDEEMED_POINTS, but nothing in the code ties them together.
         */
        String LOYALTY_SLIDEMENU_VIEWED = "loyalty_slidemenu_viewed";
        String REWARDS_REDEEM_CREDITS_TAPPED = "rewards_redeem_credits_tapped";
        String REWARDS_REDEEM_CREDITS_CONFIRMED = "rewards_redeem_credits_confirmed";
    }

    /**
     * Keys for the parameters attached to an event. A key may equal an event name, as
     * CHECKOUT_SUCCEEDED does, or a value in ParamValues, as SUCCESS does; the strings are the
     * same, and only the role they are used in differs.
     */
    interface ParamName {
        String ADDON_TYPE = "addon_type";
        String ARTICLE_ID = "article_id";
        String ASSIGNED_ETA = "assigned_eta";
        String AVAILABLE_SERVICE_TYPES = "available_service_types";
        String AVAILABLE_WALLET_BALANCE = "available_wallet_balance";
        String CAMPAIGN = "campaign";
        String CARRIER = "carrier";
        /**
         * The three car keys drop the "car_" prefix, so a parameter read as "make", "model" or
         * "color" gives no hint of the vehicle context from the key alone.
         */
        String CAR_COLOR = "color";
        String CAR_MAKE = "make";
        String CAR_MODEL = "model";
        String CHANNEL = "channel";
        /**
         * The same literal as EventName.CHECKOUT_SUCCEEDED; because Java interns string literals,
         * the two constants are even the same String object, and == between them is true.
         */
        String CHECKOUT_SUCCEEDED = "checkout_succeeded";
        String COORDINATES = "coordinates";
        String COUNT = "count";
        String COUNTRY = "country";
        String COUNTRY_CODE = "country_code";
        String CURRENCY = "currency";
        String CURRENT_MONTH_POINTS = "current_month_points";
        String CURRENT_TIMESLOT_AVAILABLE = "current_timeslot_available";
        String DAY_SELECTED = "day_selected";

        String DESTINATION = "destination";
        String EMAIL_ADDRESS = "email_address";
        String ERROR_MESSAGE = "error_message";
        String ESTIMATED_POINTS = "estimated_points";
        String ETA = "eta";
        String ETA_AVAILABLE = "eta_available";
        String FAILURE_CODE = "failure_code";

        String FAILURE_REASON = "failure_reason";
        String FEATURE = "feature";
        String FIRST_OFFER_PRICE = "first_offer_price";
        String FIRST_OFFER_TITLE = "first_offer_title";
        String FROM = "from";
        String FUEL_LEVEL = "fuel_level";
        String FUEL_QUANTITY = "fuel_quantity";
        String FUEL_TYPE = "fuel_type";

        /**
         * Latitude and longitude have their own keys, separate from COORDINATES, so one position
         * can be sent as two numbers or as one combined value.
         */
        String GEO_LAT = "geo_lat";
        String GEO_LNG = "geo_lng";
        String INFO = "info";
        /**
         * ISHELPFUL has no underscore in name or value, unlike the IS_ keys below, so a filter on
         * the "is_" prefix would not pick it up.
         */
        String ISHELPFUL = "ishelpful";

        String IS_ADDED = "is_added";
        String IS_AUTHORIZED = "is_authorized";
        String IS_CANCELLED = "is_cancelled";
        String IS_CHANGED = "is_changed";
        String IS_CONFIRMED = "is_confirmed";
        String IS_DELAYED = "is_delayed";
        String IS_DELETED = "is_deleted";
        String IS_EDITED = "is_edited";
        String IS_REFERRAL_USED = "is_referral_used";
        String IS_SERVICEABLE = "is_serviceable";
        String IS_SUCCESSFUL = "is_successful";
        String IS_VEHICLE_ADDED = "is_vehicle_added";
        String IS_VERIFIED = "is_verified";
        String IS_WALLET_ENABLED = "is_wallet_enabled";
        String METHOD = "method";
        String NEAREST_HOUR = "nearest_hour";
        String NEAREST_TIME_SLOT = "nearest_time_slot";
        String NO_OF_OFFERS = "no_of_offers";
        String NOTIFICATION_PERCENTAGE = "notification_percentage";
        String NOTES_ADDED = "notes_added";
        String OFFER_ID = "offer_id";
        String OFFER_PAYMENT = "offer_payment";
        String OFFER_PRICE = "offer_price";
        String OFFER_SERVICE = "offer_service";
        String OFFER_SOURCE = "offer_source";
        String OFFER_TITLE = "offer_title";
        String ORDER_ID = "order_id";
        String ORDER_STATUS = "order_status";
        String ORDER_TYPE = "order_type";
        String OTP_VERIFIED = "otp_verified";
        String PARKING_TYPE = "parking_type";
        String PAYMENT_METHOD = "payment_method";
        String PAYMENT_METHOD_ISSUER = "payment_method_issuer";
        String PHONE_NUMBER = "phone_number";
        String PREORDER_ETA = "preorder_eta";
        String PREORDER_TRUCK_ID = "preorder_truck_id";
        String PROMO_CLASS = "promo_class";
        String PROMO_DISCOUNT = "promo_discount";
        String QUESTION_TYPE = "question_type";
        String RATING = "rating";
        String REASON = "reason";
        String REDEEMED_AMOUNT = "redeemed_amount";
        String REDEEMED_POINTS = "redeemed_points";
        String REFERRAL_CODE_VALID = "referral_code_valid";
        String SCHEME = "scheme";
        String SECTION_ID = "section_id";
        String SELECTED_SERVICE_TYPE = "selected_service_type";
        String SERVICE = "service";
        String SERVICE_TYPE = "service_type";
        String SLOT_BEGINS_AT = "slot_begins_at";
        String SLOT_ENDS_AT = "slot_ends_at";
        String SOURCE = "source";
        String STATUS = "status";
        String SUBSCRIPTION_BUNDLE = "subscription_bundle";
        /**
         * Equal to ParamValues.SUCCESS, so the one string "success" can appear both as a key and
         * as a value.
         */
        String SUCCESS = "success";
        String TIER = "tier";
        String TIME_SLOT_LENGTH = "time_slot_length";
        String TIMESLOT_DIFFERENCE = "timeslot_difference";
        String TIMESLOT_INTERVAL = "timeslot_interval";
        String TIMESLOT_TYPE = "timeslot_type";
        String TO = "to";
        String TODAYS_AVAILABLE_SLOTS = "todays_available_slots";
        String TOPUP_AMOUNT = "topup_amount";
        String TOTAL_AVAILABLE_POINTS = "total_available_points";
        String TRACKING_PAGE_SERVICE = "tracking_page_service";
        /**
         * TRANSACTION_ID and USER_ID are the only camelCase values in this group, "transactionId"
         * and "userId"; a snake_case version would be a different key.
         */
        String TRANSACTION_ID = "transactionId";

        String TRIAL_NO = "trial_no";
        String UPSELLING_SERVICE = "upselling_service";
        String URL = "url";
        String USER_ID = "userId";
        String USER_STATUS = "user_status";
        String VALUE = "value";
        /**
         * The value is "plate_code", not "vehicle_code", so lookups must use the plate wording.
         */
        String VEHICLE_CODE = "plate_code";
        String VEHICLE_EMIRATE = "vehicle_emirate";
        String VEHICLE_TYPE = "vehicle_type";
        String WALLET_BALANCE = "wallet_balance";
        String WEEKDAY_SELECTED = "weekday_selected";
        String ZONE = "zone";
        String ZONE_ID = "zone_id";
    }

    /**
     * Fixed values sent under ParamName keys. Several constants here share a string, for example
     * DEALS and SOURCE_DEALS, WALLET and SOURCE_WALLET, and ORDER and SOURCE_ORDER, so data cannot
     * show which constant produced it.
     */
    interface ParamValues {
        String CALL = "call";
        String CHAT = "chat";
        String EMAIL = "email";
        String EMAIL_NAME = "email_name";
        String CASH = "cash";
        /**
         * PAYMENT_CARD is upper-case "CARD" while CASH next to it is lower-case "cash"; matching
         * payment values must keep that case.
         */
        String PAYMENT_CARD = "CARD";
        String DEAL = "deal";
        String DEALS = "deals";
        String PAYMENT = "payment";
        String LOYALTY = "loyalty";
        String NEW_USER = "new_user";
        String REAL_TIME_ORDER = "real_time_order";
        String REFERRAL = "referral";
        String SCHEDULED_ORDER = "scheduled_order";
        String RETURNING_USER = "returning_user";
        String SUCCESS = "success";
        String FAILURE = "failure";
        String GIVE_FEEDBACK = "give_feedback";
        String HELP_CENTER = "help_center";
        String REFER = "refer";
        /**
         * These three values keep capitals, unlike the lower-case values around them, and
         * VIRGIN_MOBILE holds a single word, shorter than its name.
         */
        String DU = "Du";
        String ETISALAT = "Etisalat";
        String VIRGIN_MOBILE = "Virgin";
        /**
         * The value is "side_menu" although the constant says SLIDE, and it differs from
         * EventName.SLIDE_MENU's "slide_menu".
         */
        String SOURCE_SLIDE_MENU = "side_menu";
        String SOURCE_TRACKING_SCREEN = "tracking_screen";
        String SOURCE_SIGN_UP = "sign_up";
        String SOURCE_SIGN_IN = "sign_in";
        String SOURCE_CHECKOUT = "checkout";
        String SOURCE_HOME_PAGE = "home_page";
        String SOURCE_APP_OPEN = "app_open";
        String SOURCE_ORDER_TRACKING = "order_tracking";
        String SOURCE_ADD_PAYMENT = "add_payment";
        String SOURCE_DEALS = "deals";
        /**
         * "help_centre" here and HELP_CENTER's "help_center" above are spelled differently and
         * never compare equal.
         */
        String SOURCE_HELP_CENTRE_MY_ORDERS = "help_centre_my_orders";
        String METHOD_TYPED = "typed";
        /**
         * SOURCE_WALLET and WALLET further down both hold "wallet", so either constant produces
         * identical data.
         */
        String SOURCE_WALLET = "wallet";
        String SOURCE_TRACKING = "tracking";
        String WIDGET = "widget";
        String SUBSCRIPTION = "subscription";
        String FULL_TANK = "full_tank";
        String PROMOTIONS = "promotions";
        String PROFILE = "profile";
        String SOURCE_HELP = "help";
        String SOURCE_SAVED_LOCATION = "saved_location";
        /**
         * The same string as EventName.TERMS_AND_CONDITIONS, so whether it is an event or a value
         * is known only from where it is placed.
         */
        String TERMS_AND_CONDITIONS = "terms_and_conditions";
        String LOCATIONS = "locations";
        String ORDERS = "orders";
        String ORDER = "order";
        /**
         * ORDER and SOURCE_ORDER are both "order", the singular, while ORDERS just above is
         * plural.
         */
        String SOURCE_ORDER = "order";
        String VEHICLES = "vehicles";
        String WALLET = "wallet";

        String SOURCE_PAYMENT_DUES = "payment_dues";
        /**
         * SOURCE_SUBSCRIPTION duplicates SUBSCRIPTION's value, as SOURCE_DEALS does DEALS.
         */
        String SOURCE_SUBSCRIPTION = "subscription";
        /**
         * Only two timeslot type strings are defined here, "flexible" and "standard"; any other
         * spelling would not equal either one.
         */
        String TIMESLOT_FLEXIBLE_TYPE = "flexible";
        String TIMESLOT_STANDARD_TYPE = "standard";
        String MESSAGE = "message";
        /**
         * ON and OFF send lower-case text rather than a boolean, so they compare as strings.
         */
        String ON = "on";
        String OFF = "off";
        String MAP_DRAGGED = "map_dragged";
        String ORDER_NOW = "order_now";
        String FORGOT_PASSWORD = "forgot_password";
        String SOURCE_UPSELL_FUEL_TIMESLOT_AVAILABLE = "upsell_fuel_timeslot_available";
        String SOURCE_UPSELL_FUEL_TIMESLOT_UNAVAILABLE = "upsell_fuel_timeslot_unavailable";

        String SOURCE_SELECT_SERVICE_TYPE = "select_service_type";
        String FREE_DELIVERY = "free_delivery";

        /**
         * This shares the "fuelup_" spelling of the two fuel reminder event values, though
         * EventName names those constants FUEL_REMINDER.
         */
        String FUELUP_REMINDER = "fuelup_reminder";

    }
}
