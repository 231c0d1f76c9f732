/*
 * Gson-mapped membership summary: current and next MembershipTier, two icon strings and level-up
 * points, all nullable.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName
import my.setel.client.model.orders.MembershipTier

data class MesraPointMembershipDto(

    @SerializedName("currentTier")
    val currentTier: MembershipTier? = null,
    @SerializedName("nextTier")
    val nextTier: MembershipTier? = null,
    @SerializedName("membershipIconPrimary")
    val membershipIconPrimary: String? = null,
    @SerializedName("membershipIconDetails")
    val membershipIconDetails: String? = null,
    @SerializedName("pointsForLevelUp")
    val pointsForLevelUp: Int? = 0
)
