/*
 * Holds an optional minimum and maximum price; each stays null when absent from the JSON.
 */
package my.setel.client.model.catalogues

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class PriceRangeDto(
    @SerializedName("min") val min: BigDecimal? = null,
    @SerializedName("max") val max: BigDecimal? = null
)
