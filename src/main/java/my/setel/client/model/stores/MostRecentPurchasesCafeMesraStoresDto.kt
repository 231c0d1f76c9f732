/*
 * Pairs a list of store summaries with a totalCount that Gson reads from its own key.
 */
package my.setel.client.model.stores

import com.google.gson.annotations.SerializedName

data class MostRecentPurchasesCafeMesraStoresDto(
    @SerializedName("stores") val stores: List<PartialCafeMesraStoreDto>,
    @SerializedName("totalCount") val totalCount: Int
)
