/*
 * Gson builds this payment-method view of a circle from JSON, where card and status may be absent.
 */
package my.setel.client.model.circles

import my.setel.client.model.payments.PaymentMethodDto

import com.google.gson.annotations.SerializedName

data class LiteCirclePaymentMethodResponse(
    @SerializedName("id")
    val id : String,
    @SerializedName("type")
    val type : String,
    @SerializedName("lastFourDigits")
    val lastFourDigits : String,
    @SerializedName("card")
    val card : CirclesCardPaymentMethodsResponse? = null,
    @SerializedName("status")
    val status: CardCirclePaymentMethodStatus?
) {
    /**
     * Returns true only when type equals the SMARTPAY value and a card exists whose form factor is
     * "virtual"; a null card gives false.
     */
    fun isCardlessSmartpay(): Boolean {
        return type == PaymentMethodDto.Type.SMARTPAY.value && card?.cardFormFactor == "virtual"
    }
}
