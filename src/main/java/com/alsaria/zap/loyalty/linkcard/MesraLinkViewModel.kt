/*
 * Links a loyalty card by id through LoyaltyRepository and reports the outcome. A success is
 * logged to analytics and signalled to the screen through eventFlow. A failure is logged with its
 * error and passed to handleError.
 */
package com.alsaria.zap.loyalty.linkcard

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.events.LoyaltyEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.model.Either
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import repository.LoyaltyRepository

class MesraLinkViewModel @Inject constructor(
    private val loyaltyRepo: LoyaltyRepository,
    private val analyticManager: AnalyticManager,
) : BaseViewModel() {
    /**
     * Replay buffer of one: an event emitted while no collector is active is delivered when the
     * fragment collects again.
     */
    private val events = MutableSharedFlow<Unit>(replay = 1)
    val eventFlow = events.asSharedFlow()

    /**
     * Loading is turned on before the repository call and off after both branches, so a result
     * that is neither Value nor Failure only toggles loading.
     */
    fun addMesraCard(cardId: String) {
        viewModelScope.launch {
            setLoading(true)

            val result = loyaltyRepo.readCard(cardId)

            // Before the screen is told to close, a success records the submit, increments the
            // people property and sends the Adjust token.
            if (result is Either.Value) {
                analyticManager.apply {
                    trackEventModel(LoyaltyEvent.MesraAddSubmit())
                    incrementPeopleProperty(EventParam.PEOPLE_HAS_MESRA)
                    trackAdjustEvent(AdjustEventToken.TOKEN_ADD_MESRA)
                }
                events.emit(Unit)
            }

            if (result is Either.Failure) {
                analyticManager.trackEventModel(LoyaltyEvent.MesraAddSubmit(result.error))
                handleError(result.error)
            }

            setLoading(false)
        }
    }
}
