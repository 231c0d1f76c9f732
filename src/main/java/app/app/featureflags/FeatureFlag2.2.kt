package app.featureflags

import com.alsaria.zap.model.launchdarkly.CardContentUrl
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.ParcelSettings
import com.alsaria.zap.model.launchdarkly.SetelSupportUrl
import com.alsaria.zap.model.launchdarkly.ThematicSplashScreen

// Remote feature flags, each bound to its flag key.
sealed class FeatureFlag<out T>(val flagKey: String) {

    /**
     * The value is untyped list-of-maps data, so callers must read and cast each entry themselves;
     * the map keys and values carry no compile-time types.
     */
    data object APP_ROAD_TAX_DISPLAY_ENTRY_POINT : FeatureFlag<List<Map<*, *>>>(flagKey = "app_road_tax_display_entry_point")

    /**
     * The key ends in "checks" while the object name is singular; the key string is what gets
     * looked up remotely, so renaming one to match the other changes which flag is read.
     */
    data object APP_SECURITY_MFA_CHECK : FeatureFlag<Boolean>(flagKey = "app_security_mfa_checks")

    data object APP_SETEL_QR_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_setel_qr_outage")

    data object APP_SETEL_WALLET_FUEL_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_setel_wallet_fuel_outage")

    data object APP_SETEL_WALLET_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_setel_wallet_outage")

    data object APP_SMARTPAY_PASSTHROUGH_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_smartpay_passthrough_outage")

    /**
     * Nullable type: a missing or empty theme comes back as null, and callers must handle that
     * case rather than expect a default theme.
     */
    data object APP_SPLASH_CUSTOM_THEME : FeatureFlag<ThematicSplashScreen?>(flagKey = "app_splash_custom_theme")

    /**
     * Unlike the nullable card flags, this one is typed non-null, so whatever reads it has to
     * produce a ParcelSettings value even when the flag is absent.
     */
    data object APP_STATION_SEND_PARCEL : FeatureFlag<ParcelSettings>(
        flagKey = "app_station_send_parcel",
    )

    data object APP_SUPPORT_HELP_CENTRE_LOCALES : FeatureFlag<List<Map<*, *>>>(flagKey = "app_support_help_centre_locales")

    /**
     * Nullable, like the other card content flags below, so a card can be left without a URL.
     */
    data object APP_SUPPORT_HELP_CHANGE_MOBILE_NUMBER_CARD_CONTENT_URL : FeatureFlag<CardContentUrl?>(
        flagKey = "app_support_help_change_mobile_number_card_content_url",
    )

    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_ACCESS : FeatureFlag<Boolean>(flagKey = "app_support_help_submit_receipt_access")

    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_CTA : FeatureFlag<MultilingualText?>(flagKey = "app_support_help_submit_receipt_card_content_cta")

    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_DESCRIPTION : FeatureFlag<MultilingualText?>(flagKey = "app_support_help_submit_receipt_card_content_description")

    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_URL : FeatureFlag<CardContentUrl?>(flagKey = "app_support_help_submit_receipt_card_content_url")

    /**
     * The key contains "card_content_header" although the object name drops "CONTENT"; keep the
     * key as written when renaming the object.
     */
    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_HEADER : FeatureFlag<MultilingualText?>(flagKey = "app_support_help_submit_receipt_card_content_header")

    data object APP_SUPPORT_HELP_WHEN_MAINTENANCE : FeatureFlag<Boolean>(flagKey = "app_support_help_when_maintenance")

    /**
     * Non-null type: each support URL flag must always resolve to a SetelSupportUrl.
     */
    data object APP_SUPPORT_MORE_HELP_CENTRE_URL : FeatureFlag<SetelSupportUrl>(flagKey = "app_support_more_help_centre_url")

    data object APP_SUPPORT_REPORT_PROBLEM : FeatureFlag<SetelSupportUrl>(flagKey = "app_support_report_problem")

    data object APP_SUPPORT_SHARE_FEEDBACK : FeatureFlag<SetelSupportUrl>(flagKey = "app_support_share_feedback")

    data object APP_SUPPORT_SHOW_HELP_ARTICLE_EDIT_PROFILE : FeatureFlag<Boolean>(flagKey = "app_support_show_help_article_edit_profile")

    /**
     * Each top-up outage flag is a separate Boolean per bank; adding a bank means adding its own
     * object and key.
     */
    data object APP_TOPUP_AFFINBANKBERHAD_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_affinbankberhad_outage")

    data object APP_TOPUP_ALLIANCEBANK_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_alliancebank_outage")

    data object APP_TOPUP_AMBANK_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_ambank_outage")

    data object APP_TOPUP_ARGOBANK_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_argobank_outage")

    data object APP_TOPUP_BANKISLAM_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_bankislam_outage")

    data object APP_TOPUP_BANKMUAMALAT_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_bankmuamalat_outage")

    data object APP_TOPUP_BANKRAKYAT_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_bankrakyat_outage")

    data object APP_TOPUP_BANKSIMPANANNASIONAL_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_banksimpanannasional_outage")

    data object APP_TOPUP_BANK_OF_CHINA_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_bank_of_china_outage")

    data object APP_TOPUP_CARDTERUS_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_cardterus_outage")

    data object APP_TOPUP_CIMBBANK_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_cimbbank_outage")

    data object APP_TOPUP_HONGLEONGBANK_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_hongleongbank_outage")

    data object APP_TOPUP_HSBCBANK_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_hsbcbank_outage")

    data object APP_TOPUP_KUWAITFINANCEHOUSE_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_kuwaitfinancehouse_outage")

    data object APP_TOPUP_LANDING_EWALLET_INFO : FeatureFlag<Boolean>(flagKey = "app_topup_landing_ewallet_info")

    data object APP_TOPUP_MAYBANK_OUTAGE : FeatureFlag<Boolean>(flagKey = "app_topup_maybank_outage")

}
