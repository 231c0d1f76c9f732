/*
 * Gson-mapped wrapper that holds a nullable list of AlroVioData entries and their last-update
 * timestamp.
 */
package my.setel.client.model.experience

import java.util.Date
import com.google.gson.annotations.SerializedName

data class AlroVioDto(
    @SerializedName("data") val data: List<AlroVioData>? = null,
    @SerializedName("lastUpdatedAt") val lastUpdatedAt: Date? = null
)
