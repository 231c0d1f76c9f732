/*
 * Gson-mapped onboarding video with its sources, display order, view state and per-platform
 * deeplinks; description is the only nullable field.
 */
package my.setel.client.model.video_onboarding

import com.google.gson.annotations.SerializedName

data class VideoDto(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String,
    @SerializedName("sources") val sources: List<VideoSourceDto>,
    @SerializedName("order") val order : Int,
    @SerializedName("deeplinks") val deeplinks : List<DeeplinkDto>,
    @SerializedName("viewCount") val viewCount: Int,
    @SerializedName("isWatched") val isWatched: Boolean,
    @SerializedName("createdAt") val createdAt : Long,
    @SerializedName("updatedAt") val updatedAt : Long
){
    /**
     * Scans deeplinks in list order and returns the first whose platform is ANDROID, or null when
     * none is or the list is empty; entries parsed as UNKNOWN never match.
     */
    fun getAndroidDeeplink() : DeeplinkDto? {
        deeplinks.forEach {
            if(it.platform == Platform.ANDROID)
                return it
        }
        return null
    }
}
