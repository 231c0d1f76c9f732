package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Every field is nullable, so a link, a short text or a long text may each be absent on its own.
 */
data class SharingOptionsContentText(
    @c_2("link") val link: String?,

    @c_2("short") val short: MultilingualText?,

    @c_2("long") val long: MultilingualText?
)
