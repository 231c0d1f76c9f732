/*
 * Runs the flow for changing the account's mobile number. It validates a twelve-digit NRIC and a
 * new phone number entered through the setters, and exposes their validity and submittability as
 * flows. It then verifies identity against the old number with a limited number of attempts,
 * checks that the new number is available, and requests an OTP through a delegate. Outcomes reach
 * the screen through emitProfileState, and errors through handleError, with loading toggled around
 * each repository call. Step-one and step-two failures are also sent as analytics events.
 */
package com.alsaria.zap.profile.editphone

import app.account.BaseEditNameViewModel
import androidx.lifecycle.viewModelScope
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.InputValidator
import my.setel.client.model.accounts.ChangeMobileNumberDto
import prefs.AppSharedPreference
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class EditPhoneViewModel @Inject constructor(
    accountRepo: AccountRepository,
    requestOtpDelegate: PhoneSubmitViewModel,
    private val appSharedPreference: AppSharedPreference,
    private val analyticManager: AnalyticManager,
) : BaseEditNameViewModel(accountRepo), PhoneSubmitViewModel.PhoneSubmitListener {

    private val otpDelegate = requestOtpDelegate

    /**
     * Starts empty, so phoneValidState stays true until the user types. An empty input is shown as
     * valid but is never submittable.
     */
    private val phoneInput = MutableStateFlow<String?>("")
    private val _phoneValid = MutableStateFlow(true)
    val phoneValidState = _phoneValid.asStateFlow()

    private val _nricInput = MutableStateFlow<String?>("")
    val nricInputState = _nricInput.asStateFlow()
    private val _nricValid = MutableStateFlow(true)
    val nricValidState = _nricValid.asStateFlow()

    /**
     * Identity verification permits three failed tries. Each failure decrements this count.
     */
    private val _remainingAttempts = MutableStateFlow(3)
    val remainingAttemptsState = _remainingAttempts.asStateFlow()

    val identityVerified = accountRepo.isCurrentDeviceTrusted()

    /**
     * Recomputed on each emission of the NRIC input. validateNric also updates nricValidState as a
     * side effect, so that state only refreshes while this flow is collected.
     */
    val nricSubmittable: Flow<Boolean> = combine(_nricInput) {
        !_nricInput.value.isNullOrEmpty() and validateNric()
    }

    /**
     * Requires exactly twelve digits: "900101145678" passes and "90010114567" fails. A null or
     * empty input is marked valid for display but still returns false.
     */
    private fun validateNric() = (_nricInput.value?.matches("[0-9]{12}".toRegex()) == true).also {
        _nricValid.value = it || _nricInput.value.isNullOrEmpty()
    }

    private fun validatePhone() = (phoneInput.value?.let(InputValidator::isValidLoginPhone) == true).also {
        _phoneValid.value = it || phoneInput.value.isNullOrEmpty()
    }

    /**
     * Updates phoneValidState as a side effect, like the NRIC flow. Emits true only when the input
     * is a valid login phone and, once formatted, differs from the stored account phone.
     */
    val phoneSubmittable = combine(phoneInput) {
        validatePhone() and hasChangedPhone()
    }

    private fun hasChangedPhone() = changedPhone != null

    /**
     * Null when the input is empty or its formatted form equals the account's current phone;
     * otherwise the formatted number.
     */
    private val changedPhone: String?
        get() = if (phoneInput.value.isNullOrEmpty() || InputValidator.formatPhone(phoneInput.value!!) == this.readAccountPhone()) {
            null
        } else {
            InputValidator.formatPhone(phoneInput.value!!)
        }

    private fun readAccountPhone(): String? {
        return accountState.value?.phone
    }

    private fun readAccountId(): String? {
        return accountRepo.badgeState.value?.accountId
    }

    /**
     * Passes this view model to the delegate in both listener positions, along with changedPhone,
     * which can be null.
     */
    fun requestOtp() {
        otpDelegate.submitPhone(
            this,
            this,
            this.changedPhone
        )
    }

    fun recordOtpRequestTime() {
        appSharedPreference.otpRequestTime = Calendar.getInstance().timeInMillis
    }

    fun setNricInput(nric: String?) {
        _nricInput.value = nric
    }

    fun setPhoneInput(phone: String?) {
        phoneInput.value = phone
    }

    fun verifyOldNumberIdentity() {
        viewModelScope.launch {
            setLoading(true)
            // Sends the account's current phone together with the NRIC input.
            accountRepo.verifyOldNumberIdentity(ChangeMobileNumberDto(readAccountPhone() ?: "", _nricInput.value)).run {
                if (this is Either.Value) {
                    emitProfileState(Constants.UserProfileFlowState.VERIFY_OLD_NUMBER_IDENTITY_SUCCESS)
                }
                if (this is Either.Failure) {
                    // The error is only surfaced once every attempt has been used up
                    _remainingAttempts.value -= 1
                    // With three failures the count goes 3, 2, 1, 0, and only the third failure
                    // calls handleError. The count is never reset here.
                    if (_remainingAttempts.value == 0) {
                        handleError(this.error)
                    }
                }
            }
            setLoading(false)
        }
    }

    override fun onPhoneSubmitted(phone: String) {
        viewModelScope.launch {
            emitProfileState(Constants.UserProfileFlowState.REQUEST_OTP_SUCCESS)
        }
    }

    /**
     * Clears the delegate before the base class's own cleanup.
     */
    override fun onCleared() {
        otpDelegate.clear()
        super.onCleared()
    }

    fun checkNewPhoneAvailability() {
        viewModelScope.launch {
            setLoading(true)
            // Throws inside the coroutine if the input is empty or matches the account phone, so
            // callers must gate this call on phoneSubmittable.
            val payload = ChangeMobileNumberDto(this@EditPhoneViewModel.changedPhone!!)
            val result = accountRepo.checkMobileNumberAvailability(payload)
            if (result is Either.Value) {
                emitProfileState(Constants.UserProfileFlowState.CHECK_NUMBER_AVAILABILITY_SUCCESS)
            }
            // The failure is tracked as a "step_1" event before handleError runs on the same
            // result.
            if (result is Either.Failure) {
                analyticManager.trackEventModel(
                    AccountEvent.AccountChangePhoneNumberError(
                        readAccountId(),
                        result.error.errorMessage,
                        "step_1"
                    )
                )
            }
            if (result is Either.Failure) handleError(result.error)
            setLoading(false)
        }
    }

    /**
     * Step-two errors arrive with a caller-supplied message and are tagged "step_2".
     */
    fun trackStepTwoError(errorMessage: String) {
        analyticManager.trackEventModel(
            AccountEvent.AccountChangePhoneNumberError(
                readAccountId(),
                errorMessage,
                "step_2"
            )
        )
    }
}
