/*
 * Models a store catalogue read from JSON, and derives from its item list whether any item carries
 * a discount and whether any item variation is cooking gas; both checks answer false when the list
 * is null.
 */
package my.setel.client.model.stores

import com.google.gson.annotations.SerializedName

data class Catalogue(
    @SerializedName("catalogueId")
    val catalogueId: String,

    @SerializedName("priority")
    val priority: Int? = null,

    @SerializedName("catalogueState")
    val catalogueState: StoreItemAvailabilityStatusEnum? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("status")
    val status: StoreItemAvailabilityStatusEnum? = null,

    @SerializedName("type")
    val type: CatalogueTypeEnum? = null,

    @SerializedName("itemCollection")
    val itemCollection: List<CatalogueItem>? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null,

    @SerializedName("metadata")
    val metadata: CatalogueMetaData? = null
) {

    // Falls back to name when displayName is missing or empty
    val catalogueName: String?
        get() = displayName?.takeIf { it.isNotEmpty() } ?: name

    /**
     * True as soon as one item has a discount; an empty or null list gives false.
     */
    val hasDiscounts: Boolean
        get() = itemCollection?.any { it.hasDiscount } ?: false

    fun isCookingGasCatalogue(): Boolean {
        // An item whose variations are null counts as no match, because comparing that null result
        // with true yields false.
        return itemCollection?.any { item ->
            item.variations?.any { it.isCookingGas } == true
        } ?: false
    }
}
