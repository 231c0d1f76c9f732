/*
 * Gson model holding a fee amount and a fee percent as BigDecimal values; each one is null when it
 * is not given.
 */
package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class ConvenienceFee(
    @SerializedName("setelFeeAmount")
    val setelFeeAmount: BigDecimal? = null,
    @SerializedName("setelFeePercent")
    val setelFeePercent: BigDecimal? = null
)
