/*
 * Describes the home banner as loading, not eligible, hidden, loaded with quota and title, or
 * failed with an outage flag.
 */
package app.dashboard.home

import com.alsaria.zap.model.launchdarkly.MultilingualText

sealed class BannerState {
    data object Loading : BannerState()
    data object NotEligible : BannerState()
    data object Hidden : BannerState()
    data class Success(
        val quotaAvailable: Int?,
        val isUnlimitedQuota: Boolean,
        val actionBarTitle: MultilingualText?
    ) : BannerState()
    data class Error(val isInternetOutage: Boolean) : BannerState()
}
