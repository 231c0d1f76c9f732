package app.model.parking

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Every field defaults, so an empty or partial payload yields a disabled setting.
 */
data class ParkingOffStreetSetting(
    @c_2("enabled") val enabled: Boolean = false,
    @c_2("title") val title: MultilingualText? = null,
    @c_2("description") val description: MultilingualText? = null,
    @c_2("showPilotLabel") val showPilotLabel: Boolean? = null,
)
