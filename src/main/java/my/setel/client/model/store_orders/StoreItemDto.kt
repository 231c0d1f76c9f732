package my.setel.client.model.store_orders

import java.math.BigDecimal
import my.setel.client.model.stores.CatalogueItemModifier
import my.setel.client.model.stores.CatalogueItemOptionValue
import my.setel.client.model.stores.ItemTag
import u5.c_2

data class StoreItemDto(
    @c_2("itemId") val itemId: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("quantity") val quantity: Int? = null,
    @c_2("maxQuantity") val maxQuantity: Int? = null,
    @c_2("storeId") val storeId: String? = null,
    @c_2("mesraCode") val mesraCode: String? = null,
    @c_2("barcode") val barcode: String? = null,
    @c_2("tax") val tax: BigDecimal? = null,
    @c_2("price") val price: BigDecimal? = null,
    @c_2("isAvailable") val isAvailable: Boolean? = null,
    @c_2("image") val image: String? = null,
    @c_2("belongsTo") val belongsTo: String? = null,
    @c_2("category") val category: String? = null,
    @c_2("externalRefNumber") val externalRefNumber: String? = null,
    @c_2("currency") val currency: String? = null,
    @c_2("options") val options: List<CatalogueItemOptionValue>? = null,
    @c_2("modifiers") val modifiers: List<CatalogueItemModifier>? = null,
    @c_2("tags") val tags: List<String>? = null,
    @c_2("discountApplied") val discountApplied: Boolean? = false,
    @c_2("isOutOfStock") val isOutOfStock: Boolean? = false
) {
    val priceWithTax: BigDecimal
        get() {
            // Missing price or tax counts as zero, so an item with only a price still yields that
            // price, e.g. 5.00 and null tax give 5.00.
            val itemPrice = price ?: BigDecimal(0)
            val taxAmount = tax ?: BigDecimal(0)
            return itemPrice.add(taxAmount)
        }

    val totalPrice: BigDecimal
        get() {
            // A null quantity counts as zero, so the total becomes zero rather than failing; the
            // long conversion keeps the scale at zero.
            val itemQuantity = quantity?.let { BigDecimal.valueOf(it.toLong()) } ?: BigDecimal(0)
            return priceWithTax.multiply(itemQuantity)
        }

    val isCookingGas: Boolean
        get() {
            // Items without tags are never treated as cooking gas.
            val allTags = tags ?: return false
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
        val allOptionNames = mutableListOf<String?>()
        options?.let { allOptionNames.addAll(it.map { option -> option.display }) }
        modifiers?.let {
            // Modifiers with null values add no names; each modifier value adds its own name, in
            // order after the options.
            allOptionNames.addAll(it.flatMap { modifier -> modifier.values.orEmpty() }.map { modifierValue -> modifierValue.optionName })
        }

        return if (allOptionNames.size > 1) {
            // With three or more names the first ones are joined by ", " and only the last by
            // separator, e.g. [A, B, C] gives "A, B & C"; a single name is returned as is and no
            // names give an empty string.
            listOf(allOptionNames.subList(0, allOptionNames.lastIndex).joinToString(), allOptionNames.last()).joinToString(separator)
        } else {
            allOptionNames.joinToString()
        }
    }
}
