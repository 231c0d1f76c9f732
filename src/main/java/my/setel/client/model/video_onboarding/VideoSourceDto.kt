/*
 * Pairs a required video URL with its format string, as read by Gson.
 */
package my.setel.client.model.video_onboarding

import com.google.gson.annotations.SerializedName

data class VideoSourceDto(
    @SerializedName("format")
    val format: String,
    @SerializedName("url")
    val url: String
)
