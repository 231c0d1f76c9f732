package config

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the parking setup page: the page title, shown in the app language.
 */
data class ParkingSetupConfig(
    @SerializedName("title")
    val title: MultilingualText? = null,
)
