/*
 * Sends the user's approve or decline decision for the trusted-device request held in saved state,
 * then signals the screen through one of two shared flows. An approval emits on approvalFlow only.
 * A decline refreshes the trusted-device history and then emits on completionFlow. A failure goes
 * to handleError and emits nothing. Loading is switched on before the call and off after any of
 * these outcomes.
 */
package com.alsaria.zap.auth.trusteddevice.approval.login

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.DeviceStatusInput
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum

class LoginApprovalViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val deviceRequest by handle.savedStateValue<ItemTrustedDeviceHistory>()

    /**
     * With no replay, an event emitted while nothing is collecting is lost.
     */
    private val completionEvents = MutableSharedFlow<Unit>()
    val completionFlow = completionEvents.asSharedFlow()

    private val approvalEvents = MutableSharedFlow<Unit>()
    val approvalFlow = approvalEvents.asSharedFlow()

    fun submitDecision(isApprove: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            // The decision is sent as the enum's toString text, APPROVED or DECLINED.
            val response = accountRepo.updateTrustedDeviceStatus(
                id = deviceRequest?.id ?: "",
                input = DeviceStatusInput(if (isApprove) StatusEnum.APPROVED.toString() else StatusEnum.DECLINED.toString()),
            )
            when (response) {
                is Either.Failure -> handleError(response.error)
                is Either.Value -> {
                    if (isApprove) {
                        approvalEvents.emit(Unit)
                    } else {
                        // The history fetch is called before the completion event in the same
                        // coroutine, and its result is not checked here.
                        accountRepo.fetchTrustedDevicesHistory()
                        completionEvents.emit(Unit)
                    }
                }
            }
            setLoading(false)
        }
    }
}
