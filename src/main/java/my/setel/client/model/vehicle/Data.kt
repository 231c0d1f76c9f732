package my.setel.client.model.vehicle

import u5.c_2

/**
 * Carries only the payment method and status; both default to null when the key is absent.
 */
data class Data (

    @c_2("paymentMethodId")
    val paymentMethodId: String? = null,

    @c_2("status")
    val status: Parking.StatusEnum? = null

)
