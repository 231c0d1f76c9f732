package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

/**
 * A promotional map pin for a place: its icons, plain and selected, and the point of the icon that
 * sits on the place's position.
 */
data class AdvertisingPin(
    @SerializedName("generalIcon") val generalIcon: String? = null,
    @SerializedName("selectedIcon") val selectedIcon: String? = null,
    @SerializedName("anchorPoint") val anchorPoint: AnchorPoint,
)
