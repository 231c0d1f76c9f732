package app.dashboard.home

sealed class QuotaState {
    data object Idle : QuotaState()
    data object Loading : QuotaState()
    /**
     * A null quotaAvailable is allowed; isEligible is reported separately from it.
     */
    data class Success(val quotaAvailable: Int?, val isEligible: Boolean) : QuotaState()
    data object Error : QuotaState()
}
