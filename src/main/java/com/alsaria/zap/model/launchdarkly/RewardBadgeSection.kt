package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Every field is nullable with null default, so callers must handle a missing isEnabled flag and
 * missing texts.
 */
data class RewardBadgeSection(
    @c_2("isEnabled")
    val isEnabled: Boolean? = null,
    @c_2("titleText")
    val titleText: MultilingualText? = null,
    @c_2("singleBadgeUnlockedText")
    val singleBadgeUnlockedText: MultilingualText? = null,
    @c_2("multipleBadgesUnlockedText")
    val multipleBadgesUnlockedText: MultilingualText? = null,
)
