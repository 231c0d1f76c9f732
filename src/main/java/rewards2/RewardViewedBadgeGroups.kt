package rewards2

import u5.c_2

/**
 * All fields default so a stored record with missing keys still deserializes; empty lists mean
 * nothing viewed yet.
 */
data class RewardViewedBadgeGroups(
    @c_2("userId")
    val userId: String = "",

    @c_2("badgeGroupIds")
    val badgeGroupIds: List<String> = emptyList()
)
