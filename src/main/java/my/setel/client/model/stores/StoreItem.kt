/*
 * Models one store catalogue item as it moves between the catalogue, the cart and screens, with
 * JSON field names bound through Gson annotations and Android parcelling written by hand. Prices
 * are built from the item's base price and tax, or from the selected variation plus selected
 * modifier values when variations are present. Quantity changes return clamped copies rather than
 * mutating, and cart matching picks its comparison by whether variations or modifiers exist.
 * Discount lists are read by priority to classify the discount shown. An extension function
 * reduces the item to the selected choices sent when creating a cart.
 */
package my.setel.client.model.stores

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlin.math.max
import kotlin.math.min
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import my.setel.client.model.store_orders.CreateCartInputDto

data class StoreItem(
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("tax")
    val tax: BigDecimal? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("belongsTo")
    val belongsTo: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("maxQuantity")
    val maxQuantity: Int? = null,
    @SerializedName("isAvailable")
    val isAvailable: Boolean? = null,
    @SerializedName("price")
    val price: BigDecimal? = null,
    @SerializedName("discountedPrice")
    val discountedPrice: BigDecimal? = null,
    @SerializedName("quantity")
    val selectedQuantity: Int = 0,
    @SerializedName("externalRefNumber")
    val externalRefNumber: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("barcode")
    val barcode: String? = null,
    @SerializedName("catalogueId")
    val catalogueId: String? = null,
    @SerializedName("variationId")
    val variationId: String? = null,
    @SerializedName("variations")
    val variations: List<CatalogueItemVariation>? = null,
    @SerializedName("options")
    val selectedOptions: List<CatalogueItemOption>? = null,
    @SerializedName("modifiers")
    val selectedModifiers: List<CatalogueItemModifier>? = null,
    @SerializedName("discounts")
    val discounts: List<CatalogueItemDiscount>? = null,
    val comboId: String? = null,
    val isCookingGasItem :Boolean = false,
    val discountApplied :Boolean = false,
    val isDraft: Boolean = false,
) : Parcelable {

    /**
     * Get the selected variation of this item using [variationId]
     */
    fun getSelectedVariation(): CatalogueItemVariation? {
        // A null variationId matches only a variation whose own id is null; when nothing matches
        // the result is null.
        return variations?.firstOrNull { it.variationId == variationId }
    }

    /**
     * Note: Only returns the modifier value object that have [CatalogueItemModifierValue.selected] marked as true
     */
    fun getSelectedModifierValues(): List<CatalogueItemModifierValue>? {
        // Null only when the item has no modifier list at all; modifiers with no selected values
        // contribute nothing, so the result can be an empty list.
        if (selectedModifiers == null) return null

        val selectedValues = mutableListOf<CatalogueItemModifierValue>()
        for (selectedModifier in selectedModifiers) {
            selectedValues.addAll(selectedModifier.values?.filter { option -> option.selected }.orEmpty())
        }
        return selectedValues
    }

    // Sums optionPrice of the selected modifier values, counting a missing price as zero; with no
    // modifiers the total is zero.
    private fun getTotalModifiersPrice(): BigDecimal {
        val modifierPrices = getSelectedModifierValues()
        var totalModifiersPrice = BigDecimal.ZERO
        modifierPrices?.forEach { option ->
            totalModifiersPrice += option.optionPrice ?: BigDecimal.ZERO
        }

        return totalModifiersPrice
    }

    /**
     * Note: Only returns the option value objects that are marked as selected
     */
    fun getSelectedOptionValues(): List<CatalogueItemOptionValue>? {
        if (selectedOptions == null) return null

        val selectedValues = mutableListOf<CatalogueItemOptionValue>()
        for (selectedOption in selectedOptions) {
            selectedValues.addAll(selectedOption.values?.filter { option -> option.selected }.orEmpty())
        }
        return selectedValues
    }

    /**
     * Check if variations are available, i.e. the item has variations and at least one
     * selected option.
     */
    fun isVariationsAvailable(): Boolean {
        // Both lists must be non-empty; variations without any selected options count as
        // unavailable, which sends pricing down the plain price-plus-tax path.
        return !variations.isNullOrEmpty()
                && !selectedOptions.isNullOrEmpty()
    }

    /**
     * Check if modifiers are available
     */
    fun isModifiersAvailable(): Boolean {
        return !selectedModifiers.isNullOrEmpty()
    }

    /**
     * Checks if both items have the same item id, variation id and selected modifier values
     */
    fun isSameVariationAndOptions(otherItem: StoreItem): Boolean {
        // Only modifier values are compared below; selectedOptions is not part of the comparison.
        if (itemId != otherItem.itemId || variationId != otherItem.variationId) return false

        // Converting to sets ignores order and duplicates, so modifiers picked in a different
        // order still match; both null counts as equal, but null versus an empty set does not.
        val selectedOptions = getSelectedModifierValues()?.toSet()
        val otherSelectedOptions = otherItem.getSelectedModifierValues()?.toSet()

        return selectedOptions == otherSelectedOptions
    }

    /**
     * An item is valid when it has a price and tax and is available
     */
    fun isValid(): Boolean {
        return price != null
                && tax != null
                && isAvailable == true
    }

    /**
     * Get base price of item, i.e. the lowest selling price with tax among its variations
     */
    fun getBaseVariationPrice(): BigDecimal {
        // Without variations this equals priceWithTax for an item with a price; with variations it
        // is the smallest sellingPriceWithTax, ignoring modifiers.
        return if (isVariationsAvailable()) variations
            ?.sortedBy { it.sellingPriceWithTax }
            ?.getOrNull(0)
            ?.sellingPriceWithTax
            ?: BigDecimal.ZERO
        else (price ?: BigDecimal.ZERO).plus(tax ?: BigDecimal.ZERO)
    }

    // With variations, uses the chosen variation's sellingPrice plus selected modifier prices plus
    // the item's own tax, e.g. 10.00 + 1.50 + 0.50 + 0.60 = 12.60; an unmatched variationId counts
    // as 0. Without variations modifiers are ignored, e.g. 5.00 + 0.30 = 5.30.
    val priceWithTax: BigDecimal get() {
        if (isVariationsAvailable()) {
            val variation = variations?.find { it.variationId == variationId }
            val variationPrice = variation?.sellingPrice ?: BigDecimal.ZERO
            val variationWithModifierPrice = variationPrice.plus(getTotalModifiersPrice())
            return variationWithModifierPrice.plus(tax ?: BigDecimal.ZERO)
        } else return (price ?: BigDecimal.ZERO).plus(tax ?: BigDecimal.ZERO)
    }

    fun isEqualToCartItem(cartItem: StoreItem): Boolean {
        // Items with variations or modifiers must match on variation and modifier values to merge
        // as one cart line; plain items match on itemId alone.
        return if (isVariationsAvailable() || isModifiersAvailable()) isSameVariationAndOptions(cartItem)
        else itemId == cartItem.itemId
    }

    /**
     * Add [quantity] to given item and return the updated instance
     */
    fun copyWithAddedQuantity(quantity: Int): StoreItem {
        // Result is capped, e.g. 3 + 5 with maxQuantity 6 gives 6; a quantity already above the
        // cap is lowered to it.
        return copy( // Falls back to 9999 when no max quantity is set
            selectedQuantity = min((selectedQuantity + quantity), maxQuantity ?: 9999)
        )
    }

    /**
     * Reduce [quantity] from given item and return the updated instance
     */
    fun copyWithReducedQuantity(quantity: Int): StoreItem {
        // Never goes below zero, e.g. 2 - 5 gives 0.
        return copy(selectedQuantity = max((selectedQuantity - quantity), 0))
    }

    fun getPriceOfQuantity(): BigDecimal {
        // Multiplies the per-unit priceWithTax by the selected quantity, e.g. 12.60 × 3 = 37.80.
        return priceWithTax * BigDecimal.valueOf(selectedQuantity.toLong())
    }

    fun getDiscountInfo(): DiscountItem? {
        // Discounts are ordered by priority (null priorities sort first here), every bundle
        // config's available items are flattened in that order, and the first entry whose
        // variationId equals this item's is returned.
        return discounts
            ?.sortedBy { bundle -> bundle.priority }
            ?.flatMap { bundle ->
                bundle.bundleConfigs?.flatMap { config ->
                    config.availableItems.orEmpty()
                }.orEmpty()
            }?.firstOrNull { it.variationId == variationId }
    }

    val hasBundleDiscounts: Boolean
        get() {
            discounts?.forEach {
                // Any discount needing more than one unit counts, regardless of its priority.
                if ((it.minBundleQuantity ?: 0) > 1) return true
            }
            return false
        }

    // The lowest priority number is treated as top, with null counted as 0 and ties resolved by
    // list order; true only when that discount needs two or more units.
    val hasBundleDiscountAsTopPriority: Boolean
        get() = (discounts?.minByOrNull { discount -> discount.priority ?: 0 }?.minBundleQuantity ?: 0) > 1

    fun getVariationAndModifierName(): String {
        val list = mutableListOf<String?>()
        list.add(getSelectedVariation()?.name)
        getSelectedModifierValues()?.map { list.add(it.optionName) }
        // Entries are joined with the default ", " separator, variation name first, e.g. "Large,
        // Extra shot".
        return list.joinToString()
    }

    fun getDiscountType(): DiscountType? {
        // Branch order decides the result: a combo catalogue wins first, then the top-priority
        // discount's minBundleQuantity, then the discountApplied flag. For example, discounts with
        // priority 2 (min 3) and priority 1 (min 1) give STRIKETHROUGH.
        return when {
            catalogueId == CatalogueTypeEnum.COMBO.value -> DiscountType.COMBO
            discounts?.minByOrNull { discount -> discount.priority ?: 0 }?.minBundleQuantity == 1 -> DiscountType.STRIKETHROUGH
            (discounts?.minByOrNull { discount -> discount.priority ?: 0 }?.minBundleQuantity ?: 0) > 1 -> DiscountType.UPSELL
            discountApplied -> DiscountType.UPSELL
            else -> null
        }
    }

    // Write order must stay identical to Creator.createFromParcel, which reads positionally;
    // adding or reordering a field requires the same change in both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(currency)
        // BigDecimal values go through Java serialization and come back via readSerializable with
        // a cast.
        parcel.writeSerializable(tax)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(belongsTo)
        parcel.writeString(category)
        // Nullable primitives are written as a presence flag (0 = null, 1 = present) followed by
        // the value, so null survives the round trip.
        if (maxQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxQuantity)
        }
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
        parcel.writeSerializable(price)
        parcel.writeSerializable(discountedPrice)
        parcel.writeInt(selectedQuantity)
        parcel.writeString(externalRefNumber)
        parcel.writeString(storeId)
        parcel.writeString(barcode)
        parcel.writeString(catalogueId)
        parcel.writeString(variationId)
        // Lists use a presence flag, then the size, then each element written in place, so null
        // and empty lists stay distinct.
        if (variations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(variations.size)
            variations.forEach { it.writeToParcel(parcel, flags) }
        }
        if (selectedOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedOptions.size)
            selectedOptions.forEach { it.writeToParcel(parcel, flags) }
        }
        if (selectedModifiers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedModifiers.size)
            selectedModifiers.forEach { it.writeToParcel(parcel, flags) }
        }
        if (discounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discounts.size)
            discounts.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(comboId)
        // Booleans are stored as 1 or 0 ints.
        parcel.writeInt(if (isCookingGasItem) 1 else 0)
        parcel.writeInt(if (discountApplied) 1 else 0)
        parcel.writeInt(if (isDraft) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreItem> {
        /**
         * Reconstructs the item by passing constructor arguments in declaration order, each read
         * consuming the next value in the order writeToParcel wrote it; itemId is asserted
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel): StoreItem {
            // Each list is preceded by a presence flag and then its size
            return StoreItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { CatalogueItemVariation.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<CatalogueItemOption>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<CatalogueItemModifier>().createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { CatalogueItemDiscount.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StoreItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreItem> = Creator()
    }
}

/**
 * Builds the cart payload from the current selection: modifiers with no selected value are dropped
 * and the rest keep only their selected values, e.g. a modifier with one of three values picked is
 * sent with that one value. Options are flattened to their selected values, which is null when
 * selectedOptions is null.
 */
fun StoreItem.toCreateCartInputDto(): CreateCartInputDto {
    val itemSelectedModifiers =
        selectedModifiers?.filter { cm -> cm.values?.any { cmv -> cmv.selected } ?: false }
            ?.map { cm ->
                cm.copy(
                    values =
                        cm.values?.filter { cmv -> cmv.selected },
                )
            }

    return CreateCartInputDto(
        itemId = itemId,
        quantity = selectedQuantity,
        storeId = storeId,
        barcode = barcode,
        modifiers = itemSelectedModifiers,
        options = getSelectedOptionValues(),
    )
}
