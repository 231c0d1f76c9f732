/*
 * Tracks a quota request as idle, loading, loaded with amount and eligibility, or failed.
 */
package app.dashboard.home

sealed class QuotaState {
    data object QuotaIdleState : QuotaState()
    data object QuotaLoadingState : QuotaState()
    data class QuotaSuccessState(val quotaAvailable: Int?, val isEligible: Boolean) : QuotaState()
    data object QuotaErrorState : QuotaState()
}
