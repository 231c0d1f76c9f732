package my.setel.client.model.stores

import u5.c_2

/**
 * totalCount comes separately from stores and may exceed the size of this page.
 */
data class MostRecentPurchasesCafeMesraStoresDto(
    @c_2("stores") val stores: List<PartialCafeMesraStoreDto>,
    @c_2("totalCount") val totalCount: Int
)
