package app.featureflags

import com.alsaria.zap.ewallet.walletdetail.WalletDetailSettings
import com.alsaria.zap.model.launchdarkly.DuitNowIdSettings
import com.alsaria.zap.model.launchdarkly.DuitNowMaintenanceSettings
import com.alsaria.zap.model.launchdarkly.DuitNowNadActivationBannerSettings
import com.alsaria.zap.model.launchdarkly.DuitNowTransferSettings
import com.alsaria.zap.model.launchdarkly.DynamicHomepageSettings
import com.alsaria.zap.model.launchdarkly.EditProfileRequestDetailsChangeBannerSettings
import com.alsaria.zap.model.launchdarkly.EditProfileVerifyEmailBottomSheetSettings
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.settings.duitnow.DuitNowTransactionLimitsSettings
import com.alsaria.zap.settings.duitnow.transactionlimit.DuitNowBannerSettings
import com.alsaria.zap.settings.duitnow.transactionlimit.DuitNowTransactionCopies
import ekycintro.EkycBenefitList
import ekycverification.EkycVerificationVolumeContent
import app.remoteconfig.model.TitleToggleConfig

// Remote feature flags: each object holds the flag's key and the type of its value.
sealed class FeatureFlag<T : Any>(val key: String) {

    /**
     * The key is the string looked up remotely, and toString is only a readable name. Changing the
     * key string changes which remote value is read, while changing toString does not. Overriding
     * toString replaces the data object default, which would print the simple object name instead.
     */
    data object AccountDeletionEnabled : FeatureFlag<Boolean>("app_account_account_deletion_enabled") {
        override fun toString(): String = "APP_ACCOUNT_ACCOUNT_DELETION_ENABLED"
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
        FeatureFlag<EkycBenefitList>("app_ekyc_introduction_benefit_list") {
        override fun toString(): String = "APP_EKYC_INTRODUCTION_BENEFIT_LIST"
    }
}
