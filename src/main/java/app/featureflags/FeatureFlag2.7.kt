package app.featureflags

import app.miniapp.MiniAppSourceItem
import app.model.parking.ParkingOffStreetSetting
import app.model.parking.QRParkingFlag
import app.remoteconfig.model.FeatureSettings
import com.alsaria.zap.model.launchdarkly.ButtonComponent
import com.alsaria.zap.model.launchdarkly.ParcelSettings
import com.alsaria.zap.model.launchdarkly.PetronasMerchandiseSettings
import com.alsaria.zap.model.launchdarkly.PromotionBannerSettings
import com.alsaria.zap.parking.ParkingMoreSettings
import com.alsaria.zap.parking.ParkingSeasonCard
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSetting

// Feature flags, each bound to its remote key and the type of its value.
sealed class FeatureFlag2<T>(val key: String) {
    /**
     * Each object overrides toString, which replaces the object's class name that a data object
     * would otherwise print. The printed name is kept apart from the key, so renaming the Kotlin
     * object changes neither the key nor the printed name. Apart from IC_NUMBER, each printed name
     * is its key in upper case, so a new flag should follow that pattern.
     */
    data object AccountDeletionEnabled : FeatureFlag2<Boolean>("app_account_account_deletion_enabled") {
        override fun toString() = "APP_ACCOUNT_ACCOUNT_DELETION_ENABLED"
    }

    data object AllowIdentificationNumberUpdate : FeatureFlag2<Boolean>("app_account_allow_identification_number_update") {
        /**
         * This name uses IC_NUMBER while the key spells out identification_number, so the toString
         * value cannot be rebuilt from the key. Anything that looks a flag up by its printed name
         * must use this exact text.
         */
        override fun toString() = "APP_ACCOUNT_ALLOW_IC_NUMBER_UPDATE"
    }

    data object SecurityRequirePasscodeVerification : FeatureFlag2<Boolean>("app_account_security_require_passcode_verification_enabled") {
        override fun toString() = "APP_ACCOUNT_SECURITY_REQUIRE_PASSCODE_VERIFICATION_ENABLED"
    }

    data object AdvertisingContentConfigSelection : FeatureFlag2<Boolean>("app_advertising_content_config_selection") {
        override fun toString() = "APP_ADVERTISING_CONTENT_CONFIG_SELECTION"
    }

    data object MoreMesraMembershipOption : FeatureFlag2<Boolean>("app_more_mesra_membership_option") {
        override fun toString() = "APP_MORE_MESRA_MEMBERSHIP_OPTION"
    }

    /**
     * The value type comes from the type argument, not from the key. Changing it changes what
     * callers get for this flag, and the remote value has to match the new type.
     */
    data object MoreMiniMotorInsurance : FeatureFlag2<MiniAppSourceItem>("app_more_mini_motor_insurance") {
        override fun toString() = "APP_MORE_MINI_MOTOR_INSURANCE"
    }

    data object MoreMiniPetronasMerchandise : FeatureFlag2<PetronasMerchandiseSettings>("app_more_mini_petronas_merchandise") {
        override fun toString() = "APP_MORE_MINI_PETRONAS_MERCHANDISE"
    }

    data object MoreMiniSendParcel : FeatureFlag2<ParcelSettings>("app_more_mini_send_parcel") {
        override fun toString() = "APP_MORE_MINI_SEND_PARCEL"
    }

    /**
     * This flag uses the same ParcelSettings type as MoreMiniSendParcel but reads its own key, so
     * the two can be set apart.
     */
    data object MoreMiniTrackShipment : FeatureFlag2<ParcelSettings>("app_more_mini_track_shipment") {
        override fun toString() = "APP_MORE_MINI_TRACK_SHIPMENT"
    }

    data object MoreParking : FeatureFlag2<ParkingMoreSettings>("app_more_parking") {
        override fun toString() = "APP_MORE_PARKING"
    }

    /**
     * This is a String flag, so its value is used as text rather than read as on or off.
     */
    data object MorePaymentMethodNotification : FeatureFlag2<String>("app_more_payment_method_notification") {
        override fun toString() = "APP_MORE_PAYMENT_METHOD_NOTIFICATION"
    }

    data object MorePreferences : FeatureFlag2<Boolean>("app_more_preferences") {
        override fun toString() = "APP_MORE_PREFERENCES"
    }

    data object MorePreferencesContentFeedOnboarding : FeatureFlag2<Boolean>("app_more_preferences_content_feed_onboarding") {
        override fun toString() = "APP_MORE_PREFERENCES_CONTENT_FEED_ONBOARDING"
    }

    data object MorePreferencesDarkTheme : FeatureFlag2<Boolean>("app_more_preferences_dark_theme") {
        override fun toString() = "APP_MORE_PREFERENCES_DARK_THEME"
    }

    data object MorePreferencesFuel : FeatureFlag2<Boolean>("app_more_preferences_fuel") {
        override fun toString() = "APP_MORE_PREFERENCES_FUEL"
    }

    data object MorePreferencesTopup : FeatureFlag2<Boolean>("app_more_preferences_topup") {
        override fun toString() = "APP_MORE_PREFERENCES_TOPUP"
    }

    data object MoreSecondFeatureCardDisplay : FeatureFlag2<FeatureSettings>("app_more_second_feature_card_display") {
        override fun toString() = "APP_MORE_SECOND_FEATURE_CARD_DISPLAY"
    }

    data object MoreVoucherListTab : FeatureFlag2<Boolean>("app_more_voucher_list_tab") {
        override fun toString() = "APP_MORE_VOUCHER_LIST_TAB"
    }

    data object NotificationMfaChecks : FeatureFlag2<Boolean>("app_notification_mfa_checks") {
        override fun toString() = "APP_NOTIFICATION_MFA_CHECKS"
    }

    /**
     * The onboarding payment flags hold text for one screen each. All but
     * OnboardingPaymentSetupCardCashbackCardsButton are Strings, and that one carries a
     * ButtonComponent instead.
     */
    data object OnboardingPaymentAddCardCompleteContinueButton : FeatureFlag2<String>("app_onboarding_payment_add_card_complete_continue_button") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_ADD_CARD_COMPLETE_CONTINUE_BUTTON"
    }

    data object OnboardingPaymentAddCardCompleteDescription : FeatureFlag2<String>("app_onboarding_payment_add_card_complete_description") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_ADD_CARD_COMPLETE_DESCRIPTION"
    }

    data object OnboardingPaymentAddCardCompleteTitle : FeatureFlag2<String>("app_onboarding_payment_add_card_complete_title") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_ADD_CARD_COMPLETE_TITLE"
    }

    data object OnboardingPaymentSetup : FeatureFlag2<String>("app_onboarding_payment_setup") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP"
    }

    data object OnboardingPaymentSetupCardAddCardButton : FeatureFlag2<String>("app_onboarding_payment_setup_card_add_card_button") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_ADD_CARD_BUTTON"
    }

    /**
     * This is the only flag typed as ButtonComponent. Reading it as a String, as its neighbours
     * are, would not match its declared type.
     */
    data object OnboardingPaymentSetupCardCashbackCardsButton : FeatureFlag2<ButtonComponent>("app_onboarding_payment_setup_card_cashback_cards_button") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_CASHBACK_CARDS_BUTTON"
    }

    data object OnboardingPaymentSetupCardDescription : FeatureFlag2<String>("app_onboarding_payment_setup_card_description") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_DESCRIPTION"
    }

    data object OnboardingPaymentSetupCardSecurePaymentText : FeatureFlag2<String>("app_onboarding_payment_setup_card_secure_payment_text") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_SECURE_PAYMENT_TEXT"
    }

    data object OnboardingPaymentSetupCardSetupLaterButton : FeatureFlag2<String>("app_onboarding_payment_setup_card_setup_later_button") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_SETUP_LATER_BUTTON"
    }

    data object OnboardingPaymentSetupCardTitle : FeatureFlag2<String>("app_onboarding_payment_setup_card_title") {
        override fun toString() = "APP_ONBOARDING_PAYMENT_SETUP_CARD_TITLE"
    }

    data object ParkingHomeOffStreetCard : FeatureFlag2<ParkingOffStreetSetting>("app_parking_home_off_street_card") {
        override fun toString() = "APP_PARKING_HOME_OFF_STREET_CARD"
    }

    data object ParkingHomeOnStreetCard : FeatureFlag2<ParkingOnStreetSetting>("app_parking_home_on_street_card") {
        override fun toString() = "APP_PARKING_HOME_ON_STREET_CARD"
    }

    data object ParkingHomePromoBanner : FeatureFlag2<PromotionBannerSettings>("app_parking_home_promo_banner") {
        override fun toString() = "APP_PARKING_HOME_PROMO_BANNER"
    }

    /**
     * The key keeps "QR" in capitals between lower-case parts, unlike every other key here. Keys
     * are plain strings compared as written, so lower-casing it would point at a different remote
     * entry. The printed name is upper case throughout.
     */
    data object ParkingHomeQrBanner : FeatureFlag2<QRParkingFlag>("app_parking_home_QR_banner") {
        override fun toString() = "APP_PARKING_HOME_QR_BANNER"
    }

    data object ParkingHomeSeasonCard : FeatureFlag2<ParkingSeasonCard>("app_parking_home_season_card") {
        override fun toString() = "APP_PARKING_HOME_SEASON_CARD"
    }

    /**
     * This flag is a Boolean, while the other ParkingHome flags nearby carry structured settings.
     */
    data object ParkingOffStreetMainHomePageTimer : FeatureFlag2<Boolean>("app_parking_off_street_main_home_page_timer") {
        override fun toString() = "APP_PARKING_OFF_STREET_MAIN_HOME_PAGE_TIMER"
    }

}
