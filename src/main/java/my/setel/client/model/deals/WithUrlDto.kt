/*
 * Gson model wrapping one non-nullable string read from the JSON key url.
 */
package my.setel.client.model.deals

import com.google.gson.annotations.SerializedName

data class WithUrlDto(
    @SerializedName("url")
    val url: String
)
