package my.setel.client.model.store_orders

import java.math.BigDecimal
import my.setel.client.model.stores.CatalogueItemOption
import my.setel.client.model.stores.StoreItem
import u5.c_2

/**
 * Defaults apply only when a constructor argument is left out, so these fields can still hold
 * null. Amounts default to zero and flags to false. The "options" key fills selectedOptions.
 */
data class DiscountItemDetailDto(
        @c_2("itemId")
        val itemId: String,
        @c_2("name")
        val name: String? = null,
        @c_2("image")
        val image: String? = null,
        @c_2("variationPrice")
        val variationPrice: BigDecimal? = BigDecimal.ZERO,
        @c_2("price")
        val price: BigDecimal? = BigDecimal.ZERO,
        @c_2("tax")
        val tax: BigDecimal? = BigDecimal.ZERO,
        @c_2("barcode")
        val barcode: String? = null,
        @c_2("storeId")
        val storeId: String? = null,
        @c_2("quantity")
        val quantity: Int? = 0,
        @c_2("variationId")
        val variationId: String? = null,
        @c_2("discountAvailable")
        val discountAvailable: Boolean? = false,
        @c_2("originalPrice")
        val originalPrice: BigDecimal? = BigDecimal.ZERO,
        @c_2("discountedPrice")
        val discountedPrice: BigDecimal? = BigDecimal.ZERO,
        @c_2("discountApplied")
        val discountApplied: Boolean? = false,
        @c_2("options")
        val selectedOptions: List<CatalogueItemOption>? = null,
        @c_2("tags")
        val tags: List<String>? = null
) {
    /**
     * The discount item only applies to the same item with the same variation.
     */
    fun isSameItem(item: StoreItem): Boolean {
        // Matching uses only itemId and variationId; price, options and tags are ignored. Two null
        // variationIds count as equal, so an item with no variation matches a discount with no
        // variation.
        return this.itemId == item.itemId
                && this.variationId == item.variationId
    }
}
