/*
 * Holds a deal's discounted amount as a BigDecimal with the date it starts; endDate is null when
 * the JSON gives none.
 */
package my.setel.client.model.vouchers

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

data class DealDiscountedPriceDto(
    @SerializedName("newAmount")
    val newAmount: BigDecimal,
    @SerializedName("startDate")
    val startDate: Date,
    @SerializedName("endDate")
    val endDate: Date? = null
)
