/*
 * Holds one card payment method of a circle, read from JSON by Gson through each @SerializedName
 * key. Every property is nullable and defaults to null, so a key missing from the payload leaves
 * that property null instead of failing.
 */
package my.setel.client.model.circles

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import my.setel.client.model.payments.AppDisplaySettings
import my.setel.client.model.payments.Card
import my.setel.client.model.payments.SmartpayAccountPlan

/**
 * Balance is a BigDecimal, so amounts keep their exact decimal digits. Status and fleet card
 * expiration status are typed enums from other model classes, and the display settings and account
 * plan are nested objects.
 */
data class CirclesCardPaymentMethodsResponse(
    @SerializedName("balance") val balance: BigDecimal? = null,
    @SerializedName("cardFormFactor") val cardFormFactor: String? = null,
    @SerializedName("lastFourDigits") val lastFourDigits: String? = null,
    @SerializedName("cardId") val cardId: String? = null,
    @SerializedName("status") val status: CardCirclePaymentMethodStatus? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("smartpayAccountEnabled") val smartpayAccountEnabled: Boolean? = null,
    @SerializedName("companyEmbossName") val companyEmbossName: String? = null,
    @SerializedName("appDisplaySettings") val appDisplaySettings: AppDisplaySettings? = null,
    @SerializedName("smartpayAccountOverdue") val smartpayAccountOverdue: Boolean? = null,
    @SerializedName("smartpayAccountPlan") val smartpayAccountPlan: SmartpayAccountPlan? = null,
    @SerializedName("fleetCardExpirationStatus") val fleetCardExpirationStatus: Card.FleetCardExpirationStatus? = null
)
