package app.featureflags

import account.settings.PinOnStreetParkingConfig
import com.alsaria.zap.circles.ui.removemembers.CircleMemberViewState
import app.dashboard.home.ParkingNearestLocationTriggerRule
import app.dashboard.home.ScanToPaySettings
import app.miniapp.MiniAppSourceItem
import app.model.description.DescriptionConfig
import app.model.parking.ParkingOffStreetSetting
import app.model.parking.QRParkingFlag
import app.remoteconfig.model.BannerToggleConfig
import app.remoteconfig.model.FeatureSettings
import app.remoteconfig.model.TitleToggleConfig
import app.remoteconfig.model.TitleToggleSettings
import app.ui.state.BadgeOptInSubmission
import autotopup.AutoTopupEligibilityDescriptions
import com.alsaria.zap.autoassistance.AutoAssistanceOpeningHoursSettings
import com.alsaria.zap.autoassistance.AutoAssistanceSettings
import com.alsaria.zap.cstore.purchase.newpurchase.CardTerusAcceptance
import com.alsaria.zap.cstore.purchase.newpurchase.PaymentOutageVariation
import com.alsaria.zap.ev.session.select.ChargingBufferThresholds
import com.alsaria.zap.ev.session.select.EvCardLessSmartpayOptionConfig
import com.alsaria.zap.ev.session.select.EvFamilyWalletOptionConfig
import com.alsaria.zap.ev.session.select.FamilyWalletPreAuthConfig
import com.alsaria.zap.ewallet.walletdetail.WalletDetailSettings
import com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption
import com.alsaria.zap.fuel.purchase.FuelPurchaseGpsValidationParameters
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMinimumAmount
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentMethods
import com.alsaria.zap.fuelsubsidy.FuelSubsidySupportedFuelTypes
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.launchdarkly.AccumulationVariation
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.model.launchdarkly.AlroVioSettings
import com.alsaria.zap.model.launchdarkly.AppOutageSetting
import com.alsaria.zap.model.launchdarkly.AutoCareBookingCardSettings
import com.alsaria.zap.model.launchdarkly.AutoTopupLimit
import com.alsaria.zap.model.launchdarkly.AutoTopupV2Settings
import com.alsaria.zap.model.launchdarkly.BadgeSharingOptions
import com.alsaria.zap.model.launchdarkly.ButtonComponent
import com.alsaria.zap.model.launchdarkly.CafeMesraAutoApplyOfferSettings
import com.alsaria.zap.model.launchdarkly.CafeMesraCancellationSettings
import com.alsaria.zap.model.launchdarkly.CarbonFootprint
import com.alsaria.zap.model.launchdarkly.CardContentUrl
import com.alsaria.zap.model.launchdarkly.CashTopupSettings
import com.alsaria.zap.model.launchdarkly.CommonWebviewUrl
import com.alsaria.zap.model.launchdarkly.DormantNotifications
import com.alsaria.zap.model.launchdarkly.DuitNowIdSettings
import com.alsaria.zap.model.launchdarkly.DuitNowMaintenanceSettings
import com.alsaria.zap.model.launchdarkly.DuitNowNadActivationBannerSettings
import com.alsaria.zap.model.launchdarkly.DuitNowTransferSettings
import com.alsaria.zap.model.launchdarkly.DynamicHomepageSettings
import com.alsaria.zap.model.launchdarkly.EditProfileRequestDetailsChangeBannerSettings
import com.alsaria.zap.model.launchdarkly.EditProfileVerifyEmailBottomSheetSettings
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.FloatingActionButtonSettings
import com.alsaria.zap.model.launchdarkly.FuelSubsidyStations
import com.alsaria.zap.model.launchdarkly.FuellingOutageSetting
import com.alsaria.zap.model.launchdarkly.HighlandStationFuelPricing
import com.alsaria.zap.model.launchdarkly.HighlightBannerSettings
import com.alsaria.zap.model.launchdarkly.ImageContent
import com.alsaria.zap.model.launchdarkly.InAppReviewRating
import com.alsaria.zap.model.launchdarkly.LocationCardLabelSettings
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings
import com.alsaria.zap.model.launchdarkly.MesraCardBannerSetting
import com.alsaria.zap.model.launchdarkly.MesraCardBarcodeDisplaySettings
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.model.launchdarkly.MultiNBASettings
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.NotificationComponent
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.model.launchdarkly.OneTapFuellingBannerSettings
import com.alsaria.zap.model.launchdarkly.OtpMaintenanceBannerSettings
import com.alsaria.zap.model.launchdarkly.ParcelSettings
import com.alsaria.zap.model.launchdarkly.PayInStoreOutageMessage
import com.alsaria.zap.model.launchdarkly.PersonalisationCampaignSetting
import com.alsaria.zap.model.launchdarkly.PersonalisedFuelSettings
import com.alsaria.zap.model.launchdarkly.PersonalisedTopupSettings
import com.alsaria.zap.model.launchdarkly.PetrolCreditCardUpsellSettings
import com.alsaria.zap.model.launchdarkly.PetronasMerchandiseSettings
import com.alsaria.zap.model.launchdarkly.PromotionBannerSettings
import com.alsaria.zap.model.launchdarkly.PromotionHomePageSettings
import com.alsaria.zap.model.launchdarkly.PubSubChannelSwitcher
import com.alsaria.zap.model.launchdarkly.RafShareableBannerSettings
import com.alsaria.zap.model.launchdarkly.RatingRepromptInterval
import com.alsaria.zap.model.launchdarkly.RewardBadgeSection
import com.alsaria.zap.model.launchdarkly.SetelAINBA
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import config.ParkingSetupConfig
import com.alsaria.zap.model.launchdarkly.SetelShareLandingPageCopySettings
import com.alsaria.zap.model.launchdarkly.SetelSupportUrl
import com.alsaria.zap.model.launchdarkly.ShareableAttributes
import com.alsaria.zap.model.launchdarkly.SharingOptions
import com.alsaria.zap.model.launchdarkly.ShopHomePageSettings
import com.alsaria.zap.model.launchdarkly.ShopInCarContentCardSettings
import com.alsaria.zap.model.launchdarkly.ShortcutBanner
import com.alsaria.zap.model.launchdarkly.StationFuelingBanner
import com.alsaria.zap.model.launchdarkly.StoreOrdersOutageSettings
import com.alsaria.zap.model.launchdarkly.ThematicSplashScreen
import com.alsaria.zap.model.launchdarkly.TilesCategorySettings
import com.alsaria.zap.model.launchdarkly.TitleDescription
import com.alsaria.zap.model.launchdarkly.TncContent
import com.alsaria.zap.model.launchdarkly.TopupFeeBreakdown
import com.alsaria.zap.model.launchdarkly.TopupImageUrl
import com.alsaria.zap.model.launchdarkly.UpdateAppPromptContent
import com.alsaria.zap.model.launchdarkly.WelcomeTitleDescription
import com.alsaria.zap.parking.ParkingMoreSettings
import com.alsaria.zap.parking.ParkingSeasonCard
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.AutomatedParkingVoidOptionsConfig
import com.alsaria.zap.parking.onstreet.ParkingOnStreetAddParkingDetailsTwoHour
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSessionRequery
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSetting
import com.alsaria.zap.parking.onstreet.ParkingPayHowItWorkSettings
import com.alsaria.zap.parking.onstreet.searchlocation.SearchLocationPinedStates
import com.alsaria.zap.parking.onstreet.setuppage.MonthlyPassEntryPoint
import com.alsaria.zap.parking.onstreet.setuppage.RegionTabState
import com.alsaria.zap.payments.autotopup.AutoTopUpConfig
import com.alsaria.zap.settings.duitnow.DuitNowTransactionLimitsSettings
import com.alsaria.zap.settings.duitnow.transactionlimit.DuitNowBannerSettings
import com.alsaria.zap.settings.duitnow.transactionlimit.DuitNowTransactionCopies
import remoteconfig.RemoteConfigValue
import compliance.UnderagedRestrictionCopies
import app.kyc.benefit.KycBenefitTitle
import app.kyc.benefit.KycBenefitList
import ekycverification.EkycVerificationVolumeContent
import evcharging.polling.PollingParameters
import app.roaming.RoamingFeeCopy
import java.math.BigDecimal
import kyc.KycInvalidDocumentErrorContent
import kyc.model.KycHitLimitSettings
import my.setel.client.model.orders.EInvoiceInstructionSetting
import my.setel.client.model.payments.SubWalletSettings
import my.setel.client.model.variables.MessageContent
import my.setel.kyc.ui.component.status.KycSubmissionStatusSettings
import parking.landing.ParkingLandingPageHeader
import passcode.PasscodeSecuritySetting
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import com.alsaria.zap.model.launchdarkly.FoodDeliverySettings

// Each flag is a data object holding its remote config key; T is the type of the flag's value.
sealed class FeatureFlag<out T>(
    val key: String
) {
    /**
     * User Management - Account
     */
    // region account
    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ALLOW_NAME_UPDATE: FeatureFlag<Boolean>("app_account_allow_name_update")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ALLOW_EMAIL_UPDATE: FeatureFlag<Boolean>("app_account_allow_email_update")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ALLOW_IC_NUMBER_UPDATE: FeatureFlag<Boolean>("app_account_allow_identification_number_update")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_SECURITY_REQUIRE_PASSCODE_VERIFICATION_ENABLED: FeatureFlag<Boolean>("app_account_security_require_passcode_verification_enabled")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ASYNC_WALLET_CREATION_ENABLED: FeatureFlag<Boolean>("app_account_async_wallet_creation_enabled")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_REGISTRATION_NEW_FIELDS: FeatureFlag<Boolean>("app_account_registration_new_fields")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_REGISTRATION_EMAIL_OPTIONAL: FeatureFlag<Boolean>("app_account_registration_email_optional")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ENTER_PIN_EDIT_PROFILE_ENABLED: FeatureFlag<Boolean>("app_account_enter_pin_edit_profile_enabled")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_CHANGE_PIN_EMAIL_FLOW_ENABLED: FeatureFlag<Boolean>("app_account_change_pin_email_flow_enabled")

    /**
     * Type: PasscodeSecuritySetting
     */
    data object APP_ACCOUNT_SECURITY_REQUIRE_PASSCODE_AUTHENTICATION_ENABLED: FeatureFlag<PasscodeSecuritySetting>("app_account_security_require_passcode_authentication_enabled")

    /**
     * Type: list[string]
     */
    data object APP_ACCOUNT_SECURITY_PASSCODE_SETTINGS_TYPE: FeatureFlag<List<String>>("app_account_security_passcode_settings_type")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_SECURITY_BIOMETRICS_PREFERENCE_VERIFICATION_ENABLED: FeatureFlag<Boolean>("app_account_security_biometrics_preference_verification_enabled")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_FORBID_EKYC_NAME_UPDATE: FeatureFlag<Boolean>("app_account_forbid_ekyc_name_update")

    /**
     * Type: boolean
     */
    data object APP_ACCOUNT_ACCOUNT_DELETION_ENABLED: FeatureFlag<Boolean>("app_account_account_deletion_enabled")

    /**
     * Type: object
     */
    data object APP_ACCOUNT_ACCOUNT_DELETION_DISPLAY_WALLET_BALANCE: FeatureFlag<CircleMemberViewState>("app_account_account_deletion_display_wallet_balance")

    // endregion

    /**
     * Cafe
     */
    // region cafe
    data object APP_CAFE_MESRA_ACKNOWLEDGED_STATUS_INFO: FeatureFlag<TitleDescription>("app_cafe_mesra_acknowledged_status_info")

    // endregion

    /**
     * Android Receipt
     */
    // region Android Receipt
    /**
     * Type: boolean
     */
    data object APP_ANDROID_RECEIPT_COMPOSE: FeatureFlag<Boolean>("app_android_receipt_compose")

    // endregion

    /**
     * Badges
     */
    // region badges
    /**
     * Type: object
     */
    data object APP_BADGES_OUTAGE: FeatureFlag<FeatureOutageSetting>("app_badges_outage")

    // endregion

    /**
     * Auto Care
     */
    // region auto care
    /**
     * Type: object
     */
    data object APP_AUTO_CARE_UPCOMING_BOOKING_CARD: FeatureFlag<AutoCareBookingCardSettings>("app_auto_care_upcoming_booking_card")

    // endregion

    /**
     * Auto Care Location Card
     */
    // region auto care location card
    /**
     * Type: boolean
     */
    data object APP_AUTO_CARE_LOCATION_CARD: FeatureFlag<Boolean>("app_auto_care_location_card")

    // endregion

    // region auto assistance
    data object APP_AUTO_ASSISTANCE_DISPLAY_ENTRY_POINT : FeatureFlag<AutoAssistanceSettings>("app_auto_assistance_display_entry_point")

    /**
     * Type: object. The value is read as AutoAssistanceOpeningHoursSettings, so the remote value
     * stored under this key must have a shape that type can be built from. Changing the key string
     * points the flag at a different remote entry; it does not rename the existing one.
     */
    data object APP_AUTO_ASSISTANCE_SERVICE_OPENING_HOURS : FeatureFlag<AutoAssistanceOpeningHoursSettings>("app_auto_assistance_service_opening_hours")

    /**
     * Type: boolean. Unlike most flags here, this one has no doc comment. The key string, not the
     * object name, is what identifies the remote value, so the two can be renamed independently.
     */
    data object APP_AUTO_ASSISTANCE_MAIN_HOME_PAGE_STATUS : FeatureFlag<Boolean>("app_auto_assistance_main_home_page_status")

    /**
     * Type: boolean. This sits alongside the other auto assistance entries, and each one is a
     * separate remote key. Because FeatureFlag is sealed, a `when` that covers every flag without
     * an else branch must also handle this object.
     */
    data object APP_AUTO_ASSISTANCE_SERVICE_MAINTENANCE_MODE : FeatureFlag<Boolean>("app_auto_assistance_service_maintenance_mode")

    // endregion

    /*
     * Affiliate parking
     */
    // region affiliate parking
    /**
     * Type: object
     */
    data object APP_AFFILIATE_PARKING_HEADER_COPY: FeatureFlag<ParkingLandingPageHeader>("app_affiliate_parking_header_copy")

    /**
     * Type: object
     */
    data object APP_AFFILIATE_PARKING_IN_APP_REVIEW_RATING: FeatureFlag<InAppReviewRating>("app_affiliate_parking_in_app_review_rating")

    /**
     * Type: int
     */
    data object APP_AFFILIATE_PARKING_COLLAPSED_VEHICLE_LIST_LENGTH: FeatureFlag<Int>("app_affiliate_parking_collapsed_vehicle_list_length")

    /**
     * Type: object
     */
    data object APP_AFFILIATE_PARKING_VOID_OPTIONS_LIST: FeatureFlag<AutomatedParkingVoidOptionsConfig>("app_affiliate_parking_void_options_list")

    /**
     * Type: int
     */
    data object APP_AFFILIATE_PARKING_CURRENT_FEE_POLLING_INTERVAL_SEC: FeatureFlag<Int>("app_affiliate_parking_current_fee_polling_interval_sec")

    /**
     * Type: list[object]
     */
    data object APP_AFFILIATE_PARKING_LANE_OUTAGE: FeatureFlag<List<Map<*, *>>>("app_affiliate_parking_lane_outage")

    /**
     * Type: bool
     */
    data object APP_AFFILIATE_PARKING_LIVE_ACTIVITES_ANDROID: FeatureFlag<Boolean>("app_affiliate_parking_live_activities_android")

    /**
     * Type: object
     */
    data object APP_AFFILIATE_PARKING_CARDTERUS_COPY: FeatureFlag<MultilingualText>("app_affiliate_parking_cardterus_copy")

    /**
     * Type: bool
     */
    data object APP_AFFILIATE_PARKING_ENABLE_CARDTERUS: FeatureFlag<Boolean>("app_affiliate_parking_enable_cardterus")

    // endregion

    /**
     * Advertising
     */
    // region advertising
    /**
     * Type: boolean
     */
    data object APP_ADVERTISING_CONTENT_CONFIG_SELECTION: FeatureFlag<Boolean>("app_advertising_content_config_selection")

    // endregion

    /**
     * The key and the toString label are set separately. Renaming the object changes neither, and
     * changing one does not update the other.
     */
    data object AccountDeletionEnabled : FeatureFlag<Boolean>("app_account_account_deletion_enabled") {
        /**
         * Overridden because a data object's default toString returns the simple object name. This
         * fixed label is what gets printed and logged instead.
         */
        override fun toString(): String = "APP_ACCOUNT_ACCOUNT_DELETION_ENABLED"
    }

    data object EnterPinEditProfileEnabled :
        FeatureFlag<Boolean>("app_account_enter_pin_edit_profile_enabled") {
        override fun toString(): String = "APP_ACCOUNT_ENTER_PIN_EDIT_PROFILE_ENABLED"
    }

    /**
     * Unlike the Boolean switches, this flag carries a structured settings object. Its remote
     * value must match the shape of AdvertisingBannerSettings.
     */
    data object CafeMesraAdvertisingBanner :
        FeatureFlag<AdvertisingBannerSettings>(
            key = "app_cafe_mesra_advertising_banner",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_ADVERTISING_BANNER"
    }

    data object CafeMesraCancellationReason :
        FeatureFlag<CafeMesraCancellationSettings>(
            key = "app_cafe_mesra_cancellation_reason",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_CANCELLATION_REASON"
    }

    data object CafeMesraCardPaymentToggle :
        FeatureFlag<Boolean>("app_cafe_mesra_card_payment_toggle") {
        override fun toString(): String = "APP_CAFE_MESRA_CARD_PAYMENT_TOGGLE"
    }

    /**
     * MultilingualText flags carry copy in several languages rather than an on/off switch. The
     * caller picks the text for the current language.
     */
    data object CafeMesraEInvoiceBanner :
        FeatureFlag<MultilingualText>(
            key = "app_cafe_mesra_e_invoice_banner",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_E_INVOICE_BANNER"
    }

    data object CafeMesraFeedbackRating :
        FeatureFlag<Boolean>("app_cafe_mesra_feedback_rating") {
        override fun toString(): String = "APP_CAFE_MESRA_FEEDBACK_RATING"
    }

    data object CafeMesraFraudProfileDescription :
        FeatureFlag<MultilingualText>(
            key = "app_cafe_mesra_fraud_profile_description",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_FRAUD_PROFILE_DESCRIPTION"
    }

    data object CafeMesraGeofenceCard :
        FeatureFlag<Boolean>("app_cafe_mesra_geofence_card") {
        override fun toString(): String = "APP_CAFE_MESRA_GEOFENCE_CARD"
    }

    /**
     * Typed as a plain String, so the value is not checked as a URL here. Callers handle any
     * validation.
     */
    data object CafeMesraHelpCentreUrl :
        FeatureFlag<String>(
            key = "app_cafe_mesra_help_centre_url",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_HELP_CENTRE_URL"
    }

    data object CafeMesraOfferDisplay :
        FeatureFlag<Boolean>("app_cafe_mesra_offer_display") {
        override fun toString(): String = "APP_CAFE_MESRA_OFFER_DISPLAY"
    }

    data object CafeMesraReadyStatusInfo :
        FeatureFlag<TitleDescription>(
            key = "app_cafe_mesra_ready_status_info",
        ) {
        override fun toString(): String = "APP_CAFE_MESRA_READY_STATUS_INFO"
    }

    data object CafeMesraStaffDiscount :
        FeatureFlag<Boolean>("app_cafe_mesra_staff_discount") {
        override fun toString(): String = "APP_CAFE_MESRA_STAFF_DISCOUNT"
    }

    /**
     * Read as an Int rather than a Boolean. A remote value that is not a whole number does not
     * match this type.
     */
    data object CafeMesraStoreLoader :
        FeatureFlag<Int>("app_cafe_mesra_store_loader") {
        override fun toString(): String = "APP_CAFE_MESRA_STORE_LOADER"
    }

    data object CarbonFootprintForEvCharging :
        FeatureFlag<com.alsaria.zap.model.launchdarkly.CarbonFootprint>(
            "app_carbon_footprint_show_for_ev_charging",
        ) {
        override fun toString(): String = "APP_CARBON_FOOTPRINT_SHOW_FOR_EV_CHARGING"
    }

    data object CarbonFootprintForFuelling :
        FeatureFlag<com.alsaria.zap.model.launchdarkly.CarbonFootprint>(
            "app_carbon_footprint_show_for_fuelling",
        ) {
        override fun toString(): String = "APP_CARBON_FOOTPRINT_SHOW_FOR_FUELLING"
    }

    data object CardlessSmartpayOutage :
        FeatureFlag<Boolean>("app_cardless_smartpay_outage") {
        override fun toString(): String = "APP_CARDLESS_SMARTPAY_OUTAGE"
    }

    data object CashTopUpGuidePrompt :
        FeatureFlag<CashTopupSettings>(
            "app_cash_top_up_guide_prompt",
        ) {
        override fun toString(): String = "APP_CASH_TOP_UP_GUIDE_PROMPT"
    }

    data object CircleDisplayAddingMoreThanTwoMembers :
        FeatureFlag<Boolean>("app_circle_display_adding_more_than_two_members") {
        override fun toString(): String = "APP_CIRCLE_DISPLAY_ADDING_MORE_THAN_TWO_MEMBERS"
    }

    data object CircleDisplayCircleWalletName :
        FeatureFlag<Boolean>("app_circle_display_circle_wallet_name") {
        override fun toString(): String = "APP_CIRCLE_DISPLAY_CIRCLE_WALLET_NAME"
    }

    data object CircleDisplayDirectAdditionAndAccountCreation :
        FeatureFlag<Boolean>(
            key = "app_circle_display_direct_addition_and_account_creation"
        ) {
        override fun toString(): String = "APP_CIRCLE_DISPLAY_DIRECT_ADDITION_AND_ACCOUNT_CREATION"
    }

    data object CircleLandingPageAndHowItWorksCopy :
        FeatureFlag<SetelShareLandingPageCopySettings>(
            key = "app_circle_landing_page_and_how_it_works_copy",
        ) {
        override fun toString(): String = "APP_CIRCLE_LANDING_PAGE_AND_HOW_IT_WORKS_COPY"
    }

    /**
     * The key says "members" while the label says "MEMBER". Code that matches by key and code that
     * matches by label must each use their own spelling.
     */
    data object CircleMaximumMembersPerLevel :
        FeatureFlag<MaxMembersPerLevelSettings>(
            key = "app_circle_maximum_members_per_level",
        ) {
        override fun toString(): String = "APP_CIRCLE_MAXIMUM_MEMBER_PER_LEVEL"
    }

    /**
     * Typed as Float, so the limit can hold fractional amounts. A Float cannot hold every decimal
     * exactly.
     */
    data object CircleMaximumMonthlyMasterLimit :
        FeatureFlag<Float>(
            key = "app_circle_maximum_monthly_master_limit",
        ) {
        override fun toString(): String = "APP_CIRCLE_MAXIMUM_MONTHLY_MASTER_LIMIT"
    }

    data object CircleMessageContentForInviteMemberFlow :
        FeatureFlag<MultilingualText>(
            key = "app_circle_message_content_for_invite_member_flow"
        ) {
        override fun toString(): String = "APP_CIRCLE_MESSAGE_CONTENT_FOR_INVITE_MEMBER_FLOW"
    }

    data object CommonDeeplinkOpenWebview :
        FeatureFlag<CommonWebviewUrl>(
            "app_common_deeplink_open_webview",
        ) {
        override fun toString(): String = "APP_COMMON_DEEPLINK_OPEN_WEBVIEW"
    }

    /**
     * Despite the "enable" suffix, this flag holds a String rather than a Boolean. Callers must
     * interpret the text themselves.
     */
    data object ComplianceControlEkycAppVersionEnable :
        FeatureFlag<String>(
            key = "app_compliance_control_verification_ekyc_app_version_enable",
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_APP_VERSION_ENABLE"
    }

    /**
     * The daily and global eKYC limits share the KycHitLimitSettings type but use separate keys,
     * so each is configured on its own.
     */
    data object ComplianceControlEkycDailyLimit :
        FeatureFlag<KycHitLimitSettings>(
            key = "app_compliance_control_verification_ekyc_daily_limit",
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_DAILY_LIMIT"
    }

    data object ComplianceControlEkycGlobalLimit :
        FeatureFlag<KycHitLimitSettings>(
            key = "app_compliance_control_verification_ekyc_global_limit",
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_GLOBAL_LIMIT"
    }

    data object ComplianceControlEkycSuccessNotificationShow :
        FeatureFlag<Boolean>(
            key = "app_compliance_control_verification_ekyc_success_notification_show",
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_SUCCESS_NOTIFICATION_SHOW"
    }

    /**
     * A separate switch from ComplianceControlEkycAppVersionEnable. Both are read independently.
     */
    data object ComplianceControlEkycV2Enable :
        FeatureFlag<Boolean>(
            key = "app_compliance_control_verification_ekyc_v2_enable"
        ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_EKYC_V2_ENABLE"
    }

    data object ComplianceControlPendingCopies : FeatureFlag<KycSubmissionStatusSettings>(
        "app_compliance_control_verification_pending_copies"
    ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_PENDING_COPIES"
    }

    data object ComplianceControlUnderagedRestrictionsCopies : FeatureFlag<UnderagedRestrictionCopies>(
        "app_compliance_control_verification_underaged_restrictions_copies"
    ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_UNDERAGED_RESTRICTIONS_COPIES"
    }

    /**
     * Typed as RemoteConfigValue rather than Boolean even though the name ends in "Enabled".
     * Readers must handle that wrapper type instead of a plain true or false.
     */
    data object ComplianceControlUnderagedRestrictionsEnabled : FeatureFlag<RemoteConfigValue>(
        key = "app_compliance_control_verification_underaged_restrictions_enabled"
    ) {
        override fun toString(): String = "APP_COMPLIANCE_CONTROL_VERIFICATION_UNDERAGED_RESTRICTIONS_ENABLED"
    }

    data object AllowEmailUpdate : FeatureFlag<Boolean>("app_account_allow_email_update") {
        override fun toString(): String = "APP_ACCOUNT_ALLOW_EMAIL_UPDATE"
    }

    data object AllowNameUpdate : FeatureFlag<Boolean>("app_account_allow_name_update") {
        override fun toString(): String = "APP_ACCOUNT_ALLOW_NAME_UPDATE"
    }

    data object ChangePinEmailFlowEnabled : FeatureFlag<Boolean>("app_account_change_pin_email_flow_enabled") {
        override fun toString(): String = "APP_ACCOUNT_CHANGE_PIN_EMAIL_FLOW_ENABLED"
    }

    // Credit Card
    data object CreditCardTopupFee :
        FeatureFlag<com.alsaria.zap.model.launchdarkly.CreditCardTopupFee>("app_credit_card_topup_fee") {
        /**
         * The value type above is fully qualified because, inside this object, the bare name
         * CreditCardTopupFee would resolve to the object itself rather than the model class of the
         * same name.
         */
        override fun toString(): String = "APP_CREDIT_CARD_TOPUP_FEE"
    }

    data object CustomerDataPlatformAttributeAppRatingPrompt :
        FeatureFlag<Boolean>("app_customer_data_platform_attribute_app_rating_prompt") {
        override fun toString(): String = "APP_CUSTOMER_DATA_PLATFORM_ATTRIBUTE_APP_RATING_PROMPT"
    }

    // Deals
    data object DealsOutage : FeatureFlag<FeatureOutageSetting>("app_deals_outage") {
        override fun toString(): String = "APP_DEALS_OUTAGE"
    }

    data object DealsViewCatalogue : FeatureFlag<Boolean>("app_deals_view_catalogue") {
        override fun toString(): String = "APP_DEALS_VIEW_CATALOGUE"
    }

    data object DealMixedRedemption : FeatureFlag<Boolean>("app_deal_mixed_redemption") {
        override fun toString(): String = "APP_DEAL_MIXED_REDEMPTION"
    }

    data object DefaultGuestMode : FeatureFlag<Boolean>("app_default_guest_mode") {
        override fun toString(): String = "APP_DEFAULT_GUEST_MODE"
    }

    data object DeleteAccountRequestReceivedDescription :
        FeatureFlag<MultilingualText>("app_delete_account_request_received_description") {
        override fun toString(): String = "APP_DELETE_ACCOUNT_REQUEST_RECEIVED_DESCRIPTION"
    }

    // DuitNow
    data object DuitNowEnabledP2pQrTransferOut :
        FeatureFlag<DuitNowMaintenanceSettings>("app_duitnow_enabled_p2p_qr_transfer_out") {
        override fun toString(): String = "APP_DUITNOW_ENABLED_P2P_QR_TRANSFER_OUT"
    }

    data object DuitNowIdEnabled : FeatureFlag<DuitNowIdSettings>("app_duitnow_id_enabled") {
        override fun toString(): String = "APP_DUITNOW_ID_ENABLED"
    }

    data object DuitNowIdMaintenanceEnabled :
        FeatureFlag<DuitNowMaintenanceSettings>("app_duitnow_id_maintenance_enabled") {
        override fun toString(): String = "APP_DUITNOW_ID_MAINTENANCE_ENABLED"
    }

    data object DuitNowNadActivationBanner :
        FeatureFlag<DuitNowNadActivationBannerSettings>("app_duitnow_nad_activation_banner") {
        override fun toString(): String = "APP_DUITNOW_NAD_ACTIVATION_BANNER"
    }

    /**
     * This flag and DuitNowP2pTransferableBalanceDescriptions share the WalletDetailSettings type
     * but read separate keys, so each can be configured on its own.
     */
    data object DuitNowP2pNonTransferableBalanceDescriptions :
        FeatureFlag<WalletDetailSettings>("app_duitnow_p2p_non_transferable_balance_descriptions") {
        override fun toString(): String = "APP_DUITNOW_P2P_NON_TRANSFERABLE_BALANCE_DESCRIPTIONS"
    }

    data object DuitNowP2pTransactionLimitsBannerEnabled :
        FeatureFlag<DuitNowBannerSettings>("app_duitnow_p2p_transaction_limits_banner_enabled") {
        override fun toString(): String = "APP_DUITNOW_P2P_TRANSACTION_LIMITS_BANNER_ENABLED"
    }

    data object DuitNowP2pTransactionLimitsCopies :
        FeatureFlag<DuitNowTransactionCopies>("app_duitnow_p2p_transaction_limits_copies") {
        override fun toString(): String = "APP_DUITNOW_P2P_TRANSACTION_LIMITS_COPIES"
    }

    data object DuitNowP2pTransferableBalanceDescriptions :
        FeatureFlag<WalletDetailSettings>("app_duitnow_p2p_transferable_balance_descriptions") {
        override fun toString(): String = "APP_DUITNOW_P2P_TRANSFERABLE_BALANCE_DESCRIPTIONS"
    }

    data object DuitNowP2pTransferableBalanceEnabled :
        FeatureFlag<Boolean>("app_duitnow_p2p_transferable_balance_enabled") {
        override fun toString(): String = "APP_DUITNOW_P2P_TRANSFERABLE_BALANCE_ENABLED"
    }

    data object DuitNowPayToAccountEnabled : FeatureFlag<Boolean>("app_duitnow_pay_to_account_enabled") {
        override fun toString(): String = "APP_DUITNOW_PAY_TO_ACCOUNT_ENABLED"
    }

    /**
     * The value is a TitleToggleConfig rather than a plain Boolean, so the flag carries more than
     * an on/off state.
     */
    data object DuitNowProfileTabEnabled :
        FeatureFlag<TitleToggleConfig>("app_duitnow_profile_tab_enabled") {
        override fun toString(): String = "APP_DUITNOW_PROFILE_TAB_ENABLED"
    }

    /**
     * The key string and the toString name are not spelled the same here. The key is what is
     * matched remotely, so it must stay exactly as written unless the remote key changes with it.
     */
    data object DuitNowProxyTransferPresetRecipientReference :
        FeatureFlag<List<String>>("app_duitnow_proxy_transfer_preset_receipient_reference") {
        override fun toString(): String = "APP_DUITNOW_PROXY_TRANSFER_PRESET_RECIPIENT_REFERENCE"
    }

    data object DuitNowShowVerifyNowBanner :
        FeatureFlag<Boolean>("app_duitnow_show_verify_now_banner") {
        override fun toString(): String = "APP_DUITNOW_SHOW_VERIFY_NOW_BANNER"
    }

    data object DuitNowTransactionLimitsEnabled :
        FeatureFlag<DuitNowTransactionLimitsSettings>("app_duitnow_transaction_limits_enabled") {
        override fun toString(): String = "APP_DUITNOW_TRANSACTION_LIMITS_ENABLED"
    }

    data object DuitNowTransferTileInPayTabEnabled :
        FeatureFlag<DuitNowTransferSettings>("app_duitnow_transfer_tile_in_pay_tab_enabled") {
        override fun toString(): String = "APP_DUITNOW_TRANSFER_TILE_IN_PAY_TAB_ENABLED"
    }

    /**
     * A single settings object drives this flag, so the remote value must match the
     * DynamicHomepageSettings shape to be read as this type.
     */
    data object DynamicHomepageControl : FeatureFlag<DynamicHomepageSettings>("app_dynamic_homepage_control") {
        override fun toString(): String = "APP_DYNAMIC_HOMEPAGE_CONTROL"
    }

    data object EditProfileRequestDetailsChange :
        FeatureFlag<EditProfileRequestDetailsChangeBannerSettings>("app_edit_profile_request_details_change") {
        override fun toString(): String = "APP_EDIT_PROFILE_REQUEST_DETAILS_CHANGE"
    }

    data object EditProfileVerifyEmailContentPage :
        FeatureFlag<EditProfileVerifyEmailBottomSheetSettings>("app_edit_profile_verify_email_content_page") {
        override fun toString(): String = "APP_EDIT_PROFILE_VERIFY_EMAIL_CONTENT_PAGE"
    }

    /**
     * This is the only flag here typed as a plain String. DeleteAccountRequestReceivedDescription,
     * by contrast, uses MultilingualText.
     */
    data object EditProfileVerifyEmailDescription :
        FeatureFlag<String>("app_edit_profile_verify_email_description") {
        override fun toString(): String = "APP_EDIT_PROFILE_VERIFY_EMAIL_DESCRIPTION"
    }

    /**
     * The value type comes from the ekycverification package rather than the launchdarkly model
     * package used by most flags in this class.
     */
    data object EkycHighVerificationVolumeContentUpdate :
        FeatureFlag<EkycVerificationVolumeContent>("app_ekyc_high_verification_volume_content_update") {
        override fun toString(): String = "APP_EKYC_HIGH_VERIFICATION_VOLUME_CONTENT_UPDATE"
    }

    data object EkycIntroductionBenefitList :
        FeatureFlag<KycBenefitList>("app_ekyc_introduction_benefit_list") {
        override fun toString(): String = "APP_EKYC_INTRODUCTION_BENEFIT_LIST"
    }

    data object APP_EKYC_INTRODUCTION_BENEFIT_TITLE : FeatureFlag<KycBenefitTitle>(
        key = "app_ekyc_introduction_benefit_title",
    )

    data object APP_EKYC_IXREREX_INVALID_DOCUMENT_SCREEN_CONTENT : FeatureFlag<KycInvalidDocumentErrorContent>(
        key = "app_ekyc_ixrerex_invalid_document_screen_content",
    )

    /**
     * The generic type fixes HashMap specifically, so the decoded value must be a HashMap and not
     * just any Map.
     */
    data object APP_EKYC_VERIFIED_PROMPT_BENEFIT : FeatureFlag<HashMap<String, List<String>>>(
        key = "app_ekyc_verified_prompt_benefit",
    )

    data object APP_ENABLE_DUNNING : FeatureFlag<Boolean>(
        key = "app_enable_dunning",
    )

    data object APP_ENABLE_MESSAGING_SDK : FeatureFlag<Boolean>(
        key = "app_enable_messaging_sdk",
    )

    data object APP_ENGAGE_MEMBERSHIP_REWARD_TAB : FeatureFlag<Boolean>(
        key = "app_engage_membership_reward_tab",
    )

    data object APP_EV_CHARGING_BUFFER_AMOUNT : FeatureFlag<ChargingBufferThresholds>(
        key = "app_ev_charging_buffer_amount",
    )

    data object APP_EV_CHARGING_CARDLESS_SMARTPAY_USABILITY : FeatureFlag<EvCardLessSmartpayOptionConfig>(
        key = "app_ev_charging_cardless_smartpay_usability",
    )

    data object APP_EV_CHARGING_ENABLE_CARDLESS_SMARTPAY : FeatureFlag<Boolean>(
        key = "app_ev_charging_enable_cardless_smartpay",
    )

    data object APP_EV_CHARGING_ENABLE_FAMILY_WALLET : FeatureFlag<Boolean>(
        key = "app_ev_charging_enable_family_wallet",
    )

    /**
     * The key ends in "_v2" while the object name does not, so the object name cannot be turned
     * into the key by rule; renaming either side independently changes which stored flag is read.
     */
    data object APP_EV_CHARGING_FAMILY_WALLET_USABILITY : FeatureFlag<EvFamilyWalletOptionConfig>(
        key = "app_ev_charging_family_wallet_usability_v2",
    )

    data object APP_EV_CHARGING_MAIN_HOME_PAGE_TIMER : FeatureFlag<Boolean>(
        key = "app_ev_charging_main_home_page_timer",
    )

    /**
     * The value is a BigDecimal, not a Double, so a money threshold compared against a balance
     * keeps exact decimal digits.
     */
    data object APP_EV_CHARGING_MINIMUM_BALANCE: FeatureFlag<BigDecimal>(
        key = "app_ev_charging_minimum_balance",
    )

    data object APP_EV_CHARGING_PAYMENT_CARDTERUS : FeatureFlag<Boolean>(
        key = "app_ev_charging_payment_cardterus",
    )

    data object APP_EV_CHARGING_PAYMENT_SMARTPAY : FeatureFlag<Boolean>(
        key = "app_ev_charging_payment_smartpay",
    )

    /**
     * This key drops the "app_" prefix that the object name and almost every other key carry, so
     * any lookup that builds or filters keys by that prefix will miss this flag.
     */
    data object APP_EV_CHARGING_PRE_AUTH_CONFIGURATION_FAMILY : FeatureFlag<FamilyWalletPreAuthConfig>(
        key = "ev_charging_pre_auth_configuration_family",
    )

    internal data object APP_EV_CHARGING_ROAMING_FEE_COPY : FeatureFlag<RoamingFeeCopy>(
        key = "app_ev_charging_roaming_fee_copy",
    )

    data object APP_EV_CHARGING_SCAN_QR_CODE : FeatureFlag<Boolean>(
        key = "app_ev_charging_scan_qr_code",
    )

    data object APP_EV_CHARGING_SESSION_POLLING : FeatureFlag<Boolean>(
        key = "app_ev_charging_session_polling",
    )

    data object APP_EV_CHARGING_SESSION_POLLING_PARAMETERS : FeatureFlag<PollingParameters>(
        key = "app_ev_charging_session_polling_parameters",
    )

    data object APP_EXPERIENCE_AUTO_APPLY_OFFER : FeatureFlag<CafeMesraAutoApplyOfferSettings>(
        key = "app_experience_auto_apply_offer",
    )

    data object APP_EXPERIENCE_DISABLE_MIXPANEL_TRACKING : FeatureFlag<Boolean>(
        key = "app_experience_disable_mixpanel_tracking",
    )

    data object APP_EXPERIENCE_FUEL : FeatureFlag<PersonalisedFuelSettings>(
        key = "app_experience_fuel",
    )

    /**
     * Three banner flags share AdvertisingBannerSettings and differ only by key, so a copied
     * declaration must change its key or two screens will read the same flag.
     */
    data object APP_EXPERIENCE_FUEL_COMPLETED_ADVERTISING_BANNER : FeatureFlag<AdvertisingBannerSettings>(
        key = "app_experience_fuel_completed_advertising_banner",
    )

    data object APP_EXPERIENCE_FUEL_IN_PROGRESS_ADVERTISING_BANNER : FeatureFlag<AdvertisingBannerSettings>(
        key = "app_experience_fuel_in_progress_advertising_banner",
    )

    data object APP_EXPERIENCE_HIGHLIGHT_BANNERS : FeatureFlag<HighlightBannerSettings>(
        key = "app_experience_highlight_banners",
    )

    data object APP_EXPERIENCE_HOMEPAGE_ADVERTISING_BANNER : FeatureFlag<AdvertisingBannerSettings>(
        key = "app_experience_homepage_advertising_banner",
    )

    data object APP_EXPERIENCE_HOMEPAGE_LOCATION_CARD_LABEL : FeatureFlag<LocationCardLabelSettings>(
        key = "app_experience_homepage_location_card_label",
    )

    /**
     * The type argument is only List<Map<*, *>>, so nothing checks the entry keys or value types;
     * whoever reads this flag must cast and test each field and cope with missing or mistyped
     * entries.
     */
    data object APP_EXPERIENCE_HOMEPAGE_TILES_DYNAMIC : FeatureFlag<List<Map<*, *>>>(
        key = "app_experience_homepage_tiles_dynamic",
    )

    /**
     * Shares the untyped List<Map<*, *>> shape of the dynamic tiles flag, so the same per-entry
     * checks apply when reading the sort order.
     */
    data object APP_EXPERIENCE_HOMEPAGE_TILES_SORTING : FeatureFlag<List<Map<*, *>>>(
        key = "app_experience_homepage_tiles_sorting",
    )

    data object APP_EXPERIENCE_HOMEPAGE_VIDEO_ONBOARDING : FeatureFlag<AlroVioSettings>(
        key = "app_experience_homepage_video_onboarding",
    )

    data object APP_EXPERIENCE_LUCKY_DRAW : FeatureFlag<Boolean>("app_experience_lucky_draw")

    data object APP_EXPERIENCE_MULTI_NEXT_BEST_ACTION : FeatureFlag<MultiNBASettings>("app_experience_multi_next_best_action")

    data object APP_EXPERIENCE_NBA_ACTIVITY_DISPLAY : FeatureFlag<Boolean>("app_experience_nba_activity_display")

    data object APP_EXPERIENCE_NBA_SETEL_AI : FeatureFlag<SetelAINBA>("app_experience_nba_setel_ai")

    data object APP_EXPERIENCE_PROMOTION_HOMEPAGE : FeatureFlag<PromotionHomePageSettings>("app_experience_promotion_homepage")

    /**
     * The value type is raw maps, not a model class, so each entry's fields are read and cast by
     * whoever consumes this flag.
     */
    data object APP_EXPERIENCE_QUICK_ACTION_LISTING_ANDROID : FeatureFlag<List<Map<*, *>>>("app_experience_quick_action_listing_android")

    data object APP_EXPERIENCE_REGISTRATION_OPTIONAL_NAME_EMAIL : FeatureFlag<Boolean>("app_experience_registration_optional_name_email")

    data object APP_EXPERIENCE_REGISTRATION_VIDEO_ONBOARDING : FeatureFlag<Boolean>("app_experience_registration_video_onboarding")

    data object APP_EXPERIENCE_SMS_OTP_MAINTENANCE_BANNER : FeatureFlag<OtpMaintenanceBannerSettings>("app_experience_sms_otp_maintenance_banner")

    data object APP_EXPERIENCE_TILES_CATEGORY : FeatureFlag<TilesCategorySettings>("app_experience_tiles_category")

    data object APP_EXPERIENCE_TOPUP : FeatureFlag<PersonalisedTopupSettings>("app_experience_topup")

    data object APP_FAMILY_WALLET_OUTAGE : FeatureFlag<Boolean>("app_family_wallet_outage")

    data object APP_FLEET_CARD_EXPIRING_BANNER_IN_PAYMENT_METHOD_SCREEN : FeatureFlag<Boolean>("app_fleet_card_expiring_banner_in_payment_method_screen")

    /**
     * Typed as a plain String, so the share text arrives as-is with no parsing or fallback in this
     * class.
     */
    data object APP_FUELLING_FUEL_PRICE_SHARE_MESSAGE : FeatureFlag<String>("app_fuelling_fuel_price_share_message")

    data object APP_FUELLING_LEWIS_HAMILTON_VOICEOVER : FeatureFlag<Boolean>("app_fuelling_lewis_hamilton_voiceover")

    data object APP_FUELLING_OUTAGE : FeatureFlag<FuellingOutageSetting>("app_fuelling_outage")

    data object APP_FUEL_ORDER_POPUP_CREDIT_DEBIT_PREAUTH_EXPLAINER : FeatureFlag<Boolean>("app_fuel_order_popup_credit_debit_preauth_explainer")

    data object APP_FUEL_ORDER_RATING_REPROMPT_INTERVAL : FeatureFlag<RatingRepromptInterval>("app_fuel_order_rating_reprompt_interval")

    data object APP_FUEL_SUBSIDY : FeatureFlag<FuelSubsidySettings>("app_fuel_subsidy")

    data object APP_FUEL_SUBSIDY_PAYMENT_METHODS : FeatureFlag<FuelSubsidyPaymentMethods>("app_fuel_subsidy_payment_methods")

    data object APP_FUEL_SUBSIDY_STATIONS : FeatureFlag<FuelSubsidyStations>("app_fuel_subsidy_stations")

    /**
     * The declaration wraps onto a second line only for length; the key still matches the object
     * name in lower case like the others.
     */
    data object APP_FUEL_SUBSIDY_SUPPORTED_FUEL_TYPES :
        FeatureFlag<FuelSubsidySupportedFuelTypes>("app_fuel_subsidy_supported_fuel_types")

    data object APP_FUEL_SUBSIDY_UNAVAILABLE_RETRY : FeatureFlag<Boolean>("app_fuel_subsidy_unavailable_retry")

    data object APP_FUEL_SUCCESS_MESRA_MEMBERSHIP_CARD : FeatureFlag<Boolean>("app_fuel_success_mesra_membership_card")

    data object APP_GAMIFICATION_BADGE_SHARING_OPTIONS : FeatureFlag<BadgeSharingOptions>("app_gamification_badge_sharing_options")

    /**
     * This value type comes from the UI state package rather than the model packages, so changes
     * to that UI class alter how this flag is read.
     */
    data object APP_GAMIFICATION_OPT_IN_BADGE_SUBMISSION : FeatureFlag<BadgeOptInSubmission>("app_gamification_opt_in_badge_submission")

    data object APP_GAMIFICATION_RAF_SHAREABLE_ATTRIBUTES : FeatureFlag<ShareableAttributes>("app_gamification_raf_shareable_attributes")

    data object APP_GAMIFICATION_RAF_SHAREABLE_BANNER :
        FeatureFlag<RafShareableBannerSettings>("app_gamification_raf_shareable_banner")

    data object APP_GAMIFICATION_UNLOCK_ANIMATION : FeatureFlag<Boolean>("app_gamification_unlock_animation")

    /**
     * Same raw List<Map<*, *>> shape as the quick action listing; a malformed entry has no typed
     * model to reject it here.
     */
    data object APP_GUEST_INBOX_MESSAGES_CONTENT : FeatureFlag<List<Map<*, *>>>("app_guest_inbox_messages_content")

    /**
     * Declared out T lets any object here be passed where a FeatureFlag<Any> is expected, while
     * callers reading this one still get a Boolean.
     */
    data object APP_HARDWARE_DEVICE_BLOCK_JAILBROKEN_ROOTED_EMULATOR : FeatureFlag<Boolean>("app_hardware_device_block_jailbroken_rooted_emulator")

    data object APP_HARDWARE_DEVICE_FAKE_GPS : FeatureFlag<Boolean>("app_hardware_device_fake_gps")

    data object APP_HELP_ARTICLE_LINK_PHYSICAL_MESRA_CARD_URL : FeatureFlag<CardContentUrl>(
        key = "app_help_article_link_physical_mesra_card",
    )

    data object APP_HOMEPAGE_SCAN_TO_PAY : FeatureFlag<ScanToPaySettings>(
        key = "app_homepage_scan_to_pay",
    )

    /**
     * The key carries a _v2 suffix that the object name lacks, so both must be kept in step by
     * hand if the flag moves again.
     */
    data object APP_HOME_FLOATING_ACTION_BUTTON : FeatureFlag<FloatingActionButtonSettings>(
        key = "app_home_floating_action_button_v2",
    )

    data object APP_INBOX_HIDE_SUPPORT_TAB : FeatureFlag<Boolean>(
        key = "app_inbox_hide_support_tab",
    )

    /**
     * Shares the AdvertisingBannerSettings type with the next flag; the two differ only by key.
     */
    data object APP_INFRASTRUCTURE_DEBONAIRS_PIZZA_ADVERTISING_BANNER : FeatureFlag<AdvertisingBannerSettings>(
        key = "app_infrastructure_debonairs_pizza_advertising_banner",
    )

    data object APP_INFRASTRUCTURE_STEERS_BURGER_ADVERTISING_BANNER : FeatureFlag<AdvertisingBannerSettings>(
        key = "app_infrastructure_steers_burger_advertising_banner",
    )

    /**
     * The object name misspells "CHARGIN" while the key is spelled in full; lookups go by the key,
     * so renaming the object leaves the remote flag unchanged.
     */
    data object APP_IN_APP_REVIEW_EV_CHARGIN_RATING : FeatureFlag<InAppReviewRating>(
        key = "app_in_app_review_ev_charging_rating",
    )

    data object APP_IN_APP_REVIEW_FUEL_RATING : FeatureFlag<InAppReviewRating>(
        key = "app_in_app_review_fuel_rating",
    )

    /**
     * A plain Boolean, unlike the other in-app review flags, which carry an InAppReviewRating.
     */
    data object APP_IN_APP_REVIEW_FUEL_RATING_HUAWEI : FeatureFlag<Boolean>(
        key = "app_in_app_review_fuel_rating_huawei"
    )

    data object APP_IN_APP_REVIEW_STORE_RATING : FeatureFlag<InAppReviewRating>(
        key = "app_in_app_review_store_rating",
    )

    data object APP_LOGIN_REGISTRATION_OUTAGE : FeatureFlag<AppOutageSetting>(
        key = "app_login_registration_outage",
    )

    /**
     * Carries TitleToggleSettings, not a Boolean, despite the name ending in ENABLED.
     */
    data object APP_LOGOUT_CONFIRMATION_ENABLED : FeatureFlag<TitleToggleSettings>(
        key = "app_logout_confirmation_enabled",
    )

    data object APP_LOYALTY_MEMBER_SHOW_GET_VIRTUAL_CARD : FeatureFlag<Boolean>(
        key = "app_loyalty_member_show_get_virtual_card",
    )

    data object APP_LOYALTY_MEMBER_SWITCH_TO_PHYSICAL : FeatureFlag<Boolean>(
        key = "app_loyalty_member_switch_to_physical",
    )

    data object APP_LOYALTY_MESRA_CARD_SHOW_PROMPT : FeatureFlag<MesraCardBannerSetting>(
        key = "app_loyalty_mesra_card_show_prompt",
    )

    data object APP_LOYALTY_POINTS_PROCESSING_STATUS : FeatureFlag<Boolean>(
        key = "app_loyalty_points_processing_status",
    )

    data object APP_LOYALTY_POINT_EXPIRY_EXPIRING_POINTS : FeatureFlag<Boolean>(
        key = "app_loyalty_point_expiry_expiring_points",
    )

    data object APP_MAINTENANCE_WALLET_TOPUP_BOOST : FeatureFlag<Boolean>(
        key = "app_maintenance_wallet_topup_boost",
    )

    data object APP_MAINTENANCE_WALLET_TOPUP_GRABPAY : FeatureFlag<Boolean>(
        key = "app_maintenance_wallet_topup_grabpay",
    )

    /**
     * The object name ends in SHOPEE but the key ends in shopeepay; only the key has to match the
     * remote flag.
     */
    data object APP_MAINTENANCE_WALLET_TOPUP_TOPUP_SHOPEE : FeatureFlag<Boolean>(
        key = "app_maintenance_wallet_topup_shopeepay",
    )

    data object APP_MEMBERSHIP_DEEPLINK_CONTROL : FeatureFlag<Boolean>(
        key = "app_membership_deeplink_control",
    )

    data object APP_MEMBERSHIP_PAGE_ACCESS_CONTROL : FeatureFlag<Boolean>(
        key = "app_membership_page_access_control",
    )

    /**
     * Typed as raw maps, so each entry's fields are read and checked by the caller rather than
     * decoded into a model class.
     */
    data object APP_MEMBERSHIP_TIERING_POINTS_EARNING_INFO : FeatureFlag<List<Map<*, *>>>(
        key = "app_membership_tiering_points_earning_info",
    )

    data object APP_MESRA_CARD_ADD_TO_APPLE_GOOGLE_WALLET : FeatureFlag<Boolean>(
        key = "app_mesra_card_add_to_apple_google_wallet",
    )

    /**
     * Each entry is an untyped map; a key absent from an entry has to be handled where the list is
     * consumed.
     */
    data object APP_MINIAPP_DEEPLINKS : FeatureFlag<List<Map<*, *>>>(
        key = "app_miniapp_deeplinks",
    )

    data object APP_MISSING_DEEPLINK_UPDATE_PROMPT : FeatureFlag<UpdateAppPromptContent>(
        key = "app_missing_deeplink_update_prompt",
    )

    data object APP_MORE_FIRST_FEATURE_CARD_DISPLAY : FeatureFlag<FeatureSettings>(
        key = "app_more_first_feature_card_display",
    )

    data object APP_MORE_GUEST_ILLUSTRATION : FeatureFlag<String>(
        key = "app_more_guest_illustration",
    )

    data object APP_MORE_HEADER_BANNER_DISPLAY : FeatureFlag<BannerToggleConfig>(
        key = "app_more_header_banner_display",
    )

    data object APP_MORE_MESRA_CARD_BARCODE_DISPLAY : FeatureFlag<MesraCardBarcodeDisplaySettings>(
        key = "app_more_mesra_card_barcode_display",
    )

    data object APP_MORE_MESRA_CARD_REDEMPTION_TOGGLE : FeatureFlag<Boolean>(
        key = "app_more_mesra_card_redemption_toggle",
    )

    data object AllowIdentificationNumberUpdate : FeatureFlag<Boolean>("app_account_allow_identification_number_update") {
        /**
         * This name uses IC_NUMBER while the key spells out identification_number, so the toString
         * value cannot be rebuilt from the key. Anything that looks a flag up by its printed name
         * must use this exact text.
         */
        override fun toString() = "APP_ACCOUNT_ALLOW_IC_NUMBER_UPDATE"
    }

    data object SecurityRequirePasscodeVerification : FeatureFlag<Boolean>("app_account_security_require_passcode_verification_enabled") {
        override fun toString() = "APP_ACCOUNT_SECURITY_REQUIRE_PASSCODE_VERIFICATION_ENABLED"
    }

    data object AdvertisingContentConfigSelection : FeatureFlag<Boolean>("app_advertising_content_config_selection") {
        override fun toString() = "APP_ADVERTISING_CONTENT_CONFIG_SELECTION"
    }

    data object MoreMesraMembershipOption : FeatureFlag<Boolean>("app_more_mesra_membership_option") {
        override fun toString() = "APP_MORE_MESRA_MEMBERSHIP_OPTION"
    }

    /**
     * The value type comes from the type argument, not from the key. Changing it changes what
     * callers get for this flag, and the remote value has to match the new type.
     */
    data object MoreMiniMotorInsurance : FeatureFlag<MiniAppSourceItem>("app_more_mini_motor_insurance") {
        override fun toString() = "APP_MORE_MINI_MOTOR_INSURANCE"
    }

    data object MoreMiniPetronasMerchandise : FeatureFlag<PetronasMerchandiseSettings>("app_more_mini_petronas_merchandise") {
        override fun toString() = "APP_MORE_MINI_PETRONAS_MERCHANDISE"
    }

    data object MoreMiniSendParcel : FeatureFlag<ParcelSettings>("app_more_mini_send_parcel") {
        override fun toString() = "APP_MORE_MINI_SEND_PARCEL"
    }

    /**
     * This flag uses the same ParcelSettings type as MoreMiniSendParcel but reads its own key, so
     * the two can be set apart.
     */
    data object MoreMiniTrackShipment : FeatureFlag<ParcelSettings>("app_more_mini_track_shipment") {
        override fun toString() = "APP_MORE_MINI_TRACK_SHIPMENT"
    }

    data object MoreParking : FeatureFlag<ParkingMoreSettings>("app_more_parking") {
        override fun toString() = "APP_MORE_PARKING"
    }

    /**
     * This is a String flag, so its value is used as text rather than read as on or off.
     */
    data object MorePaymentMethodNotification : FeatureFlag<String>("app_more_payment_method_notification") {
        override fun toString() = "APP_MORE_PAYMENT_METHOD_NOTIFICATION"
    }

    data object MorePreferences : FeatureFlag<Boolean>("app_more_preferences") {
        override fun toString() = "APP_MORE_PREFERENCES"
    }

    data object MorePreferencesContentFeedOnboarding : FeatureFlag<Boolean>("app_more_preferences_content_feed_onboarding") {
        override fun toString() = "APP_MORE_PREFERENCES_CONTENT_FEED_ONBOARDING"
    }

    data object MorePreferencesDarkTheme : FeatureFlag<Boolean>("app_more_preferences_dark_theme") {
        override fun toString() = "APP_MORE_PREFERENCES_DARK_THEME"
    }

    data object MorePreferencesFuel : FeatureFlag<Boolean>("app_more_preferences_fuel") {
        override fun toString() = "APP_MORE_PREFERENCES_FUEL"
    }

    data object MorePreferencesTopup : FeatureFlag<Boolean>("app_more_preferences_topup") {
        override fun toString() = "APP_MORE_PREFERENCES_TOPUP"
    }

    data object MoreSecondFeatureCardDisplay : FeatureFlag<FeatureSettings>("app_more_second_feature_card_display") {
        override fun toString() = "APP_MORE_SECOND_FEATURE_CARD_DISPLAY"
    }

    data object MoreVoucherListTab : FeatureFlag<Boolean>("app_more_voucher_list_tab") {
        override fun toString() = "APP_MORE_VOUCHER_LIST_TAB"
    }

    data object NotificationMfaChecks : FeatureFlag<Boolean>("app_notification_mfa_checks") {
        override fun toString() = "APP_NOTIFICATION_MFA_CHECKS"
    }

    /**
     * The onboarding payment flags hold text for one screen each. All but
     * OnboardingPaymentSetupCardCashbackCardsButton are Strings, and that one carries a
     * ButtonComponent instead.
     */
    data object OnboardingPaymentAddCardCompleteContinueButton : FeatureFlag<String>("app_onboarding_payment_add_card_complete_continue_button") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_ADD_CARD_COMPLETE_CONTINUE_BUTTON"
    }

    data object OnboardingPaymentAddCardCompleteDescription : FeatureFlag<String>("app_onboarding_payment_add_card_complete_description") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_ADD_CARD_COMPLETE_DESCRIPTION"
    }

    data object OnboardingPaymentAddCardCompleteTitle : FeatureFlag<String>("app_onboarding_payment_add_card_complete_title") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_ADD_CARD_COMPLETE_TITLE"
    }

    data object OnboardingPaymentSetup : FeatureFlag<String>("app_onboarding_payment_setup") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP"
    }

    data object OnboardingPaymentSetupCardAddCardButton : FeatureFlag<String>("app_onboarding_payment_setup_card_add_card_button") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_ADD_CARD_BUTTON"
    }

    /**
     * This is the only flag typed as ButtonComponent. Reading it as a String, as its neighbours
     * are, would not match its declared type.
     */
    data object OnboardingPaymentSetupCardCashbackCardsButton : FeatureFlag<ButtonComponent>("app_onboarding_payment_setup_card_cashback_cards_button") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_CASHBACK_CARDS_BUTTON"
    }

    data object OnboardingPaymentSetupCardDescription : FeatureFlag<String>("app_onboarding_payment_setup_card_description") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_DESCRIPTION"
    }

    data object OnboardingPaymentSetupCardSecurePaymentText : FeatureFlag<String>("app_onboarding_payment_setup_card_secure_payment_text") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_SECURE_PAYMENT_TEXT"
    }

    data object OnboardingPaymentSetupCardSetupLaterButton : FeatureFlag<String>("app_onboarding_payment_setup_card_setup_later_button") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_SETUP_LATER_BUTTON"
    }

    data object OnboardingPaymentSetupCardTitle : FeatureFlag<String>("app_onboarding_payment_setup_card_title") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_TITLE"
    }

    data object ParkingHomeOffStreetCard : FeatureFlag<ParkingOffStreetSetting>("app_parking_home_off_street_card") {
        override fun toString() = "APP_PARKING_HOME_OFF_STREET_CARD"
    }

    data object ParkingHomeOnStreetCard : FeatureFlag<ParkingOnStreetSetting>("app_parking_home_on_street_card") {
        override fun toString() = "APP_PARKING_HOME_ON_STREET_CARD"
    }

    data object ParkingHomePromoBanner : FeatureFlag<PromotionBannerSettings>("app_parking_home_promo_banner") {
        override fun toString() = "APP_PARKING_HOME_PROMO_BANNER"
    }

    /**
     * The key keeps "QR" in capitals between lower-case parts, unlike every other key here. Keys
     * are plain strings compared as written, so lower-casing it would point at a different remote
     * entry. The printed name is upper case throughout.
     */
    data object ParkingHomeQrBanner : FeatureFlag<QRParkingFlag>("app_parking_home_QR_banner") {
        override fun toString() = "APP_PARKING_HOME_QR_BANNER"
    }

    data object ParkingHomeSeasonCard : FeatureFlag<ParkingSeasonCard>("app_parking_home_season_card") {
        override fun toString() = "APP_PARKING_HOME_SEASON_CARD"
    }

    /**
     * This flag is a Boolean, while the other ParkingHome flags nearby carry structured settings.
     */
    data object ParkingOffStreetMainHomePageTimer : FeatureFlag<Boolean>("app_parking_off_street_main_home_page_timer") {
        override fun toString() = "APP_PARKING_OFF_STREET_MAIN_HOME_PAGE_TIMER"
    }

    /**
     * The value is a list of strings. An empty list is a possible value and is distinct from the
     * flag being absent.
     */
    data object SecurityPasscodeSettingsType :
        FeatureFlag<List<String>>("app_account_security_passcode_settings_type") {
        override fun toString(): String = "APP_ACCOUNT_SECURITY_PASSCODE_SETTINGS_TYPE"
    }

    // endregion

    // region Parking
    data object AddParkingDetailsBottomSheetFlag : FeatureFlag<ParkingOnStreetAddParkingDetailsTwoHour>(
        "app_parking_on_street_add_parking_details_2HP_bottom_sheet"
    ) {
        override fun toString(): String = "APP_PARKING_ON_STREET_ADD_PARKING_DETAILS_TWO_HOUR"
    }

    data object AddParkingDetailsZoneSectionFlag :
        FeatureFlag<Boolean>("app_parking_on_street_add_parking_details_zone_section") {
        override fun toString(): String = "APP_PARKING_ON_STREET_ADD_PARKING_DETAILS_ZONE_SECTION"
    }

    data object BlockPromptEnabledFlag : FeatureFlag<Boolean>("app_parking_on_street_block_prompt_enabled") {
        override fun toString(): String = "APP_PARKING_ON_STREET_BLOCK_PROMPT_ENABLED"
    }

    data object HomepageNearestLocationTriggerRuleFlag :
        FeatureFlag<ParkingNearestLocationTriggerRule>("app_parking_on_street_homepage_v3_nearest_location_trigger_rule") {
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
        FeatureFlag<InAppReviewRating>("app_parking_on_street_in_app_review_rating") {
        override fun toString(): String = "APP_PARKING_ON_STREET_IN_APP_REVIEW_RATING"
    }

    data object MainHomePageCardFlag : FeatureFlag<Boolean>("app_parking_on_street_main_home_page_card") {
        override fun toString(): String = "APP_PARKING_ON_STREET_MAIN_HOME_PAGE_CARD"
    }

    data object MainHomePageTimerFlag : FeatureFlag<Boolean>("app_parking_on_street_main_home_page_timer") {
        override fun toString(): String = "APP_PARKING_ON_STREET_MAIN_HOME_PAGE_TIMER"
    }

    data object MonthlyPassEntryPointsFlag :
        FeatureFlag<MonthlyPassEntryPoint>("app_parking_on_street_monthly_pass_entry_points") {
        /**
         * The name is singular ("ENTRY_POINT") while the key is plural.
         */
        override fun toString(): String = "APP_PARKING_ON_STREET_MONTHLY_PASS_ENTRY_POINT"
    }

    data object PaymentMethodCircleFlag : FeatureFlag<Boolean>("app_parking_on_street_payment_method_circle") {
        override fun toString(): String = "APP_PARKING_ON_STREET_PAYMENT_METHOD_CIRCLE"
    }

    data object PaymentProcessingDialogFlag :
        FeatureFlag<ParkingOnStreetSessionRequery>("app_parking_on_street_payment_processing_dialog") {
        override fun toString(): String = "APP_PARKING_ON_STREET_PAYMENT_PROCESSING_DIALOG"
    }

    data object RegionTabFlag : FeatureFlag<RegionTabState>("app_parking_on_street_region_tab") {
        override fun toString(): String = "APP_PARKING_ON_STREET_REGION_TAB"
    }

    data object SearchLocationPinnedStatesFlag :
        FeatureFlag<SearchLocationPinedStates>("app_parking_on_street_search_location_pinned_states") {
        override fun toString(): String = "APP_PARKING_ON_STREET_SEARCH_LOCATION_PINNED_STATES"
    }

    /**
     * The key keeps upper-case "QR" inside an otherwise lower-case key. Do not normalise its case.
     */
    data object QrInAppReviewRatingFlag :
        FeatureFlag<InAppReviewRating>("app_parking_QR_in_app_review_rating") {
        override fun toString(): String = "APP_PARKING_QR_IN_APP_REVIEW_RATING"
    }

    /**
     * MultilingualText holds text for several languages. The parking and payment restriction
     * descriptions read separate keys and can differ.
     */
    data object StreetFraudProfileRestrictionDescriptionFlag :
        FeatureFlag<MultilingualText>("app_parking_street_fraud_profile_restriction_description") {
        override fun toString(): String = "APP_PARKING_STREET_FRAUD_PROFILE_RESTRICTION_DESCRIPTION"
    }

    // endregion

    // region Payment
    data object PaymentAddcardBlockFlag : FeatureFlag<Boolean>("app_payment_addcard_block") {
        override fun toString(): String = "APP_PAYMENT_ADDCARD_BLOCK"
    }

    data object PaymentAnnouncementBannerFlag :
        FeatureFlag<PromotionBannerSettings>("app_payment_announcement_banner") {
        override fun toString(): String = "APP_PAYMENT_ANNOUNCEMENT_BANNER"
    }

    data object PaymentBindCard20Flag : FeatureFlag<Boolean>("app_payment_bind_card_2_0") {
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
        FeatureFlag<Boolean>("app_payment_paymentmethod_paytab_support_SetelShare") {
        /**
         * The display name here shares no words with the key, so code or logs that search by one
         * will not find the other. Renaming either string changes only that side.
         */
        override fun toString(): String = "APP_PAYMENT_CIRCLE_ENABLED_PAY_TAB"
    }

    data object PaymentDuitnowTransferMfaEnabledFlag :
        FeatureFlag<Boolean>("app_payment_duitnow_transfer_mfa_enabled") {
        override fun toString(): String = "APP_PAYMENT_DUITNOW_TRANSFER_MFA_ENABLED"
    }

    data object EnableVirtualGiftCardFlag : FeatureFlag<Boolean>("app_enable_virtual_gift_card") {
        /**
         * This key has no "payment" segment although the name does and the object sits in the
         * Payment region. The key is what is matched, so the region grouping has no effect on
         * lookup.
         */
        override fun toString(): String = "APP_PAYMENT_ENABLE_VIRTUAL_GIFT_CARD"
    }

    data object PaymentFraudProfileRestrictionDescriptionFlag :
        FeatureFlag<MultilingualText>("app_payment_fraud_profile_restriction_description") {
        override fun toString(): String = "APP_PAYMENT_FRAUD_PROFILE_RESTRICTION_DESCRIPTION"
    }

    data object PaymentMethodSubwalletsFlag :
        FeatureFlag<SubWalletSettings>("app_payment_paymentmethod_subwallets") {
        /**
         * The name ends in "SUB_WALLET_ENABLE", yet the value type is SubWalletSettings, not
         * Boolean. Readers must expect a structured object, not an on/off switch.
         */
        override fun toString(): String = "APP_PAYMENT_METHOD_SUB_WALLET_ENABLE"
    }

    data object PaymentPayWithCardDuitnowFlag : FeatureFlag<Boolean>("app_payment_pay_with_card_duitnow") {
        /**
         * The name and key differ in wording ("PAY_CARD" against "pay_with_card"). Keep the key
         * exact when copying it elsewhere.
         */
        override fun toString(): String = "APP_PAYMENT_PAY_CARD_DUITNOW_ON"
    }

    data object PaymentPayShareDuitnowOnFlag :
        FeatureFlag<Boolean>("app_payment_pay_setel_share_duitnow_on") {
        /**
         * The name says "WALLET_SHARE" where the key says "setel_share". Only the key is looked
         * up.
         */
        override fun toString(): String = "APP_PAYMENT_PAY_WALLET_SHARE_DUITNOW_ON"
    }

    data object PaymentPayTabTransactionLimitsExceededFlag :
        FeatureFlag<AccumulationVariation>("app_payment_pay_tab_transaction_limits_exceeded") {
        override fun toString(): String = "APP_PAYMENT_PAY_TAB_TRANSACTION_LIMITS_EXCEEDED"
    }

    data object PaymentPayWithCardFuelNoteOnFlag :
        FeatureFlag<MessageContent>("app_payment_pay_with_card_fuel_note_on") {
        override fun toString(): String = "APP_PAYMENT_PAY_WITH_CARD_FUEL_NOTE_ON"
    }

    data object PaymentPayWithCardStoreNoteOnFlag :
        FeatureFlag<MessageContent>("app_payment_pay_with_card_store_note_on") {
        override fun toString(): String = "APP_PAYMENT_PAY_WITH_CARD_STORE_NOTE_ON"
    }

    data object PaymentQrBarcodeCardterusAcceptanceFlag :
        FeatureFlag<CardTerusAcceptance>("app_payment_qr_barcode_cardterus_acceptance") {
        override fun toString(): String = "APP_PAYMENT_QR_BARCODE_CARDTERUS_ACCEPTANCE"
    }

    data object PaymentQrPayDuitnowLogoFlag : FeatureFlag<Boolean>("app_payment_qr_pay_duitnow_logo") {
        override fun toString(): String = "APP_PAYMENT_QR_PAY_DUITNOW_LOGO"
    }

    data object APP_RETAIL_FUEL_ORDER_ONE_TAP_BANNER : FeatureFlag<OneTapFuellingBannerSettings>(
        key = "app_retail_fuel_order_one_tap_banner"
    )

    data object APP_RETAIL_FUEL_ORDER_ONE_TAP_REFUEL_ENABLED : FeatureFlag<OneTapFuelVariableConfig>(
        key = "app_retail_fuel_order_one_tap_refuel_enabled"
    )

    /**
     * The value is a plain Int. It carries no unit in the type, so any code reading it has to
     * agree on what the number means.
     */
    data object APP_RETAIL_FUEL_ORDER_ONE_TAP_SLIDER_TIMER : FeatureFlag<Int>(
        key = "app_retail_fuel_order_one_tap_slider_timer"
    )

    data object APP_RETAIL_FUEL_ORDER_POLLING : FeatureFlag<Boolean>(
        key = "app_retail_fuel_order_polling"
    )

    /**
     * The value is read as a structured PollingParameters object rather than a plain switch. It is
     * a separate flag from APP_RETAIL_FUEL_ORDER_POLLING, so polling can be turned on or off
     * without touching these parameters.
     */
    data object APP_RETAIL_FUEL_ORDER_POLLING_PARAMETERS : FeatureFlag<PollingParameters>(
        key = "app_retail_fuel_order_polling_parameters"
    )

    data object APP_RETAIL_FUEL_ORDER_PURCHASE_BY_VOLUME : FeatureFlag<Boolean>(
        key = "app_retail_fuel_order_purchase_by_volume"
    )

    /**
     * The value is a String rather than an on/off switch, so code reading it gets text, not a
     * Boolean.
     */
    data object APP_RETAIL_FUEL_ORDER_RECEIPT_VERIFY_EMAIL_NOTIFICATION : FeatureFlag<String>(
        key = "app_retail_fuel_order_receipt_verify_email_notification"
    )

    data object APP_RETAIL_FUEL_ORDER_USER_LOCATION_UPDATE : FeatureFlag<Boolean>(
        key = "app_retail_fuel_order_user_location_update"
    )

    data object APP_RETAIL_FUEL_SUCCESS_ENABLE_PCC_UPSELL : FeatureFlag<PetrolCreditCardUpsellSettings>(
        key = "app_retail_fuel_success_enable_pcc_upsell"
    )

    data object APP_RETAIL_STATION_ENABLE_HIGHLAND_STATION_PRICING : FeatureFlag<HighlandStationFuelPricing>(
        key = "app_retail_station_enable_highland_station_pricing"
    )

    /**
     * The key spells "fuelling" with two Ls, unlike the object name. Only the key has to match the
     * remote flag, so keep its spelling as is.
     */
    data object APP_RETAIL_STATION_FUELING_OPERATING_HOURS : FeatureFlag<Boolean>(
        key = "app_retail_station_fuelling_operating_hours"
    )

    data object APP_RETAIL_STATION_HIDE_AFTER_HOURS_REFUELING_BANNER : FeatureFlag<StationFuelingBanner>(
        key = "app_retail_station_hide_after_hours_refueling_banner"
    )

    data object APP_RETAIL_STATION_SHOW_EV_CHARGING : FeatureFlag<Boolean>(
        key = "app_retail_station_show_ev_charging"
    )

    data object APP_RETAIL_STATION_SHOW_SEND_PARCEL : FeatureFlag<Boolean>(
        key = "app_retail_station_show_send_parcel"
    )

    data object APP_RETAIL_STORE_CONCIERGE_SUPPORTS_RECOMMENDATIONS : FeatureFlag<Boolean>(
        key = "app_retail_store_concierge_supports_recommendations"
    )

    data object APP_RETAIL_STORE_CONCIERGE_SUPPORT_DISCOUNTS : FeatureFlag<Boolean>(
        key = "app_retail_store_concierge_support_discounts"
    )

    data object APP_RETAIL_STORE_ORDERS_OUTAGE : FeatureFlag<StoreOrdersOutageSettings>(
        key = "app_retail_store_orders_outage"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_CARDTERUS_QSR_EXCEPTION : FeatureFlag<Boolean>(
        key = "app_retail_store_order_concierge_cardterus_qsr_exception"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_GAS_CATALOGUE_TEXT : FeatureFlag<MultilingualText>(
        key = "app_retail_store_order_concierge_gas_catalogue_text"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_GENERIC_CONTENT_CARD : FeatureFlag<ShopInCarContentCardSettings>(
        key = "app_retail_store_order_concierge_generic_content_card"
    )

    /**
     * The value is a plain Int, not a Boolean, despite the switch-like name.
     */
    data object APP_RETAIL_STORE_ORDER_CONCIERGE_MARK_AS_RECEIVED : FeatureFlag<Int>(
        key = "app_retail_store_order_concierge_mark_as_received"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_NEW_VEHICLES_FLOW : FeatureFlag<Boolean>(
        key = "app_retail_store_order_concierge_new_vehicles_flow"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_OPTIONAL_PACKAGING : FeatureFlag<Boolean>(
        key = "app_retail_store_order_concierge_optional_packaging"
    )

    /**
     * This key has no "order_" segment, unlike the object name and its neighbouring concierge
     * keys. Copying the object name into the key would point it at a different flag.
     */
    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SHOPPING_CARD_CONTENT_IMAGE : FeatureFlag<String>(
        key = "app_retail_store_concierge_shopping_card_content_image"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SHOP_ONLY : FeatureFlag<Boolean>(
        key = "app_retail_store_order_concierge_shop_only"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SHOP_ONLY_PARKING_TEXT : FeatureFlag<MultilingualText>(
        key = "app_retail_store_order_concierge_shop_only_parking_text"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SUPPORT_CARDTERUS : FeatureFlag<Boolean>(
        key = "app_retail_store_order_concierge_support_cardterus"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_SUPPORT_CIRCLE : FeatureFlag<Boolean>(
        key = "app_retail_store_order_concierge_support_circle"
    )

    data object APP_RETAIL_STORE_ORDER_CONCIERGE_WHILE_FUELLING : FeatureFlag<Boolean>(
        key = "app_retail_store_order_concierge_while_fuelling"
    )

    data object APP_RETAIL_STORE_ORDER_LESS_INTRUSIVE_PROMPT : FeatureFlag<Boolean>(
        key = "app_retail_store_order_less_intrusive_prompt"
    )

    data object APP_RETAIL_STORE_ORDER_PAY_OUTAGE_TEXT : FeatureFlag<PayInStoreOutageMessage>(
        key = "app_retail_store_order_pay_outage_text"
    )

    /**
     * The key string differs from this object's name. Lookups go by the key, so it must stay
     * exactly as written even if the object is renamed.
     */
    data object APP_RETAIL_STORE_ORDER_PLAY_BRAND_TUNE : FeatureFlag<Boolean>(
        key = "app_retail_store_order_play_setel_tune"
    )

    /**
     * Each flag is a singleton object with explicit equals, hashCode and toString; the same
     * pattern repeats for every entry below, so a new flag should copy it whole rather than rely
     * on the defaults.
     */
    object WalletTopupCardRevalidate : FeatureFlag<Boolean>(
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
    object WalletTopupFeeBreakdown : FeatureFlag<TopupFeeBreakdown?>(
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
    object TotalOutage : FeatureFlag<AppOutageSetting>(
        key = "app_total_outage_android"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TotalOutage

        override fun hashCode(): Int = -1646896221

        override fun toString(): String = "APP_TOTAL_OUTAGE"
    }

    object TopupPublicBankOutage : FeatureFlag<Boolean>(
        key = "app_topup_publicbank_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupPublicBankOutage

        override fun hashCode(): Int = 1562503365

        override fun toString(): String = "APP_TOPUP_PUBLICBANK_OUTAGE"
    }

    object TopupRhbBankOutage : FeatureFlag<Boolean>(
        key = "app_topup_rhbbank_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupRhbBankOutage

        override fun hashCode(): Int = -1875402802

        override fun toString(): String = "APP_TOPUP_RHBBANK_OUTAGE"
    }

    object TopupOcbcBankOutage : FeatureFlag<Boolean>(
        key = "app_topup_ocbcbank_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupOcbcBankOutage

        override fun hashCode(): Int = 405001497

        override fun toString(): String = "APP_TOPUP_OCBCBANK_OUTAGE"
    }

    object TopupUobOutage : FeatureFlag<Boolean>(
        key = "app_topup_uob_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupUobOutage

        override fun hashCode(): Int = 1000932078

        override fun toString(): String = "APP_TOPUP_UOB_OUTAGE"
    }

    object TopupStandardCharteredBankOutage : FeatureFlag<Boolean>(
        key = "app_topup_standardcharteredbank_outage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TopupStandardCharteredBankOutage

        override fun hashCode(): Int = 524231373

        override fun toString(): String = "APP_TOPUP_STANDARDCHARTEREDBANK_OUTAGE"
    }

    object TopupOnlineBankingOutage : FeatureFlag<Boolean>(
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

    object VehicleSwitcherDisplay : FeatureFlag<Boolean>(
        key = "app_vehicle_switcher_display"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is VehicleSwitcherDisplay

        override fun hashCode(): Int = 536688334

        override fun toString(): String = "APP_VEHICLE_SWITCHER_DISPLAY"
    }

    object VehicleMainHomePage : FeatureFlag<Boolean>(
        key = "app_vehicle_main_home_page"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is VehicleMainHomePage

        override fun hashCode(): Int = -1121403149

        override fun toString(): String = "APP_VEHICLE_MAIN_HOME_PAGE"
    }

    object VehicleListDisplay : FeatureFlag<Boolean>(
        key = "app_vehicle_list_display"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is VehicleListDisplay

        override fun hashCode(): Int = -989237109

        override fun toString(): String = "APP_VEHICLE_LIST_DISPLAY"
    }

    object TrustedDeviceForceUserLinking : FeatureFlag<Boolean>(
        key = "app_trusted_device_force_user_linking"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceForceUserLinking

        override fun hashCode(): Int = -993411502

        override fun toString(): String = "APP_TRUSTED_DEVICE_FORCE_USER_LINKING"
    }

    object TrustedDeviceLinkingEnterOtp : FeatureFlag<Boolean>(
        key = "app_trusted_device_linking_enter_otp"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceLinkingEnterOtp

        override fun hashCode(): Int = -1128492669

        override fun toString(): String = "APP_TRUSTED_DEVICE_LINKING_ENTER_OTP"
    }

    object TrustedDeviceLinkingUpdatePrompt : FeatureFlag<Boolean>(
        key = "app_trusted_device_linking_update_prompt"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceLinkingUpdatePrompt

        override fun hashCode(): Int = -1126121831

        override fun toString(): String = "APP_TRUSTED_DEVICE_LINKING_UPDATE_PROMPT"
    }

    object TrustedDeviceBottomSheetDailyPrompt : FeatureFlag<Boolean>(
        key = "app_trusted_device_bottom_sheet_daily_prompt"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceBottomSheetDailyPrompt

        override fun hashCode(): Int = 768550004

        override fun toString(): String = "APP_TRUSTED_DEVICE_BOTTOM_SHEET_DAILY_PROMPT"
    }

    object TrustedDeviceBottomSheetHideSkipOptions : FeatureFlag<Boolean>(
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
    object TrustedDeviceLoginApprovalCta : FeatureFlag<String>(
        key = "app_trusted_device_login_approval_cta"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is TrustedDeviceLoginApprovalCta

        override fun hashCode(): Int = 1722515316

        override fun toString(): String = "APP_TRUSTED_DEVICE_LOGIN_APPROVAL_CTA"
    }

    object TrustedDeviceFeatureEnabled : FeatureFlag<Boolean>(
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
    object WalletTopupTopup20On : FeatureFlag<Boolean>(
        key = "app_wallet_topup_topup_2_0_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopup20On

        override fun hashCode(): Int = -70713784

        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_2_0_ON"
    }

    object WalletTopupAutotopupLimit : FeatureFlag<AutoTopupLimit?>(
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
    object WalletAutoTopup2 : FeatureFlag<AutoTopupV2Settings?>(
        key = "app_wallet_auto_topup_2"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletAutoTopup2

        override fun hashCode(): Int = 985841442

        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_2"
    }

    object WalletAutoTopupEligibilityEnabled : FeatureFlag<Boolean>(
        key = "app_wallet_auto_topup_eligibility_enabled"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletAutoTopupEligibilityEnabled

        override fun hashCode(): Int = 336190271

        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_ELIGIBILITY_ENABLED"
    }

    object WalletAutoTopupEligibilityScreenEnabled : FeatureFlag<Boolean>(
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
    object WalletAutoTopupEligibilityDescriptions : FeatureFlag<AutoTopupEligibilityDescriptions?>(
        key = "app_wallet_auto_topup_eligibility_descriptions"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletAutoTopupEligibilityDescriptions

        override fun hashCode(): Int = 70714009

        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_ELIGIBILITY_DESCRIPTIONS"
    }

    object VehiclesMileagesHomeUpdateMileage : FeatureFlag<Boolean>(
        key = "app_vehicles_mileages_home_update_mileage"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is VehiclesMileagesHomeUpdateMileage

        override fun hashCode(): Int = -1301626529

        override fun toString(): String = "APP_VEHICLES_MILEAGES_HOME_UPDATE_MILEAGE"
    }

    /**
     * The trailing comma after key is permitted by Kotlin and changes nothing.
     */
    object UseCasesHelpCentreUrl : FeatureFlag<SetelHelpCentreUrl?>(
        key = "app_use_cases_help_centre_url",
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is UseCasesHelpCentreUrl

        override fun hashCode(): Int = 1380206814

        override fun toString(): String = "APP_USE_CASES_HELP_CENTRE_URL"
    }

    object WalletTopupTopupGrabpayOn : FeatureFlag<Boolean>(
        key = "app_wallet_topup_topup_grabpay_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopupGrabpayOn

        override fun hashCode(): Int = 1118047695

        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_GRABPAY_ON"
    }

    object WalletTopupTopupBoostOn : FeatureFlag<Boolean>(
        key = "app_wallet_topup_topup_boost_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopupBoostOn

        override fun hashCode(): Int = -1854843160

        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_BOOST_ON"
    }

    object WalletTopupTopupShopeepayOn : FeatureFlag<Boolean>(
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

    object WalletTopupTopupTngOn : FeatureFlag<Boolean>(
        key = "app_wallet_topup_topup_tng_on"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletTopupTopupTngOn

        override fun hashCode(): Int = 887662686

        override fun toString(): String = "APP_WALLET_TOPUP_TOPUP_TNG_ON"
    }

    object WalletIconUrls : FeatureFlag<TopupImageUrl?>(
        key = "app_wallet_icon_urls"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WalletIconUrls

        override fun hashCode(): Int = 2070983643

        override fun toString(): String = "APP_WALLET_ICON_URLS"
    }

    object WeakInternetOutage : FeatureFlag<Boolean>(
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
    object WelcomeMobileNumberTextfield : FeatureFlag<String?>(
        key = "app_welcome_mobile_number_textfield"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WelcomeMobileNumberTextfield

        override fun hashCode(): Int = -2470464

        override fun toString(): String = "APP_WELCOME_MOBILE_NUMBER_TEXTFIELD"
    }

    object WelcomeScreenTitleDescription : FeatureFlag<WelcomeTitleDescription?>(
        key = "app_welcome_screen_title_description"
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is WelcomeScreenTitleDescription

        override fun hashCode(): Int = -1357488298

        override fun toString(): String = "APP_WELCOME_SCREEN_TITLE_DESCRIPTION"
    }

    data object AutoAssistanceServiceMaintenanceMode : FeatureFlag<Boolean>("app_auto_assistance_service_maintenance_mode") {
        override fun toString(): String = "APP_AUTO_ASSISTANCE_SERVICE_MAINTENANCE_MODE"
    }

    /**
     * A nullable T means a read can produce null as well as a parsed TitleDescription. Callers
     * must handle null rather than assume the setting exists.
     */
    data object CafeMesraAcknowledgedStatusInfo : FeatureFlag<TitleDescription?>("app_cafe_mesra_acknowledged_status_info") {
        override fun toString(): String = "APP_CAFE_MESRA_ACKNOWLEDGED_STATUS_INFO"
    }

    data object PaymentQrPayDuitnowOn : FeatureFlag<Boolean>("app_payment_qr_pay_duitnow_on") {
        override fun toString(): String = "APP_PAYMENT_QR_PAY_DUITNOW_ON"
    }

    data object PaymentQrPaySuccessPlaySetelTune : FeatureFlag<Boolean>("app_payment_qr_pay_success_play_setel_tune") {
        override fun toString(): String = "APP_PAYMENT_QR_PAY_SUCCESS_PLAY_SETEL_TUNE"
    }

    /**
     * The String flags carry free text or a value picked up as configured remotely. The observed
     * value is null while none is set, so screens need their own fallback then.
     */
    data object PaymentResendTransactionDetailsVerifyEmailVerification : FeatureFlag<String>("app_payment_resend_transaction_details_verify_email_verification") {
        override fun toString(): String = "APP_PAYMENT_RESEND_TRANSACTION_DETAILS_VERIFY_EMAIL_VERIFICATION"
    }

    data object PaymentScanDuitnowMfaEnabled : FeatureFlag<Boolean>("app_payment_scan_duitnow_mfa_enabled") {
        override fun toString(): String = "APP_PAYMENT_SCAN_DUITNOW_MFA_ENABLED"
    }

    /**
     * This label leaves out the "AT_STATION" part of the key, so anything that derives the remote
     * key from toString() would look up the wrong flag. Read the key from `key` instead.
     */
    data object PaymentStorePaymentOutageAtStationDescription : FeatureFlag<PaymentOutageVariation?>("app_payment_store_payment_outage_at_station_description") {
        override fun toString(): String = "APP_PAYMENT_STORE_PAYMENT_OUTAGE_DESCRIPTION"
    }

    data object PaymentTopupNotification : FeatureFlag<NotificationComponent?>("app_payment_topup_notification") {
        override fun toString(): String = "APP_PAYMENT_TOPUP_NOTIFICATION"
    }

    data object PayGuestIllustration : FeatureFlag<String>("app_pay_guest_illustration") {
        override fun toString(): String = "APP_PAY_GUEST_ILLUSTRATION"
    }

    data object PayHowItWorks : FeatureFlag<ParkingPayHowItWorkSettings?>("app_pay_how_it_works") {
        override fun toString(): String = "APP_PAY_HOW_IT_WORKS"
    }

    data object PayPaymentMethodSelectionCardEkycBannerEnable : FeatureFlag<Boolean>("app_pay_payment_method_selection_card_ekyc_banner_enable") {
        override fun toString(): String = "APP_PAY_PAYMENT_METHOD_SELECTION_CARD_EKYC_BANNER_ENABLE"
    }

    data object PersonalisationShopHomepage : FeatureFlag<ShopHomePageSettings?>("app_personalisation_shop_homepage") {
        override fun toString(): String = "APP_PERSONALISATION_SHOP_HOMEPAGE"
    }

    data object PersonalisationTilesHomepage : FeatureFlag<Boolean>("app_personalisation_tiles_homepage") {
        override fun toString(): String = "APP_PERSONALISATION_TILES_HOMEPAGE"
    }

    data object PlacesCanDisplayByList : FeatureFlag<Boolean>("app_places_can_display_by_list") {
        override fun toString(): String = "APP_PLACES_CAN_DISPLAY_BY_LIST"
    }

    data object PreferenceMfaChecks : FeatureFlag<Boolean>("app_preference_mfa_checks") {
        override fun toString(): String = "APP_PREFERENCE_MFA_CHECKS"
    }

    data object ProfileEnableChangeMobileNumberAutomation : FeatureFlag<Boolean>("app_profile_enable_change_mobile_number_automation") {
        override fun toString(): String = "APP_PROFILE_ENABLE_CHANGE_MOBILE_NUMBER_AUTOMATION"
    }

    data object ProfileMfaChecks : FeatureFlag<Boolean>("app_profile_mfa_checks") {
        override fun toString(): String = "APP_PROFILE_MFA_CHECKS"
    }

    /**
     * The value is a structured object rather than a plain switch. Changing the fields of
     * PubSubChannelSwitcher changes what remote payload this flag can decode.
     */
    data object PubsubUserSpecificChannelSwitch : FeatureFlag<PubSubChannelSwitcher?>("app_pubsub_user_specific_channel_switch") {
        override fun toString(): String = "APP_PUBSUB_USER_SPECIFIC_CHANNEL_SWITCH"
    }

    data object ReachDormantPushNotification : FeatureFlag<DormantNotifications?>("app_reach_dormant_push_notification") {
        override fun toString(): String = "APP_REACH_DORMANT_PUSH_NOTIFICATION"
    }

    data object RedeemPointsOutage : FeatureFlag<FeatureOutageSetting?>("app_redeem_points_outage") {
        override fun toString(): String = "APP_REDEEM_POINTS_OUTAGE"
    }

    /**
     * This flag is typed by a class from account.settings, outside the com.alsaria.zap packages
     * that the other settings types come from. Moving that class changes this import, not the key.
     */
    data object RequirePinOnStreetSettings : FeatureFlag<PinOnStreetParkingConfig?>("app_require_pin_on_street_settings") {
        override fun toString(): String = "APP_REQUIRE_PIN_ON_STREET_SETTINGS"
    }

    data object RequirePinSettingsDescription : FeatureFlag<String?>("app_require_pin_settings_description") {
        override fun toString(): String = "APP_REQUIRE_PIN_SETTINGS_DESCRIPTION"
    }

    data object RequirePinStorePurchaseSettings : FeatureFlag<String?>("app_require_pin_store_purchase_settings") {
        override fun toString(): String = "APP_REQUIRE_PIN_STORE_PURCHASE_SETTINGS"
    }

    data object RetailFleetEnableCardlessSmartpay : FeatureFlag<Boolean>("app_retail_fleet_enable_cardless_smartpay") {
        override fun toString(): String = "APP_RETAIL_FLEET_ENABLE_CARDLESS_SMARTPAY"
    }

    data object RetailFuelOrderEinvoicingInstruction : FeatureFlag<EInvoiceInstructionSetting?>("app_retail_fuel_order_einvoicing_instruction") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_EINVOICING_INSTRUCTION"
    }

    data object RetailFuelOrderEnablePointRedemption : FeatureFlag<Boolean>("app_retail_fuel_order_enable_point_redemption") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_ENABLE_POINT_REDEMPTION"
    }

    data object RetailFuelOrderEnableSkuLock : FeatureFlag<Boolean>("app_retail_fuel_order_enable_sku_lock") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_ENABLE_SKU_LOCK"
    }

    data object RetailFuelOrderFulltankInfo : FeatureFlag<String>("app_retail_fuel_order_fulltank_info") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_FULLTANK_INFO"
    }

    /**
     * The label here ends in "LIMIT_CARD_TERUS", while the key has "limit_prompt_cardterus". They
     * cannot be converted into each other mechanically, so keep both spellings as written when
     * renaming.
     */
    data object RetailFuelOrderFulltankLimitPromptCardterus : FeatureFlag<Boolean>("app_retail_fuel_order_fulltank_limit_prompt_cardterus") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_FULLTANK_LIMIT_CARD_TERUS"
    }

    /**
     * The "prompt" part of the key is missing from this label, the same mismatch as the card
     * variant above. Two flags that differ only in their last word must keep distinct keys and
     * distinct labels.
     */
    data object RetailFuelOrderFulltankLimitPromptWallet : FeatureFlag<Boolean>("app_retail_fuel_order_fulltank_limit_prompt_wallet") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_FULLTANK_LIMIT_WALLET"
    }

    data object RetailFuelOrderFulltankTopupOptionBottomSheet : FeatureFlag<com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption?>("app_retail_fuel_order_fulltank_topup_option_bottom_sheet") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_FULLTANK_TOPUP_OPTION_BOTTOM_SHEET"
    }

    data object RetailFuelOrderGpsValidationRange : FeatureFlag<FuelPurchaseGpsValidationParameters?>("app_retail_fuel_order_gps_validation_range") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_GPS_VALIDATION_RANGE"
    }

    internal data object RetailFuelOrderMinimumFuelOrderAmount : FeatureFlag<FuelPurchaseMinimumAmount?>("app_retail_fuel_order_minimum_fuel_order_amount") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_MINIMUM_FUEL_ORDER_AMOUNT"
    }

    /**
     * The value is untyped list-of-maps data, so callers must read and cast each entry themselves;
     * the map keys and values carry no compile-time types.
     */
    data object APP_ROAD_TAX_DISPLAY_ENTRY_POINT : FeatureFlag<List<Map<*, *>>>(key = "app_road_tax_display_entry_point")

    /**
     * The key ends in "checks" while the object name is singular; the key string is what gets
     * looked up remotely, so renaming one to match the other changes which flag is read.
     */
    data object APP_SECURITY_MFA_CHECK : FeatureFlag<Boolean>(key = "app_security_mfa_checks")

    data object APP_SETEL_QR_OUTAGE : FeatureFlag<Boolean>(key = "app_setel_qr_outage")

    data object APP_SETEL_WALLET_FUEL_OUTAGE : FeatureFlag<Boolean>(key = "app_setel_wallet_fuel_outage")

    data object APP_SETEL_WALLET_OUTAGE : FeatureFlag<Boolean>(key = "app_setel_wallet_outage")

    data object APP_SMARTPAY_PASSTHROUGH_OUTAGE : FeatureFlag<Boolean>(key = "app_smartpay_passthrough_outage")

    /**
     * Nullable type: a missing or empty theme comes back as null, and callers must handle that
     * case rather than expect a default theme.
     */
    data object APP_SPLASH_CUSTOM_THEME : FeatureFlag<ThematicSplashScreen?>(key = "app_splash_custom_theme")

    /**
     * Unlike the nullable card flags, this one is typed non-null, so whatever reads it has to
     * produce a ParcelSettings value even when the flag is absent.
     */
    data object APP_STATION_SEND_PARCEL : FeatureFlag<ParcelSettings>(
        key = "app_station_send_parcel",
    )

    data object APP_SUPPORT_HELP_CENTRE_LOCALES : FeatureFlag<List<Map<*, *>>>(key = "app_support_help_centre_locales")

    /**
     * Nullable, like the other card content flags below, so a card can be left without a URL.
     */
    data object APP_SUPPORT_HELP_CHANGE_MOBILE_NUMBER_CARD_CONTENT_URL : FeatureFlag<CardContentUrl?>(
        key = "app_support_help_change_mobile_number_card_content_url",
    )

    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_ACCESS : FeatureFlag<Boolean>(key = "app_support_help_submit_receipt_access")

    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_CTA : FeatureFlag<MultilingualText?>(key = "app_support_help_submit_receipt_card_content_cta")

    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_DESCRIPTION : FeatureFlag<MultilingualText?>(key = "app_support_help_submit_receipt_card_content_description")

    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_URL : FeatureFlag<CardContentUrl?>(key = "app_support_help_submit_receipt_card_content_url")

    /**
     * The key contains "card_content_header" although the object name drops "CONTENT"; keep the
     * key as written when renaming the object.
     */
    data object APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_HEADER : FeatureFlag<MultilingualText?>(key = "app_support_help_submit_receipt_card_content_header")

    data object APP_SUPPORT_HELP_WHEN_MAINTENANCE : FeatureFlag<Boolean>(key = "app_support_help_when_maintenance")

    /**
     * Non-null type: each support URL flag must always resolve to a SetelSupportUrl.
     */
    data object APP_SUPPORT_MORE_HELP_CENTRE_URL : FeatureFlag<SetelSupportUrl>(key = "app_support_more_help_centre_url")

    data object APP_SUPPORT_REPORT_PROBLEM : FeatureFlag<SetelSupportUrl>(key = "app_support_report_problem")

    data object APP_SUPPORT_SHARE_FEEDBACK : FeatureFlag<SetelSupportUrl>(key = "app_support_share_feedback")

    data object APP_SUPPORT_SHOW_HELP_ARTICLE_EDIT_PROFILE : FeatureFlag<Boolean>(key = "app_support_show_help_article_edit_profile")

    /**
     * Each top-up outage flag is a separate Boolean per bank; adding a bank means adding its own
     * object and key.
     */
    data object APP_TOPUP_AFFINBANKBERHAD_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_affinbankberhad_outage")

    data object APP_TOPUP_ALLIANCEBANK_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_alliancebank_outage")

    data object APP_TOPUP_AMBANK_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_ambank_outage")

    data object APP_TOPUP_ARGOBANK_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_argobank_outage")

    data object APP_TOPUP_BANKISLAM_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_bankislam_outage")

    data object APP_TOPUP_BANKMUAMALAT_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_bankmuamalat_outage")

    data object APP_TOPUP_BANKRAKYAT_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_bankrakyat_outage")

    data object APP_TOPUP_BANKSIMPANANNASIONAL_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_banksimpanannasional_outage")

    data object APP_TOPUP_BANK_OF_CHINA_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_bank_of_china_outage")

    data object APP_TOPUP_CARDTERUS_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_cardterus_outage")

    data object APP_TOPUP_CIMBBANK_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_cimbbank_outage")

    data object APP_TOPUP_HONGLEONGBANK_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_hongleongbank_outage")

    data object APP_TOPUP_HSBCBANK_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_hsbcbank_outage")

    data object APP_TOPUP_KUWAITFINANCEHOUSE_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_kuwaitfinancehouse_outage")

    data object APP_TOPUP_LANDING_EWALLET_INFO : FeatureFlag<Boolean>(key = "app_topup_landing_ewallet_info")

    data object APP_TOPUP_MAYBANK_OUTAGE : FeatureFlag<Boolean>(key = "app_topup_maybank_outage")

    data object APP_REWARDS_PAGE_LABEL_CONTROL : FeatureFlag<MultilingualText>(
        key = "app_rewards_page_label_control",
    )

    data object APP_REWARDS_RAF_TITLE : FeatureFlag<String>(
        key = "app_rewards_raf_title",
    )

    data object APP_REWARDS_RAF_DESCRIPTION : FeatureFlag<String>(
        key = "app_rewards_raf_description",
    )

    data object APP_REWARDS_RAF_YOUR_REFERRALS : FeatureFlag<String>(
        key = "app_rewards_raf_your_referrals",
    )

    data object APP_REWARDS_RAF_REFERRALS_PURCHASED : FeatureFlag<String>(
        key = "app_rewards_raf_referrals_purchased",
    )

    data object APP_REWARDS_RAF_REFERRALS_REGISTERED : FeatureFlag<String>(
        key = "app_rewards_raf_referrals_registered",
    )

    data object APP_REWARDS_RAF_TNC_BUTTON : FeatureFlag<TncContent>(
        key = "app_rewards_raf_tnc_button",
    )

    data object APP_REWARDS_RAF_ILLUSTRATION_IMAGE : FeatureFlag<ImageContent>(
        key = "app_rewards_raf_illustration_image",
    )

    data object APP_REWARDS_RAF_COPY_BUTTON : FeatureFlag<String>(
        key = "app_rewards_raf_copy_button",
    )

    data object APP_REWARDS_RAF_SHARING_OPTIONS : FeatureFlag<SharingOptions>(
        key = "app_rewards_raf_sharing_options",
    )

    data object APP_REWARDS_RAF_INVITE_BUTTON : FeatureFlag<String>(
        key = "app_rewards_raf_invite_button",
    )

    data object APP_CAFE_MESRA_OFFER_DISPLAY : FeatureFlag<Boolean>(
        key = "app_cafe_mesra_offer_display",
    )

    data object APP_RISK_CONTROL_KILL_SWITCH_ENABLED : FeatureFlag<Boolean>(
        key = "app_risk_control_kill_switch_enabled",
    )

    /**
     * The key ends in "enabled" while the name ends in "ENABLE". Renaming the object leaves the
     * lookup unchanged, but editing the key points it at a different flag.
     */
    data object APP_RISK_CONTROL_FRAUD_PROFILE_MONTHLY_ANNUAL_LIMIT_ENABLE : FeatureFlag<Boolean>(
        key = "app_risk_control_fraud_profile_monthly_annual_limit_enabled",
    )

    data object APP_RISK_CONTROL_FRAUD_PROFILE_TOPUP_RESTRICTION_DESCRIPTION : FeatureFlag<MultilingualText>(
        key = "app_risk_control_fraud_profile_topup_restriction_description",
    )

    /**
     * The key carries an extra "_description" suffix that the name lacks, so search by the key
     * string when tracing where this value is set.
     */
    data object APP_RISK_CONTROL_FRAUD_PROFILE_WALLET_CHARGE_RESTRICTION_ERROR : FeatureFlag<MultilingualText>(
        key = "app_risk_control_fraud_profile_wallet_charge_restriction_error_description",
    )

    /**
     * The value is read as an Int, so the stored flag must be a whole number for the read to
     * succeed as this type.
     */
    data object APP_RISK_CONTROL_FRAUD_PROFILE_SUPPORTED_ANDROID_OS_VERSION : FeatureFlag<Int>(
        key = "app_risk_control_fraud_profile_supported_android_os_version",
    )

    data object APP_RISK_CONTROL_COOLING_PERIOD_LINKING_TRUST_DEVICE : FeatureFlag<DescriptionConfig>(
        key = "app_risk_control_cooling_period_linking_trust_device",
    )

    data object APP_RISK_CONTROL_VISIT_HELP_CENTRE_URL : FeatureFlag<String>(
        key = "app_risk_control_visit_help_centre_url",
    )

    data object APP_RISK_CONTROL_ACCOUNT_AUTO_TOPUP_AUTHENTICATION_ENABLE : FeatureFlag<AutoTopUpConfig>(
        key = "app_risk_control_account_auto_topup_authentication_enable",
    )

    data object APP_RISK_CONTROL_ACCOUNT_BIOMETRICS_PROMPT_ENABLED : FeatureFlag<Boolean>(
        key = "app_risk_control_account_biometrics_prompt_enabled"
    )

    data object APP_RISK_CONTROL_COOLING_PERIOD_HELP_ARTICLE_URL : FeatureFlag<String>(
        key = "app_risk_control_cooling_period_help_article_url"
    )

    /**
     * The name says REWARDS, but the key uses the singular "app_reward_" prefix. Both spellings
     * appear in this file, so copy keys exactly rather than deriving them from names.
     */
    data object APP_REWARDS_DELAY_TRANSACTION : FeatureFlag<Boolean>(
        key = "app_reward_delay_transaction",
    )

    /**
     * The key has an "_r2" suffix, so this object reads that variant of the banner flag and not
     * any key without the suffix.
     */
    data object APP_REWARD_INFO_BANNER : FeatureFlag<ShortcutBanner>(
        key = "app_reward_info_banner_r2",
    )

    data object APP_REWARDS_MESRAREWARDS : FeatureFlag<Boolean>(
        key = "app_rewards_mesrarewards",
    )

    data object APP_REWARD_MESRA_BARCODE : FeatureFlag<Boolean>(
        key = "app_reward_mesra_barcode",
    )

    data object APP_REWARD_MESRA_CARD_LINKING_BANNER : FeatureFlag<MesraLinkingBannerSettings>(
        key = "app_reward_mesra_card_linking_banner",
    )

    data object APP_REWARD_BADGES : FeatureFlag<Boolean>(
        key = "app_reward_badges",
    )

    data object APP_REWARD_PAGE_BADGE_SECTION : FeatureFlag<com.alsaria.zap.model.launchdarkly.RewardBadgeSection>(
        key = "app_reward_page_badge_section",
    )

    /**
     * The value stays a raw list of untyped maps, so each entry's fields must be cast and checked
     * wherever it is read.
     */
    data object APP_REWARDS_FEATURE_CARDS : FeatureFlag<List<Map<*, *>>>(
        key = "app_rewards_feature_cards",
    )

    data object APP_REWARDS_MULTI_CONTENT_CARDS : FeatureFlag<rewards2.RewardsMultiContentCards>(
        key = "app_rewards_multi_content_cards",
    )

    /**
     * Like the feature cards, entries arrive as untyped maps, and readers have to handle missing
     * or mistyped fields themselves.
     */
    data object APP_REWARDS_MEMBERSHIP_TIPS : FeatureFlag<List<Map<*, *>>>(
        key = "app_rewards_membership_tips",
    )

    data object APP_REWARDS_UNFREEZE_CTA : FeatureFlag<Boolean>(
        key = "app_rewards_unfreeze_cta",
    )

    // region flags named by their callers (key derived from the name)
    data object AUTO_ASSISTANCE_SERVICE_TYPES: FeatureFlag<Boolean>("app_auto_assistance_service_types")

    data object AccountExtraKey :
        FeatureFlag<Boolean>("app_account_extra") {
        override fun toString(): String = "APP_ACCOUNT_EXTRA"
    }

    data object AccumulationLimitDetails :
        FeatureFlag<Boolean>("app_accumulation_limit_details") {
        override fun toString(): String = "APP_ACCUMULATION_LIMIT_DETAILS"
    }

    data object AddCardEncryption :
        FeatureFlag<Boolean>("app_add_card_encryption") {
        override fun toString(): String = "APP_ADD_CARD_ENCRYPTION"
    }

    data object AppVersionKey :
        FeatureFlag<String>("app_app_version") {
        override fun toString(): String = "APP_APP_VERSION"
    }

    data object AutoAssistance :
        FeatureFlag<Boolean>("app_auto_assistance") {
        override fun toString(): String = "APP_AUTO_ASSISTANCE"
    }

    data object AutoAssistanceFeature :
        FeatureFlag<Boolean>("app_auto_assistance_feature") {
        override fun toString(): String = "APP_AUTO_ASSISTANCE_FEATURE"
    }

    data object AutoCreateAccount :
        FeatureFlag<Boolean>("app_auto_create_account") {
        override fun toString(): String = "APP_AUTO_CREATE_ACCOUNT"
    }

    data object AutoTopupEligibilityCheck :
        FeatureFlag<Boolean>("app_auto_topup_eligibility_check") {
        override fun toString(): String = "APP_AUTO_TOPUP_ELIGIBILITY_CHECK"
    }

    data object AutoTopupKycContent :
        FeatureFlag<AutoTopupEligibilityDescriptions>("app_auto_topup_kyc_content") {
        override fun toString(): String = "APP_AUTO_TOPUP_KYC_CONTENT"
    }

    data object BadgeCountDisabled :
        FeatureFlag<Boolean>("app_badge_count_disabled") {
        override fun toString(): String = "APP_BADGE_COUNT_DISABLED"
    }

    data object BannerMessageKey :
        FeatureFlag<MultilingualText>("app_banner_message") {
        override fun toString(): String = "APP_BANNER_MESSAGE"
    }

    data object BannerText :
        FeatureFlag<MultilingualText>("app_banner_text") {
        override fun toString(): String = "APP_BANNER_TEXT"
    }

    data object BlockedFromTopupAndChargeMessage :
        FeatureFlag<MultilingualText>("app_blocked_from_topup_and_charge_message") {
        override fun toString(): String = "APP_BLOCKED_FROM_TOPUP_AND_CHARGE_MESSAGE"
    }

    data object BlockedTopupMessage :
        FeatureFlag<MultilingualText>("app_blocked_topup_message") {
        override fun toString(): String = "APP_BLOCKED_TOPUP_MESSAGE"
    }

    data object CarbonFootprint :
        FeatureFlag<com.alsaria.zap.model.launchdarkly.CarbonFootprint>("app_carbon_footprint") {
        override fun toString(): String = "APP_CARBON_FOOTPRINT"
    }

    data object CardPaymentAllStations :
        FeatureFlag<Boolean>("app_card_payment_all_stations") {
        override fun toString(): String = "APP_CARD_PAYMENT_ALL_STATIONS"
    }

    data object CardlessSmartpay :
        FeatureFlag<Boolean>("app_cardless_smartpay") {
        override fun toString(): String = "APP_CARDLESS_SMARTPAY"
    }

    data object CardlessSmartpayRestriction :
        FeatureFlag<Boolean>("app_cardless_smartpay_restriction") {
        override fun toString(): String = "APP_CARDLESS_SMARTPAY_RESTRICTION"
    }

    data object CircleMaxSpendingLimit :
        FeatureFlag<Float>("app_circle_max_spending_limit") {
        override fun toString(): String = "APP_CIRCLE_MAX_SPENDING_LIMIT"
    }

    data object CircleMemberSpendingLimit :
        FeatureFlag<Float>("app_circle_member_spending_limit") {
        override fun toString(): String = "APP_CIRCLE_MEMBER_SPENDING_LIMIT"
    }

    data object CircleShareReferralCode :
        FeatureFlag<Boolean>("app_circle_share_referral_code") {
        override fun toString(): String = "APP_CIRCLE_SHARE_REFERRAL_CODE"
    }

    data object CirclesInvite :
        FeatureFlag<Boolean>("app_circles_invite") {
        override fun toString(): String = "APP_CIRCLES_INVITE"
    }

    data object CirclesPhoneCheck :
        FeatureFlag<Boolean>("app_circles_phone_check") {
        override fun toString(): String = "APP_CIRCLES_PHONE_CHECK"
    }

    data object CirclesSpendLimit :
        FeatureFlag<Float>("app_circles_spend_limit") {
        override fun toString(): String = "APP_CIRCLES_SPEND_LIMIT"
    }

    data object CirclesSpendingLimit :
        FeatureFlag<Float>("app_circles_spending_limit") {
        override fun toString(): String = "APP_CIRCLES_SPENDING_LIMIT"
    }

    data object CreditCardTopupFee2 :
        FeatureFlag<com.alsaria.zap.model.launchdarkly.CreditCardTopupFee>("app_credit_card_topup_fee2") {
        override fun toString(): String = "APP_CREDIT_CARD_TOPUP_FEE2"
    }

    data object DankeMyltyFlow :
        FeatureFlag<Boolean>("app_danke_mylty_flow") {
        override fun toString(): String = "APP_DANKE_MYLTY_FLOW"
    }

    data object Deliver2MeStores :
        FeatureFlag<Boolean>("app_deliver2_me_stores") {
        override fun toString(): String = "APP_DELIVER2_ME_STORES"
    }

    data object DuitNowCard :
        FeatureFlag<Boolean>("app_duit_now_card") {
        override fun toString(): String = "APP_DUIT_NOW_CARD"
    }

    data object DuitNowPaymentFlag :
        FeatureFlag<Boolean>("app_duit_now_payment") {
        override fun toString(): String = "APP_DUIT_NOW_PAYMENT"
    }

    data object DuitNowRestrictedWalletFlag :
        FeatureFlag<Boolean>("app_duit_now_restricted_wallet") {
        override fun toString(): String = "APP_DUIT_NOW_RESTRICTED_WALLET"
    }

    data object DuitNowSetelWallet :
        FeatureFlag<Boolean>("app_duit_now_setel_wallet") {
        override fun toString(): String = "APP_DUIT_NOW_SETEL_WALLET"
    }

    data object Dunning :
        FeatureFlag<Boolean>("app_dunning") {
        override fun toString(): String = "APP_DUNNING"
    }

    data object DunningEnabled :
        FeatureFlag<Boolean>("app_dunning_enabled") {
        override fun toString(): String = "APP_DUNNING_ENABLED"
    }

    data object EligibilityConfig :
        FeatureFlag<String>("app_eligibility_config") {
        override fun toString(): String = "APP_ELIGIBILITY_CONFIG"
    }

    data object EvCharging :
        FeatureFlag<Boolean>("app_ev_charging") {
        override fun toString(): String = "APP_EV_CHARGING"
    }

    data object FLEET_ACCOUNTS_SYNC: FeatureFlag<Boolean>("app_fleet_accounts_sync")

    data object FleetCardExpiringBannerKey :
        FeatureFlag<Boolean>("app_fleet_card_expiring_banner") {
        override fun toString(): String = "APP_FLEET_CARD_EXPIRING_BANNER"
    }

    data object FleetCardExpiryBanner :
        FeatureFlag<Boolean>("app_fleet_card_expiry_banner") {
        override fun toString(): String = "APP_FLEET_CARD_EXPIRY_BANNER"
    }

    data object FoodDeliveryKey :
        FeatureFlag<FoodDeliverySettings>("app_food_delivery") {
        override fun toString(): String = "APP_FOOD_DELIVERY"
    }

    data object FuelCompleteEnglishSound :
        FeatureFlag<Boolean>("app_fuel_complete_english_sound") {
        override fun toString(): String = "APP_FUEL_COMPLETE_ENGLISH_SOUND"
    }

    data object AllowEnableFuelSubsidy :
        FeatureFlag<Boolean>("app_fuel_subsidy_allow_enable") {
        override fun toString(): String = "APP_FUEL_SUBSIDY_ALLOW_ENABLE"
    }

    data object FuelTypeSelectionByAmount :
        FeatureFlag<Boolean>("app_fuel_type_selection_by_amount") {
        override fun toString(): String = "APP_FUEL_TYPE_SELECTION_BY_AMOUNT"
    }

    data object FuelSubsidyErrorRecheck :
        FeatureFlag<Boolean>("app_fuel_subsidy_error_recheck") {
        override fun toString(): String = "APP_FUEL_SUBSIDY_ERROR_RECHECK"
    }

    data object FuelSubsidyFuelTypes :
        FeatureFlag<FuelSubsidySupportedFuelTypes>("app_fuel_subsidy_fuel_types") {
        override fun toString(): String = "APP_FUEL_SUBSIDY_FUEL_TYPES"
    }

    data object FuelSubsidyOnboarding :
        FeatureFlag<Boolean>("app_fuel_subsidy_onboarding") {
        override fun toString(): String = "APP_FUEL_SUBSIDY_ONBOARDING"
    }

    data object FuelSubsidyPaymentMethodList :
        FeatureFlag<FuelSubsidyPaymentMethods>("app_fuel_subsidy_payment_method_list") {
        override fun toString(): String = "APP_FUEL_SUBSIDY_PAYMENT_METHOD_LIST"
    }

    data object FuelSubsidyRetry :
        FeatureFlag<Boolean>("app_fuel_subsidy_retry") {
        override fun toString(): String = "APP_FUEL_SUBSIDY_RETRY"
    }

    data object FuelSubsidyStationList :
        FeatureFlag<FuelSubsidyStations>("app_fuel_subsidy_station_list") {
        override fun toString(): String = "APP_FUEL_SUBSIDY_STATION_LIST"
    }

    data object FullTankTopup :
        FeatureFlag<com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption>("app_full_tank_topup") {
        override fun toString(): String = "APP_FULL_TANK_TOPUP"
    }

    data object FullTankTopupConfig :
        FeatureFlag<com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption>("app_full_tank_topup_config") {
        override fun toString(): String = "APP_FULL_TANK_TOPUP_CONFIG"
    }

    data object FullTankTopupOption :
        FeatureFlag<com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption>("app_full_tank_topup_option") {
        override fun toString(): String = "APP_FULL_TANK_TOPUP_OPTION"
    }

    data object GiftCardRestriction :
        FeatureFlag<Boolean>("app_gift_card_restriction") {
        override fun toString(): String = "APP_GIFT_CARD_RESTRICTION"
    }

    data object GuestInbox :
        FeatureFlag<Boolean>("app_guest_inbox") {
        override fun toString(): String = "APP_GUEST_INBOX"
    }

    data object HelpCenterUrl :
        FeatureFlag<String>("app_help_center_url") {
        override fun toString(): String = "APP_HELP_CENTER_URL"
    }

    data object HelpCentreUrl :
        FeatureFlag<SetelHelpCentreUrl>("app_help_centre_url") {
        override fun toString(): String = "APP_HELP_CENTRE_URL"
    }

    data object HomeAnnouncement :
        FeatureFlag<MultilingualText>("app_home_announcement") {
        override fun toString(): String = "APP_HOME_ANNOUNCEMENT"
    }

    data object HomeFeatureToggle :
        FeatureFlag<Boolean>("app_home_feature_toggle") {
        override fun toString(): String = "APP_HOME_FEATURE_TOGGLE"
    }

    data object HomeMultilingualText :
        FeatureFlag<MultilingualText>("app_home_multilingual_text") {
        override fun toString(): String = "APP_HOME_MULTILINGUAL_TEXT"
    }

    data object HomeNotice :
        FeatureFlag<MultilingualText>("app_home_notice") {
        override fun toString(): String = "APP_HOME_NOTICE"
    }

    data object HuaweiInAppReview :
        FeatureFlag<Boolean>("app_huawei_in_app_review") {
        override fun toString(): String = "APP_HUAWEI_IN_APP_REVIEW"
    }

    data object INCOMING_BALANCE: FeatureFlag<Boolean>("app_incoming_balance")

    data object InAppReview :
        FeatureFlag<InAppReviewRating>("app_in_app_review") {
        override fun toString(): String = "APP_IN_APP_REVIEW"
    }

    data object InAppReviewRatingConfig :
        FeatureFlag<InAppReviewRating>("app_in_app_review_rating_config") {
        override fun toString(): String = "APP_IN_APP_REVIEW_RATING_CONFIG"
    }

    data object IncomingBalanceFeatureKey :
        FeatureFlag<Boolean>("app_incoming_balance_feature") {
        override fun toString(): String = "APP_INCOMING_BALANCE_FEATURE"
    }

    data object IntFlagKey :
        FeatureFlag<Int>("app_int_flag") {
        override fun toString(): String = "APP_INT_FLAG"
    }

    data object Kyc :
        FeatureFlag<Boolean>("app_kyc") {
        override fun toString(): String = "APP_KYC"
    }

    data object KycBanner :
        FeatureFlag<Boolean>("app_kyc_banner") {
        override fun toString(): String = "APP_KYC_BANNER"
    }

    data object KycCheck :
        FeatureFlag<Boolean>("app_kyc_check") {
        override fun toString(): String = "APP_KYC_CHECK"
    }

    data object KycInvalidDocumentError :
        FeatureFlag<KycInvalidDocumentErrorContent>("app_kyc_invalid_document_error") {
        override fun toString(): String = "APP_KYC_INVALID_DOCUMENT_ERROR"
    }

    data object LinkedCardBalancePrompt :
        FeatureFlag<Boolean>("app_linked_card_balance_prompt") {
        override fun toString(): String = "APP_LINKED_CARD_BALANCE_PROMPT"
    }

    data object Loyalty :
        FeatureFlag<Boolean>("app_loyalty") {
        override fun toString(): String = "APP_LOYALTY"
    }

    data object LoyaltyPointsExpiry :
        FeatureFlag<Boolean>("app_loyalty_points_expiry") {
        override fun toString(): String = "APP_LOYALTY_POINTS_EXPIRY"
    }

    data object MESRA_BANNER_ENABLED: FeatureFlag<Boolean>("app_mesra_banner_enabled")

    data object MESRA_LINKING_BANNER: FeatureFlag<MesraLinkingBannerSettings>("app_mesra_linking_banner")

    data object MIN_INCOMING_BALANCE_VERSION: FeatureFlag<String>("app_min_incoming_balance_version")

    data object MaxMembersPerLevel :
        FeatureFlag<MaxMembersPerLevelSettings>("app_max_members_per_level") {
        override fun toString(): String = "APP_MAX_MEMBERS_PER_LEVEL"
    }

    data object MembershipTierCard :
        FeatureFlag<Boolean>("app_membership_tier_card") {
        override fun toString(): String = "APP_MEMBERSHIP_TIER_CARD"
    }

    data object MesraAccountStatus :
        FeatureFlag<Boolean>("app_mesra_account_status") {
        override fun toString(): String = "APP_MESRA_ACCOUNT_STATUS"
    }

    data object MesraCardBanner :
        FeatureFlag<MesraCardBannerSetting>("app_mesra_card_banner") {
        override fun toString(): String = "APP_MESRA_CARD_BANNER"
    }

    data object MesraExtraKey :
        FeatureFlag<Boolean>("app_mesra_extra") {
        override fun toString(): String = "APP_MESRA_EXTRA"
    }

    data object MesraFeatureFlag :
        FeatureFlag<Boolean>("app_mesra_feature") {
        override fun toString(): String = "APP_MESRA_FEATURE"
    }

    data object MesraLinkingBanner :
        FeatureFlag<MesraLinkingBannerSettings>("app_mesra_linking_banner") {
        override fun toString(): String = "APP_MESRA_LINKING_BANNER"
    }

    data object MesraLinkingEnabled :
        FeatureFlag<Boolean>("app_mesra_linking_enabled") {
        override fun toString(): String = "APP_MESRA_LINKING_ENABLED"
    }

    data object MinIncomingBalanceVersionKey :
        FeatureFlag<String>("app_min_incoming_balance_version") {
        override fun toString(): String = "APP_MIN_INCOMING_BALANCE_VERSION"
    }

    data object MinimumOsVersion :
        FeatureFlag<Int>("app_minimum_os_version") {
        override fun toString(): String = "APP_MINIMUM_OS_VERSION"
    }

    data object MinimumSdkVersion :
        FeatureFlag<Int>("app_minimum_sdk_version") {
        override fun toString(): String = "APP_MINIMUM_SDK_VERSION"
    }

    data object MultiVehicle :
        FeatureFlag<Boolean>("app_multi_vehicle") {
        override fun toString(): String = "APP_MULTI_VEHICLE"
    }

    data object MyVehicleKey :
        FeatureFlag<Boolean>("app_my_vehicle") {
        override fun toString(): String = "APP_MY_VEHICLE"
    }

    data object NOTIFICATION_COMPONENT: FeatureFlag<NotificationComponent>("app_notification_component")

    data object NewPaymentFlow :
        FeatureFlag<Boolean>("app_new_payment_flow") {
        override fun toString(): String = "APP_NEW_PAYMENT_FLOW"
    }

    data object OnStreetPinlessFlag :
        FeatureFlag<String>("app_on_street_pinless") {
        override fun toString(): String = "APP_ON_STREET_PINLESS"
    }

    data object OneTapFuel :
        FeatureFlag<OneTapFuelVariableConfig>("app_one_tap_fuel") {
        override fun toString(): String = "APP_ONE_TAP_FUEL"
    }

    data object OneTapFuelEnabledFlag :
        FeatureFlag<Boolean>("app_one_tap_fuel_enabled") {
        override fun toString(): String = "APP_ONE_TAP_FUEL_ENABLED"
    }

    data object OneTapFuelTypeSelection :
        FeatureFlag<Boolean>("app_one_tap_fuel_type_selection") {
        override fun toString(): String = "APP_ONE_TAP_FUEL_TYPE_SELECTION"
    }

    data object OneTapFuelVariant :
        FeatureFlag<OneTapFuelVariableConfig>("app_one_tap_fuel_variant") {
        override fun toString(): String = "APP_ONE_TAP_FUEL_VARIANT"
    }

    data object OneTapFuellingBanner :
        FeatureFlag<OneTapFuellingBannerSettings>("app_one_tap_fuelling_banner") {
        override fun toString(): String = "APP_ONE_TAP_FUELLING_BANNER"
    }

    data object Parcel :
        FeatureFlag<ParcelSettings>("app_parcel") {
        override fun toString(): String = "APP_PARCEL"
    }

    data object ParkingBanner :
        FeatureFlag<Boolean>("app_parking_banner") {
        override fun toString(): String = "APP_PARKING_BANNER"
    }

    data object ParkingPaymentOptionsEnabled :
        FeatureFlag<Boolean>("app_parking_payment_options_enabled") {
        override fun toString(): String = "APP_PARKING_PAYMENT_OPTIONS_ENABLED"
    }

    data object ParkingSetupFlag :
        FeatureFlag<Boolean>("app_parking_setup") {
        override fun toString(): String = "APP_PARKING_SETUP"
    }

    data object ParkingSetupTitle :
        FeatureFlag<ParkingSetupConfig>("app_parking_setup_title") {
        override fun toString(): String = "APP_PARKING_SETUP_TITLE"
    }

    data object ParkingWalletPaymentEnabled :
        FeatureFlag<Boolean>("app_parking_wallet_payment_enabled") {
        override fun toString(): String = "APP_PARKING_WALLET_PAYMENT_ENABLED"
    }

    data object PayTabTransactionLimitText :
        FeatureFlag<MultilingualText>("app_pay_tab_transaction_limit_text") {
        override fun toString(): String = "APP_PAY_TAB_TRANSACTION_LIMIT_TEXT"
    }

    data object PaymentMethodBannerMessage :
        FeatureFlag<MultilingualText>("app_payment_method_banner_message") {
        override fun toString(): String = "APP_PAYMENT_METHOD_BANNER_MESSAGE"
    }

    data object PaymentMethodFlag :
        FeatureFlag<Boolean>("app_payment_method") {
        override fun toString(): String = "APP_PAYMENT_METHOD"
    }

    data object PaymentMethodSelection :
        FeatureFlag<Boolean>("app_payment_method_selection") {
        override fun toString(): String = "APP_PAYMENT_METHOD_SELECTION"
    }

    data object PaymentUnavailableMessage :
        FeatureFlag<MultilingualText>("app_payment_unavailable_message") {
        override fun toString(): String = "APP_PAYMENT_UNAVAILABLE_MESSAGE"
    }

    data object PersonalisedContent :
        FeatureFlag<Boolean>("app_personalised_content") {
        override fun toString(): String = "APP_PERSONALISED_CONTENT"
    }

    data object PERSONALISED_TOPUP_CAMPAIGN: FeatureFlag<PersonalisationCampaignSetting>("app_personalised_topup_campaign")

    data object PersonalisedFueling :
        FeatureFlag<Boolean>("app_personalised_fueling") {
        override fun toString(): String = "APP_PERSONALISED_FUELING"
    }

    data object PersonalisedPreset :
        FeatureFlag<Boolean>("app_personalised_preset") {
        override fun toString(): String = "APP_PERSONALISED_PRESET"
    }

    data object PersonalisedPresetFuelling :
        FeatureFlag<Boolean>("app_personalised_preset_fuelling") {
        override fun toString(): String = "APP_PERSONALISED_PRESET_FUELLING"
    }

    data object PersonalisedPresetTopup :
        FeatureFlag<Boolean>("app_personalised_preset_topup") {
        override fun toString(): String = "APP_PERSONALISED_PRESET_TOPUP"
    }

    data object PubSubChannels :
        FeatureFlag<PubSubChannelSwitcher>("app_pub_sub_channels") {
        override fun toString(): String = "APP_PUB_SUB_CHANNELS"
    }

    data object PumpSelectLoyalty :
        FeatureFlag<Boolean>("app_pump_select_loyalty") {
        override fun toString(): String = "APP_PUMP_SELECT_LOYALTY"
    }

    data object ReceiptMessage :
        FeatureFlag<String>("app_receipt_message") {
        override fun toString(): String = "APP_RECEIPT_MESSAGE"
    }

    data object RecipientType :
        FeatureFlag<Boolean>("app_recipient_type") {
        override fun toString(): String = "APP_RECIPIENT_TYPE"
    }

    data object ReferralShareMessage :
        FeatureFlag<MultilingualText>("app_referral_share_message") {
        override fun toString(): String = "APP_REFERRAL_SHARE_MESSAGE"
    }

    data object RegistrationAlroVioKey :
        FeatureFlag<Boolean>("app_registration_alro_vio") {
        override fun toString(): String = "APP_REGISTRATION_ALRO_VIO"
    }

    data object RevalidateCardPrompt :
        FeatureFlag<Boolean>("app_revalidate_card_prompt") {
        override fun toString(): String = "APP_REVALIDATE_CARD_PROMPT"
    }

    data object RewardBadgeSection :
        FeatureFlag<com.alsaria.zap.model.launchdarkly.RewardBadgeSection>("app_reward_badge_section") {
        override fun toString(): String = "APP_REWARD_BADGE_SECTION"
    }

    data object RewardsList :
        FeatureFlag<Boolean>("app_rewards_list") {
        override fun toString(): String = "APP_REWARDS_LIST"
    }

    data object SecurityRequirePasscodeAuthentication :
        FeatureFlag<PasscodeSecuritySetting>("app_security_require_passcode_authentication") {
        override fun toString(): String = "APP_SECURITY_REQUIRE_PASSCODE_AUTHENTICATION"
    }

    data object SetelShareParking :
        FeatureFlag<Boolean>("app_setel_share_parking") {
        override fun toString(): String = "APP_SETEL_SHARE_PARKING"
    }

    data object SetelSharePayTab :
        FeatureFlag<Boolean>("app_setel_share_pay_tab") {
        override fun toString(): String = "APP_SETEL_SHARE_PAY_TAB"
    }

    data object SetelShareShopInCar :
        FeatureFlag<Boolean>("app_setel_share_shop_in_car") {
        override fun toString(): String = "APP_SETEL_SHARE_SHOP_IN_CAR"
    }

    data object SetelShareStorePurchaseEnabled :
        FeatureFlag<Boolean>("app_setel_share_store_purchase_enabled") {
        override fun toString(): String = "APP_SETEL_SHARE_STORE_PURCHASE_ENABLED"
    }

    data object SettingsAdditionalKey :
        FeatureFlag<Boolean>("app_settings_additional") {
        override fun toString(): String = "APP_SETTINGS_ADDITIONAL"
    }

    data object SettingsExtraKey :
        FeatureFlag<Boolean>("app_settings_extra") {
        override fun toString(): String = "APP_SETTINGS_EXTRA"
    }

    data object SettingsOptionalKey :
        FeatureFlag<Boolean>("app_settings_optional") {
        override fun toString(): String = "APP_SETTINGS_OPTIONAL"
    }

    data object ShareLandingPageCopy :
        FeatureFlag<SetelShareLandingPageCopySettings>("app_share_landing_page_copy") {
        override fun toString(): String = "APP_SHARE_LANDING_PAGE_COPY"
    }

    data object ShopInCar :
        FeatureFlag<Boolean>("app_shop_in_car") {
        override fun toString(): String = "APP_SHOP_IN_CAR"
    }

    data object ShopInCarCatalogueNotice :
        FeatureFlag<MultilingualText>("app_shop_in_car_catalogue_notice") {
        override fun toString(): String = "APP_SHOP_IN_CAR_CATALOGUE_NOTICE"
    }

    data object ShopInCarDiscount :
        FeatureFlag<Boolean>("app_shop_in_car_discount") {
        override fun toString(): String = "APP_SHOP_IN_CAR_DISCOUNT"
    }

    data object ShopInCarFleet :
        FeatureFlag<Boolean>("app_shop_in_car_fleet") {
        override fun toString(): String = "APP_SHOP_IN_CAR_FLEET"
    }

    data object ShopInCarFuelCard :
        FeatureFlag<Boolean>("app_shop_in_car_fuel_card") {
        override fun toString(): String = "APP_SHOP_IN_CAR_FUEL_CARD"
    }

    data object ShopInCarFuelPurchase :
        FeatureFlag<Boolean>("app_shop_in_car_fuel_purchase") {
        override fun toString(): String = "APP_SHOP_IN_CAR_FUEL_PURCHASE"
    }

    data object ShopInCarFuelling :
        FeatureFlag<Boolean>("app_shop_in_car_fuelling") {
        override fun toString(): String = "APP_SHOP_IN_CAR_FUELLING"
    }

    data object ShopInCarLinkedCard :
        FeatureFlag<Boolean>("app_shop_in_car_linked_card") {
        override fun toString(): String = "APP_SHOP_IN_CAR_LINKED_CARD"
    }

    data object ShopInCarWalletMessages :
        FeatureFlag<Boolean>("app_shop_in_car_wallet_messages") {
        override fun toString(): String = "APP_SHOP_IN_CAR_WALLET_MESSAGES"
    }

    data object StationFuelingOperatingHours :
        FeatureFlag<Boolean>("app_station_fueling_operating_hours") {
        override fun toString(): String = "APP_STATION_FUELING_OPERATING_HOURS"
    }

    data object StoreEvents :
        FeatureFlag<Boolean>("app_store_events") {
        override fun toString(): String = "APP_STORE_EVENTS"
    }

    data object StorePinlessFlag :
        FeatureFlag<String>("app_store_pinless") {
        override fun toString(): String = "APP_STORE_PINLESS"
    }

    data object StreetParkingAutoRefresh :
        FeatureFlag<Boolean>("app_street_parking_auto_refresh") {
        override fun toString(): String = "APP_STREET_PARKING_AUTO_REFRESH"
    }

    data object TOPUP_ENABLED: FeatureFlag<Boolean>("app_topup_enabled")

    data object TOPUP_INSUFFICIENT_BALANCE: FeatureFlag<Boolean>("app_topup_insufficient_balance")

    data object TOPUP_IXREREX_VERIFICATION: FeatureFlag<Boolean>("app_topup_ixrerex_verification")

    data object TOPUP_LIMIT_MESSAGE: FeatureFlag<MultilingualText>("app_topup_limit_message")

    data object TOPUP_LIMIT_MESSAGE_ENABLED: FeatureFlag<Boolean>("app_topup_limit_message_enabled")

    data object TOPUP_SUBMIT_BLOCKER: FeatureFlag<Boolean>("app_topup_submit_blocker")

    data object TopUp :
        FeatureFlag<Boolean>("app_top_up") {
        override fun toString(): String = "APP_TOP_UP"
    }

    data object TopUpDisabled :
        FeatureFlag<Boolean>("app_top_up_disabled") {
        override fun toString(): String = "APP_TOP_UP_DISABLED"
    }

    data object TopupAndChargeBlockMessage :
        FeatureFlag<MultilingualText>("app_topup_and_charge_block_message") {
        override fun toString(): String = "APP_TOPUP_AND_CHARGE_BLOCK_MESSAGE"
    }

    data object TopupAndChargeBlockedMessage :
        FeatureFlag<MultilingualText>("app_topup_and_charge_blocked_message") {
        override fun toString(): String = "APP_TOPUP_AND_CHARGE_BLOCKED_MESSAGE"
    }

    data object TopupBlockedAndChargeMessage :
        FeatureFlag<MultilingualText>("app_topup_blocked_and_charge_message") {
        override fun toString(): String = "APP_TOPUP_BLOCKED_AND_CHARGE_MESSAGE"
    }

    data object TopupFeeBreakdownConfig :
        FeatureFlag<TopupFeeBreakdown>("app_topup_fee_breakdown_config") {
        override fun toString(): String = "APP_TOPUP_FEE_BREAKDOWN_CONFIG"
    }

    data object VehicleFuelling :
        FeatureFlag<Boolean>("app_vehicle_fuelling") {
        override fun toString(): String = "APP_VEHICLE_FUELLING"
    }

    data object VehicleProfile :
        FeatureFlag<Boolean>("app_vehicle_profile") {
        override fun toString(): String = "APP_VEHICLE_PROFILE"
    }

    data object VehicleFeatureFlag :
        FeatureFlag<Boolean>("app_vehicle_feature") {
        override fun toString(): String = "APP_VEHICLE_FEATURE"
    }

    data object WalletAutoTopupEligibilityErrors :
        FeatureFlag<Boolean>("app_wallet_auto_topup_eligibility_errors") {
        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_ELIGIBILITY_ERRORS"
    }

    data object WalletAutoTopupEnabled :
        FeatureFlag<Boolean>("app_wallet_auto_topup_enabled") {
        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_ENABLED"
    }

    data object WalletAutoTopupLimit :
        FeatureFlag<AutoTopupLimit>("app_wallet_auto_topup_limit") {
        override fun toString(): String = "APP_WALLET_AUTO_TOPUP_LIMIT"
    }

    data object WalletSelection :
        FeatureFlag<Boolean>("app_wallet_selection") {
        override fun toString(): String = "APP_WALLET_SELECTION"
    }

    data object WalletTopupCardsEnabled :
        FeatureFlag<Boolean>("app_wallet_topup_cards_enabled") {
        override fun toString(): String = "APP_WALLET_TOPUP_CARDS_ENABLED"
    }

    data object WalletTopupDebitCardsEnabled :
        FeatureFlag<Boolean>("app_wallet_topup_debit_cards_enabled") {
        override fun toString(): String = "APP_WALLET_TOPUP_DEBIT_CARDS_ENABLED"
    }

    data object ZapSharePaymentFlag :
        FeatureFlag<Boolean>("app_zap_share_payment") {
        override fun toString(): String = "APP_ZAP_SHARE_PAYMENT"
    }
    data object Circles :
        FeatureFlag<Boolean>("app_circles") {
        override fun toString(): String = "APP_CIRCLES"
    }

    data object SubWalletTransfer :
        FeatureFlag<Boolean>("app_sub_wallet_transfer") {
        override fun toString(): String = "APP_SUB_WALLET_TRANSFER"
    }
    // endregion
}
