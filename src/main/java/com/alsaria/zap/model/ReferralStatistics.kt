/*
 * Holds referral figures as mutable nullable strings, each defaulting to null when absent.
 */
package com.alsaria.zap.model

data class ReferralStatistics(
    var currency: String? = null,
    var referrerRate: String? = null,
    var referredCondition: String? = null,
    var referredRate1: String? = null,
    var referredRate2: String? = null,
    var referredRate3: String? = null
)
