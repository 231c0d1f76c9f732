/*
 * Redemption rules of a deal: an optional day count and an optional rule set.
 */
package app.deals

data class RedemptionCriteria(val periodDaysCount: Int?, val ruleSet: RedemptionCriteriaRuleSet?)
