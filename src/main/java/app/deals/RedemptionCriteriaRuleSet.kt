/*
 * Optional campaign, badge and membership tier ids; DealDetails checks only the campaign id.
 */
package app.deals

data class RedemptionCriteriaRuleSet(
    val requiredCampaignId: String?,
    val requiredBadgeId: String?,
    val requiredMembershipTierId: String?,
)
