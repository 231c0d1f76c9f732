package app.model.parking

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Text fields default to empty MultilingualText, never null; enabled stays null when absent.
 */
data class QRParkingFlag(
    @c_2("enabled") val enabled: Boolean? = null,
    @c_2("title") val title: MultilingualText = MultilingualText(),
    @c_2("description") val description: MultilingualText = MultilingualText(),
    @c_2("show_new_label") val showNewLabel: Boolean? = null,
)
