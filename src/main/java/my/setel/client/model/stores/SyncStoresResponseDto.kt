/*
 * Sync result for indexed stores: the store list, its total count and the last sync timestamp, all
 * declared without defaults.
 */
package my.setel.client.model.stores

import com.google.gson.annotations.SerializedName

data class SyncStoresResponseDto(
    @SerializedName("lastSyncedTimestamp")
    val lastSyncedTimestamp: kotlin.String,
    @SerializedName("stores")
    val stores: kotlin.collections.List<IndexStoresResponseDto>,
    @SerializedName("totalCount")
    val totalCount: kotlin.Int,
)
