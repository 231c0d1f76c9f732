package app.featureflags

import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.AppOutageSetting
import com.alsaria.zap.model.launchdarkly.CardContentUrl
import com.alsaria.zap.model.launchdarkly.FloatingActionButtonSettings
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.launchdarkly.MesraCardBannerSetting
import com.alsaria.zap.model.launchdarkly.MesraCardBarcodeDisplaySettings
import com.alsaria.zap.model.launchdarkly.UpdateAppPromptContent
import app.dashboard.home.ScanToPaySettings
import app.remoteconfig.model.BannerToggleConfig
import app.remoteconfig.model.FeatureSettings
import app.remoteconfig.model.TitleToggleSettings
import security.PasscodeSecuritySetting

// Remote feature flags, each identified by its key.
sealed class FeatureFlag2<T>(
    val key: String,
) {
    /**
     * Each object pins both the remote key and the value type T, so a read through this flag is
     * typed without a cast at the call site.
     */
    data object APP_ACCOUNT_ACCOUNT_DELETION_ENABLED : FeatureFlag2<Boolean>(
        key = "app_account_account_deletion_enabled",
    )

    /**
     * The name says IC_NUMBER while the key says identification_number; the key string is what
     * gets looked up.
     */
    data object APP_ACCOUNT_ALLOW_IC_NUMBER_UPDATE : FeatureFlag2<Boolean>(
        key = "app_account_allow_identification_number_update",
    )

    data object APP_ACCOUNT_ALLOW_NAME_UPDATE : FeatureFlag2<Boolean>(
        key = "app_account_allow_name_update",
    )

    /**
     * The value is a PasscodeSecuritySetting, not a Boolean, despite the name ending in ENABLED.
     */
    data object APP_ACCOUNT_SECURITY_REQUIRE_PASSCODE_AUTHENTICATION_ENABLED : FeatureFlag2<PasscodeSecuritySetting>(
        key = "app_account_security_require_passcode_authentication_enabled",
    )

    data object APP_HELP_ARTICLE_LINK_PHYSICAL_MESRA_CARD_URL : FeatureFlag2<CardContentUrl>(
        key = "app_help_article_link_physical_mesra_card",
    )

    data object APP_HOMEPAGE_SCAN_TO_PAY : FeatureFlag2<ScanToPaySettings>(
        key = "app_homepage_scan_to_pay",
    )

    /**
     * The key carries a _v2 suffix that the object name lacks, so both must be kept in step by
     * hand if the flag moves again.
     */
    data object APP_HOME_FLOATING_ACTION_BUTTON : FeatureFlag2<FloatingActionButtonSettings>(
        key = "app_home_floating_action_button_v2",
    )

    data object APP_INBOX_HIDE_SUPPORT_TAB : FeatureFlag2<Boolean>(
        key = "app_inbox_hide_support_tab",
    )

    /**
     * Shares the AdvertisingBannerSettings type with the next flag; the two differ only by key.
     */
    data object APP_INFRASTRUCTURE_DEBONAIRS_PIZZA_ADVERTISING_BANNER : FeatureFlag2<AdvertisingBannerSettings>(
        key = "app_infrastructure_debonairs_pizza_advertising_banner",
    )

    data object APP_INFRASTRUCTURE_STEERS_BURGER_ADVERTISING_BANNER : FeatureFlag2<AdvertisingBannerSettings>(
        key = "app_infrastructure_steers_burger_advertising_banner",
    )

    /**
     * The object name misspells "CHARGIN" while the key is spelled in full; lookups go by the key,
     * so renaming the object leaves the remote flag unchanged.
     */
    data object APP_IN_APP_REVIEW_EV_CHARGIN_RATING : FeatureFlag2<InAppReviewRating>(
        key = "app_in_app_review_ev_charging_rating",
    )

    data object APP_IN_APP_REVIEW_FUEL_RATING : FeatureFlag2<InAppReviewRating>(
        key = "app_in_app_review_fuel_rating",
    )

    /**
     * A plain Boolean, unlike the other in-app review flags, which carry an InAppReviewRating.
     */
    data object APP_IN_APP_REVIEW_FUEL_RATING_HUAWEI : FeatureFlag2<Boolean>(
        key = "app_in_app_review_fuel_rating_huawei"
    )

    data object APP_IN_APP_REVIEW_STORE_RATING : FeatureFlag2<InAppReviewRating>(
        key = "app_in_app_review_store_rating",
    )

    data object APP_LOGIN_REGISTRATION_OUTAGE : FeatureFlag2<AppOutageSetting>(
        key = "app_login_registration_outage",
    )

    /**
     * Carries TitleToggleSettings, not a Boolean, despite the name ending in ENABLED.
     */
    data object APP_LOGOUT_CONFIRMATION_ENABLED : FeatureFlag2<TitleToggleSettings>(
        key = "app_logout_confirmation_enabled",
    )

    data object APP_LOYALTY_MEMBER_SHOW_GET_VIRTUAL_CARD : FeatureFlag2<Boolean>(
        key = "app_loyalty_member_show_get_virtual_card",
    )

    data object APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL : FeatureFlag2<Boolean>(
        key = "app_loyalty_member_switch_to_physical",
    )

    data object APP_LOYALTY_MESRA_CARD_SHOW_PROMPT : FeatureFlag2<MesraCardBannerSetting>(
        key = "app_loyalty_mesra_card_show_prompt",
    )

    data object APP_LOYALTY_POINTS_PROCESSING_STATUS : FeatureFlag2<Boolean>(
        key = "app_loyalty_points_processing_status",
    )

    data object APP_LOYALTY_POINT_EXPIRY_EXPIRING_POINTS : FeatureFlag2<Boolean>(
        key = "app_loyalty_point_expiry_expiring_points",
    )

    data object APP_MAINTENANCE_WALLET_TOPUP_BOOST : FeatureFlag2<Boolean>(
        key = "app_maintenance_wallet_topup_boost",
    )

    data object APP_MAINTENANCE_WALLET_TOPUP_GRABPAY : FeatureFlag2<Boolean>(
        key = "app_maintenance_wallet_topup_grabpay",
    )

    /**
     * The object name ends in SHOPEE but the key ends in shopeepay; only the key has to match the
     * remote flag.
     */
    data object APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE : FeatureFlag2<Boolean>(
        key = "app_maintenance_wallet_topup_shopeepay",
    )

    data object APP_MEMBERSHIP_DEEPLINK_CONTROL : FeatureFlag2<Boolean>(
        key = "app_membership_deeplink_control",
    )

    data object APP_MEMBERSHIP_PAGE_ACCESS_CONTROL : FeatureFlag2<Boolean>(
        key = "app_membership_page_access_control",
    )

    /**
     * Typed as raw maps, so each entry's fields are read and checked by the caller rather than
     * decoded into a model class.
     */
    data object APP_MEMBERSHIP_TIERING_POINTS_EARNING_INFO : FeatureFlag2<List<Map<*, *>>>(
        key = "app_membership_tiering_points_earning_info",
    )

    data object APP_MESRA_CARD_ADD_TO_APPLE_GOOGLE_WALLET : FeatureFlag2<Boolean>(
        key = "app_mesra_card_add_to_apple_google_wallet",
    )

    /**
     * Each entry is an untyped map; a key absent from an entry has to be handled where the list is
     * consumed.
     */
    data object APP_MINIAPP_DEEPLINKS : FeatureFlag2<List<Map<*, *>>>(
        key = "app_miniapp_deeplinks",
    )

    data object APP_MISSING_DEEPLINK_UPDATE_PROMPT : FeatureFlag2<UpdateAppPromptContent>(
        key = "app_missing_deeplink_update_prompt",
    )

    data object APP_MORE_FIRST_FEATURE_CARD_DISPLAY : FeatureFlag2<FeatureSettings>(
        key = "app_more_first_feature_card_display",
    )

    data object APP_MORE_GUEST_ILLUSTRATION : FeatureFlag2<String>(
        key = "app_more_guest_illustration",
    )

    data object APP_MORE_HEADER_BANNER_DISPLAY : FeatureFlag2<BannerToggleConfig>(
        key = "app_more_header_banner_display",
    )

    data object APP_MORE_MESRA_CARD_BARCODE_DISPLAY : FeatureFlag2<MesraCardBarcodeDisplaySettings>(
        key = "app_more_mesra_card_barcode_display",
    )

    data object APP_MORE_MESRA_CARD_REDEMPTION_TOGGLE : FeatureFlag2<Boolean>(
        key = "app_more_mesra_card_redemption_toggle",
    )
}
