package my.setel.client.model.parking.streetparking

import my.setel.client.model.payments.PaymentMethodData

import u5.c_2

/**
 * Payment fields are all optional; paymentMethodData stays null when the key is absent.
 */
data class Method(
    @c_2("paymentMethod")
    val paymentMethod: String? = null,

    @c_2("paymentSubmethod")
    val paymentSubmethod: String? = null,

    @c_2("paymentMethodData")
    val paymentMethodData: PaymentMethodData? = null,

    @c_2("paymentMethodId")
    val paymentMethodId: String? = null
)
