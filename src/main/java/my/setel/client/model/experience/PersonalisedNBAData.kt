package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

/**
 * Personalised N B A Data
 */
data class PersonalisedNBAData constructor(
    @SerializedName("key") val key: String,
    @SerializedName("description") val description: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("actionUrl") val actionUrl: String? = null,
    @SerializedName("isHighlight") val isHighlight: Boolean? = false
)
