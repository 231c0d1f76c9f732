/*
 * Requests a one-time code for a phone number and reports the outcome. sendOtp formats the number
 * and calls the repository inside viewModelScope. On success it logs analytics and emits the
 * formatted number on phoneFlow. On failure it logs analytics and passes the error to the base
 * class handler. The loading flag is set before the request and cleared after it.
 */
package com.alsaria.zap.auth.phone

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AuthEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.InputValidator
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class OtpLoginViewModel @Inject constructor(
  private val accountRepo: AccountRepository,
  private val analyticManager: AnalyticManager,
) : BaseViewModel() {

  /**
   * There is no replay or buffer. An emit with no collector is dropped, so the screen must already
   * be collecting when a request succeeds.
   */
  private val mutablePhoneFlow = MutableSharedFlow<String>()
  val phoneFlow: SharedFlow<String> = mutablePhoneFlow.asSharedFlow()

  private fun logOtpSent(phone: String) {
    analyticManager.trackEventModel(AuthEvent.RequestOtpSuccess(phone = phone))
  }

  private fun logOtpFailed(phone: String, error: DomainError) {
    analyticManager.trackEventModel(
      AuthEvent.RequestOtpFailure(
        phone = phone,
        error = error,
      )
    )
  }

  fun sendOtp(phone: String) {
    // The number is formatted once, so the request, the analytics and the emitted value all use
    // the same string.
    val formattedPhone = InputValidator.formatPhone(phone)
    viewModelScope.launch {
      setLoading(true)
      val result = accountRepo.sendOtp(formattedPhone, isVoice = false, isResend = false)
      if (result is Either.Value) {
        logOtpSent(formattedPhone)
        // The emit suspends until the current collectors have received the value, and only then is
        // loading cleared.
        mutablePhoneFlow.emit(formattedPhone)
      }
      if (result is Either.Failure) {
        logOtpFailed(formattedPhone, result.error)
      }
      (result as? Either.Failure)?.let { handleError(it.error) }
      setLoading(false)
    }
  }

}
