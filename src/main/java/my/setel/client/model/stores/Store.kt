/*
 * Store is a data model whose fields are bound to JSON keys through Gson's SerializedName
 * annotations, and most of them default to null. The three methods read only the triggers list,
 * matching on event and an ACTIVE status, and getCatalogueSetByTrigger also reads catalogueSets. A
 * trigger therefore links a store event to one of its catalogue sets by catalogueSetId.
 */
package my.setel.client.model.stores

import my.setel.client.model.StoreStatusEnum
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stations.StationStatusEnum
import com.google.gson.annotations.SerializedName

data class Store(

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("storeId")
    val storeId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("stationId")
    val stationId: String? = null,

    @SerializedName("stationName")
    val stationName: String? = null,

    @SerializedName("status")
    val status: StoreStatusEnum? = null,

    @SerializedName("items")
    val items: List<StoreItem>? = null,

    @SerializedName("catalogueSets")
    val catalogueSets: List<CatalogueSet>? = null,

    @SerializedName("storePlasticBag")
    val storePlasticBag: StoreItem? = null,

    @SerializedName("cataloguePlasticBag")
    val cataloguePlasticBag: CatalogueItem? = null,

    @SerializedName("isMesra")
    val isMesra: Boolean = true,

    @SerializedName("isDeleted")
    val isDeleted: Boolean? = null,

    @SerializedName("brand")
    val brand: StoreBrand? = null,

    @SerializedName("logoUrl")
    val logoUrl: String? = null,

    @SerializedName("triggers")
    val triggers: List<StoreTrigger>? = null,

    @SerializedName("hasCookingGas")
    val hasCookingGas: Boolean = false,

    @SerializedName("contentCards")
    val contentCards: List<ContentCard>? = null,

    @SerializedName("operatingHours")
    val operatingHours: List<OperatingHour>? = null,

    @SerializedName("location")
    val location: Location? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("isMesraCafePickup")
    val isMesraCafePickup: Boolean? = false,

    @SerializedName("geofenceLatitude")
    val geofenceLatitude: Double? = null,

    @SerializedName("geofenceLongitude")
    val geofenceLongitude: Double? = null,

    @SerializedName("geofenceRadius")
    val geofenceRadius: Double? = null,

    @SerializedName("merchantId")
    val merchantId: String? = null,

    @SerializedName("merchantName")
    val merchantName: String? = null,

    @SerializedName("mesraCafePickupSubcategory")
    val mesraCafePickupSubcategory: String? = null,
) {
    // Only the first ACTIVE trigger for the event is used, so with triggers [SHOP_ONLY inactive id
    // A, SHOP_ONLY active id B, SHOP_ONLY active id C] and sets [A, B, C], the result is B.
    fun getCatalogueSetByTrigger(trigger: StoreTriggerEventEnum): CatalogueSet? {
        // The trigger lookup runs again for every set, and sets are checked in list order, so if
        // two sets share the matching id the earlier one wins.
        catalogueSets?.forEach { catalogueSet ->
            if (catalogueSet.catalogueSetId != null && catalogueSet.catalogueSetId ==
                triggers?.firstOrNull { it.event == trigger && it.status == StationStatusEnum.ACTIVE }
                    ?.catalogueSetId
            ) {
                return catalogueSet
            }
        }
        // Also reached when catalogueSets or triggers is null, no active trigger exists, or the
        // active trigger has no catalogueSetId.
        return null
    }

    // The result is true if any trigger for SHOP_ONLY is ACTIVE, whether or not it has a
    // catalogueSetId. It can therefore be true while getCatalogueSetByTrigger(SHOP_ONLY) returns
    // null.
    fun isShopOnlyAvailable(): Boolean {
        return triggers?.any {
            it.event == StoreTriggerEventEnum.SHOP_ONLY && it.status == StationStatusEnum.ACTIVE
        } ?: false
    }

    // This works the same way as isShopOnlyAvailable, but for SHOP_WHILE_FUELLING.
    fun isShopWhileFuellingAvailable(): Boolean {
        return triggers?.any {
            it.event == StoreTriggerEventEnum.SHOP_WHILE_FUELLING && it.status == StationStatusEnum.ACTIVE
        } ?: false
    }
}
