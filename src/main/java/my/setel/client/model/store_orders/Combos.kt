/*
 * Holds a Gson-mapped combo: discount id, name, quantity and its store items.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName
import my.setel.client.model.stores.StoreItem

/**
 * Every field has a default; quantity falls back to 0.
 */
data class Combos(
    @SerializedName("discountId") val discountId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: Int? = 0,
    @SerializedName("items") val items: List<StoreItem>? = null,
)
