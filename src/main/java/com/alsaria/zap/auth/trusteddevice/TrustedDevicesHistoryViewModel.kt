/*
 * Exposes the account repository's trusted-device history as a StateFlow, obtained once when the
 * injected view model is constructed and shared by all collectors.
 */
package com.alsaria.zap.auth.trusteddevice

import base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow

import my.setel.client.model.accounts.TrustedDevicesHistoryResponse

import com.alsaria.zap.repo.AccountRepository

class TrustedDevicesHistoryViewModel @Inject constructor(
    private val accountRepo: AccountRepository
) : BaseViewModel() {

    val history: StateFlow<TrustedDevicesHistoryResponse> =
        accountRepo.getTrustedDevicesHistory()
}
