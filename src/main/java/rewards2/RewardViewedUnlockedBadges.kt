/*
 * Gson-mapped pairing of a user ID with badge IDs; fields default to empty.
 */
package rewards2

import com.google.gson.annotations.SerializedName

data class RewardViewedUnlockedBadges(
    @SerializedName("userId")
    val userId: String = "",

    @SerializedName("badgeIds")
    val badgeIds: List<String> = emptyList()
)
