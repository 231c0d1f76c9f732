/*
 * Fetches a Google Wallet pass token and hands it to the UI as a one-shot event: loadWalletJwt
 * toggles the shared loading state around the repository call, emits the token on success and
 * passes failures to handleError.
 */
package com.alsaria.zap.barcodefullscreen

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.LoyaltyEvent
import com.alsaria.zap.model.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import repository.LoyaltyRepository

@HiltViewModel
class BarcodeFullscreenViewModel @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository,
    private val analyticManager: AnalyticManager
) : BaseViewModel() {

    /**
     * Has no replay or buffer, so a token emitted while nothing collects jwtSharedFlow is dropped.
     */
    private val jwtFlow = MutableSharedFlow<String>()

    val jwtSharedFlow: SharedFlow<String> = jwtFlow.asSharedFlow()

    fun loadWalletJwt() {
        viewModelScope.launch {
            setLoading(true)
            val result = loyaltyRepository.fetchGoogleWalletJwt()
            if (result is Either.Value) {
                // A success whose value or jwtString is null emits nothing, yet loading is still
                // cleared below.
                result.value?.jwtString?.let {
                    jwtFlow.emit(it)
                }
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
        // Sits outside the coroutine, so it is logged on every call, before the fetch finishes and
        // whatever its result.
        analyticManager.trackEventModel(LoyaltyEvent.MesraClickAddToGoogleWallet)
    }
}
