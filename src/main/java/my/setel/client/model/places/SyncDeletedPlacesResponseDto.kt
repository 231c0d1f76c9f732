/*
 * Gson maps the deleted-places sync response into the deleted place list, a total count and a
 * last-synced timestamp.
 */
package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

data class SyncDeletedPlacesResponseDto(
    @SerializedName("lastSyncedTimestamp")
    val lastSyncedTimestamp: String,
    @SerializedName("places")
    val places: List<DeletedPlaceDto>,
    @SerializedName("totalCount")
    val totalCount: Int
)
