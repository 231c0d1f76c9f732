/*
 * Gson-mapped QR parking flag: nullable enabled and new-label switches, title and description
 * defaulting to empty MultilingualText, and a snake_case show_new_label key.
 */
package app.model.parking

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class QRParkingFlag(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("title") val title: MultilingualText = MultilingualText(),
    @SerializedName("description") val description: MultilingualText = MultilingualText(),
    @SerializedName("show_new_label") val showNewLabel: Boolean? = null,
)
