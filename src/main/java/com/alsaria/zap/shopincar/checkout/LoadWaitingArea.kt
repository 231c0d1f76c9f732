/*
 * Fetches every waiting area for the current station in a single page and keeps the first
 * cooking-gas cage whose toggle is ON, or null if none matches; failures are reported only when
 * handleErrors is set.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import my.setel.client.model.stores.StoreToggleEnum

internal suspend fun ShopInCarCheckoutViewModel.loadWaitingArea(
    showLoading: Boolean = true,
    handleErrors: Boolean = true
) {
    if (showLoading) setLoading(true)
    val stationId = stationRepo.currentStation?.id ?: ""
    when (val res = shopInCarRepo.fetchWaitingAreas(stationId, page = 1, limit = Int.MAX_VALUE)) {
        is Either.Value -> waitingArea = res.value.find { it.isCookingGasCage && it.status == StoreToggleEnum.ON }
        is Either.Failure -> if (handleErrors) handleError(res.error)
    }
    if (showLoading) setLoading(false)
}
