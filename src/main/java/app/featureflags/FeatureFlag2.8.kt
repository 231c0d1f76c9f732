package app.featureflags

import com.alsaria.zap.cstore.purchase.newpurchase.CardTerusAcceptance
import com.alsaria.zap.model.launchdarkly.AccumulationVariation
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.PromotionBannerSettings
import com.alsaria.zap.parking.onstreet.ParkingOnStreetAddParkingDetailsTwoHour
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSessionRequery
import com.alsaria.zap.parking.onstreet.searchlocation.SearchLocationPinedStates
import com.alsaria.zap.parking.onstreet.setuppage.MonthlyPassEntryPoint
import com.alsaria.zap.parking.onstreet.setuppage.RegionTabState
import my.setel.client.model.payments.SubWalletSettings
import my.setel.client.model.variables.MessageContent
import app.dashboard.home.ParkingNearestLocationTriggerRule

// Each object names one feature flag, its value type, and its string key and display name.
sealed class FeatureFlag2<T>(
    val key: String
) {

    // region Account
    data object AccountDeletionEnabled : FeatureFlag2<Boolean>("app_account_account_deletion_enabled") {
        /**
         * A data object would otherwise print its own class name. This override makes it print the
         * upper-case display name instead, which here happens to mirror the key.
         */
        override fun toString(): String = "APP_ACCOUNT_ACCOUNT_DELETION_ENABLED"
    }

    data object AllowEmailUpdate : FeatureFlag2<Boolean>("app_account_allow_email_update") {
        override fun toString(): String = "APP_ACCOUNT_ALLOW_EMAIL_UPDATE"
    }

    data object AllowNameUpdate : FeatureFlag2<Boolean>("app_account_allow_name_update") {
        override fun toString(): String = "APP_ACCOUNT_ALLOW_NAME_UPDATE"
    }

    data object ChangePinEmailFlowEnabled : FeatureFlag2<Boolean>("app_account_change_pin_email_flow_enabled") {
        override fun toString(): String = "APP_ACCOUNT_CHANGE_PIN_EMAIL_FLOW_ENABLED"
    }

    /**
     * The value is a list of strings. An empty list is a possible value and is distinct from the
     * flag being absent.
     */
    data object SecurityPasscodeSettingsType :
        FeatureFlag2<List<String>>("app_account_security_passcode_settings_type") {
        override fun toString(): String = "APP_ACCOUNT_SECURITY_PASSCODE_SETTINGS_TYPE"
    }
    // endregion

    // region Parking
    data object AddParkingDetailsBottomSheetFlag : FeatureFlag2<ParkingOnStreetAddParkingDetailsTwoHour>(
        "app_parking_on_street_add_parking_details_2HP_bottom_sheet"
    ) {
        override fun toString(): String = "APP_PARKING_ON_STREET_ADD_PARKING_DETAILS_TWO_HOUR"
    }

    data object AddParkingDetailsZoneSectionFlag :
        FeatureFlag2<Boolean>("app_parking_on_street_add_parking_details_zone_section") {
        override fun toString(): String = "APP_PARKING_ON_STREET_ADD_PARKING_DETAILS_ZONE_SECTION"
    }

    data object BlockPromptEnabledFlag : FeatureFlag2<Boolean>("app_parking_on_street_block_prompt_enabled") {
        override fun toString(): String = "APP_PARKING_ON_STREET_BLOCK_PROMPT_ENABLED"
    }

    data object HomepageNearestLocationTriggerRuleFlag :
        FeatureFlag2<ParkingNearestLocationTriggerRule>("app_parking_on_street_homepage_v3_nearest_location_trigger_rule") {
        /**
         * The name drops the "v3" that appears in the key. The key alone decides which remote
         * value is read.
         */
        override fun toString(): String = "APP_PARKING_ON_STREET_HOME_PAGE_NEAREST_LOCATION_TRIGGER_RULE"
    }

    /**
     * This flag shares its value type with QrInAppReviewRatingFlag but reads a separate key, so
     * each flow's rating settings are set on their own.
     */
    data object InAppReviewRatingFlag :
        FeatureFlag2<InAppReviewRating>("app_parking_on_street_in_app_review_rating") {
        override fun toString(): String = "APP_PARKING_ON_STREET_IN_APP_REVIEW_RATING"
    }

    data object MainHomePageCardFlag : FeatureFlag2<Boolean>("app_parking_on_street_main_home_page_card") {
        override fun toString(): String = "APP_PARKING_ON_STREET_MAIN_HOME_PAGE_CARD"
    }

    data object MainHomePageTimerFlag : FeatureFlag2<Boolean>("app_parking_on_street_main_home_page_timer") {
        override fun toString(): String = "APP_PARKING_ON_STREET_MAIN_HOME_PAGE_TIMER"
    }

    data object MonthlyPassEntryPointsFlag :
        FeatureFlag2<MonthlyPassEntryPoint>("app_parking_on_street_monthly_pass_entry_points") {
        /**
         * The name is singular ("ENTRY_POINT") while the key is plural.
         */
        override fun toString(): String = "APP_PARKING_ON_STREET_MONTHLY_PASS_ENTRY_POINT"
    }

    data object PaymentMethodCircleFlag : FeatureFlag2<Boolean>("app_parking_on_street_payment_method_circle") {
        override fun toString(): String = "APP_PARKING_ON_STREET_PAYMENT_METHOD_CIRCLE"
    }

    data object PaymentProcessingDialogFlag :
        FeatureFlag2<ParkingOnStreetSessionRequery>("app_parking_on_street_payment_processing_dialog") {
        override fun toString(): String = "APP_PARKING_ON_STREET_PAYMENT_PROCESSING_DIALOG"
    }

    data object RegionTabFlag : FeatureFlag2<RegionTabState>("app_parking_on_street_region_tab") {
        override fun toString(): String = "APP_PARKING_ON_STREET_REGION_TAB"
    }

    data object SearchLocationPinnedStatesFlag :
        FeatureFlag2<SearchLocationPinedStates>("app_parking_on_street_search_location_pinned_states") {
        override fun toString(): String = "APP_PARKING_ON_STREET_SEARCH_LOCATION_PINNED_STATES"
    }

    /**
     * The key keeps upper-case "QR" inside an otherwise lower-case key. Do not normalise its case.
     */
    data object QrInAppReviewRatingFlag :
        FeatureFlag2<InAppReviewRating>("app_parking_QR_in_app_review_rating") {
        override fun toString(): String = "APP_PARKING_QR_IN_APP_REVIEW_RATING"
    }

    /**
     * MultilingualText holds text for several languages. The parking and payment restriction
     * descriptions read separate keys and can differ.
     */
    data object StreetFraudProfileRestrictionDescriptionFlag :
        FeatureFlag2<MultilingualText>("app_parking_street_fraud_profile_restriction_description") {
        override fun toString(): String = "APP_PARKING_STREET_FRAUD_PROFILE_RESTRICTION_DESCRIPTION"
    }
    // endregion

    // region Payment
    data object PaymentAddcardBlockFlag : FeatureFlag2<Boolean>("app_payment_addcard_block") {
        override fun toString(): String = "APP_PAYMENT_ADDCARD_BLOCK"
    }

    data object PaymentAnnouncementBannerFlag :
        FeatureFlag2<PromotionBannerSettings>("app_payment_announcement_banner") {
        override fun toString(): String = "APP_PAYMENT_ANNOUNCEMENT_BANNER"
    }

    data object PaymentBindCard20Flag : FeatureFlag2<Boolean>("app_payment_bind_card_2_0") {
        /**
         * The key spells "bind_card" while the name spells "BINDCARD". Lookups go by the key
         * alone, so the name can be edited freely but the key cannot without changing which remote
         * value is read.
         */
        override fun toString(): String = "APP_PAYMENT_BINDCARD_2_0"
    }

    /**
     * The key keeps the mixed-case "SetelShare" segment. Do not lower-case it.
     */
    data object PaymentPaytabSupportShareFlag :
        FeatureFlag2<Boolean>("app_payment_paymentmethod_paytab_support_SetelShare") {
        /**
         * The display name here shares no words with the key, so code or logs that search by one
         * will not find the other. Renaming either string changes only that side.
         */
        override fun toString(): String = "APP_PAYMENT_CIRCLE_ENABLED_PAY_TAB"
    }

    data object PaymentDuitnowTransferMfaEnabledFlag :
        FeatureFlag2<Boolean>("app_payment_duitnow_transfer_mfa_enabled") {
        override fun toString(): String = "APP_PAYMENT_DUITNOW_TRANSFER_MFA_ENABLED"
    }

    data object EnableVirtualGiftCardFlag : FeatureFlag2<Boolean>("app_enable_virtual_gift_card") {
        /**
         * This key has no "payment" segment although the name does and the object sits in the
         * Payment region. The key is what is matched, so the region grouping has no effect on
         * lookup.
         */
        override fun toString(): String = "APP_PAYMENT_ENABLE_VIRTUAL_GIFT_CARD"
    }

    data object PaymentFraudProfileRestrictionDescriptionFlag :
        FeatureFlag2<MultilingualText>("app_payment_fraud_profile_restriction_description") {
        override fun toString(): String = "APP_PAYMENT_FRAUD_PROFILE_RESTRICTION_DESCRIPTION"
    }

    data object PaymentMethodSubwalletsFlag :
        FeatureFlag2<SubWalletSettings>("app_payment_paymentmethod_subwallets") {
        /**
         * The name ends in "SUB_WALLET_ENABLE", yet the value type is SubWalletSettings, not
         * Boolean. Readers must expect a structured object, not an on/off switch.
         */
        override fun toString(): String = "APP_PAYMENT_METHOD_SUB_WALLET_ENABLE"
    }

    data object PaymentPayWithCardDuitnowFlag : FeatureFlag2<Boolean>("app_payment_pay_with_card_duitnow") {
        /**
         * The name and key differ in wording ("PAY_CARD" against "pay_with_card"). Keep the key
         * exact when copying it elsewhere.
         */
        override fun toString(): String = "APP_PAYMENT_PAY_CARD_DUITNOW_ON"
    }

    data object PaymentPayShareDuitnowOnFlag :
        FeatureFlag2<Boolean>("app_payment_pay_setel_share_duitnow_on") {
        /**
         * The name says "WALLET_SHARE" where the key says "setel_share". Only the key is looked
         * up.
         */
        override fun toString(): String = "APP_PAYMENT_PAY_WALLET_SHARE_DUITNOW_ON"
    }

    data object PaymentPayTabTransactionLimitsExceededFlag :
        FeatureFlag2<AccumulationVariation>("app_payment_pay_tab_transaction_limits_exceeded") {
        override fun toString(): String = "APP_PAYMENT_PAY_TAB_TRANSACTION_LIMITS_EXCEEDED"
    }

    data object PaymentPayWithCardFuelNoteOnFlag :
        FeatureFlag2<MessageContent>("app_payment_pay_with_card_fuel_note_on") {
        override fun toString(): String = "APP_PAYMENT_PAY_WITH_CARD_FUEL_NOTE_ON"
    }

    data object PaymentPayWithCardStoreNoteOnFlag :
        FeatureFlag2<MessageContent>("app_payment_pay_with_card_store_note_on") {
        override fun toString(): String = "APP_PAYMENT_PAY_WITH_CARD_STORE_NOTE_ON"
    }

    data object PaymentQrBarcodeCardterusAcceptanceFlag :
        FeatureFlag2<CardTerusAcceptance>("app_payment_qr_barcode_cardterus_acceptance") {
        override fun toString(): String = "APP_PAYMENT_QR_BARCODE_CARDTERUS_ACCEPTANCE"
    }

    data object PaymentQrPayDuitnowLogoFlag : FeatureFlag2<Boolean>("app_payment_qr_pay_duitnow_logo") {
        override fun toString(): String = "APP_PAYMENT_QR_PAY_DUITNOW_LOGO"
    }
    // endregion
}
