package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

/**
 * A place removed on the server since the last sync; only its id is needed to drop it locally.
 */
data class DeletedPlaceDto(
    @SerializedName("id")
    val id: String
)
