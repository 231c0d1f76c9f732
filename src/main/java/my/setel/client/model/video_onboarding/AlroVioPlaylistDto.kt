/*
 * Holds one playlist as Gson reads it from JSON keys, with each video as a VideoDto; description,
 * videos and both timestamps stay null when they are absent.
 */
package my.setel.client.model.video_onboarding

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which lets Gson
 * keep these defaults (such as order 1) for keys the JSON omits.
 */
data class AlroVioPlaylistDto(
    @SerializedName("_id")
    val id: String = "",
    @SerializedName("playlistKey")
    val playlistKey: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String = "",
    @SerializedName("videos")
    val videos: List<VideoDto>? = null,
    @SerializedName("order")
    val order: Int = 1,
    @SerializedName("isWatched")
    val isWatched: Boolean = false,
    @SerializedName("createdBy")
    val createdBy: String = "",
    @SerializedName("createdAt")
    val createdAt: Long? = null,
    @SerializedName("updatedAt")
    val updatedAt: Long? = null
)
