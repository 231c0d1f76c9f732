/*
 * Models one store order line item that Gson maps from JSON, with every field nullable. Computed
 * properties derive a per-unit price with tax and a line total, treating a missing price, tax or
 * quantity as zero, so neither total is ever null. Two flags check the string tags through
 * ItemTag.fromString. The last method builds one display string from the option and modifier
 * names.
 */
package my.setel.client.model.store_orders

import java.math.BigDecimal
import my.setel.client.model.stores.CatalogueItemModifier
import my.setel.client.model.stores.CatalogueItemOptionValue
import my.setel.client.model.stores.ItemTag
import com.google.gson.annotations.SerializedName

data class StoreItemDto(
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("maxQuantity") val maxQuantity: Int? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("mesraCode") val mesraCode: String? = null,
    @SerializedName("barcode") val barcode: String? = null,
    @SerializedName("tax") val tax: BigDecimal? = null,
    @SerializedName("price") val price: BigDecimal? = null,
    @SerializedName("isAvailable") val isAvailable: Boolean? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("belongsTo") val belongsTo: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("externalRefNumber") val externalRefNumber: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("options") val options: List<CatalogueItemOptionValue>? = null,
    @SerializedName("modifiers") val modifiers: List<CatalogueItemModifier>? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("discountApplied") val discountApplied: Boolean? = false,
    @SerializedName("isOutOfStock") val isOutOfStock: Boolean? = false
) {
    val priceWithTax: BigDecimal
        get() {
            val itemPrice = price ?: BigDecimal(0)
            val taxAmount = tax ?: BigDecimal(0)
            // Tax is added as an amount, not applied as a rate: price 10.00 and tax 0.60 give
            // 10.60.
            return itemPrice.add(taxAmount)
        }

    val totalPrice: BigDecimal
        get() {
            // Quantity 3 with priceWithTax 10.60 gives 31.80; a null quantity makes the total
            // zero.
            val itemQuantity = quantity?.let { BigDecimal.valueOf(it.toLong()) } ?: BigDecimal(0)
            return priceWithTax.multiply(itemQuantity)
        }

    val isCookingGas: Boolean
        get() {
            val allTags = tags ?: return false
            // Any single tag that maps to COOKING_GAS is enough; null tags give false before any
            // lookup.
            return allTags.any { ItemTag.fromString(it) == ItemTag.COOKING_GAS }
        }

    val isPackaging: Boolean
        get() {
            val allTags = tags ?: return false
            return allTags.any { ItemTag.fromString(it) == ItemTag.PACKAGING }
        }

    /**
     * Joins option and modifier names; the last name is joined with [separator], the rest with ", ".
     */
    fun getVariationAndModifierNames(separator: String = " & "): String {
        // The list takes nullable names, and joinToString would show any null as "null".
        val allOptionNames = mutableListOf<String?>()
        options?.let { allOptionNames.addAll(it.map { option -> option.display }) }
        modifiers?.let {
            // Option names come first, then modifier value names in modifier order; a null values
            // list adds nothing.
            allOptionNames.addAll(it.flatMap { modifier -> modifier.values.orEmpty() }.map { modifierValue -> modifierValue.optionName })
        }

        return if (allOptionNames.size > 1) {
            // Names A, B and C give "A, B & C"; a single name stays "A", and no names give an
            // empty string.
            listOf(allOptionNames.subList(0, allOptionNames.lastIndex).joinToString(), allOptionNames.last()).joinToString(separator)
        } else {
            allOptionNames.joinToString()
        }
    }
}
