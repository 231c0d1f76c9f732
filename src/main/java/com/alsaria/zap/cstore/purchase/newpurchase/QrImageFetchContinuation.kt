/*
 * Fetches a station response for a session id and emits its body text as a message, or clears the
 * DuitNow session on failure.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.Either
import base.BaseViewModel
import okhttp3.ResponseBody

internal suspend fun NewPurchaseViewModel.qrImageFetchContinuation(showProgress: Boolean, baseViewModel: BaseViewModel, showError: Boolean, sessionId: String) {
    if (showProgress) {
        baseViewModel.setLoading(true)
    }
    val response = evStationRepo.fetchStationResponse(sessionId)
    when (response) {
        is Either.Value -> {
            val value: ResponseBody = response.value
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // again.
            _message.emit(value.string())
        }
        is Either.Failure -> {
            val error = response.error
            clearDuitNowSession()
        }
    }
    if (showError && response is Either.Failure) baseViewModel.handleError(response.error)
    if (showProgress) baseViewModel.setLoading(false)
}
