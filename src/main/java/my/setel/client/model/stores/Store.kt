package my.setel.client.model.stores

import my.setel.client.model.StoreStatusEnum
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stations.StationStatusEnum
import u5.c_2

data class Store(

    @c_2("createdAt")
    val createdAt: String? = null,

    @c_2("storeId")
    val storeId: String? = null,

    @c_2("name")
    val name: String? = null,

    @c_2("stationId")
    val stationId: String? = null,

    @c_2("stationName")
    val stationName: String? = null,

    @c_2("status")
    val status: StoreStatusEnum? = null,

    @c_2("items")
    val items: List<StoreItem>? = null,

    @c_2("catalogueSets")
    val catalogueSets: List<CatalogueSet>? = null,

    @c_2("storePlasticBag")
    val storePlasticBag: StoreItem? = null,

    @c_2("cataloguePlasticBag")
    val cataloguePlasticBag: CatalogueItem? = null,

    @c_2("isMesra")
    val isMesra: Boolean = true,

    @c_2("isDeleted")
    val isDeleted: Boolean? = null,

    @c_2("brand")
    val brand: StoreBrand? = null,

    @c_2("logoUrl")
    val logoUrl: String? = null,

    @c_2("triggers")
    val triggers: List<StoreTrigger>? = null,

    @c_2("hasCookingGas")
    val hasCookingGas: Boolean = false,

    @c_2("contentCards")
    val contentCards: List<ContentCard>? = null,

    @c_2("operatingHours")
    val operatingHours: List<OperatingHour>? = null,

    @c_2("location")
    val location: Location? = null,

    @c_2("address")
    val address: String? = null,

    @c_2("isMesraCafePickup")
    val isMesraCafePickup: Boolean? = false,

    @c_2("geofenceLatitude")
    val geofenceLatitude: Double? = null,

    @c_2("geofenceLongitude")
    val geofenceLongitude: Double? = null,

    @c_2("geofenceRadius")
    val geofenceRadius: Double? = null,

    @c_2("merchantId")
    val merchantId: String? = null,

    @c_2("merchantName")
    val merchantName: String? = null,

    @c_2("mesraCafePickupSubcategory")
    val mesraCafePickupSubcategory: String? = null,
) {
    fun getCatalogueSetByTrigger(trigger: StoreTriggerEventEnum): CatalogueSet? {
        // The active trigger lookup is re-run for every catalogue set, but it always yields the
        // same first active trigger for this event; a set is returned only if its id matches that
        // trigger's catalogueSetId.
        catalogueSets?.forEach { catalogueSet ->
            if (catalogueSet.catalogueSetId ==
                triggers?.firstOrNull { it.event == trigger && it.status == StationStatusEnum.ACTIVE }
                    ?.catalogueSetId
            ) {
                // First matching set in catalogueSets order wins; later sets with the same id are
                // never returned.
                return catalogueSet
            }
        }
        // Also reached when catalogueSets or triggers is null, no active trigger exists, or a null
        // catalogueSetId on both sides matches.
        return null
    }

    // True only if an ACTIVE SHOP_ONLY trigger exists; a null trigger list counts as unavailable.
    fun isShopOnlyAvailable(): Boolean {
        return triggers?.any {
            it.event == StoreTriggerEventEnum.SHOP_ONLY && it.status == StationStatusEnum.ACTIVE
        } ?: false
    }

    // Same rule as isShopOnlyAvailable, for SHOP_WHILE_FUELLING triggers.
    fun isShopWhileFuellingAvailable(): Boolean {
        return triggers?.any {
            it.event == StoreTriggerEventEnum.SHOP_WHILE_FUELLING && it.status == StationStatusEnum.ACTIVE
        } ?: false
    }
}
