package app.featureflags

import com.alsaria.zap.ev.session.select.ChargingBufferThresholds
import com.alsaria.zap.ev.session.select.EvCardLessSmartpayOptionConfig
import com.alsaria.zap.ev.session.select.EvFamilyWalletOptionConfig
import com.alsaria.zap.ev.session.select.FamilyWalletPreAuthConfig
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.CafeMesraAutoApplyOfferSettings
import com.alsaria.zap.model.launchdarkly.HighlightBannerSettings
import com.alsaria.zap.model.launchdarkly.LocationCardLabelSettings
import com.alsaria.zap.model.launchdarkly.PersonalisedFuelSettings
import com.alsaria.zap.model.launchdarkly.AlroVioSettings
import ekyc.EkycBenefitTitleText
import evcharging.polling.PollingParameters
import evcharging.roaming.RoamingFeeCopy
import java.math.BigDecimal
import kyc.KycInvalidDocumentErrorContent

// Nested singleton flags, each one fixing a feature flag key and its value type.
internal sealed class FeatureFlag2<T : Any>(
    val key: String,
) {

    data object APP_ACCOUNT_ACCOUNT_DELETION_ENABLED : FeatureFlag2<Boolean>(
        key = "app_account_account_deletion_enabled",
    )

    /**
     * The key spells out "identification_number" where the object name says IC_NUMBER; the key
     * string, not the name, is what the flag is stored under.
     */
    data object APP_ACCOUNT_ALLOW_IC_NUMBER_UPDATE : FeatureFlag2<Boolean>(
        key = "app_account_allow_identification_number_update",
    )

    data object APP_AFFILIATE_PARKING_ENABLE_CARDTERUS : FeatureFlag2<Boolean>(
        key = "app_affiliate_parking_enable_cardterus",
    )

    data object APP_EKYC_INTRODUCTION_BENEFIT_TITLE : FeatureFlag2<EkycBenefitTitleText>(
        key = "app_ekyc_introduction_benefit_title",
    )

    data object APP_EKYC_IXREREX_INVALID_DOCUMENT_SCREEN_CONTENT : FeatureFlag2<KycInvalidDocumentErrorContent>(
        key = "app_ekyc_ixrerex_invalid_document_screen_content",
    )

    /**
     * The generic type fixes HashMap specifically, so the decoded value must be a HashMap and not
     * just any Map.
     */
    data object APP_EKYC_VERIFIED_PROMPT_BENEFIT : FeatureFlag2<HashMap<String, List<String>>>(
        key = "app_ekyc_verified_prompt_benefit",
    )

    data object APP_ENABLE_DUNNING : FeatureFlag2<Boolean>(
        key = "app_enable_dunning",
    )

    data object APP_ENABLE_MESSAGING_SDK : FeatureFlag2<Boolean>(
        key = "app_enable_messaging_sdk",
    )

    data object APP_ENGAGE_MEMBERSHIP_REWARD_TAB : FeatureFlag2<Boolean>(
        key = "app_engage_membership_reward_tab",
    )

    data object APP_EV_CHARGING_BUFFER_AMOUNT : FeatureFlag2<ChargingBufferThresholds>(
        key = "app_ev_charging_buffer_amount",
    )

    data object APP_EV_CHARGING_CARDLESS_SMARTPAY_USABILITY : FeatureFlag2<EvCardLessSmartpayOptionConfig>(
        key = "app_ev_charging_cardless_smartpay_usability",
    )

    data object APP_EV_CHARGING_ENABLE_CARDLESS_SMARTPAY : FeatureFlag2<Boolean>(
        key = "app_ev_charging_enable_cardless_smartpay",
    )

    data object APP_EV_CHARGING_ENABLE_FAMILY_WALLET : FeatureFlag2<Boolean>(
        key = "app_ev_charging_enable_family_wallet",
    )

    /**
     * The key ends in "_v2" while the object name does not, so the object name cannot be turned
     * into the key by rule; renaming either side independently changes which stored flag is read.
     */
    data object APP_EV_CHARGING_FAMILY_WALLET_USABILITY : FeatureFlag2<EvFamilyWalletOptionConfig>(
        key = "app_ev_charging_family_wallet_usability_v2",
    )

    data object APP_EV_CHARGING_MAIN_HOME_PAGE_TIMER : FeatureFlag2<Boolean>(
        key = "app_ev_charging_main_home_page_timer",
    )

    /**
     * The value is a BigDecimal, not a Double, so a money threshold compared against a balance
     * keeps exact decimal digits.
     */
    data object APP_EV_CHARGING_MINIMUM_BALANCE: FeatureFlag2<BigDecimal>(
        key = "app_ev_charging_minimum_balance",
    )

    data object APP_EV_CHARGING_PAYMENT_CARDTERUS : FeatureFlag2<Boolean>(
        key = "app_ev_charging_payment_cardterus",
    )

    data object APP_EV_CHARGING_PAYMENT_SMARTPAY : FeatureFlag2<Boolean>(
        key = "app_ev_charging_payment_smartpay",
    )

    /**
     * This key drops the "app_" prefix that the object name and almost every other key carry, so
     * any lookup that builds or filters keys by that prefix will miss this flag.
     */
    data object APP_EV_CHARGING_PRE_AUTH_CONFIGURATION_FAMILY : FeatureFlag2<FamilyWalletPreAuthConfig>(
        key = "ev_charging_pre_auth_configuration_family",
    )

    data object APP_EV_CHARGING_ROAMING_FEE_COPY : FeatureFlag2<RoamingFeeCopy>(
        key = "app_ev_charging_roaming_fee_copy",
    )

    data object APP_EV_CHARGING_SCAN_QR_CODE : FeatureFlag2<Boolean>(
        key = "app_ev_charging_scan_qr_code",
    )

    data object APP_EV_CHARGING_SESSION_POLLING : FeatureFlag2<Boolean>(
        key = "app_ev_charging_session_polling",
    )

    data object APP_EV_CHARGING_SESSION_POLLING_PARAMETERS : FeatureFlag2<PollingParameters>(
        key = "app_ev_charging_session_polling_parameters",
    )

    data object APP_EXPERIENCE_AUTO_APPLY_OFFER : FeatureFlag2<CafeMesraAutoApplyOfferSettings>(
        key = "app_experience_auto_apply_offer",
    )

    data object APP_EXPERIENCE_DISABLE_MIXPANEL_TRACKING : FeatureFlag2<Boolean>(
        key = "app_experience_disable_mixpanel_tracking",
    )

    data object APP_EXPERIENCE_FUEL : FeatureFlag2<PersonalisedFuelSettings>(
        key = "app_experience_fuel",
    )

    /**
     * Three banner flags share AdvertisingBannerSettings and differ only by key, so a copied
     * declaration must change its key or two screens will read the same flag.
     */
    data object APP_EXPERIENCE_FUEL_COMPLETED_ADVERTISING_BANNER : FeatureFlag2<AdvertisingBannerSettings>(
        key = "app_experience_fuel_completed_advertising_banner",
    )

    data object APP_EXPERIENCE_FUEL_IN_PROGRESS_ADVERTISING_BANNER : FeatureFlag2<AdvertisingBannerSettings>(
        key = "app_experience_fuel_in_progress_advertising_banner",
    )

    data object APP_EXPERIENCE_HIGHLIGHT_BANNERS : FeatureFlag2<HighlightBannerSettings>(
        key = "app_experience_highlight_banners",
    )

    data object APP_EXPERIENCE_HOMEPAGE_ADVERTISING_BANNER : FeatureFlag2<AdvertisingBannerSettings>(
        key = "app_experience_homepage_advertising_banner",
    )

    data object APP_EXPERIENCE_HOMEPAGE_LOCATION_CARD_LABEL : FeatureFlag2<LocationCardLabelSettings>(
        key = "app_experience_homepage_location_card_label",
    )

    /**
     * The type argument is only List<Map<*, *>>, so nothing checks the entry keys or value types;
     * whoever reads this flag must cast and test each field and cope with missing or mistyped
     * entries.
     */
    data object APP_EXPERIENCE_HOMEPAGE_TILES_DYNAMIC : FeatureFlag2<List<Map<*, *>>>(
        key = "app_experience_homepage_tiles_dynamic",
    )

    /**
     * Shares the untyped List<Map<*, *>> shape of the dynamic tiles flag, so the same per-entry
     * checks apply when reading the sort order.
     */
    data object APP_EXPERIENCE_HOMEPAGE_TILES_SORTING : FeatureFlag2<List<Map<*, *>>>(
        key = "app_experience_homepage_tiles_sorting",
    )

    data object APP_EXPERIENCE_HOMEPAGE_VIDEO_ONBOARDING : FeatureFlag2<AlroVioSettings>(
        key = "app_experience_homepage_video_onboarding",
    )
}
