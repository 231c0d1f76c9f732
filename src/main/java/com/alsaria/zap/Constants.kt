package com.alsaria.zap

import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * App-wide constants: the hosts and paths of the app's deep links, the use cases that the help
 * centre's articles are keyed by, the outcomes of the profile editing flow and the ways a fuel
 * order's status reaches the app. Each wire value is its name in lower case.
 */
object Constants {

    /**
     * The wallet's balance limit that the payment rules assume until the server's own limit is
     * known.
     */
    val defaultMaxWalletLimit: BigDecimal = BigDecimal(5000)

    /**
     * The smallest amount that a top-up may charge.
     */
    val minTopUpAmount: BigDecimal = BigDecimal.TEN

    /**
     * The smallest amount that an auto top-up may charge: a top-up's own minimum.
     */
    fun defaultMinAutoTopupLimit(): BigDecimal = minTopUpAmount

    /**
     * The smallest top-up that a short P2P transfer balance suggests: a top-up's own minimum.
     */
    val P2P_TRANSFER_AMOUNT_MIN: BigDecimal = minTopUpAmount

    /**
     * The largest amount that an auto top-up may charge until the flag's limit is known (the
     * limit flag's own default).
     */
    fun defaultMaxAutoTopupLimit(): BigDecimal = BigDecimal(1000)

    /**
     * The auto top-up threshold that a rule falls back to: an AutoTopupRule's own default.
     */
    val INPUT_THRESHOLD: BigDecimal = BigDecimal(20)

    /**
     * The lowest auto top-up threshold that a saved rule is compared at: a top-up's own minimum.
     */
    fun minimumAutoTopupThreshold(): BigDecimal = minTopUpAmount

    /**
     * The limit flag's bounds: a limit must lie above the minimum, else the default stands.
     */
    object AutoTopUp {
        val minimumAutoTopupLimit: BigDecimal = BigDecimal.ZERO
        val defaultAutoTopupLimit: BigDecimal = defaultMaxAutoTopupLimit()
    }

    /**
     * A Malaysian mobile number as typed at login, its separators already removed: "60" or "0"
     * or nothing, then "1" and eight or nine digits.
     */
    val LOGIN_PHONE_PATTERN: Pattern = Pattern.compile("^(60|0)?1[0-9]{8,9}$")

    /**
     * A vehicle plate number, its spaces collapsed: at least two characters with a digit and a
     * capital letter among them, the rule the checkout's vehicle number sheet applies.
     */
    val vehicleNumberPattern: Pattern = Pattern.compile("(?=.*[0-9])(?=.*[A-Z]).{2,}")

    /**
     * A deep link's host or path segment, as in "miniapp/carbon_emission".
     */
    enum class DeepLinkType(val type: String) {
        ADD_GIFT_CARD("add_gift_card"),
        CARBON_EMISSION("carbon_emission"),
        CAR_SERVICE("car_service"),
        CHANGE_PIN("change_pin"),
        CHAT("chat"),
        DEBONAIRS_PIZZA("debonairs_pizza"),
        DYNAMIC_MINIAPP("dynamic_miniapp"),
        MINIAPP("miniapp"),
        PURCHASE("purchase"),
        QUICK_ACTION("quick_action"),
        REDEEM_VOUCHER_TOPUP("redeem_voucher_topup"),
        REFCODE("refcode"),
        SHOP_IN_CAR("shop_in_car"),
        STEERS_BURGER("steers_burger"),
        STORE("store"),
        TOPUP("topup"),
        TRUSTED_DEVICE("trusted_device"),
    }

    /**
     * A scanned EV charger code of a vendor: one that names the vendor, in any case.
     */
    enum class EvChargerVendorRegex(val value: Regex) {
        GENTARI(Regex(".*gentari.*", RegexOption.IGNORE_CASE)),
        JOMCHARGE(Regex(".*jomcharge.*", RegexOption.IGNORE_CASE)),
    }

    /**
     * The "usecase" query parameter that picks a help centre article.
     */
    enum class HelpCentreUseCase(val value: String) {
        ACCOUNT("account"),
        AUTOMATED_PARKING_ENTER_PASSCODE("automated_parking_enter_passcode"),
        AUTOMATED_PARKING_LANE_OUTAGE("automated_parking_lane_outage"),
        AUTOMATED_PARKING_SETUP("automated_parking_setup"),
        AUTOMATED_PARKING_SUCCESS("automated_parking_success"),
        AUTOMATED_PARKING_SUMMARY("automated_parking_summary"),
        AUTOMATED_PARKING_VEHICLE_ON_ANOTHER_ACCOUNT("automated_parking_vehicle_on_another_account"),
        EV_CHARGING_IN_PROGRESS("ev_charging_in_progress"),
        EV_CHARGING_PIN_SCREEN("ev_charging_pin_screen"),
        EV_CHARGING_RECEIPT("ev_charging_receipt"),
        FAMILY_WALLET_HELP("family_wallet_help"),
        FAMILY_WALLET_LEAVE("family_wallet_leave"),
        MESRA_CARD_HOMEPAGE("mesra_card_homepage"),
    }

    /**
     * The outcome of a step of the profile editing flow, passed back to the profile screen.
     */
    enum class UserProfileFlowState {
        CHECK_NUMBER_AVAILABILITY_SUCCESS,
        EMAIL_VALIDATION_SENT_SUCCESS,
        REQUEST_OTP_SUCCESS,
        UNABLE_FETCH_PROFILE_DETAILS,
        UPDATE_ACCOUNT_SUCCESS,
        VERIFY_OLD_NUMBER_IDENTITY_SUCCESS,
    }

    /**
     * How a fuel order's status reaches the app, as tagged in analytics.
     */
    enum class FuelOrderFlow(val tag: String) {
        PUBSUB("pubsub"),
        POLLING("polling"),
    }
}
