package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Neither field has a default, so both keys must be present to construct this.
 */
data class SectionCopySettings(
    @c_2("heading")
    val heading: MultilingualText,
    @c_2("sub_text")
    val subText: MultilingualText
)
