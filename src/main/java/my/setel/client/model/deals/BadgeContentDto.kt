/*
 * Gson fills the badge's title from JSON; it may be null.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class BadgeContentDto(
    @SerializedName("title") val title: String?
)
