/*
 * One cart line used in CreateOrderInputDto.cart, naming an item and store, a required quantity,
 * and optional barcode, modifiers and options.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName
import my.setel.client.model.stores.CatalogueItemModifier
import my.setel.client.model.stores.CatalogueItemOptionValue

/**
 * barcode is the only var, so it alone can be reassigned after construction.
 */
data class CreateCartInputDto(
    @SerializedName("itemId") val itemId: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("barcode") var barcode: String? = null,
    @SerializedName("modifiers") val modifiers: List<CatalogueItemModifier>? = null,
    @SerializedName("options") val options: List<CatalogueItemOptionValue>? = null,
)
