package app.featureflags

import autotopup.AutoTopupEligibilityDescriptions
import com.alsaria.zap.model.launchdarkly.AppOutageSetting
import com.alsaria.zap.model.launchdarkly.AutoTopupLimit
import com.alsaria.zap.model.launchdarkly.AutoTopupV2Settings
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.model.launchdarkly.TopupFeeBreakdown
import com.alsaria.zap.model.launchdarkly.TopupImageUrl
import com.alsaria.zap.model.launchdarkly.WelcomeTitleDescription

/**
 * Sealed set of typed flag definitions; T is the value type a lookup by key yields, so a nullable
 * T means the flag may resolve to no value and callers must handle null. Because the hierarchy is
 * sealed, a when over FeatureFlag2 is exhaustive only while every flag stays nested here.
 */
sealed class FeatureFlag2<T>(
    val key: String
) {

    /**
     * Each flag is a singleton object with explicit equals, hashCode and toString; the same
     * pattern repeats for every entry below, so a new flag should copy it whole rather than rely
     * on the defaults.
     */
    object WalletTopupCardRevalidate : FeatureFlag2<Boolean>(
        key = "app_wallet_topup_card_revalidate"
    ) {
        /**
         * Equality is by type, not identity alone, so a second instance of this object, if one
         * were ever created outside the normal singleton path, still compares equal and keys the
         * same map entry.
         */
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupCardRevalidate

        /**
         * A fixed constant keeps the hash stable across runs and consistent with the type-based
         * equals; two flags may share a hash without harm, but each must return the same value
         * every call.
         */
        override fun hashCode(): Int = -1716445542

        /**
         * toString is a display name and differs from key in case; code that needs the remote
         * lookup key must read key, never toString.
         */
        override fun toString(): String = "APP_WALLET_TOPUP_CARD_REVALIDATE"
    }

    /**
     * Nullable structured value: null stands for an unset or unparsable payload rather than an
     * empty breakdown.
     */
    object WalletTopupFeeBreakdown : FeatureFlag2<TopupFeeBreakdown?>(
        key = "app_wallet_topup_fee_breakdown"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupFeeBreakdown

        override fun hashCode(): Int = -1553033558

        override fun toString(): String = "APP_WALLET_TOPUP_FEE_BREAKDOWN"
    }

    /**
     * The key carries an Android suffix that toString omits, so the display name and the stored
     * key cannot be derived from each other by changing case.
     */
    object TotalOutage : FeatureFlag2<AppOutageSetting?>(
        key = "app_total_outage_android"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TotalOutage

        override fun hashCode(): Int = -1646896221

        override fun toString(): String = "APP_TOTAL_OUTAGE"
    }

    object TopupPublicBankOutage : FeatureFlag2<Boolean>(
        key = "app_topup_publicbank_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupPublicBankOutage

        override fun hashCode(): Int = 1562503365

        override fun toString(): String = "APP_TOPUP_PUBLICBANK_OUTAGE"
    }

    object TopupRhbBankOutage : FeatureFlag2<Boolean>(
        key = "app_topup_rhbbank_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupRhbBankOutage

        override fun hashCode(): Int = -1875402802

        override fun toString(): String = "APP_TOPUP_RHBBANK_OUTAGE"
    }

    object TopupOcbcBankOutage : FeatureFlag2<Boolean>(
        key = "app_topup_ocbcbank_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupOcbcBankOutage

        override fun hashCode(): Int = 405001497

        override fun toString(): String = "APP_TOPUP_OCBCBANK_OUTAGE"
    }

    object TopupUobOutage : FeatureFlag2<Boolean>(
        key = "app_topup_uob_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupUobOutage

        override fun hashCode(): Int = 1000932078

        override fun toString(): String = "APP_TOPUP_UOB_OUTAGE"
    }

    object TopupStandardCharteredBankOutage : FeatureFlag2<Boolean>(
        key = "app_topup_standardcharteredbank_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupStandardCharteredBankOutage

        override fun hashCode(): Int = 524231373

        override fun toString(): String = "APP_TOPUP_STANDARDCHARTEREDBANK_OUTAGE"
    }

    object TopupOnlineBankingOutage : FeatureFlag2<Boolean>(
        key = "app_topup_online_banking_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupOnlineBankingOutage

        /**
         * This hash is much smaller in magnitude than its neighbours, but any fixed Int satisfies
         * the contract here.
         */
        override fun hashCode(): Int = 1262640

        override fun toString(): String = "APP_TOPUP_ONLINE_BANKING_OUTAGE"
    }

    object VehicleSwitcherDisplay : FeatureFlag2<Boolean>(
        key = "app_vehicle_switcher_display"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is VehicleSwitcherDisplay

        override fun hashCode(): Int = 536688334

        override fun toString(): String = "APP_VEHICLE_SWITCHER_DISPLAY"
    }

    object VehicleMainHomePage : FeatureFlag2<Boolean>(
        key = "app_vehicle_main_home_page"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is VehicleMainHomePage

        override fun hashCode(): Int = -1121403149

        override fun toString(): String = "APP_VEHICLE_MAIN_HOME_PAGE"
    }

    object VehicleListDisplay : FeatureFlag2<Boolean>(
        key = "app_vehicle_list_display"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is VehicleListDisplay

        override fun hashCode(): Int = -989237109

        override fun toString(): String = "APP_VEHICLE_LIST_DISPLAY"
    }

    object TrustedDeviceForceUserLinking : FeatureFlag2<Boolean>(
        key = "app_trusted_device_force_user_linking"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceForceUserLinking

        override fun hashCode(): Int = -993411502

        override fun toString(): String = "APP_TRUSTED_DEVICE_FORCE_USER_LINKING"
    }

    object TrustedDeviceLinkingEnterOtp : FeatureFlag2<Boolean>(
        key = "app_trusted_device_linking_enter_otp"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceLinkingEnterOtp

        override fun hashCode(): Int = -1128492669

        override fun toString(): String = "APP_TRUSTED_DEVICE_LINKING_ENTER_OTP"
    }

    object TrustedDeviceLinkingUpdatePrompt : FeatureFlag2<Boolean>(
        key = "app_trusted_device_linking_update_prompt"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceLinkingUpdatePrompt

        override fun hashCode(): Int = -1126121831

        override fun toString(): String = "APP_TRUSTED_DEVICE_LINKING_UPDATE_PROMPT"
    }

    object TrustedDeviceBottomSheetDailyPrompt : FeatureFlag2<Boolean>(
        key = "app_trusted_device_bottom_sheet_daily_prompt"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceBottomSheetDailyPrompt

        override fun hashCode(): Int = 768550004

        override fun toString(): String = "APP_TRUSTED_DEVICE_BOTTOM_SHEET_DAILY_PROMPT"
    }

    object TrustedDeviceBottomSheetHideSkipOptions : FeatureFlag2<Boolean>(
        key = "app_trusted_device_bottom_sheet_hide_skip_options"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceBottomSheetHideSkipOptions

        override fun hashCode(): Int = 397038545

        override fun toString(): String = "APP_TRUSTED_DEVICE_BOTTOM_SHEET_HIDE_SKIP_OPTIONS"
    }

    /**
     * Non-null String, unlike WelcomeMobileNumberTextfield below, so a lookup for this flag must
     * always produce some string value, even when nothing is configured.
     */
    object TrustedDeviceLoginApprovalCta : FeatureFlag2<String>(
        key = "app_trusted_device_login_approval_cta"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceLoginApprovalCta

        override fun hashCode(): Int = 1722515316

        override fun toString(): String = "APP_TRUSTED_DEVICE_LOGIN_APPROVAL_CTA"
    }

    object TrustedDeviceFeatureEnabled : FeatureFlag2<Boolean>(
        key = "app_trusted_device_feature_enabled"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceFeatureEnabled

        override fun hashCode(): Int = -1697905578

        /**
         * The display name ends in ENABLE while the key ends in enabled; logs or dashboards that
         * match on toString must use this exact spelling.
         */
        override fun toString(): String = "APP_TRUSTED_DEVICE_FEATURE_ENABLE"
    }

    /**
     * The key spells the version as 2_0, so "topup_2_0_on" is the exact remote key and must not be
     * normalised to a dotted form.
     */
    object WalletTopupTopup20On : FeatureFlag2<Boolean>(
        key = "app_wallet_topup_topup_2_0_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopup20On

        override fun hashCode(): Int = -70713784

        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_2_0_ON"
    }

    object WalletTopupAutotopupLimit : FeatureFlag2<AutoTopupLimit?>(
        key = "app_wallet_topup_autotopup_limit"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupAutotopupLimit

        override fun hashCode(): Int = -1418981921

        override fun toString(): String = "APP_WALLET_TOPUP_AUTOTOPUP_LIMIT"
    }

    /**
     * Typed with the V2 settings model; this flag's value shape differs from
     * WalletTopupAutotopupLimit, so the two cannot be read interchangeably.
     */
    object WalletAutoTopup2 : FeatureFlag2<AutoTopupV2Settings?>(
        key = "app_wallet_auto_topup_2"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletAutoTopup2

        override fun hashCode(): Int = 985841442

        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_2"
    }

    object WalletAutoTopupEligibilityEnabled : FeatureFlag2<Boolean>(
        key = "app_wallet_auto_topup_eligibility_enabled"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletAutoTopupEligibilityEnabled

        override fun hashCode(): Int = 336190271

        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_ELIGIBILITY_ENABLED"
    }

    object WalletAutoTopupEligibilityScreenEnabled : FeatureFlag2<Boolean>(
        key = "app_wallet_auto_topup_eligibility_screen_enabled"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletAutoTopupEligibilityScreenEnabled

        override fun hashCode(): Int = -711048080

        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_ELIGIBILITY_SCREEN_ENABLED"
    }

    /**
     * AutoTopupEligibilityDescriptions comes from the autotopup package, not the launchdarkly
     * model package the other structured flags use, so its parsing follows that type's own rules.
     */
    object WalletAutoTopupEligibilityDescriptions : FeatureFlag2<AutoTopupEligibilityDescriptions?>(
        key = "app_wallet_auto_topup_eligibility_descriptions"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletAutoTopupEligibilityDescriptions

        override fun hashCode(): Int = 70714009

        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_ELIGIBILITY_DESCRIPTIONS"
    }

    object VehiclesMileagesHomeUpdateMileage : FeatureFlag2<Boolean>(
        key = "app_vehicles_mileages_home_update_mileage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is VehiclesMileagesHomeUpdateMileage

        override fun hashCode(): Int = -1301626529

        override fun toString(): String = "APP_VEHICLES_MILEAGES_HOME_UPDATE_MILEAGE"
    }

    /**
     * The trailing comma after key is permitted by Kotlin and changes nothing.
     */
    object UseCasesHelpCentreUrl : FeatureFlag2<SetelHelpCentreUrl?>(
        key = "app_use_cases_help_centre_url",
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is UseCasesHelpCentreUrl

        override fun hashCode(): Int = 1380206814

        override fun toString(): String = "APP_USE_CASES_HELP_CENTRE_URL"
    }

    object WalletTopupTopupGrabpayOn : FeatureFlag2<Boolean>(
        key = "app_wallet_topup_topup_grabpay_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopupGrabpayOn

        override fun hashCode(): Int = 1118047695

        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_GRABPAY_ON"
    }

    object WalletTopupTopupBoostOn : FeatureFlag2<Boolean>(
        key = "app_wallet_topup_topup_boost_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopupBoostOn

        override fun hashCode(): Int = -1854843160

        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_BOOST_ON"
    }

    object WalletTopupTopupShopeepayOn : FeatureFlag2<Boolean>(
        key = "app_wallet_topup_topup_shopeepay_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopupShopeepayOn

        override fun hashCode(): Int = -1742787717

        /**
         * toString shortens SHOPEEPAY to SHOPEE while the key keeps shopeepay; only key is tied to
         * the remote flag.
         */
        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_SHOPEE_ON"
    }

    object WalletTopupTopupTngOn : FeatureFlag2<Boolean>(
        key = "app_wallet_topup_topup_tng_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopupTngOn

        override fun hashCode(): Int = 887662686

        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_TNG_ON"
    }

    object WalletIconUrls : FeatureFlag2<TopupImageUrl?>(
        key = "app_wallet_icon_urls"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletIconUrls

        override fun hashCode(): Int = 2070983643

        override fun toString(): String = "APP_WALLET_ICON_URLS"
    }

    object WeakInternetOutage : FeatureFlag2<Boolean>(
        key = "app_weak_internet_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WeakInternetOutage

        override fun hashCode(): Int = -163450081

        override fun toString(): String = "APP_WEAK_INTERNET_OUTAGE"
    }

    /**
     * Nullable String: null and an empty string are distinct results, and callers should treat
     * null as not configured.
     */
    object WelcomeMobileNumberTextfield : FeatureFlag2<String?>(
        key = "app_welcome_mobile_number_textfield"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WelcomeMobileNumberTextfield

        override fun hashCode(): Int = -2470464

        override fun toString(): String = "APP_WELCOME_MOBILE_NUMBER_TEXTFIELD"
    }

    object WelcomeScreenTitleDescription : FeatureFlag2<WelcomeTitleDescription?>(
        key = "app_welcome_screen_title_description"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WelcomeScreenTitleDescription

        override fun hashCode(): Int = -1357488298

        override fun toString(): String = "APP_WELCOME_SCREEN_TITLE_DESCRIPTION"
    }
}
