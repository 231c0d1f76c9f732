/*
 * Records the answer to the rating prompt: it stores an app_rate_status user attribute of rated or
 * later, then tracks a RatingPrompt analytics event tagged with the source read from saved state.
 */
package com.alsaria.zap.apprating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RatingViewModel @Inject constructor(
    private val appScope: CoroutineScope,
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : ViewModel() {

    private val source by handle.savedStateValue<RatingEvent.RatingSource>()

    fun saveRating(isRateNow: Boolean) {
        // Runs in the injected app scope, not viewModelScope, so the save and event continue after
        // the dialog dismisses and this ViewModel is cleared.
        appScope.launch {
            val status = if (isRateNow) "rated" else "later"
            accountRepo.setUserAttributes(
                hashMapOf("app_rate_status" to status)
            )
            analyticManager.trackEventModel(
                RatingEvent.RatingPrompt(
                    isRateNow,
                    source
                )
            )
        }
    }
}
