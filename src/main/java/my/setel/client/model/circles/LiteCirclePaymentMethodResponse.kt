package my.setel.client.model.circles

import my.setel.client.model.payments.PaymentMethodDto

import u5.c_2

data class LiteCirclePaymentMethodResponse(
    @c_2("id")
    val id : String,
    @c_2("type")
    val type : String,
    @c_2("lastFourDigits")
    val lastFourDigits : String,
    @c_2("card")
    val card : CirclesCardPaymentMethodsResponse? = null,
    @c_2("status")
    val status: CardCirclePaymentMethodStatus?
) {
    /**
     * True only for a SMARTPAY type whose card has form factor "virtual"; a null card yields
     * false.
     */
    fun isCardlessSmartpay(): Boolean {
        return type == PaymentMethodDto.Type.SMARTPAY.value && card?.cardFormFactor == "virtual"
    }
}
