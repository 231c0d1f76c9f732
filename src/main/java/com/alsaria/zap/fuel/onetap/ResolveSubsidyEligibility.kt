package com.alsaria.zap.fuel.onetap

import app.model.Account

private object ResolveSubsidyEligibility {
    /**
     * Decides whether the subsidy UI should show: the subsidy flag must be on, and either the
     * current account is eligible and EKYC-verified or the age verification is `true`.
     */
    suspend fun resolve(
        isFuelSubsidyEnabled: Boolean,
        currentAccount: Account?,
        ageVerification: Boolean?,
    ): Boolean {
        // With the flag off, nothing else is checked.
        if (!isFuelSubsidyEnabled) return false
        val needsEKYC = currentAccount == null || !currentAccount.isEligibleForSubsidyAndEKYCed
        // A null account counts as needing EKYC, so it passes only when ageVerification is exactly
        // true; null fails.
        if (needsEKYC && ageVerification != true) {
            return false
        }
        return true
    }
}
