/*
 * Gson maps the places sync response into the place list, a total count and a last-synced
 * timestamp, each from its own key.
 */
package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

data class SyncPlacesResponseDto(
    @SerializedName("lastSyncedTimestamp")
    val lastSyncedTimestamp: String,
    @SerializedName("places")
    val places: List<PlaceDto>,
    @SerializedName("totalCount")
    val totalCount: Int
)
