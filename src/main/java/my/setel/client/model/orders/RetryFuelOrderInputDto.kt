/*
 * Holds an optional pin that Gson serializes under the key "pin".
 */
package my.setel.client.model.orders

import com.google.gson.annotations.SerializedName

data class RetryFuelOrderInputDto(
    @SerializedName("pin")
    val pin: String? = null
)
