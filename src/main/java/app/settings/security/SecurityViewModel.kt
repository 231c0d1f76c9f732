/*
 * Sends a one-time passcode for the current account and reads a remote passcode setting.
 * requestOtp runs in viewModelScope with loading switched on around the work. It chooses e-mail or
 * phone delivery and emits the address used on notices when the send succeeds.
 */
package app.settings.security

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.InputValidator
import base.BaseViewModel
import app.featureflags.FeatureFlag
import app.phone.PhoneSubmitViewModel
import passcode.PasscodeSecuritySetting
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SecurityViewModel @Inject constructor(
  private val accountsRepo: AccountRepository,
  private val requestOtpDelegate: PhoneSubmitViewModel,
  private val featureManager: FeatureManager,
) : BaseViewModel() {
  /**
   * With no replay or buffer, emit waits for active collectors, and a notice emitted while none is
   * collecting is lost.
   */
  private val _notices = MutableSharedFlow<String>()
  val notices: SharedFlow<String> = _notices.asSharedFlow()

  private val _errors = MutableSharedFlow<String>()
  val errors: SharedFlow<String> = _errors.asSharedFlow()

  fun requestOtp() {
    viewModelScope.launch {
      setLoading(isLoading = true)

      // This snapshot supplies both the phone and the e-mail used below.
      val account = accountsRepo.observeAccountState()

      val isPhoneCheckOtpEnabled = requestOtpDelegate.isPhoneCheckEnabled()
      // The phone is formatted here even when the e-mail branch is taken.
      val phone: String = InputValidator.formatPhone(account.phone)
      val email: String? = account.email

      // With phone check enabled the OTP goes to the account's e-mail, otherwise to its phone
      val result = if (isPhoneCheckOtpEnabled) {
        // With no email on the account nothing is sent and loading ends.
        if (email == null) {
          setLoading(isLoading = false)
          return@launch
        }
        accountsRepo.sendEmailOtp(email, isResend = false)
          .onValue { _notices.emit(email) }
      } else {
        accountsRepo.sendOtp(phone, isVoice = false, isResend = false)
          .onValue { _notices.emit(phone) }
      }

      // A failure from either send goes to handleError. The missing-e-mail return above skips this
      // and reports nothing.
      result.onFailure { handleError(it) }

      // Loading is cleared after both success and failure.
      setLoading(isLoading = false)
    }
  }

  /**
   * Returns false when the flag yields no value, since the fallback is null, or when the setting
   * reports disabled. It returns true only when a PasscodeSecuritySetting is present and
   * isEnabled() is true.
   */
  fun isFeatureEnabled(): Boolean {
    return featureManager.getValue(
      featureFlag = FeatureFlag.SecurityRequirePasscodeAuthentication,
      fallback = null,
      clazz = PasscodeSecuritySetting::class.java
    )?.isEnabled() ?: false
  }
}
