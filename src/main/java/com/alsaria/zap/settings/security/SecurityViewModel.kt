/*
 * Requests a one-time code for this account, sent by email when the OTP delegate says to show
 * email and to the formatted phone number otherwise. On success, the address or number used is
 * emitted on the matching shared flow. On failure, the error goes to the base class's handleError.
 * The loading flag is raised at the start of the request and cleared after it. A feature-flag
 * lookup tells whether the security settings are enabled.
 */
package com.alsaria.zap.settings.security

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.utils.InputValidator
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import config.FeatureConfig
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import otp.RequestOtpDelegate
import javax.inject.Inject

class SecurityViewModel @Inject constructor(
    private val accountsRepo: AccountRepository,
    private val requestOtpDelegate: RequestOtpDelegate,
    private val featureManager: FeatureManager,
) : BaseViewModel() {
    // multicast events to multiple consumers
    private val _emailSharedFlow = MutableSharedFlow<String>()
    /**
     * With no replay, only collectors already subscribed when an emit happens receive it; later
     * subscribers miss earlier values.
     */
    val emailSharedFlow = _emailSharedFlow.asSharedFlow()

    private val _phoneSharedFlow = MutableSharedFlow<String>()
    val phoneSharedFlow = _phoneSharedFlow.asSharedFlow()

    /**
     * Each call starts a new coroutine, so repeated calls can run requests at the same time.
     */
    fun refresh() {
        viewModelScope.launch {
            setLoading(true)
            val account = accountsRepo.getAccount()
            val showEmail = requestOtpDelegate.showEmail()
            val phone = InputValidator.formatPhone(account.getPhoneNumber())
            val contact =
                if (!showEmail) {
                    // Only a successful request emits the phone number; a failure falls through to
                    // the when below.
                    accountsRepo.requestPhoneOtp(phone, false, false).also { either ->
                        if (either is Either.Value) {
                            _phoneSharedFlow.emit(phone)
                        }
                    }
                } else {
                    // Requires the account to have an email when showEmail is true; a null value
                    // throws here.
                    val email = account.getEmail()!!
                    accountsRepo.requestEmailOtp(email, false).also { either ->
                        if (either is Either.Value) {
                            _emailSharedFlow.emit(email)
                        }
                    }
                }

            // Either is the result of whichever OTP request ran, so errors from both paths are
            // handled in one place.
            when (contact) {
                is Either.Value -> Unit
                is Either.Failure -> handleError(contact.error)
            }
            setLoading(false)
        }
    }

    fun isFeatureEnabled(): Boolean {
        // A missing config counts as disabled.
        return featureManager.getConfig(FeatureFlag.Settings.SECURITY, null, FeatureConfig::class.java)?.isEnabled() ?: false
    }
}
