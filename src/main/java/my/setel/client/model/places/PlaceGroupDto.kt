/*
 * Holds one place group read from JSON by Gson under the keys in each annotation; only id is
 * non-null, and the constructor defaults every other field to null.
 */
package my.setel.client.model.places

import java.util.Date
import com.google.gson.annotations.SerializedName

data class PlaceGroupDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("status") val status: PlaceStatusEnum? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("updatedAt") val updatedAt: Date? = null
)
