/*
 * Reads the current user's restriction and then emits one dashboard signal chosen by that result
 * and the given wallet's type. When showLoading is set, loading is switched on before the read and
 * off at the end. A failed read emits no signal, and it reaches onError only when handleError is
 * set.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType

internal class CheckTopupRestrictionJob(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val dashboard: DashboardViewModel,
    private val wallet: Wallet,
) {

    suspend fun check() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val result = dashboard.eventBus.readCurrentUserRestriction()

        if (result is Either.Value) {
            // A blocked user only triggers v2SignalFlow, and the wallet type is never checked.
            if (result.value.isUserBlockedFromTopup()) {
                dashboard.v2SignalFlow.emit(Unit)
            } else {
                when (wallet.type) {
                    WalletType.GIFT_CARD -> {
                        dashboard.mutableLocationName.emit(Unit)
                    }

                    WalletType.SETEL -> {
                        // This reads the current value of statusFlow once rather than waiting for
                        // a change: true emits on navigateSignalFlow, false on completeSignalFlow.
                        if (dashboard.authRepo.statusFlow().value) {
                            dashboard.navigateSignalFlow.emit(Unit)
                        } else {
                            dashboard.completeSignalFlow.emit(Unit)
                        }
                    }

                    else -> Unit
                }
            }
        }

        if (handleError && result is Either.Failure) {
            baseViewModel.onError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
