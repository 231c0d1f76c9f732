/*
 * Holds the reply to an otac request, read from JSON by Gson: the code, its timeout, payment
 * details, and creation and expiry times.
 */
package my.setel.client.model.store_orders

import java.math.BigDecimal
import java.util.Date
import my.setel.client.model.orders.PaymentMetaData
import com.google.gson.annotations.SerializedName

data class GenerateOtacResponse (

    @SerializedName("otac")
    val otac: String? = null,

    @SerializedName("timeout")
    val timeout: BigDecimal? = null,

    @SerializedName("paymentProvider")
    val paymentProvider: String? = null,

    @SerializedName("paymentMetaData")
    val paymentMetaData: PaymentMetaData? = null,

    @SerializedName("createdAt")
    val createdAt: Date? = null,

    @SerializedName("expireAt")
    val expireAt: Date? = null

) {
    /**
     * True only when otac and timeout are both non-null; the payment fields and dates are not
     * checked.
     */
    fun isValid(): Boolean {
        return otac != null && timeout != null
    }
}
