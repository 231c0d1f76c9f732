/*
 * Sends the shop-while-fuelling store event, using the wallet id as the token and marking the user
 * as fuelling. It then resumes the suspended caller with Unit whatever the outcome.
 */
package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.ShopInCarRepo
import base.BaseViewModel
import my.setel.client.model.stores.StoreTriggerEventEnum
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class TriggerShopWhileFuelling(
    private val showProgress: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: OneTapFuelViewModel,
    private val walletId: String,
    private val continuation: Continuation<Unit>
) {
    suspend fun run() {
        if (showProgress) {
            baseViewModel.setLoading(true)
        }
        val result = model.shopInCarRepo.triggerStoreEvent(
            token = walletId,
            storeTriggerEvent = StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
            isFuelling = true
        )
        if (result is Either.Value) {
            continuation.resume(Unit)
        }
        // A failure still resumes the caller, so a failed trigger does not hold up the flow. The
        // error is reported only through the handleError step below, when that flag is set.
        if (result is Either.Failure) {
            continuation.resume(Unit)
        }
        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showProgress) {
            baseViewModel.setLoading(false)
        }
    }
}
