/*
 * Records the user's answer to a rating prompt: submitRating saves an app_rate_status attribute of
 * rated or later, then sends a RatingPrompt event with that choice and the source read from saved
 * state.
 */
package com.alsaria.zap.apprating

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.alsaria.zap.analytics.events.RatingEvent
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.alsaria.zap.analytics.AnalyticManager

class AppRatingViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : ViewModel() {

    private val source: RatingEvent.RatingSource by handle.savedStateValue()

    fun submitRating(isRateNow: Boolean) {
        // A GlobalScope coroutine is not cancelled when this ViewModel is cleared.
        GlobalScope.launch {
            accountRepository.setUserAttributes(
                hashMapOf(
                    "app_rate_status" to if (isRateNow) {
                        "rated"
                    } else {
                        "later"
                    },
                ),
            )
            // Runs only after setUserAttributes returns in this same coroutine, so an exception
            // there skips the event.
            analyticManager.trackEventModel(RatingEvent.RatingPrompt(isRateNow, source))
        }
    }
}
