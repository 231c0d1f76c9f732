/*
 * Hands the repository's trusted-device history to its screen unchanged, as a StateFlow.
 */
package com.alsaria.zap.auth.trusteddevice

import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.accounts.TrustedDevicesHistoryResponse
import base.BaseViewModel

class TrustedDeviceHistoryViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
) : BaseViewModel() {
    /**
     * Taken from the repository once, when the view model is built; getHistory returns this same
     * instance.
     */
    private val history: StateFlow<TrustedDevicesHistoryResponse> = accountRepo.getTrustedDevicesHistory()

    fun getHistory(): StateFlow<TrustedDevicesHistoryResponse> = history
}
