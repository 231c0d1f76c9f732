package com.alsaria.zap.analytics

/**
 * Each constant's string is the property key sent with events, and toString() returns it; several
 * constants share a key, so two of them set on one event write the same field.
 */
enum class EventParam(private val param: String) {

    // region Super Properties
    SUPER_AD_GROUP("adjust_ad_group"),
    SUPER_AD_ID("adjust_ad_id"),
    SUPER_CAMPAIGN("adjust_campaign"),
    SUPER_CLICK_LABEL("adjust_click_label"),
    SUPER_CREATIVE("adjust_creative"),
    SUPER_NETWORK("adjust_network"),
    SUPER_TRACKER_NAME("adjust_tracker_name"),
    SUPER_TRACKER_TOKEN("adjust_tracker_token"),
    /**
     * SUPER_STATION_ID and STATION_ID both send "station_id", so a super property and an event
     * property can overwrite each other.
     */
    SUPER_STATION_ID("station_id"),
    SUPER_LONGITUDE("longitude"),
    SUPER_LATITUDE("latitude"),
    SUPER_GPS_ACCURACY("gps_accuracy"),
    // endregion

    // region People Properties
    PEOPLE_NAME("\$name"),
    PEOPLE_EMAIL("\$email"),
    PEOPLE_PHONE("\$phone"),
    PEOPLE_DEVICE_SCREEN_WIDTH("screen_width_in_dp"),
    PEOPLE_DEVICE_SCREEN_HEIGHT("screen_height_in_dp"),
    PEOPLE_DEVICE_SCALED_DENSITY("scaled_density"),
    PEOPLE_REGISTER_STATUS("register_status"),
    PEOPLE_REGISTER_STATUS_DATE("register_status_date"),
    PEOPLE_REGISTER_DATE("register_date"),
    PEOPLE_LOGIN_FIRST("login_first"),
    PEOPLE_LOGIN_LATEST("login_latest"),
    PEOPLE_LOGIN_COUNT("login_count"),
    PEOPLE_SET_LANGUAGE("set_language"),
    PEOPLE_LIFETIME_SPENDING("lifetime_spending"),
    /**
     * PEOPLE_HAS_MESRA and HAS_MESRA both send "has_mesra", one as a profile property and one as
     * an event property.
     */
    PEOPLE_HAS_MESRA("has_mesra"),
    PEOPLE_HAS_MESRA_VIRTUAL("has_mesra_virtual"),
    PEOPLE_FUEL_ATTEMPT_COUNT("fuel_attempt_count"),
    PEOPLE_FUEL_PURCHASE_COUNT("fuel_purchase_count"),
    PEOPLE_FUEL_LAST_PURCHASE_TIME("last_fuel_purchase_time"),
    PEOPLE_DEVICE_IS_VALID("device_is_valid"),
    PEOPLE_USE_FINGERPRINT("use_fingerprint"),
    PEOPLE_FUEL_LAST_NPS_RATING("fuel_order_last_nps_rating"),
    PEOPLE_APP_ACCOUNT_BIOMETRICS("app_account_biometrics"),
    APP_DEVICE_BIOMETRIC_TYPE("app_device_biometrics_type"),
    APP_DEVICE_ACCESS_LOCATION("app_device_access_location"),
    APP_DEVICE_PUSH_NOTIFICATIONS("app_device_push_notifications"),
    PEOPLE_APP_ACCOUNT_REGISTERED_LOCATION("app_account_registered_location"),
    PEOPLE_APP_ACCOUNT_REGISTERED_LOCATION_DATETIME(
        "app_account_registered_location_datetime"
    ),
    PEOPLE_ACCOUNT_APP_INSTALL("account_app_install"),
    PEOPLE_ACCOUNT_SETTINGS_APPEARANCE_THEME("account_settings_appearance_theme"),
    PEOPLE_ACCOUNT_NIGHT_MODE("account_night_mode"),
    PEOPLE_LOYALTY_CARD_ADDED_TO_APPLE_GOOGLE_WALLET("loyalty_card_added_to_apple_google_wallet"),
    // endregion

    // region Login
    REGISTRATION_TYPE("type"), // [Normal], [FB], [GG]
    EMAIL("email"),
    PHONE("phone"),
    NAME("name"),
    VOICE("voice"), // [TRUE], [FALSE]
    STATUS("status"),
    REFERRER_CODE("referrer_code"),
    // endregion

    // region Menu
    ACTION("action"),
    // endregion

    // region Top Up
    STATION_ID("station_id"),
    STATION_VENDOR_TYPE("vendor_type"),
    /**
     * AMOUNT and AUTO_TOPUP_SUBMIT_AMOUNT share "amount"; ORDER_VALUE and TOTAL_CART_AMOUNT share
     * "order_value".
     */
    AMOUNT("amount"),
    METHOD("method"), // (CC = credit card), [Cash], [ApplePay]
    AMOUNT_TYPE("amount_type"), // eg. [v1], [v2] - variation
    PUMP("pump"),
    ERROR_MESSAGE("error_message"),
    PAGE_NAME("page_name"),
    ORDER_VALUE("order_value"),
    ORDER_CODE("order_code"),
    TOTAL("total"),
    FUEL_VALUE("fuel_value"),
    KIOSK_AMOUNT("kiosk_amount"),
    KIOSK_COUNT("kiosk_count"),
    FIRST_CHOICE_PETROL("first_choice_petrol"), // [yes], [no]
    HAS_PERMISSION("has_permission"), // [yes], [no]
    AT_LOCATION("at_location"), // [yes], [no]
    VALUE("value"), // ad deeplink: [tik_tok], [link_tree], [video], [button]
    URL("url"),
    TITLE("title"),
    END_DATE("end_date"), // end of a banner or announcement window
    SOURCE("source"), // ad: [link_tree], [youtube], [welcome]
    PIN("pin"), // 4 digit number
    ERROR_CODE("error_code"), // Error Code -0x00001234
    HAS_MESRA_REDEMPTION("has_mesra_redemption"), // Boolean
    MESRA_NO("mesra_no"), // Mesra Number -VIA121212131313
    STATE("state"), // [Success], [Failed]
    // endregion

    // region Mesra
    HAS_MESRA("has_mesra"), // [true], [false]
    // endregion

    // region Auto Top Up
    AUTO_TOPUP_SUBMIT_AMOUNT("amount"),
    AUTO_TOPUP_SUBMIT_THRESHOLD("threshold"),
    // endregion Auto Top Up

    // region Settings
    LANGUAGE("language"), // [ms], [en]
    // endregion

    // region Common
    SESSION_TIME("session_time"), // tracking the session time, value: 1.5m , 2.0m, 30.7m, ...m
    /**
     * The value is a count, where 0 means no attempt has been made.
     */
    ATTEMPT("attempt"), // tracking the attemp to try a single method, value: 0 (do not have) or 1 or 2 or ...
    REQUEST("request"),
    RESPONSE("response"),
    CODE("code"), // Error Code -0x00001234
    HTTP_CODE("http_code"),
    HTTP_ERROR_MESSAGE("http_error_message"),
    IS_CODE_SHOWN("is_code_shown"), // [yes], [no]
    PRODUCT_ID("product_id"),
    PRODUCT_NAME("product_name"),
    /**
     * The key has a "_v2" suffix that the constant does not, so the newer consent is logged apart
     * from any earlier key.
     */
    HAS_ACCEPTED_SAFETY_GUIDELINES("has_accepted_guidelines_v2"),
    // endregion

    // region Onboarding Invite Code
    EXISTING_PHONE("existing_phone"),
    // endregion

    // region OTAC
    REFERENCE_ID("reference_id"),
    FUEL("fuel"),
    PAYMENT("payment"),
    TIME_SPENT("time_spent"),
    // endregion

    // region Reach Permission
    IS_LOCATION_ENABLED("is_location_enabled"),
    // endregion
    TYPE("type"), // [Product_key]-[Variation-key]
    PAGE("page"),
    OVERALL_SESSION_TIME("overall_session_time"),
    DEEPLINK("deeplink"),
    /**
     * This key is camelCase, unlike the snake_case keys around it.
     */
    IS_FROM_APP("isFromApp"),
    EXPERIENCE("experience"), // 1 - 5
    REFERENCE_TYPE("reference_type"), // AppUpdate
    /**
     * This key contains a space, so tools that expect identifier-style names may need to quote it.
     */
    QR_CATEGORY("QR category"), // Parking, EVCharging or vending
    IS_FULL_TANK("is_full_tank"), // true in case of full tank
    AVAILABLE_WALLET_BALANCE("available_wallet_balance"),
    TRIGGERED_BY("triggered_by"), // Attribute: triggered_by = cta_link / modal
    VEHICLE_NUMBER("vehicle_number"),
    ITEM_ID("item_id"),
    ITEM_NAME("item_name"),
    ITEM_PRICE("item_price"),
    ITEM_SEQUENCE("item_sequence"),
    IS_FUEL_ADJUSTED("is_fuel_amount_adjusted"), // Attribute: is_fuel_amount_adjusted = 1 / 0
    ORIGINAL_FUEL_AMOUNT("fuel_amount_before_adjustment"), // Attribute: fuel_amount_before_adjustment
    ADJUSTED_FUEL_AMOUNT("fuel_amount_after_adjustment"), // Attribute: fuel_amount_after_adjustment
    TOTAL_CART_ITEMS("no_of_items"), // Attribute: no_of_items
    TOTAL_CART_AMOUNT("order_value"), // Attribute: order_value
    FULFILMENT_TYPE("fulfilment_type"), // Attribute: fulfilment_type = pickup / delivery/ dine_in
    NO_OF_ITEMS_SHOWN("no_of_items_shown"), // Attribute: no_of_items_shown = 1,2,3,4,5,>
    PLASTIC_BAG_PREFERENCE("plastic_preference"), //  Attribute: plastic_preference = with_plastic or without_plastic
    HAS_PLASTIC_BAG("has_plastic_bag"), //  Attribute: has_plastic_bag = true (if product has chargeable plastic bag), else false
    VOUCHER_DISPLAY_NAME("voucher_display_name"), // Attribute: voucher_display_name = Value
    CAMPAIGN_NAME("campaign_name"), // Attribute campaign_name = Value
    DEAL_CATALOGUE_NAME("deal_catalogue_name"), // Attribute: deal_catalogue_name = Value
    DEAL_DISPLAY_NAME("deal_display_name"), // Attribute: deal_display_name = Value
    CIRCLES_NUMBER_OF_INVITE("number_of_invite"), //report number of invited users during here click Invite CTA
    CIRCLES_INVITED_USER_ID("invited_user_id"), //report invited user's ID
    CIRCLES_ID("circle_id"), //reported param for circle ID
    IS_EKYC("is_ekyc"),
    REASON("reason"),
    /**
     * The semicolon closes the constant list so the toString() override can follow.
     */
    ;

    /**
     * Passing a constant where a string is expected sends the key, not the enum name.
     */
    override fun toString() = param
}
