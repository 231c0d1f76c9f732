package my.setel.client.model.stores

/**
 * Missing itemId and catalogueId become empty strings, and a missing first image gives an empty
 * url.
 */
fun CatalogueItem.toStoreItem(): StoreItem {
    val itemId = this.itemId ?: ""
    val url = this.image?.getOrNull(0)?.imageUrl ?: ""
    val isAvailable =
        this.itemAvailability == StoreItemAvailabilityStatusEnum.ACTIVE
    val catalogueId = this.catalogueId ?: ""
    val selectedQuantity = this.selectedQuantity

    // Only ON keeps variations and selectedOptions; every other value, including null, builds the
    // plain item with both nulled.
    return if (multipleVariations == StoreToggleEnum.ON) {
        StoreItem(
            itemId = itemId,
            name = name,
            url = url,
            isAvailable = isAvailable,
            catalogueId = catalogueId,
            selectedQuantity = selectedQuantity,
            price = price,
            discountedPrice = discountedPrice,
            variations = this.variations,
            maxQuantity = maxQuantity,
            selectedOptions = this.selectedOptions,
            selectedModifiers = if (this.modifiers) this.modifierValues else null,
            variationId = this.variationId,
            barcode = this.barcode,
            storeId = this.storeId,
            isCookingGas = this.variations?.any { it.isCookingGas } ?: false,
            discounts = null,
            tax = tax
        )
    } else {
        StoreItem(
            itemId = itemId,
            name = name,
            url = url,
            isAvailable = isAvailable,
            catalogueId = catalogueId,
            selectedQuantity = selectedQuantity,
            price = price,
            discountedPrice = discountedPrice,
            variations = null,
            maxQuantity = maxQuantity,
            selectedOptions = null,
            selectedModifiers = if (this.modifiers) this.modifierValues else null,
            variationId = this.variationId,
            barcode = this.barcode,
            storeId = this.storeId,
            isCookingGas = this.variations?.any { it.isCookingGas } ?: false,
            // only items with variations switched off take the discounts of their selected variation
            discounts = if (multipleVariations == StoreToggleEnum.OFF) this.variations?.find { it.variationId == variationId }?.discounts else null,
            tax = tax
        )
    }
}

fun DiscountItem.toStoreItem(storeId: String?,
                             catalogueId: String?,
                             isAvailableToAdd: Boolean,
                             quantity: Int,
                             discounts: List<CatalogueItemDiscount>? = null): StoreItem {
    return StoreItem(
        itemId = this.itemId ?: "",
        name = this.name,
        url = this.image?.getOrNull(0)?.imageUrl ?: "",
        price = originalPrice,
        isAvailable = isAvailableToAdd,
        selectedQuantity = quantity,
        catalogueId = catalogueId,
        storeId = storeId,
        variationId = variationId,
        barcode = this.barcode,
        discounts = discounts
    )
}

/**
 * Returns null when there is no bundle config or its first config has no available item; only the
 * first of each is used.
 */
fun CatalogueItemDiscount.toStoreItem(storeId: String?): StoreItem? =
    bundleConfigs?.firstOrNull()?.availableItems?.firstOrNull()?.let {
        // Built with the combo catalogue id, always addable, carrying this discount as its only
        // discount; name, image and bundle price then replace the item's own.
        it.toStoreItem(storeId, CatalogueTypeEnum.COMBO.value,
                       true, this.selectedQuantity, listOf(this)).copy(
            discountId = this.id,
            name = discountName,
            url = imageUrl,
            price = bundlePrice
        )
    }
