/*
 * Gson model pairing a required id with an optional Payload, both read from JSON.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class Variation(
    @SerializedName("id") val id: String,
    @SerializedName("payload") val payload: Payload? = null,
)
