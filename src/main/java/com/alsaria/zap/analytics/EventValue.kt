/*
 * Enumerates fixed string values for analytics events, grouped by region into sources, states,
 * registration steps, fingerprint failure reasons and consent links, plus ungrouped flags. Each
 * constant carries one string, and the overridden toString returns that string, so interpolation
 * yields the stored text rather than the constant name. Several constants share the same string,
 * so a string cannot be mapped back to a single constant.
 */
package com.alsaria.zap.analytics

/**
 * The value is private, so toString is the only way to read it, while name still returns the
 * constant identifier, for example SOURCE_HOME_MAP.
 */
enum class EventValue(private val value: String) {
    // region Source
    SOURCE_DEFAULT("default"),
    SOURCE_HOME_MAP("home_map"),
    SOURCE_MENU("menu"),
    SOURCE_MESRA("mesra"),
    SOURCE_PAYMENTS("payments"),
    SOURCE_STATION_LIST("station_list_view"),
    SOURCE_STATION_DETAILS("station_details_view"),
    /**
     * These three values do not echo the constant names, and SOURCE_ADD_VIRTUAL_MESRA_START gives
     * mesra, the same string as SOURCE_MESRA.
     */
    SOURCE_ADD_VIRTUAL_MESRA_ONBOARDING("onboarding"),
    SOURCE_ADD_VIRTUAL_MESRA_SETTINGS("account"),
    SOURCE_ADD_VIRTUAL_MESRA_START("mesra"),
    SOURCE_ACTION_BUTTON("action_button"),
    SOURCE_REMINDER_BAR("reminder_bar"),
    SOURCE_LOGIN("login"),
    SOURCE_PURCHASE("purchase"),
    SOURCE_EDIT_PROFILE("edit_profile"),
    /**
     * Unlike the other sources these three values start with a capital letter, and toString
     * returns them unchanged, so any comparison against these strings must match that case.
     */
    SOURCE_PREFERENCE("Preferences"),
    SOURCE_NOTIFICATION("Notifications"),
    SOURCE_SECURITY("Security"),
    SOURCE_DUITNOW_LIMIT_UPDATE("duitnow_limit_update"),
    SOURCE_AUTO_TOP_UP("auto_top_up"),
    SOURCE_REQUIRE_PASSCODE("require_passcode"),
    SOURCE_ONE_TAP_REFUEL_SET_UP("one_tap_refuel_set_up"),
    SOURCE_CIRCLES("circles"),
    SOURCE_FUEL("fuel"),
    SOURCE_PAYMENT("payment"),
    SOURCE_DEALS_HOME("deals_home"),
    SOURCE_VOUCHER_LIST_PAGE("voucher_list_page"),
    SOURCE_MORE_PAGE("more_page"),
    SOURCE_DEEPLINK("deeplink"),
    SOURCE_SUCCESS_TOAST("success_toast"),
    SOURCE_RECEIPT_DETAIL("receipt_detail"),
    SOURCE_INBOX_PAGE("inbox_page"),
    SOURCE_MORE_HELP("more_help"),
    SOURCE_HELP_CENTRE_TRANSACTION_PAGE("help_centre_transaction_page"),
    SOURCE_DUITNOW("duitnow"),
    SOURCE_DEAL_PURCHASE("deal_purchase"),
    // endregion Source

    // region State
    STATE_PLACING("placing"),
    /**
     * STATE_START, STATE_COMPLETE and STATE_SUCCESS give the same strings as START,
     * REGISTER_STATUS_COMPLETE and SUCCESS.
     */
    STATE_START("start"),
    STATE_CONNECTING("connecting"),
    STATE_ACTIVATING("activating"),
    STATE_READY("ready"),
    STATE_STARTED("started"),
    STATE_COMPLETE("complete"),
    STATE_CANCELLING("cancelling"),
    STATE_ERROR("error"),
    STATE_FAIL("fail"),
    STATE_SUCCESS("success"),
    // endregion State

    // region Registration Status
    REGISTER_STATUS_OTP("otp"),
    REGISTER_STATUS_PIN("pin"),
    REGISTER_STATUS_COMPLETE("complete"),
    REGISTER_STATUS_PROMO("promo"),
    // endregion Registration Status

    // region Fingerprint Failure Reason
    FINGERPRINT_FAIL_TO_ENCRYPT("Failed to encrypt data with generated key"),
    FINGERPRINT_UNABLE_TO_PREPARE_FINGERPRINT_READER("Unable to prepare Fingerprint Reader"),
    FINGERPRINT_FINGERPRINT_MANAGER_IS_NULL("Fingerprint Manager is null during Confirmation/Authorization"),
    FINGERPRINT_IS_CANCELLED("Fingerprint authorization is cancelled"),
    FINGERPRINT_IS_NOT_AVAILABLE("Fingerprint feature not available due to no hardware or has any enrolled fingerprints"),
    FINGERPRINT_NOT_SUPPORTED("Android version is below Marshmallow (6.0)"),
    FINGERPRINT_FAIL_TO_SAVE("Failed to save pin"),
    FINGERPRINT_FAIL_TO_CREATE_KEYSTORE_OR_CIPHER("Failed to create Keystore or Cipher"),
    FINGERPRINT_FAIL_TO_CREATE_KEY("Failed to create encryption key"),
    FINGERPRINT_FAIL_TO_INIT_CIPHER("Failed to init Cipher"),
    FINGERPRINT_DEFAULT_CIPHER_IS_NULL("Default Cipher is null"),
    FINGERPRINT_NO_OP_MODE("Encrypt or Decrypt mode not defined"),
    // endregion Fingerprint Failure Reason

    // region TOS privacy
    REGISTRATION_TOS("tos"),
    REGISTRATION_LEARN_MORE("learn"),
    REGISTRATION_PRIVACY("privacy"),
    // endregion TOS privacy
    TRUE("true"),
    FALSE("false"),
    ALLOWED("allowed"),
    DENIED("denied"),
    NEVER_ASK("never_ask"),
    CUSTOM("custom"),
    PRESET("preset"),
    FILL("fill"),
    BANK_ACCOUNT("bank"),
    CREDIT_CARD("card"),
    SUCCESS("success"),
    JOIN("join"),
    FAILURE("failure"),
    SOURCE_ADD_VIRTUAL_MESRA_REFER("refer_a_friend"),
    SOURCE_PIN("pin"),
    SOURCE_FINGERPRINT("fingerprint"),
    SOURCE_PUBSUB("pub/sub"),
    SOURCE_POLLING("polling"),
    ENABLE("enable"),
    DISABLE("disable"),
    ENABLED("enabled"),
    DISABLED("disabled"),
    START("start"),
    CANCELLED("cancelled"),
    FINGERPRINT("fingerprint"),
    NONE("none"),
    ALWAYS("always"),
    SETEL_QR("Setel QR"),
    WHILE_APP_OPEN("while_app_open"),
    INITIATED("initiated"),
    MENU("menu"),
    FROM_LOYAL_CARD_SETTINGS("loyalty_card_settings"),
    FROM_REWARDS("rewards"),
    RETRY("retry"),
    NOT_SET("Not set"),
    FUEL_PURCHASE("fuel_purchase"),
    SETEL_WALLET("Setel wallet"),
    FUEL_BY_CASH("Amount"),
    FUEL_BY_LITRES("Litres"),
    DELIVER_TO_CAR("deliver_to_car"),
    CATALOGUE_PAGE("catalogue_page"),
    REVIEW_CART_PAGE("review_cart"),
    SOURCE_QUICKLAUNCH_REWARD("quicklaunch_reward"),
    SOURCE_VIEW_MORE("view_more"),
    SOURCE_CATALOGUE_ICON("catalogue_icon"),
    SOURCE_CATALOGUE_PAGE("catalogue_page"),
    SOURCE_DEALS_MAIN_PAGE("deals_main_page"),
    SOURCE_FLASH_DEALS("flash_deals"),
    SOURCE_SEARCH_RESULTS("search_results"),
    RATED("rated"),
    LATER("later"),
    FAB_IMPRESSION("impressions"),
    /**
     * The semicolon ends the entry list and is required because the enum declares a member after
     * its constants.
     */
    ;

    /**
     * Returns the stored string instead of the constant name, so SOURCE_HOME_MAP prints as
     * home_map.
     */
    override fun toString(): String {
        return value
    }
}
