/*
 * Gson payload carrying one nullable purchase quantity for deals.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class PurchaseDealsParam(
    @SerializedName("quantity")
    val quantity: Int?
)
