package rewards2

import u5.c_2

/**
 * Same shape as the viewed badge groups record, keyed by badge id instead of group id.
 */
data class RewardViewedUnlockedBadges(
    @c_2("userId")
    val userId: String = "",

    @c_2("badgeIds")
    val badgeIds: List<String> = emptyList()
)
