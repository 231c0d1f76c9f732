/*
 * Describes a device as mapped by Gson: an optional ID, a verified flag that defaults to false,
 * and nullable creation and update Dates.
 */
package my.setel.client.model.accounts

import java.util.Date
import com.google.gson.annotations.SerializedName

public data class DeviceDto(
    @field:SerializedName("deviceId") public val deviceId: String? = null,
    @field:SerializedName("verified") public val verified: Boolean = false,
    @field:SerializedName("createdAt") public val createdAt: Date? = null,
    @field:SerializedName("updatedAt") public val updatedAt: Date? = null
)
