/*
 * Gson-mapped pairing of a user ID with badge group IDs; fields default to empty.
 */
package rewards2

import com.google.gson.annotations.SerializedName

data class RewardViewedBadgeGroups(
    @SerializedName("userId")
    val userId: String = "",

    @SerializedName("badgeGroupIds")
    val badgeGroupIds: List<String> = emptyList()
)
