package app.featureflags

import app.ui.state.BadgeOptInSubmission
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentMethods
import com.alsaria.zap.fuelsubsidy.FuelSubsidySupportedFuelTypes
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.launchdarkly.BadgeSharingOptions
import com.alsaria.zap.model.launchdarkly.FuelSubsidyStations
import com.alsaria.zap.model.launchdarkly.FuellingOutageSetting
import com.alsaria.zap.model.launchdarkly.MultiNBASettings
import com.alsaria.zap.model.launchdarkly.OtpMaintenanceBannerSettings
import com.alsaria.zap.model.launchdarkly.PersonalisedTopupSettings
import com.alsaria.zap.model.launchdarkly.PromotionHomePageSettings
import com.alsaria.zap.model.launchdarkly.RafShareableBannerSettings
import com.alsaria.zap.model.launchdarkly.RatingRepromptInterval
import com.alsaria.zap.model.launchdarkly.SetelAINBA
import com.alsaria.zap.model.launchdarkly.ShareableAttributes
import com.alsaria.zap.model.launchdarkly.TilesCategorySettings

// Feature flag objects, each pairing a flag key with its value type.
sealed class FeatureFlag2<out T>(val key: String) {
    /**
     * Each key string is the lookup name for the remote flag; renaming the object is harmless, but
     * changing the string points it at a different flag.
     */
    data object APP_ACCOUNT_ACCOUNT_DELETION_ENABLED : FeatureFlag2<Boolean>("app_account_account_deletion_enabled")

    data object APP_EXPERIENCE_LUCKY_DRAW : FeatureFlag2<Boolean>("app_experience_lucky_draw")

    data object APP_EXPERIENCE_MULTI_NEXT_BEST_ACTION : FeatureFlag2<MultiNBASettings>("app_experience_multi_next_best_action")

    data object APP_EXPERIENCE_NBA_ACTIVITY_DISPLAY : FeatureFlag2<Boolean>("app_experience_nba_activity_display")

    data object APP_EXPERIENCE_NBA_SETEL_AI : FeatureFlag2<SetelAINBA>("app_experience_nba_setel_ai")

    data object APP_EXPERIENCE_PROMOTION_HOMEPAGE : FeatureFlag2<PromotionHomePageSettings>("app_experience_promotion_homepage")

    /**
     * The value type is raw maps, not a model class, so each entry's fields are read and cast by
     * whoever consumes this flag.
     */
    data object APP_EXPERIENCE_QUICK_ACTION_LISTING_ANDROID : FeatureFlag2<List<Map<*, *>>>("app_experience_quick_action_listing_android")

    data object APP_EXPERIENCE_REGISTRATION_OPTIONAL_NAME_EMAIL : FeatureFlag2<Boolean>("app_experience_registration_optional_name_email")

    data object APP_EXPERIENCE_REGISTRATION_VIDEO_ONBOARDING : FeatureFlag2<Boolean>("app_experience_registration_video_onboarding")

    data object APP_EXPERIENCE_SMS_OTP_MAINTENANCE_BANNER : FeatureFlag2<OtpMaintenanceBannerSettings>("app_experience_sms_otp_maintenance_banner")

    data object APP_EXPERIENCE_TILES_CATEGORY : FeatureFlag2<TilesCategorySettings>("app_experience_tiles_category")

    data object APP_EXPERIENCE_TOPUP : FeatureFlag2<PersonalisedTopupSettings>("app_experience_topup")

    data object APP_FAMILY_WALLET_OUTAGE : FeatureFlag2<Boolean>("app_family_wallet_outage")

    data object APP_FLEET_CARD_EXPIRING_BANNER_IN_PAYMENT_METHOD_SCREEN : FeatureFlag2<Boolean>("app_fleet_card_expiring_banner_in_payment_method_screen")

    /**
     * Typed as a plain String, so the share text arrives as-is with no parsing or fallback in this
     * class.
     */
    data object APP_FUELLING_FUEL_PRICE_SHARE_MESSAGE : FeatureFlag2<String>("app_fuelling_fuel_price_share_message")

    data object APP_FUELLING_LEWIS_HAMILTON_VOICEOVER : FeatureFlag2<Boolean>("app_fuelling_lewis_hamilton_voiceover")

    data object APP_FUELLING_OUTAGE : FeatureFlag2<FuellingOutageSetting>("app_fuelling_outage")

    data object APP_FUEL_ORDER_POPUP_CREDIT_DEBIT_PREAUTH_EXPLAINER : FeatureFlag2<Boolean>("app_fuel_order_popup_credit_debit_preauth_explainer")

    data object APP_FUEL_ORDER_RATING_REPROMPT_INTERVAL : FeatureFlag2<RatingRepromptInterval>("app_fuel_order_rating_reprompt_interval")

    data object APP_FUEL_SUBSIDY : FeatureFlag2<FuelSubsidySettings>("app_fuel_subsidy")

    data object APP_FUEL_SUBSIDY_PAYMENT_METHODS : FeatureFlag2<FuelSubsidyPaymentMethods>("app_fuel_subsidy_payment_methods")

    data object APP_FUEL_SUBSIDY_STATIONS : FeatureFlag2<FuelSubsidyStations>("app_fuel_subsidy_stations")

    /**
     * The declaration wraps onto a second line only for length; the key still matches the object
     * name in lower case like the others.
     */
    data object APP_FUEL_SUBSIDY_SUPPORTED_FUEL_TYPES :
        FeatureFlag2<FuelSubsidySupportedFuelTypes>("app_fuel_subsidy_supported_fuel_types")

    data object APP_FUEL_SUBSIDY_UNAVAILABLE_RETRY : FeatureFlag2<Boolean>("app_fuel_subsidy_unavailable_retry")

    data object APP_FUEL_SUCCESS_MESRA_MEMBERSHIP_CARD : FeatureFlag2<Boolean>("app_fuel_success_mesra_membership_card")

    data object APP_GAMIFICATION_BADGE_SHARING_OPTIONS : FeatureFlag2<BadgeSharingOptions>("app_gamification_badge_sharing_options")

    /**
     * This value type comes from the UI state package rather than the model packages, so changes
     * to that UI class alter how this flag is read.
     */
    data object APP_GAMIFICATION_OPT_IN_BADGE_SUBMISSION : FeatureFlag2<BadgeOptInSubmission>("app_gamification_opt_in_badge_submission")

    data object APP_GAMIFICATION_RAF_SHAREABLE_ATTRIBUTES : FeatureFlag2<ShareableAttributes>("app_gamification_raf_shareable_attributes")

    data object APP_GAMIFICATION_RAF_SHAREABLE_BANNER :
        FeatureFlag2<RafShareableBannerSettings>("app_gamification_raf_shareable_banner")

    data object APP_GAMIFICATION_UNLOCK_ANIMATION : FeatureFlag2<Boolean>("app_gamification_unlock_animation")

    /**
     * Same raw List<Map<*, *>> shape as the quick action listing; a malformed entry has no typed
     * model to reject it here.
     */
    data object APP_GUEST_INBOX_MESSAGES_CONTENT : FeatureFlag2<List<Map<*, *>>>("app_guest_inbox_messages_content")

    /**
     * Declared out T lets any object here be passed where a FeatureFlag2<Any> is expected, while
     * callers reading this one still get a Boolean.
     */
    data object APP_HARDWARE_DEVICE_BLOCK_JAILBROKEN_ROOTED_EMULATOR : FeatureFlag2<Boolean>("app_hardware_device_block_jailbroken_rooted_emulator")

    data object APP_HARDWARE_DEVICE_FAKE_GPS : FeatureFlag2<Boolean>("app_hardware_device_fake_gps")
}
