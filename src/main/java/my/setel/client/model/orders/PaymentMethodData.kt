/*
 * Holds a payment method's card details and balances as Gson maps them from JSON. Unlike
 * PaymentMetaData, it is not Parcelable.
 */
package my.setel.client.model.orders

import java.math.BigDecimal
import my.setel.client.model.payments.SmartpayAccountPlan
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves that property null; cardId comes from
 * creditCardId here.
 */
data class PaymentMethodData(
    @SerializedName("creditCardId") val cardId: String? = null,
    @SerializedName("cardBrand") val cardBrand: String? = null,
    @SerializedName("lastFourDigits") val lastFourDigits: String? = null,
    @SerializedName("pointsBalance") val pointsBalance: BigDecimal? = null,
    @SerializedName("isVirtualCard") val isVirtualCard: Boolean? = null,
    @SerializedName("cardBalance") val cardBalance: BigDecimal? = null,
    @SerializedName("smartpayAccountPlan") val smartpayAccountPlan: SmartpayAccountPlan? = null
)
