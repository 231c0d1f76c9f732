/*
 * Gson-mapped link to open in the app for one target platform.
 */
package my.setel.client.model.video_onboarding

import com.google.gson.annotations.SerializedName

data class DeeplinkDto(
    @SerializedName("platform") val platform : Platform,
    @SerializedName("link") val link: String,
    @SerializedName("label") val label: String
)
