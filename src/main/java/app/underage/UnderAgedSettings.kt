package app.underage

import u5.c_2

/**
 * Both fields may be null, so callers must handle a missing flag or limit.
 */
internal data class UnderAgedSettings(
    @c_2("enabled")
    val enabled: Boolean? = null,
    @c_2("ageRestrictions")
    val ageRestrictions: Int? = null,
)
