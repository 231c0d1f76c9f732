/*
 * Describes one payment method available to a circle user, with optional balance and card details,
 * and works out whether it is a Smartpay virtual card.
 */
package my.setel.client.model.circles

import my.setel.client.model.payments.PaymentMethodDto
import com.google.gson.annotations.SerializedName

data class CirclesAvailablePaymentMethodsResponse(
        @SerializedName("id") val id: String,
        @SerializedName("userId") val userId: String,
        @SerializedName("type") val type: String,
        @SerializedName("balance") val balance: CirclesPaymentMethodBalanceResponse? = null,
        @SerializedName("card") val card: CirclesCardPaymentMethodsResponse? = null
) {
    val isCardlessSmartpay: Boolean
        get() {
            val isSmartpay = type == PaymentMethodDto.Type.SMARTPAY.value
            // A null card counts as not virtual, because null never equals "virtual".
            val isVirtualCard = card?.cardFormFactor == "virtual"
            return isSmartpay && isVirtualCard
        }
}
