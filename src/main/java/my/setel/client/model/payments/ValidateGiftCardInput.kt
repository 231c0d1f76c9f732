/*
 * All three fields are optional and default to null. BigDecimal keeps monetaryAmount and amount
 * exact rather than floating-point.
 */
package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class ValidateGiftCardInput(
        @SerializedName("monetaryAmount")
        val monetaryAmount: BigDecimal? = null,
        @SerializedName("amount")
        val amount: BigDecimal? = null,
        @SerializedName("purchaseType")
        val purchaseType: String? = null
)
