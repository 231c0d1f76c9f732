package app.underage

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * All copies are nullable with null defaults, so any of them may be absent.
 */
internal data class UnderAgedCopies(
    @c_2("privacy")
    val privacy: MultilingualText? = null,
    @c_2("validationError")
    val validationError: MultilingualText? = null,
    @c_2("errorDescription")
    val errorDescription: MultilingualText? = null,
)
