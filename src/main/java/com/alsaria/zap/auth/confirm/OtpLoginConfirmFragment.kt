/*
 * Runs the screen where a user types the one-time code sent to their phone during login. On
 * creation it shows the formatted number, wires the resend, call-me and help buttons, and watches
 * the code field so that six or more characters go to the LoginViewModel for checking. ViewModel
 * streams then steer the screen: loading-state emissions clear the code, show a toast and restart
 * the resend check; results navigate by account state; rate-limit and maintenance flows show
 * messages. The resend area switches between a countdown and resend buttons, checked every half
 * second until the wait reaches zero.
 */
package com.alsaria.zap.auth.confirm

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.auth.register.RegisterPayload
import com.alsaria.zap.auth.trusteddevice.TrustedDeviceStatus
import com.alsaria.zap.ui.fragment.BaseOtpLoginConfirmFragment
import com.alsaria.zap.utils.InputValidator
import app.login.LoginViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import app.ui.DebouncedClickListener
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO.AccountStateEnum

class OtpLoginConfirmFragment : BaseOtpLoginConfirmFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the resend counters and streams last only
     * as long as this fragment.
     */
    override val viewModel: LoginViewModel by viewModels()

    private val navArgs by navArgs<OtpLoginConfirmFragmentArgs>()
    /**
     * Raw phone from the navigation arguments; requests and verification use this, while the
     * reference text shows the normalized form.
     */
    private val phoneNumbers: String
        get() = navArgs.phone

    // Shows the countdown while a resend is blocked and re-checks it every 500 ms.
    private fun updateResendState() {
        // The recursion stops only when the wait reaches zero or the view lifecycle scope is
        // cancelled. While the fragment is below RESUMED, the show methods do nothing but the
        // polling goes on.
        if (viewModel.secondsUntilResend > 0) {
            showResendCountdown(viewModel.secondsUntilResend)
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500.milliseconds)
                updateResendState()
            }
        } else {
            showResendOptions()
        }
    }

    /**
     * The payload is passed only for CREATE_ACCOUNT; the other states use the default null.
     */
    private fun navigateToAccountState(accountState: AccountStateEnum, payload: RegisterPayload? = null) {
        navigationListener.authNavigationListener.navigateByAccountState(accountState, payload)
    }

    private fun showResendOptions() {
        // Does nothing unless RESUMED, so a poll that finishes while the fragment is paused
        // changes no views.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.apply {
                textPinTrouble.isVisible = true
                buttonCallMe.isVisible = true
                divider.isVisible = true
                // The true flag is the only difference from the SMS resend button, which calls
                // requestOtp with the phone alone.
                buttonCallMe.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        viewModel.requestOtp(phoneNumbers, true)
                    }
                })
                buttonResendSms.isVisible = true
                layoutResendNewCodeTimer.isGone = true
            }

            // The help tooltip appears only after at least one resend has been counted, not on the
            // first expiry of the wait.
            if (viewModel.resendCount > 0) {
                showHelpTooltip()
            }
        }
    }

    private fun showResendCountdown(secondsLeft: Int) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            binding.apply {
                // Invisible rather than gone, so the trouble text keeps its space while the
                // buttons collapse.
                textPinTrouble.isInvisible = true
                buttonCallMe.isGone = true
                divider.isGone = true
                buttonResendSms.isGone = true
                layoutResendNewCodeTimer.isVisible = true
                // secondsLeft both picks the plural form and fills the number, so 1 and 5 can give
                // differently worded strings.
                statusText.text = resources.getQuantityString(
                    R.plurals.resend_confirmation_code_seconds,
                    secondsLeft,
                    secondsLeft,
                )
            }
        }
    }

    override fun onOtpEntered(otp: String) {
        // Setting the text fires the watcher below, so a six-digit code entered this way is
        // verified at once.
        binding.editPin.setText(otp)
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val normalizedPhone = InputValidator.formatPhone(phoneNumbers)
        // The first two characters become the prefix after a plus sign, joined to the rest by a
        // non-breaking space; for example "60123456789" shows as "+60 123456789" kept on one line.
        val phoneNumber = "+${normalizedPhone.substring(0, 2)}\u00A0${normalizedPhone.substring(2)}"
        binding.apply {
            referenceText.text = getString(R.string.otp_login_confirm_subheader, phoneNumber)

            buttonResendSms.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    viewModel.requestOtp(phoneNumbers)
                }
            })

            editPin.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val pin = editable.toString()

                    // A lone "0" is cleared rather than kept.
                    if (pin == "0") {
                        clearPin()
                    }

                    // Runs on every change while the length is six or more, so each extra
                    // character sends another verification.
                    if (pin.length >= 6) {
                        viewModel.verifyOtp(phoneNumbers, pin)
                        hideKeyboard()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.authNavigationListener.navigateToHelp()
                }
            })
        }

        // flowWithLifecycle collects only while the view is at least STARTED; each emission shows
        // the same rate-limit error.
        viewModel.otpLimit
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showErrorMessage(getString(R.string.otp_rate_limited_error))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission clears the code: true reports a resent code and false a mismatched one.
        // Either way the resend state is checked again.
        viewModel.loadingState.asLiveData().observe(viewLifecycleOwner) {
            clearPin()
            val message = if (it) {
                R.string.resend_sms_confirmation_code_message
            } else {
                R.string.otp_code_mismatched
            }
            showToast(getString(message))

            updateResendState()
        }

        viewModel.results.asLiveData().observe(viewLifecycleOwner) {
            if (it.success) {
                when (val accountState = it.accountState) {
                    AccountStateEnum.WALLET_LINKED,
                    AccountStateEnum.WALLET_NOT_REGISTERED,
                    AccountStateEnum.SET_PROMO_CODE,
                    AccountStateEnum.CREATING_WALLET,
                    -> {
                        // When approval is required, the trusted-device screen opens in the
                        // Waiting state instead of the account-state route.
                        if (it.data?.approval?.required == true) {
                            findNavController().navigate(
                                OtpLoginConfirmFragmentDirections.actionOtpLoginConfirmFragmentToTrustedDeviceRequestStatusFragment(
                                    data = it.data,
                                    phone = phoneNumbers,
                                    state = TrustedDeviceStatus.Waiting,
                                ),
                            )
                        } else {
                            navigateToAccountState(accountState)
                        }
                    }

                    AccountStateEnum.CREATE_ACCOUNT -> {
                        // CREATE_ACCOUNT expects phoneToken and otpToken to be set; the phone is
                        // passed as it is.
                        val payload = RegisterPayload(
                            phone = it.phone,
                            phoneToken = it.phoneToken!!,
                            otpToken = it.otpToken!!,
                        )
                        navigateToAccountState(accountState, payload)
                    }

                    else -> Unit
                }
            } else {
                // A failed result only shows the help tooltip; the code field and resend state
                // stay as they are.
                showHelpTooltip()
            }
        }

        viewModel.maintenanceBanner
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { settings ->
                val message = settings?.description?.localizeMultilingual

                binding.notificationView.apply {
                    // The banner shows only when enabled and the localized text is not blank; a
                    // null message sets empty text.
                    isVisible = settings?.enable == true && !message.isNullOrBlank()
                    setText(message.orEmpty())
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Starts the resend check as soon as the view is created, before any stream has emitted.
        updateResendState()
    }
}
