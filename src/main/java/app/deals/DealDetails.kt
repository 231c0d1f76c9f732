/*
 * Bundles a deal's price, content, voucher batch and optional redemption rules, and derives stock
 * and campaign lock state from them.
 */
package app.deals

import com.alsaria.zap.domain.entity.deals.DealPrice

data class DealDetails(
    val id: String,
    val price: DealPrice,
    val content: DealContent,
    val leftCount: Int? = null,
    val voucherBatchId: String,
    val voucherBatch: StrippedVoucherBatch,
    val redemptionCriteria: RedemptionCriteria? = null,
    val redemptionCriteriaInfo: RedemptionCriteriaInfo? = null,
    val remainingRedemptionCount: Int? = null,
) {
    // Smallest of the known counts, or null when neither is known
    val availableCount: Int? = listOfNotNull(leftCount, remainingRedemptionCount).minOrNull()

    private fun hasRequiredCampaign(): Boolean =
        redemptionCriteria?.ruleSet?.requiredCampaignId != null

    /**
     * When both counts are unknown, availableCount is null, which reads as not sold out.
     */
    fun isSoldOut() = availableCount == 0

    /**
     * Null when the campaign info or its badge list is missing, or the list is empty.
     */
    fun getFirstLinkedBadge() = redemptionCriteriaInfo?.campaign?.linkedBadges?.getOrNull(0)

    /**
     * Locks only when the rule set names a campaign and isUnlocked is explicitly false; a null
     * isUnlocked does not lock.
     */
    fun isCampaignLocked(): Boolean =
        hasRequiredCampaign() &&
            redemptionCriteriaInfo?.campaign?.isUnlocked == false
}
