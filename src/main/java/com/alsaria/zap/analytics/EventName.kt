package com.alsaria.zap.analytics

/**
 * Each constant's string is the event name sent to analytics, and toString() returns it, so
 * renaming a constant is safe but editing a string starts a new event series and splits reporting
 * from older data.
 */
enum class EventName(private val value: String) {
    // region Login
    WELCOME_TUTORIAL_START("welcome_tutorial_start"),
    WELCOME_TUTORIAL_1("welcome_tutorial_1"),
    WELCOME_TUTORIAL_2("welcome_tutorial_2"),
    WELCOME_TUTORIAL_3("welcome_tutorial_3"),
    WELCOME_TUTORIAL_4("welcome_tutorial_4"),
    WELCOME_TUTORIAL_5("welcome_tutorial_5"),
    WELCOME_TUTORIAL_6("welcome_tutorial_6"),
    WELCOME_TUTORIAL_7("welcome_tutorial_7"),
    WELCOME_LANGUAGE_SET("welcome_language_set"),

    REGISTRATION_TIME("registration_event_time"),
    /**
     * The "registration_event_time" and "login_event_time" strings do not follow the constant
     * names, so search by string, not by constant, when matching dashboard events.
     */
    REGISTRATION_FORM_SUBMIT("registration_form_submit"), // Phone entry screen - clicking "Next" button & the call is successful
    REGISTRATION_PIN_SUBMIT("registration_pin_submit"), // PIN entry screen - clicking "Next" button & the call is successful
    REGISTRATION_OTP_SUBMIT("registration_otp_submit"), // OTP screen via SMS - clicking the OTP was entered, "Next" button & the call is successful (binding pop-up page)
    REGISTRATION_OTP_RESEND("registration_otp_resend"),
    REGISTRATION_LANGUAGE_SET("registration_language_set"),

    // Onboarding / Login
    ONBOARDING_TIME_EVENT("onboarding_time_event"), // Report the session time after onboarding screen
    ONBOARDING_START_VIEW("onboarding_start_view"), // Entering the onboarding screen
    ONBOARDING_CC_ADD("onboarding_cc_add"), // Clicking to add credit card button on the first onboarding screen
    ONBOARDING_CC_ADD_CARD("onboarding_cc_add_card"), // Adding credit card - after successfully clicking "Save" (card info stored)
    ONBOARDING_CC_ADD_CARD_FINISHED("onboarding_cc_add_finished"), // Clicking "Finish" when adding a credit card - which means the card is added successfully.
    ONBOARDING_CC_ADD_CARD_CANCELLED("onboarding_cc_add_cancelled"), // Clicking "X" when adding a credit card - which means the card is not added successfully.
    ONBOARDING_CC_TOP_UP("onboarding_cc_top_up"), // Topping up onboarding credit card priority complete
    ONBOARDING_MESRA_ADD("onboarding_mesra_add"), // Activating Mesra physical card - checking physical card success - will add the Virtual mesra then - check mesra_status & has_mesra
    ONBOARDING_MESRA_ADD_CANCELLED("onboarding_mesra_add_cancelled"), // Failed to enter the correct parameter (no Mesra card)
    ONBOARDING_LOCATION_ENABLED("onboarding_location_enabled"), // Location granted - report at_location
    ONBOARDING_SKIPPED("onboarding_skipped"), // Clicking skipping the onboarding screen
    ONBOARDING_FIRST_CHOICE_PETROL("onboarding_first_choice_petrol"), // Making first fuel purchase in the complete onboarding page
    ONBOARDING_FINISHED("onboarding_finished"), // Checklist complete

    // Onboarding Invite Code
    ONBOARDING_SCREEN_CREDIT_CARD("onboarding_screen_credit_card"), // Viewing the CC setup page
    ONBOARDING_SCREEN_MESRA("onboarding_screen_mesra"), // Viewing the Mesra setup page
    ONBOARDING_SCREEN_LOCATION("onboarding_screen_location"), // Viewing the Location setup page
    ONBOARDING_SCREEN_COMPLETE("onboarding_screen_complete"), // Viewing the onboarding complete page

    // Onboarding feature flag
    APP_FLAG_ACCOUNTS_ONBOARDING_PAYMENT_SETUP_DISABLE("app_flag_accounts_onboarding_payment_setup_disable"),
    /**
     * These three onboarding flag constants name the state of a payment setup flag, not a user
     * action; the value sent is the flag state string itself.
     */
    APP_FLAG_ACCOUNTS_ONBOARDING_PAYMENT_SETUP_WITH_TOPUP(
        "app_flag_accounts_onboarding_payment_setup_card_with_topup"
    ),
    APP_FLAG_ACCOUNTS_ONBOARDING_PAYMENT_SETUP_CARD_ONLY(
        "app_flag_accounts_onboarding_payment_setup_card_only"
    ),

    LOGIN_TIME("login_event_time"),
    FORCE_LOGOUT("force_logout"),
    LOGOUT("logout"),
    LOGIN_PIN_ERROR_VIEW("login_pin_error_view"), // - PIN entry screen - submitting the wrong PIN
    REGISTRATION_PIN_ERROR_VIEW("registration_pin_error_view"), // Set up PIN screen - submitting the wrong PIN
    LOGIN_PIN_SUBMIT("login_pin_submit"),
    // endregion Login

    // region Menu
    MENU_TOPUP("top_up_start"), // accessing top-up tab
    MENU_HOME("home_start"), // accessing Home tab
    MENU_PAYMENTS("payments_start"), // Open the payments page
    MENU_MESRA_CARD("mesra_card_start"), // accessing Mesra tab
    MENU_REWARDS("rewards_start"), // accessing Reward tab
    MENU_TUTORIAL("tutorial_start"), // accessing tutorial tab
    MENU_SETTINGS("settings_start"), // accessing Setting tab
    MENU_HELP("help_start"), // accessing help tab
    /**
     * MENU_LOGOUT and LOGOUT both report "logout", so the analytics side cannot tell the two
     * apart; give one its own string if they must be counted separately.
     */
    MENU_LOGOUT("logout"), // accessing individual logout
    APP_TUTORIAL_START("app_tutorial_start"), // submitting Permission screen
    APP_SUPPORT_SHARE_FEEDBACK_ACCESS("app_support_share_feedback_access"), // accessing share feedback option in the help page
    APP_SUPPORT_REPORT_A_PROBLEM_ACCESS("app_support_report_a_problem_access"), // accessing report a problem option in the help page
    EXTERNAL_ORDERS_SUBMITTED("external_orders_submitted"), // Submitting external online order (i.e. FoodPanda)
    // endregion Menu

    // region Topup
    TOPUP_SUBMIT("topup_submit"), // hitting the 2nd step top-up button
    TOPUP_CARD_ADD_FINISHED("topup_card_add_finished"), // Finish success adding credit card in top-up
    TOPUP_PROCESS_STATE("topup_process_state"), // Checking the transaction amount once shown
    /**
     * This value carries the "app_payment_" prefix while the other top-up events start with
     * "topup_", so prefix filters on "topup_" will miss it.
     */
    TOPUP_PENDING_ONLINE_BANKING("app_payment_topup_pending_online_banking"), // Reported once pending Online Banking Transaction
    // endregion Topup

    // region Payments
    PAYMENTS_VIEW("payments_view"),
    PAYMENT_CARDS_START("payment_cards_start"), // Open the saved cards page by clicking the button
    PAYMENT_CARDS_VIEW("payment_cards_view"), // Viewing the card page
    PAYMENT_CARD_ADD_SUBMIT("payment_card_add_submit"), // Reported once clicking the add card in the payment page
    PAYMENT_CARD_EDIT_SUBMIT("payment_card_edit_submit"), // Set as a preferred payment card clicking the radio button
    PAYMENT_INCOMING_BALANCE_VIEW("payments_incoming_balance_view"), // Checking the status of top-up once returning from bank page
    STORE_ORDER_OTAC_REFRESH("app_store_order_otac_refresh"), // Refreshing OTAC on the transaction details page
    STORE_ORDER_CANCEL("app_store_order_cancel"), // Cancel the order, either from the modal or transaction code details page
    STORE_ORDER_STATE("app_store_order_state"), // Calling order state api
    // endregion Payments

    // region Mesra
    MESRA_NEW_START("mesra_new_start"), // Add new Virtual Mesra Card
    MESRA_HOME_VIEW("mesra_home_view"), // Viewing the Mesra main screen
    MESRA_FULL_SCREEN_OWNER("mesra_full_screen_owner"), // Opening the full-screen barcode of the card linked to the account
    MESRA_FULL_SCREEN_NOT_OWNER("mesra_full_screen_not_owner"), // Opening the full-screen barcode of a card not linked to the account
    MESRA_GUIDE_VIEW("mesra_guide_view"), // Viewing the Mesra guide page
    MESRA_NEW_REGISTRATION_VIEW("mesra_new_registration_view"), // Viewing the Mesra new registration page
    MESRA_NEW_FINISHED("mesra_new_finished"), // Clicking "Finish" when adding a Mesra Card - which means the card is added successfully.
    MESRA_REDEMPTION_START("mesra_redemption_start"), // Starting the checkout process when clicked "Redeem"
    MESRA_REDEMPTION_STATE("mesra_redemption_state"), // Finishing redemption - or cancelling the redemption
    MESRA_EDIT_SUBMIT("mesra_edit_submit"), // Update Mesra Card Name
    MESRA_TRANSACTION_DETAILS_VIEW("mesra_transaction_details_view"), // Viewing the transaction page
    /**
     * The string says "loyalty_card" where the constant says MESRA; the string is what reaches
     * analytics.
     */
    MESRA_SWITCH_PHYSICAL("app_loyalty_card_switch_physical"), // Reported when clicking the "Click Here" in the finish mesra state
    MESRA_SWITCH_PHYSICAL_STATE("app_loyalty_card_switch_physical_state"), // Add virtual mesra card or clicking cancel in the popup
    APP_REWARD_MESRA_CARD_LINKING_BANNER_LINK_NOW("app_reward_mesra_card_linking_banner_link_now"), // Link a Mesra card
    APP_REWARD_MESRA_CARD_LINKING_BANNER_ACTIVATE("app_reward_mesra_card_linking_banner_activate"), // Activate a Mesra card
    APP_REWARD_MESRA_CARD_LINKING_BANNER_CLOSE("app_reward_mesra_card_linking_banner_close"), // close the card linking banner
    APP_REWARD_MESRA_ANNOUNCEMENT_CLOSE("app_reward_mesra_announcement_close"), // close the Mesra tab announcement
    // endregion Mesra

    // region Settings
    SETTINGS_MAIN_VIEW("settings_main_view"), // Viewing the main settings page
    SETTINGS_PRIVACY_POLICY_VIEW("settings_privacy_policy_view"), // Viewing the privacy policy page
    SETTINGS_TNC_VIEW("settings_tnc_view"), // Viewing the terms and conditions page
    SETTINGS_ABOUT_MENU_VIEW("settings_about_menu_view"), // Viewing the about menu page
    SETTINGS_ABOUT_SETEL_VIEW("settings_about_setel_view"), // Accessing the about Setel section
    SETTINGS_LANGUAGE_VIEW("settings_language_view"), // Viewing the language settings page
    SETTINGS_LANGUAGE_SET("settings_language_set"), // Updating the language settings
    SETTINGS_CHANGE_PIN_VIEW("settings_change_pin_view"), // Viewing the change PIN page
    SETTINGS_CHANGE_PIN_SUBMIT("settings_change_pin_submit"), // Submitting the change PIN
    // endregion Settings

    // region Rewards
    REWARDS_MAIN_VIEW("rewards_main_view"), // Viewing the main rewards page
    REFER_FRIEND_MAIN_VIEW("refer_friend_main_view"), // Viewing the refer friend page
    REFER_FRIEND_COPY("refer_friend_copy"), // Copying the referral code
    REFER_FRIEND_SHARE("refer_friend_share"), // Sharing the referral code
    /**
     * The four APP_REWARDS_ share constants send "app_reward_", singular, which matches the two
     * APP_REWARD_ constants below them.
     */
    APP_REWARDS_REFERRAL_SHARE_WHATSAPP("app_reward_referral_share_whatsapp"),
    APP_REWARDS_REFERRAL_SHARE_TWITTER("app_reward_referral_share_twitter"),
    APP_REWARDS_REFERRAL_SHARE_FACEBOOK("app_reward_referral_share_facebook"),
    APP_REWARDS_REFERRAL_SHARE_INSTAGRAM("app_reward_referral_share_instagram"),
    APP_REWARD_REFERRAL_SHARE_LINK("app_reward_referral_share_link"),
    APP_REWARD_REFERRAL_SHARE_MORE("app_reward_referral_share_more"),
    APP_REFER_FRIEND_INVITE_CONTACT("app_refer_friend_invite_contact"), // if permission is granted for invite friend
    APP_REFER_FRIEND_INVITE_CONTACT_SMS_SENT("app_refer_friend_invite_contact_sms_sent"),
    // endregion Rewards

    // region Parking
    APP_PARKING_QR_HOW_IT_WORKS_SECTION("app_parking_QR_how_it_works_section"), // if user has tapped on "How it works"
    // endregion Parking

    // region Forgot Pin
    FORGOT_PIN_START("forgot_pin_start"), // Accessing the forget pin page
    FORGOT_PIN_SUBMIT("forgot_pin_submit"), // Submitting a forget pin request
    /**
     * These three sit inside the Forgot Pin region but are not part of that flow.
     */
    APP_REWARD_MEMBERSHIP_START("app_reward_membership_start"),
    APP_PAYMENT_SHORTCUT("app_payment_shortcut"), // Attribute : shortcut = QR_code
    APP_UPDATE_PHONE_NUMBER("app_account_phone_number_change_state"), // Attribute : old_phone_number and new_phone_number
    // endregion Forgot Pin

    APP_FLAG_ACCOUNTS_HOME_PAYMENT_SETUP_DISABLE("app_flag_accounts_home_payment_setup_disable"), // to check flag status
    APP_FLAG_ACCOUNTS_HOME_PAYMENT_SETUP_CARD_OR_TOPUP("app_flag_accounts_home_payment_setup_card_or_topup"), // to check flag status

    /**
     * The string repeats "deal" as "app_deal_deal_order_"; keep it as written so the series keeps
     * matching earlier data.
     */
    APP_DEALS_VIEW_CATALOGUE("app_deal_deal_order_view_catalogue"), // to see the total active deal catalogue count
    APP_DEALS_VIEW_DEALS_DETAIL("app_deal_deal_order_view_deals_detail"), // to see the product details of a deal

    APP_EXPERIENCE_RATING_PROMPT("app_experience_rating_prompt"),

    APP_FLAG_PAYMENTS_TAB_PAYMENT_SETUP_DISABLE("app_flag_payment_payment_setup_disable"), // to check flag status
    APP_FLAG_PAYMENTS_TAB_PAYMENT_SETUP_CARD_OR_TOPUP("app_flag_payment_payment_setup_card_or_topup"), // to check flag status

    APP_REACH_VIEW_NOTIFICATION_SETTING("app_reach_view_notification_setting"),
    APP_REACH_NOTIFICATION_UPDATE_PUSH_MARKETING("app_reach_notification_update_push_marketing"),
    APP_REACH_NOTIFICATION_UPDATE_EMAIL_TOPUP("app_reach_notification_update_email_topup"),
    APP_REACH_NOTIFICATION_UPDATE_EMAIL_PAYMENT_RECEIPTS("app_reach_notification_update_email_payment_receipts"),
    APP_REACH_NOTIFICATION_UPDATE_EMAIL_MONTHLY_STATEMENT("app_reach_notification_update_email_monthly_statement"),
    APP_REACH_NOTIFICATION_UPDATE_EMAIL_MARKETING("app_reach_notification_update_email_marketing"),
    APP_REACH_MISSING_DEEPLINK_PROMPT_UPDATE("app_reach_missing_deeplink_prompt_update"),

    APP_HOME_FLOATING_ACTION_BUTTON("app_home_floating_action_button"), // Attribute : action = QR_Scan / QR_Order / Safe_Distancing

    /**
     * The constant says HOME_PAGE while the string says "parking_homepage".
     */
    APP_PARKING_QR_BANNER_HOME_PAGE("app_parking_QR_banner_parking_homepage"),

    APP_PAYMENT_CHARGE_SCAN_START("app_payment_charge_scan_start"),
    APP_PAYMENT_CHARGE_SCAN_PROMPT("app_payment_charge_scan_prompt"),
    APP_PAYMENT_CHARGE_SCAN_PAY_AMOUNT("app_payment_charge_scan_pay_amount"),
    APP_PAYMENT_CHARGE_SCAN_PERMISSION("app_payment_charge_scan_permission"),
    APP_PAYMENT_CHARGE_INSUFFICIENT_BALANCE("app_payment_charge_insufficient_balance"),
    /**
     * The semicolon closes the constant list so the toString() override can follow.
     */
    ;

    /**
     * Callers that put a constant into a string or log it get the event name, not the enum name.
     */
    override fun toString() = value
}
