package app.featureflags

import account.settings.PinOnStreetParkingConfig
import com.alsaria.zap.cstore.purchase.newpurchase.PaymentOutageVariation
import com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption
import com.alsaria.zap.fuel.purchase.FuelPurchaseGpsValidationParameters
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMinimumAmount
import com.alsaria.zap.model.launchdarkly.DormantNotifications
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.NotificationComponent
import com.alsaria.zap.model.launchdarkly.PubSubChannelSwitcher
import com.alsaria.zap.model.launchdarkly.ShopHomePageSettings
import com.alsaria.zap.model.launchdarkly.TitleDescription
import com.alsaria.zap.parking.onstreet.ParkingPayHowItWorkSettings
import my.setel.client.model.orders.EInvoiceInstructionSetting

// Feature flags, each bound to its remote configuration key; T is the type of the flag's value.
sealed class FeatureFlag2<T>(val key: String) {
    /**
     * Each object overrides the data-object toString(), which would otherwise print the Kotlin
     * name, with an upper-case label. For most flags the label is the key in capitals, but a few
     * labels differ from their key, so the label is for display and logs only.
     */
    data object AllowNameUpdate : FeatureFlag2<Boolean>("app_account_allow_name_update") {
        override fun toString(): String = "APP_ACCOUNT_ALLOW_NAME_UPDATE"
    }
    data object AutoAssistanceServiceMaintenanceMode : FeatureFlag2<Boolean>("app_auto_assistance_service_maintenance_mode") {
        override fun toString(): String = "APP_AUTO_ASSISTANCE_SERVICE_MAINTENANCE_MODE"
    }
    /**
     * A nullable T means a read can produce null as well as a parsed TitleDescription. Callers
     * must handle null rather than assume the setting exists.
     */
    data object CafeMesraAcknowledgedStatusInfo : FeatureFlag2<TitleDescription?>("app_cafe_mesra_acknowledged_status_info") {
        override fun toString(): String = "APP_CAFE_MESRA_ACKNOWLEDGED_STATUS_INFO"
    }
    data object PaymentQrPayDuitnowOn : FeatureFlag2<Boolean>("app_payment_qr_pay_duitnow_on") {
        override fun toString(): String = "APP_PAYMENT_QR_PAY_DUITNOW_ON"
    }
    data object PaymentQrPaySuccessPlaySetelTune : FeatureFlag2<Boolean>("app_payment_qr_pay_success_play_setel_tune") {
        override fun toString(): String = "APP_PAYMENT_QR_PAY_SUCCESS_PLAY_SETEL_TUNE"
    }
    /**
     * The String flags carry free text or a value picked up as configured remotely. Because the
     * type is nullable, screens need their own fallback when the value is null.
     */
    data object PaymentResendTransactionDetailsVerifyEmailVerification : FeatureFlag2<String?>("app_payment_resend_transaction_details_verify_email_verification") {
        override fun toString(): String = "APP_PAYMENT_RESEND_TRANSACTION_DETAILS_VERIFY_EMAIL_VERIFICATION"
    }
    data object PaymentScanDuitnowMfaEnabled : FeatureFlag2<Boolean>("app_payment_scan_duitnow_mfa_enabled") {
        override fun toString(): String = "APP_PAYMENT_SCAN_DUITNOW_MFA_ENABLED"
    }
    /**
     * This label leaves out the "AT_STATION" part of the key, so anything that derives the remote
     * key from toString() would look up the wrong flag. Read the key from `key` instead.
     */
    data object PaymentStorePaymentOutageAtStationDescription : FeatureFlag2<PaymentOutageVariation?>("app_payment_store_payment_outage_at_station_description") {
        override fun toString(): String = "APP_PAYMENT_STORE_PAYMENT_OUTAGE_DESCRIPTION"
    }
    data object PaymentTopupNotification : FeatureFlag2<NotificationComponent?>("app_payment_topup_notification") {
        override fun toString(): String = "APP_PAYMENT_TOPUP_NOTIFICATION"
    }
    data object PayGuestIllustration : FeatureFlag2<String?>("app_pay_guest_illustration") {
        override fun toString(): String = "APP_PAY_GUEST_ILLUSTRATION"
    }
    data object PayHowItWorks : FeatureFlag2<ParkingPayHowItWorkSettings?>("app_pay_how_it_works") {
        override fun toString(): String = "APP_PAY_HOW_IT_WORKS"
    }
    data object PayPaymentMethodSelectionCardEkycBannerEnable : FeatureFlag2<Boolean>("app_pay_payment_method_selection_card_ekyc_banner_enable") {
        override fun toString(): String = "APP_PAY_PAYMENT_METHOD_SELECTION_CARD_EKYC_BANNER_ENABLE"
    }
    data object PersonalisationShopHomepage : FeatureFlag2<ShopHomePageSettings?>("app_personalisation_shop_homepage") {
        override fun toString(): String = "APP_PERSONALISATION_SHOP_HOMEPAGE"
    }
    data object PersonalisationTilesHomepage : FeatureFlag2<Boolean>("app_personalisation_tiles_homepage") {
        override fun toString(): String = "APP_PERSONALISATION_TILES_HOMEPAGE"
    }
    data object PlacesCanDisplayByList : FeatureFlag2<Boolean>("app_places_can_display_by_list") {
        override fun toString(): String = "APP_PLACES_CAN_DISPLAY_BY_LIST"
    }
    data object PreferenceMfaChecks : FeatureFlag2<Boolean>("app_preference_mfa_checks") {
        override fun toString(): String = "APP_PREFERENCE_MFA_CHECKS"
    }
    data object ProfileEnableChangeMobileNumberAutomation : FeatureFlag2<Boolean>("app_profile_enable_change_mobile_number_automation") {
        override fun toString(): String = "APP_PROFILE_ENABLE_CHANGE_MOBILE_NUMBER_AUTOMATION"
    }
    data object ProfileMfaChecks : FeatureFlag2<Boolean>("app_profile_mfa_checks") {
        override fun toString(): String = "APP_PROFILE_MFA_CHECKS"
    }
    /**
     * The value is a structured object rather than a plain switch. Changing the fields of
     * PubSubChannelSwitcher changes what remote payload this flag can decode.
     */
    data object PubsubUserSpecificChannelSwitch : FeatureFlag2<PubSubChannelSwitcher?>("app_pubsub_user_specific_channel_switch") {
        override fun toString(): String = "APP_PUBSUB_USER_SPECIFIC_CHANNEL_SWITCH"
    }
    data object ReachDormantPushNotification : FeatureFlag2<DormantNotifications?>("app_reach_dormant_push_notification") {
        override fun toString(): String = "APP_REACH_DORMANT_PUSH_NOTIFICATION"
    }
    data object RedeemPointsOutage : FeatureFlag2<FeatureOutageSetting?>("app_redeem_points_outage") {
        override fun toString(): String = "APP_REDEEM_POINTS_OUTAGE"
    }
    /**
     * This flag is typed by a class from account.settings, outside the com.alsaria.zap packages
     * that the other settings types come from. Moving that class changes this import, not the key.
     */
    data object RequirePinOnStreetSettings : FeatureFlag2<PinOnStreetParkingConfig?>("app_require_pin_on_street_settings") {
        override fun toString(): String = "APP_REQUIRE_PIN_ON_STREET_SETTINGS"
    }
    data object RequirePinSettingsDescription : FeatureFlag2<String?>("app_require_pin_settings_description") {
        override fun toString(): String = "APP_REQUIRE_PIN_SETTINGS_DESCRIPTION"
    }
    data object RequirePinStorePurchaseSettings : FeatureFlag2<String?>("app_require_pin_store_purchase_settings") {
        override fun toString(): String = "APP_REQUIRE_PIN_STORE_PURCHASE_SETTINGS"
    }
    data object RetailFleetEnableCardlessSmartpay : FeatureFlag2<Boolean>("app_retail_fleet_enable_cardless_smartpay") {
        override fun toString(): String = "APP_RETAIL_FLEET_ENABLE_CARDLESS_SMARTPAY"
    }
    data object RetailFuelOrderEinvoicingInstruction : FeatureFlag2<EInvoiceInstructionSetting?>("app_retail_fuel_order_einvoicing_instruction") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_EINVOICING_INSTRUCTION"
    }
    data object RetailFuelOrderEnablePointRedemption : FeatureFlag2<Boolean>("app_retail_fuel_order_enable_point_redemption") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_ENABLE_POINT_REDEMPTION"
    }
    data object RetailFuelOrderEnableSkuLock : FeatureFlag2<Boolean>("app_retail_fuel_order_enable_sku_lock") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_ENABLE_SKU_LOCK"
    }
    data object RetailFuelOrderFulltankInfo : FeatureFlag2<String?>("app_retail_fuel_order_fulltank_info") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_FULLTANK_INFO"
    }
    /**
     * The label here ends in "LIMIT_CARD_TERUS", while the key has "limit_prompt_cardterus". They
     * cannot be converted into each other mechanically, so keep both spellings as written when
     * renaming.
     */
    data object RetailFuelOrderFulltankLimitPromptCardterus : FeatureFlag2<Boolean>("app_retail_fuel_order_fulltank_limit_prompt_cardterus") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_FULLTANK_LIMIT_CARD_TERUS"
    }
    /**
     * The "prompt" part of the key is missing from this label, the same mismatch as the card
     * variant above. Two flags that differ only in their last word must keep distinct keys and
     * distinct labels.
     */
    data object RetailFuelOrderFulltankLimitPromptWallet : FeatureFlag2<Boolean>("app_retail_fuel_order_fulltank_limit_prompt_wallet") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_FULLTANK_LIMIT_WALLET"
    }
    data object RetailFuelOrderFulltankTopupOptionBottomSheet : FeatureFlag2<FullTankTopupOption?>("app_retail_fuel_order_fulltank_topup_option_bottom_sheet") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_FULLTANK_TOPUP_OPTION_BOTTOM_SHEET"
    }
    data object RetailFuelOrderGpsValidationRange : FeatureFlag2<FuelPurchaseGpsValidationParameters?>("app_retail_fuel_order_gps_validation_range") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_GPS_VALIDATION_RANGE"
    }
    data object RetailFuelOrderMinimumFuelOrderAmount : FeatureFlag2<FuelPurchaseMinimumAmount?>("app_retail_fuel_order_minimum_fuel_order_amount") {
        override fun toString(): String = "APP_RETAIL_FUEL_ORDER_MINIMUM_FUEL_ORDER_AMOUNT"
    }

}
