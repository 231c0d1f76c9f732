/*
 * Gson maps the place-types sync response into the place type list, a total count and a
 * last-synced timestamp.
 */
package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

data class SyncPlaceTypesResponseDto(
    @SerializedName("lastSyncedTimestamp")
    val lastSyncedTimestamp: String,
    @SerializedName("placeTypes")
    val placeTypes: List<PlaceTypeDto>,
    @SerializedName("totalCount")
    val totalCount: Int
)
