package my.setel.client.model.rewards

import java.math.BigDecimal
import u5.c_2

/**
 * Threshold uses BigDecimal so money amounts keep exact decimals alongside their currency code.
 */
data class MemberStatistics (
        @field:c_2("referralCode")
        val referralCode: String,
        @field:c_2("totalPurchaseThreshold")
        val totalPurchaseThreshold: BigDecimal,
        @field:c_2("currency")
        val currency: String,
        @field:c_2("rewards")
        val rewards: List<RewardValueInfo>
)
