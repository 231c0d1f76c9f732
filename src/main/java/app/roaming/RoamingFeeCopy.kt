package app.roaming

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Every field defaults to null, so a missing key leaves that copy null.
 */
internal data class RoamingFeeCopy(
    @c_2("title")
    val title: MultilingualText? = null,
    @c_2("description")
    val description: MultilingualText? = null,
)
