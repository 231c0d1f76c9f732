package account.settings

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Both fields are nullable because the payload may omit them; a missing enabled flag stays false.
 */
data class PinOnStreetParking(
    @c_2("enabled") val enabled: Boolean? = false,
    @c_2("description") val description: MultilingualText? = null,
)
