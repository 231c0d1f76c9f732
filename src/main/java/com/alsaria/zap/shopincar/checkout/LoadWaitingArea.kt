package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import my.setel.client.model.stores.StoreToggleEnum

suspend fun ShopInCarCheckoutViewModel.loadWaitingArea(
    showLoading: Boolean = true,
    handleErrors: Boolean = true
) {
    if (showLoading) setLoading(true)
    val stationId = stationRepo.getSelectedStation()?.id ?: ""
    // Int.MAX_VALUE with page 1 fetches every area in a single page. If no station is selected,
    // the id is an empty string.
    when (val res = shopInCarRepo.getWaitingAreas(stationId, Int.MAX_VALUE, 1)) {
        is Either.Value -> setWaitingArea(value = res.value.find { it.isCookingGasCage && it.status == StoreToggleEnum.ON })
        is Either.Failure -> if (handleErrors) handleError(res.error)
    }
    if (showLoading) setLoading(false)
}
