/*
 * Holds one nullable product type string, which Gson reads from the JSON key productType.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class ProductType(
    @SerializedName("productType")
    val type: String?
)
