/*
 * True if maintenance makes top-up unavailable or disabled, loading runs, no amount exists, the
 * user is blocked or something failed.
 */
package com.alsaria.zap.payments.topup

import repository.MaintenanceState

object TopupSubmitBlocker {
    suspend fun combine(
        state: MaintenanceState,
        isLoading: Boolean,
        hasAmount: Boolean,
        hasFailed: Boolean,
        isBlocked: Boolean,
    ): Boolean = !state.isTopupAvailable() || !state.isTopupEnabled() || isLoading || !hasAmount || isBlocked || hasFailed
}
