/*
 * Holds an optional loyalty tier name and icon.
 */
package com.alsaria.zap.deals.main

data class LoyaltyTier(
    val name: String? = null,
    val icon: String? = null,
) {
    /**
     * Set once at construction, so it never changes afterwards.
     */
    val isComplete: Boolean = name != null && icon != null
}
