/*
 * Holds a member's referral code, a total purchase threshold as a BigDecimal with its currency,
 * and a list of reward values, all mapped by Gson from JSON.
 */
package my.setel.client.model.rewards

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class MemberStatistics (
        @field:SerializedName("referralCode")
        val referralCode: String,
        @field:SerializedName("totalPurchaseThreshold")
        val totalPurchaseThreshold: BigDecimal,
        @field:SerializedName("currency")
        val currency: String,
        @field:SerializedName("rewards")
        val rewards: List<RewardValueInfo>
)
