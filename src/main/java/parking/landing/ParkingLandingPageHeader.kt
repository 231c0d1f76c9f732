/*
 * Gson-mapped parking landing page header; title and description may be absent, defaulting to
 * null.
 */
package parking.landing

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class ParkingLandingPageHeader(
    @SerializedName("title") val title: MultilingualText? = null,
    @SerializedName("description") val description: MultilingualText? = null,
)
