/*
 * Holds one discounted catalogue line mapped from JSON by Gson field names, carrying price, tax,
 * discount and chosen options, and matches it to a store item by item id and variation id.
 */
package my.setel.client.model.store_orders

import java.math.BigDecimal
import my.setel.client.model.stores.CatalogueItemOption
import my.setel.client.model.stores.StoreItem
import com.google.gson.annotations.SerializedName

/**
 * Only itemId must be supplied; the money, quantity and flag fields default to zero or false when
 * built in Kotlin, yet they stay nullable, so readers must still handle null.
 */
data class DiscountItemDetailDto(
        @SerializedName("itemId")
        val itemId: String,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("variationPrice")
        val variationPrice: BigDecimal? = BigDecimal.ZERO,
        @SerializedName("price")
        val price: BigDecimal? = BigDecimal.ZERO,
        @SerializedName("tax")
        val tax: BigDecimal? = BigDecimal.ZERO,
        @SerializedName("barcode")
        val barcode: String? = null,
        @SerializedName("storeId")
        val storeId: String? = null,
        @SerializedName("quantity")
        val quantity: Int? = 0,
        @SerializedName("variationId")
        val variationId: String? = null,
        @SerializedName("discountAvailable")
        val discountAvailable: Boolean? = false,
        @SerializedName("originalPrice")
        val originalPrice: BigDecimal? = BigDecimal.ZERO,
        @SerializedName("discountedPrice")
        val discountedPrice: BigDecimal? = BigDecimal.ZERO,
        @SerializedName("discountApplied")
        val discountApplied: Boolean? = false,
        @SerializedName("options")
        val selectedOptions: List<CatalogueItemOption>? = null,
        @SerializedName("tags")
        val tags: List<String>? = null
) {
    /**
     * The discount item only applies to the same item with the same variation.
     */
    fun isSameItem(item: StoreItem): Boolean {
        // Kotlin == on these strings calls equals and is null-safe, so two null variation ids
        // match while a null against any id does not; price, options and store id play no part.
        return this.itemId == item.itemId
                && this.variationId == item.variationId
    }
}
