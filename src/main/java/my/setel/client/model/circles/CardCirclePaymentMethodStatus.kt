/*
 * Lists the states of a card payment method. Gson reads either the lowercase or uppercase name,
 * and writes the lowercase one.
 */
package my.setel.client.model.circles

import com.google.gson.annotations.SerializedName

enum class CardCirclePaymentMethodStatus {
    @SerializedName(value = "expired", alternate = ["EXPIRED"])
    EXPIRED,

    @SerializedName(value = "active", alternate = ["ACTIVE"])
    ACTIVE,

    @SerializedName(value = "under_maintenance", alternate = ["UNDER_MAINTENANCE"])
    UNDER_MAINTENANCE
}
