/*
 * Gson-mapped offers input: a BigDecimal purchase amount for exact money values, a reference type
 * and optional Meta context.
 */
package my.setel.client.model.offers

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class OffersInputDto(
    @SerializedName("purchaseAmount")
    val purchaseAmount: BigDecimal? = null,
    @SerializedName("referenceType")
    val referenceType: String? = null,
    @SerializedName("meta")
    val meta: Meta? = null,
)
