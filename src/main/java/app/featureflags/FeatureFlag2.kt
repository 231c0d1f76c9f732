package app.featureflags

import accountdeletion.CircleMemberViewState
import com.alsaria.zap.autoassistance.AutoAssistanceOpeningHoursSettings
import com.alsaria.zap.autoassistance.AutoAssistanceSettings
import com.alsaria.zap.model.launchdarkly.AutoCareBookingCardSettings
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.TitleDescription
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.AutomatedParkingVoidOptionsConfig
import parking.landing.ParkingLandingPageHeader
import passcode.PasscodeSecuritySetting

// Each flag is a data object holding its remote config key; T is the type of the flag's value.
sealed class FeatureFlag2<out T>(
    val key: String
) {
    /**
     * User Management - Account
     */
    // region account
    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ALLOW_NAME_UPDATE: FeatureFlag2<Boolean>("app_account_allow_name_update")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ALLOW_EMAIL_UPDATE: FeatureFlag2<Boolean>("app_account_allow_email_update")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ALLOW_IC_NUMBER_UPDATE: FeatureFlag2<Boolean>("app_account_allow_identification_number_update")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_SECURITY_REQUIRE_PASSCODE_VERIFICATION_ENABLED: FeatureFlag2<Boolean>("app_account_security_require_passcode_verification_enabled")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ASYNC_WALLET_CREATION_ENABLED: FeatureFlag2<Boolean>("app_account_async_wallet_creation_enabled")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_REGISTRATION_NEW_FIELDS: FeatureFlag2<Boolean>("app_account_registration_new_fields")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_REGISTRATION_EMAIL_OPTIONAL: FeatureFlag2<Boolean>("app_account_registration_email_optional")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ENTER_PIN_EDIT_PROFILE_ENABLED: FeatureFlag2<Boolean>("app_account_enter_pin_edit_profile_enabled")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_CHANGE_PIN_EMAIL_FLOW_ENABLED: FeatureFlag2<Boolean>("app_account_change_pin_email_flow_enabled")

    /**
     * Type: PasscodeSecuritySetting
     */
    data object APP_ACCOUNT_SECURITY_REQUIRE_PASSCODE_AUTHENTICATION_ENABLED: FeatureFlag2<PasscodeSecuritySetting>("app_account_security_require_passcode_authentication_enabled")

    /**
     * Type: list[string]
     */
    data object APP_ACCOUNT_SECURITY_PASSCODE_SETTINGS_TYPE: FeatureFlag2<List<String>>("app_account_security_passcode_settings_type")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_SECURITY_BIOMETRICS_PREFERENCE_VERIFICATION_ENABLED: FeatureFlag2<Boolean>("app_account_security_biometrics_preference_verification_enabled")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_FORBID_EKYC_NAME_UPDATE: FeatureFlag2<Boolean>("app_account_forbid_ekyc_name_update")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ACCOUNT_DELETION_ENABLED: FeatureFlag2<Boolean>("app_account_account_deletion_enabled")

    /**
     * Type: object
     */
    data object APP_ACCOUNT_ACCOUNT_DELETION_DISPLAY_WALLET_BALANCE: FeatureFlag2<CircleMemberViewState>("app_account_account_deletion_display_wallet_balance")
    // endregion

    /**
     * Cafe
     */
    // region cafe
    data object APP_CAFE_MESRA_ACKNOWLEDGED_STATUS_INFO: FeatureFlag2<TitleDescription>("app_cafe_mesra_acknowledged_status_info")
    // endregion

    /**
     * Android Receipt
     */
    // region Android Receipt
    /**
     * Type: boolean
     */
    data object APP_ANDROID_RECEIPT_COMPOSE: FeatureFlag2<Boolean>("app_android_receipt_compose")
    // endregion

    /**
     * Badges
     */
    // region badges
    /**
     * Type: object
     */
    data object APP_BADGES_OUTAGE: FeatureFlag2<FeatureOutageSetting>("app_badges_outage")
    // endregion

    /**
     * Auto Care
     */
    // region auto care
    /**
     * Type: object
     */
    data object APP_AUTO_CARE_UPCOMING_BOOKING_CARD: FeatureFlag2<AutoCareBookingCardSettings>("app_auto_care_upcoming_booking_card")
    // endregion

    /**
     * Auto Care Location Card
     */
    // region auto care location card
    /**
     * Type: boolean
     */
    data object APP_AUTO_CARE_LOCATION_CARD: FeatureFlag2<Boolean>("app_auto_care_location_card")
    // endregion

    // region auto assistance
    data object APP_AUTO_ASSISTANCE_DISPLAY_ENTRY_POINT : FeatureFlag2<AutoAssistanceSettings>("app_auto_assistance_display_entry_point")
    /**
     * Type: object. The value is read as AutoAssistanceOpeningHoursSettings, so the remote value
     * stored under this key must have a shape that type can be built from. Changing the key string
     * points the flag at a different remote entry; it does not rename the existing one.
     */
    data object APP_AUTO_ASSISTANCE_SERVICE_OPENING_HOURS : FeatureFlag2<AutoAssistanceOpeningHoursSettings>("app_auto_assistance_service_opening_hours")
    /**
     * Type: boolean. Unlike most flags here, this one has no doc comment. The key string, not the
     * object name, is what identifies the remote value, so the two can be renamed independently.
     */
    data object APP_AUTO_ASSISTANCE_MAIN_HOME_PAGE_STATUS : FeatureFlag2<Boolean>("app_auto_assistance_main_home_page_status")
    /**
     * Type: boolean. This sits alongside the other auto assistance entries, and each one is a
     * separate remote key. Because FeatureFlag2 is sealed, a `when` that covers every flag without
     * an else branch must also handle this object.
     */
    data object APP_AUTO_ASSISTANCE_SERVICE_MAINTENANCE_MODE : FeatureFlag2<Boolean>("app_auto_assistance_service_maintenance_mode")
    // endregion

    /*
     * Affiliate parking
     */
    // region affiliate parking
    /**
     * Type: object
     */
    data object APP_AFFILIATE_PARKING_HEADER_COPY: FeatureFlag2<ParkingLandingPageHeader>("app_affiliate_parking_header_copy")

    /**
     * Type: object
     */
    data object APP_AFFILIATE_PARKING_IN_APP_REVIEW_RATING: FeatureFlag2<InAppReviewRating>("app_affiliate_parking_in_app_review_rating")

    /**
     * Type: int
     */
    data object APP_AFFILIATE_PARKING_COLLAPSED_VEHICLE_LIST_LENGTH: FeatureFlag2<Int>("app_affiliate_parking_collapsed_vehicle_list_length")

    /**
     * Type: object
     */
    data object APP_AFFILIATE_PARKING_VOID_OPTIONS_LIST: FeatureFlag2<AutomatedParkingVoidOptionsConfig>("app_affiliate_parking_void_options_list")

    /**
     * Type: int
     */
    data object APP_AFFILIATE_PARKING_CURRENT_FEE_POLLING_INTERVAL_SEC: FeatureFlag2<Int>("app_affiliate_parking_current_fee_polling_interval_sec")

    /**
     * Type: list[object]
     */
    data object APP_AFFILIATE_PARKING_LANE_OUTAGE: FeatureFlag2<List<Map<*, *>>>("app_affiliate_parking_lane_outage")

    /**
     * Type: bool
     */
    data object APP_AFFILIATE_PARKING_LIVE_ACTIVITES_ANDROID: FeatureFlag2<Boolean>("app_affiliate_parking_live_activities_android")

    /**
     * Type: object
     */
    data object APP_AFFILIATE_PARKING_CARDTERUS_COPY: FeatureFlag2<MultilingualText>("app_affiliate_parking_cardterus_copy")

    /**
     * Type: bool
     */
    data object APP_AFFILIATE_PARKING_ENABLE_CARDTERUS: FeatureFlag2<Boolean>("app_affiliate_parking_enable_cardterus")
    // endregion

    /**
     * Advertising
     */
    // region advertising
    /**
     * Type: boolean
     */
    data object APP_ADVERTISING_CONTENT_CONFIG_SELECTION: FeatureFlag2<Boolean>("app_advertising_content_config_selection")
    // endregion
}
