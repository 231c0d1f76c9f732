package app.model.description

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Defaults keep it disabled with no copy when fields are absent.
 */
class DescriptionConfig(
    @c_2("enabled") val enabled: Boolean = false,
    @c_2("copy") val copy: MultilingualText? = null,
)
