/*
 * Gson-mapped payload pairing an optional type string with untyped data.
 */
package my.setel.client.model.experience

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("data")
    val data: Any? = null
)
