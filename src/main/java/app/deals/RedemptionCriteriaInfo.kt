/*
 * Wraps an optional campaign whose unlock flag and badges DealDetails reads.
 */
package app.deals

data class RedemptionCriteriaInfo(val campaign: RedemptionCriteriaCampaign? = null)
