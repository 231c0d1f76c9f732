package my.setel.client.model.experience

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Event Input
 */
data class EventInput(
    @SerializedName("name") val name: String,
    @SerializedName("properties") val properties: JsonObject
)
