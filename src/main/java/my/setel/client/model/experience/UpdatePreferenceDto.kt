package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

/**
 * One user preference to store: its key and its value, which may be of any JSON type.
 */
data class UpdatePreferenceDto(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: Any
)
