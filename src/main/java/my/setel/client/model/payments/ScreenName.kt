/*
 * Lists the screens a payment can start from. Gson reads either the lowercase key or the
 * alternate, e.g. "deliver_2_me" or "D2M", and writes the first.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

enum class ScreenName(val value: String) {

    @SerializedName(value = "fuel", alternate = ["FUEL"])
    FUEL("FUEL"),

    @SerializedName(value = "pay_tab", alternate = ["PAY_TAB"])
    PAY_TAB("PAY_TAB"),

    @SerializedName(value = "deliver_2_me", alternate = ["D2M"])
    D2M("D2M"),

    @SerializedName(value = "on_street_parking", alternate = ["ON_STREET_PARKING"])
    ON_STREET_PARKING("ON_STREET_PARKING"),

    @SerializedName(value = "ev_charge", alternate = ["EV_CHARGE"])
    EV_CHARGE("EV_CHARGE");

    companion object {
        /**
         * Matches the value field, not the Gson key: "D2M" gives D2M, while "deliver_2_me" gives
         * null.
         */
        fun fromValue(text: String): ScreenName? = values().find { it.value == text }
    }
}
