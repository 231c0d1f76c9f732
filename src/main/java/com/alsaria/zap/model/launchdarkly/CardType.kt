/*
 * Card kinds read by Gson from their SerializedName strings, so "workshop" maps to
 * AUTO_CARE_WORKSHOP even though the names differ.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

enum class CardType {

    @SerializedName(value = "fuel")
    FUEL,

    @SerializedName(value = "ev")
    EV,

    @SerializedName(value = "parking")
    PARKING,

    @SerializedName(value = "cafe_mesra")
    CAFE_MESRA,

    @SerializedName(value = "one_tap_fuel")
    ONE_TAP_FUEL,

    @SerializedName(value = "workshop")
    AUTO_CARE_WORKSHOP
}
