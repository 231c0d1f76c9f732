/*
 * Gson-mapped off-street parking setting: enabled switch defaulting to false, optional
 * multilingual title and description, and a nullable pilot-label flag.
 */
package app.model.parking

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class ParkingOffStreetSetting(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("title") val title: MultilingualText? = null,
    @SerializedName("description") val description: MultilingualText? = null,
    @SerializedName("showPilotLabel") val showPilotLabel: Boolean? = null,
)
