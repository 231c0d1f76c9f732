package my.setel.client.model.store_orders

import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.orders.PaymentMetaData
import u5.c_2

data class GenerateOtacResponse (

    @c_2("otac")
    val otac: String? = null,

    @c_2("timeout")
    val timeout: BigDecimal? = null,

    @c_2("paymentProvider")
    val paymentProvider: String? = null,

    @c_2("paymentMetaData")
    val paymentMetaData: PaymentMetaData? = null,

    @c_2("createdAt")
    val createdAt: Date? = null,

    @c_2("expireAt")
    val expireAt: Date? = null

) {
    /**
     * Only otac and timeout are checked; paymentProvider, paymentMetaData, createdAt and expireAt
     * may still be null when this returns true.
     */
    fun isValid(): Boolean {
        return otac != null && timeout != null
    }
}
