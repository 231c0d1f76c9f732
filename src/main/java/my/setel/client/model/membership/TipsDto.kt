/*
 * Holds one tip's icon URL, title and description, with the icon read from the JSON key "icon".
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName

data class TipsDto(
    @SerializedName("icon")
    val iconUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String
)
