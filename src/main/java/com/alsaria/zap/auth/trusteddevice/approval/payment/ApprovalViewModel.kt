/*
 * Sends the user's approve or decline choice for a pending trusted-device request and signals the
 * screen on success. submitDecision posts the status through the account repository, then emits on
 * approval for an approval, or refetches device history and emits on outcome for a decline. A
 * failure goes to handleError and emits nothing.
 */
package com.alsaria.zap.auth.trusteddevice.approval.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.DeviceStatusInput
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum

@HiltViewModel
class ApprovalViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

  /**
   * Read from saved state and may be null.
   */
  private val deviceRequest by handle.savedStateOptionalValue<ItemTrustedDeviceHistory>()

  /**
   * These flows keep no replay, so an event emitted while nothing collects is lost, and emit
   * suspends until current collectors take it.
   */
  private val _outcomeEvents = MutableSharedFlow<Unit>()
  val outcome: SharedFlow<Unit> = _outcomeEvents.asSharedFlow()

  private val _approvalEvents = MutableSharedFlow<Unit>()
  val approval: SharedFlow<Unit> = _approvalEvents.asSharedFlow()

 fun submitDecision(isApprove: Boolean) {
  viewModelScope.launch {
    setLoading(true)
    // With no saved request an empty id is still sent to the repository.
    val historyId = deviceRequest?.id.orEmpty()
    val request = DeviceStatusInput(
      status = if (isApprove)
        StatusEnum.APPROVED.toString()
      else
        StatusEnum.DECLINED.toString()
    )
    val trustedDeviceHistoryResult = accountRepository.updateTrustedDeviceStatus(historyId, request)
    when (val result = trustedDeviceHistoryResult) {
      is Either.Failure -> handleError(result.error)
      is Either.Value -> {
        if (isApprove) {
          _approvalEvents.emit(Unit)
        } else {
          //refresh for last device status
          accountRepository.fetchTrustedDevicesHistory()
          _outcomeEvents.emit(Unit)
        }
      }
    }
    // Loading is cleared after either branch, failures included.
    setLoading(false)
  }
 }
}
