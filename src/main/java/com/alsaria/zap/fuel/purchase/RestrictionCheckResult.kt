package com.alsaria.zap.fuel.purchase

/**
 * Outcome of the server check of a cardless Smartpay purchase: Passed, or the Restriction that
 * stops it.
 */
sealed class RestrictionCheckResult {
    data object Passed : RestrictionCheckResult()
    data class Restricted(val restriction: Restriction) : RestrictionCheckResult()
}
