package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

/**
 * Same shape as the other sync responses; read groups through placeTypes, not a groups property.
 */
data class SyncPlaceGroupsResponseDto(
    @SerializedName("lastSyncedTimestamp")
    val lastSyncedTimestamp: String,
    // Holds the place groups, read from the "groups" key
    @SerializedName("groups")
    val placeTypes: List<PlaceGroupDto>,
    @SerializedName("totalCount")
    val totalCount: Int
)
