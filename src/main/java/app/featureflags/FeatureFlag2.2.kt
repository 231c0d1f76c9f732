package app.featureflags

import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.CafeMesraCancellationSettings
import com.alsaria.zap.model.launchdarkly.CarbonFootprint
import com.alsaria.zap.model.launchdarkly.CashTopupSettings
import com.alsaria.zap.model.launchdarkly.CommonWebviewUrl
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.SetelShareLandingPageCopySettings
import com.alsaria.zap.model.launchdarkly.TitleDescription
import compliance.RemoteConfigValue
import compliance.UnderagedRestrictionCopies
import kyc.model.KycHitLimitSettings
import my.setel.kyc.ui.component.status.KycSubmissionStatusSettings

/**
 * Each flag pairs the string key used to look up its remote value with the Kotlin type T that the
 * value is read as. A flag's key and T must stay fixed once values exist under that key, because
 * readers depend on both. Subclasses are data objects, so each flag is a singleton and can be
 * compared with == or matched exhaustively in a when over the sealed class.
 */
sealed class FeatureFlag2<T>(val key: String) {
    /**
     * The key and the toString label are set separately. Renaming the object changes neither, and
     * changing one does not update the other.
     */
    data object AccountDeletionEnabled : FeatureFlag2<Boolean>("app_account_account_deletion_enabled") {
        /**
         * Overridden because a data object's default toString returns the simple object name. This
         * fixed label is what gets printed and logged instead.
         */
        override fun toString(): String = "APP_ACCOUNT_ACCOUNT_DELETION_ENABLED"
    }

    data object EnterPinEditProfileEnabled :
        FeatureFlag2<Boolean>("app_account_enter_pin_edit_profile_enabled") {
        override fun toString(): String = "APP_ACCOUNT_ENTER_PIN_EDIT_PROFILE_ENABLED"
    }

    /**
     * Unlike the Boolean switches, this flag carries a structured settings object. Its remote
     * value must match the shape of AdvertisingBannerSettings.
     */
    data object CafeMesraAdvertisingBanner :
        FeatureFlag2<AdvertisingBannerSettings>(
            key = "app_cafe_mesra_advertising_banner",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_ADVERTISING_BANNER"
    }

    data object CafeMesraCancellationReason :
        FeatureFlag2<CafeMesraCancellationSettings>(
            key = "app_cafe_mesra_cancellation_reason",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_CANCELLATION_REASON"
    }

    data object CafeMesraCardPaymentToggle :
        FeatureFlag2<Boolean>("app_cafe_mesra_card_payment_toggle") {
        override fun toString(): String = "APP_CAFE_MESRA_CARD_PAYMENT_TOGGLE"
    }

    /**
     * MultilingualText flags carry copy in several languages rather than an on/off switch. The
     * caller picks the text for the current language.
     */
    data object CafeMesraEInvoiceBanner :
        FeatureFlag2<MultilingualText>(
            key = "app_cafe_mesra_e_invoice_banner",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_E_INVOICE_BANNER"
    }

    data object CafeMesraFeedbackRating :
        FeatureFlag2<Boolean>("app_cafe_mesra_feedback_rating") {
        override fun toString(): String = "APP_CAFE_MESRA_FEEDBACK_RATING"
    }

    data object CafeMesraFraudProfileDescription :
        FeatureFlag2<MultilingualText>(
            key = "app_cafe_mesra_fraud_profile_description",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_FRAUD_PROFILE_DESCRIPTION"
    }

    data object CafeMesraGeofenceCard :
        FeatureFlag2<Boolean>("app_cafe_mesra_geofence_card") {
        override fun toString(): String = "APP_CAFE_MESRA_GEOFENCE_CARD"
    }

    /**
     * Typed as a plain String, so the value is not checked as a URL here. Callers handle any
     * validation.
     */
    data object CafeMesraHelpCentreUrl :
        FeatureFlag2<String>(
            key = "app_cafe_mesra_help_centre_url",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_HELP_CENTRE_URL"
    }

    data object CafeMesraOfferDisplay :
        FeatureFlag2<Boolean>("app_cafe_mesra_offer_display") {
        override fun toString(): String = "APP_CAFE_MESRA_OFFER_DISPLAY"
    }

    data object CafeMesraReadyStatusInfo :
        FeatureFlag2<TitleDescription>(
            key = "app_cafe_mesra_ready_status_info",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_READY_STATUS_INFO"
    }

    data object CafeMesraStaffDiscount :
        FeatureFlag2<Boolean>("app_cafe_mesra_staff_discount") {
        override fun toString(): String = "APP_CAFE_MESRA_STAFF_DISCOUNT"
    }

    /**
     * Read as an Int rather than a Boolean. A remote value that is not a whole number does not
     * match this type.
     */
    data object CafeMesraStoreLoader :
        FeatureFlag2<Int>("app_cafe_mesra_store_loader") {
        override fun toString(): String = "APP_CAFE_MESRA_STORE_LOADER"
    }

    data object CarbonFootprintForEvCharging :
        FeatureFlag2<CarbonFootprint>(
            "app_carbon_footprint_show_for_ev_charging",
        ) {
        override fun toString(): String = "APP_CARBON_FOOTPRINT_SHOW_FOR_EV_CHARGING"
    }

    data object CarbonFootprintForFuelling :
        FeatureFlag2<CarbonFootprint>(
            "app_carbon_footprint_show_for_fuelling",
        ) {
        override fun toString(): String = "APP_CARBON_FOOTPRINT_SHOW_FOR_FUELLING"
    }

    data object CardlessSmartpayOutage :
        FeatureFlag2<Boolean>("app_cardless_smartpay_outage") {
        override fun toString(): String = "APP_CARDLESS_SMARTPAY_OUTAGE"
    }

    data object CashTopUpGuidePrompt :
        FeatureFlag2<CashTopupSettings>(
            "app_cash_top_up_guide_prompt",
        ) {
        override fun toString(): String = "APP_CASH_TOP_UP_GUIDE_PROMPT"
    }

    data object CircleDisplayAddingMoreThanTwoMembers :
        FeatureFlag2<Boolean>("app_circle_display_adding_more_than_two_members") {
        override fun toString(): String = "APP_CIRCLE_DISPLAY_ADDING_MORE_THAN_TWO_MEMBERS"
    }

    data object CircleDisplayCircleWalletName :
        FeatureFlag2<Boolean>("app_circle_display_circle_wallet_name") {
        override fun toString(): String = "APP_CIRCLE_DISPLAY_CIRCLE_WALLET_NAME"
    }

    data object CircleDisplayDirectAdditionAndAccountCreation :
        FeatureFlag2<Boolean>(
            key = "app_circle_display_direct_addition_and_account_creation"
        ) {
        override fun toString(): String = "APP_CIRCLE_DISPLAY_DIRECT_ADDITION_AND_ACCOUNT_CREATION"
    }

    data object CircleLandingPageAndHowItWorksCopy :
        FeatureFlag2<SetelShareLandingPageCopySettings>(
            key = "app_circle_landing_page_and_how_it_works_copy",
        ) {
        override fun toString(): String = "APP_CIRCLE_LANDING_PAGE_AND_HOW_IT_WORKS_COPY"
    }

    /**
     * The key says "members" while the label says "MEMBER". Code that matches by key and code that
     * matches by label must each use their own spelling.
     */
    data object CircleMaximumMembersPerLevel :
        FeatureFlag2<MaxMembersPerLevelSettings>(
            key = "app_circle_maximum_members_per_level",
        ) {
        override fun toString(): String = "APP_CIRCLE_MAXIMUM_MEMBER_PER_LEVEL"
    }

    /**
     * Typed as Float, so the limit can hold fractional amounts. A Float cannot hold every decimal
     * exactly.
     */
    data object CircleMaximumMonthlyMasterLimit :
        FeatureFlag2<Float>(
            key = "app_circle_maximum_monthly_master_limit",
        ) {
        override fun toString(): String = "APP_CIRCLE_MAXIMUM_MONTHLY_MASTER_LIMIT"
    }

    data object CircleMessageContentForInviteMemberFlow :
        FeatureFlag2<MultilingualText>(
            key = "app_circle_message_content_for_invite_member_flow"
        ) {
        override fun toString(): String = "APP_CIRCLE_MESSAGE_CONTENT_FOR_INVITE_MEMBER_FLOW"
    }

    data object CommonDeeplinkOpenWebview :
        FeatureFlag2<CommonWebviewUrl>(
            "app_common_deeplink_open_webview",
        ) {
        override fun toString(): String = "APP_COMMON_DEEPLINK_OPEN_WEBVIEW"
    }

    /**
     * Despite the "enable" suffix, this flag holds a String rather than a Boolean. Callers must
     * interpret the text themselves.
     */
    data object ComplianceControlEkycAppVersionEnable :
        FeatureFlag2<String>(
            key = "app_compliance_control_verification_ekyc_app_version_enable",
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_APP_VERSION_ENABLE"
    }

    /**
     * The daily and global eKYC limits share the KycHitLimitSettings type but use separate keys,
     * so each is configured on its own.
     */
    data object ComplianceControlEkycDailyLimit :
        FeatureFlag2<KycHitLimitSettings>(
            key = "app_compliance_control_verification_ekyc_daily_limit",
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_DAILY_LIMIT"
    }

    data object ComplianceControlEkycGlobalLimit :
        FeatureFlag2<KycHitLimitSettings>(
            key = "app_compliance_control_verification_ekyc_global_limit",
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_GLOBAL_LIMIT"
    }

    data object ComplianceControlEkycSuccessNotificationShow :
        FeatureFlag2<Boolean>(
            key = "app_compliance_control_verification_ekyc_success_notification_show",
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_SUCCESS_NOTIFICATION_SHOW"
    }

    /**
     * A separate switch from ComplianceControlEkycAppVersionEnable. Both are read independently.
     */
    data object ComplianceControlEkycV2Enable :
        FeatureFlag2<Boolean>(
            key = "app_compliance_control_verification_ekyc_v2_enable"
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_V2_ENABLE"
    }

    data object ComplianceControlPendingCopies : FeatureFlag2<KycSubmissionStatusSettings>(
        "app_compliance_control_verification_pending_copies"
    ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_PENDING_COPIES"
    }

    data object ComplianceControlUnderagedRestrictionsCopies : FeatureFlag2<UnderagedRestrictionCopies>(
        "app_compliance_control_verification_underaged_restrictions_copies"
    ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_UNDERAGED_RESTRICTIONS_COPIES"
    }

    /**
     * Typed as RemoteConfigValue rather than Boolean even though the name ends in "Enabled".
     * Readers must handle that wrapper type instead of a plain true or false.
     */
    data object ComplianceControlUnderagedRestrictionsEnabled : FeatureFlag2<RemoteConfigValue>(
        key = "app_compliance_control_verification_underaged_restrictions_enabled"
    ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_UNDERAGED_RESTRICTIONS_ENABLED"
    }

}
