/*
 * Force-refreshes a store by id; an orderable and eligible store is saved and cached before a bank
 * redirect event is emitted, any other store leads to a wallet refresh event. A failed fetch emits
 * neither event.
 */
package com.alsaria.zap.home

import base.BaseViewModel
import com.alsaria.zap.model.Either
import model.toEntity

suspend fun HomeViewModel.fetchStore(
    base: BaseViewModel,
    showBlockingLoadingIndicator: Boolean = true,
    showErrorDialog: Boolean = false,
    storeId: String,
) {
    if (showBlockingLoadingIndicator) {
        base.setLoading(true)
    }

    val res = cafeMesraRepo.getStore(storeId, forceRefresh = true)
    when (res) {
        is Either.Value -> {
            if (res.value.toEntity().isOrderable() && cafeMesraRepo.isStoreEligible(res.value)) {
                // Saving and caching come before the emit, so on this branch the store is already
                // stored when the redirect event goes out.
                cafeMesraRepo.saveStore(res.value)
                cafeMesraRepo.cacheStore(res.value)
                bankRedirectEvents.emit(Unit)
            } else {
                walletRefreshEvents.emit(Unit)
            }
        }
        else -> {}
    }

    if (showErrorDialog) {
        when (res) {
            is Either.Failure -> base.handleError(res.error)
            else -> {}
        }
    }

    if (showBlockingLoadingIndicator) {
        base.setLoading(false)
    }
}
