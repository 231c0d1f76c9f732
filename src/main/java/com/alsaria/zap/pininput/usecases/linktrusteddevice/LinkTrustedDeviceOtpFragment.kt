/*
 * Runs the one-time-code screen for linking a trusted device. On view creation it sets the note,
 * reference and resend texts for a phone or email code, watches the PIN field and asks the view
 * model to verify once six characters are in. A verified result is passed to the navigation
 * listener. A self-rescheduling countdown swaps between a timer and a resend button, and both
 * updates are tied to the RESUMED state. The two view-model flows are observed as LiveData scoped
 * to the view lifecycle, and a successful resend clears the field, shows a toast and restarts the
 * countdown.
 */
package com.alsaria.zap.pininput.usecases.linktrusteddevice

import android.os.Bundle
import extensions.hideKeyboard
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.DebouncedClickListener
import app.pininput.trusteddevice.LinkTrustedDeviceOtpViewModel
import app.ui.binding.PinScreenBinding
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.MfaEvent
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.ui.fragment.BaseOtpLoginConfirmFragment
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.zendesk.HelpActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.OtpParam
import kotlin.time.Duration.Companion.milliseconds

class LinkTrustedDeviceOtpFragment : BaseOtpLoginConfirmFragment() {

    override val viewModel: LinkTrustedDeviceOtpViewModel by viewModels()
    private val args by navArgs<LinkTrustedDeviceOtpFragmentArgs>()
    private val mfaSource: MfaSource? get() = args.mfaSource
    /**
     * The raw argument is parsed on each read; a null result leaves the header texts unset, skips
     * verification and is logged as "phone".
     */
    private val otpType: OtpParam.OtpType? get() = OtpParam.OtpType.fromValue(args.otpType)
    private val contact: String get() = args.otpTypeInfo
    /**
     * The pin argument is passed to verifyOtp as the verification token, not shown to the user.
     */
    private val verificationToken: String get() = args.pin

    private val pinBinding by viewBinding(PinScreenBinding::bind)

    private fun requireBinding() = pinBinding

    override fun onOtpEntered(otp: String) {
        requireBinding().editPin.setText(otp)
    }

    override fun showErrorMessage(errorMessage: String?) {
        super.showErrorMessage(errorMessage)
        clearPin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(pinBinding) {
            logoImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_mfa_trusted_device))
            // Taps go through the debounced listener so quick repeat taps don't start several help
            // screens.
            buttonHelp.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    openHelpActivity()
                }
            })
            // Only the phone case hides the keyboard; the phone contact is shown through
            // viewModel.mask, while an email contact is shown as given.
            when (otpType) {
                OtpParam.OtpType.PHONE -> {
                    requireActivity().hideKeyboard()
                    noteText.text = getString(R.string.text_3d_secure_otp_via_sms_message)
                    referenceText.text = getString(R.string.text_fpx_otp_reference, viewModel.mask(contact))
                    timeText.text = getString(R.string.text_fpx_otp_message)
                    buttonResend.text = getString(R.string.text_resend_sms_code)
                }

                OtpParam.OtpType.EMAIL -> {
                    noteText.text = getString(R.string.text_3d_secure_otp_via_email_message)
                    referenceText.text = getString(R.string.text_3d_secure_otp_via_email_reference_message, contact)
                    timeText.text = getString(R.string.text_3d_secure_email_otp_message)
                    buttonResend.text = getString(R.string.text_resend_email_code)
                }

                else -> {}
            }
            editPin.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    val content = editable.toString()
                    // A lone "0" is wiped at once; with one character it could never reach the
                    // verify branch below anyway.
                    if (content == "0") clearPin()
                    // Six or more characters count as a full code; when otpType is null nothing is
                    // verified but the keyboard is still hidden.
                    if (content.length >= 6) {
                        otpType?.let { viewModel.verifyOtp(it, content, verificationToken) }
                        hideKeyboard()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
        }
        logOtpTypeEvent()
        observeViewModel()
        startResendCountdown()
    }

    private fun startResendCountdown() {
        // The value is re-read from the view model on every pass, so the loop ends only when it
        // reaches zero; since it runs in the view's lifecycleScope, it is cancelled when the view
        // is destroyed.
        if (viewModel.resendCountdown > 0) {
            showResendTimer(viewModel.resendCountdown)
            // re-checks the countdown every 500 ms until it runs out
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500.milliseconds)
                startResendCountdown()
            }
        } else {
            showResendButton()
        }
    }

    private fun openHelpActivity() {
        val context = requireContext()
        val contactEmail = if (otpType == OtpParam.OtpType.EMAIL) contact else ""
        val phoneNumber = if (otpType == OtpParam.OtpType.PHONE) {
            // drop the leading "60" prefix
            if (contact.startsWith("60")) contact.substring(2) else contact
        } else {
            ""
        }
        val intent = HelpActivity.newIntent(context, contactEmail = contactEmail, contactPhone = phoneNumber)
        startActivity(intent)
    }

    private fun observeViewModel() {
        // Each emission is delivered only while the view is alive; the resend value is a Unit and
        // carries nothing beyond the event.
        viewModel.resendSuccess.asLiveData().observe(viewLifecycleOwner) { onOtpResent(it) }
        viewModel.otpVerified.asLiveData().observe(viewLifecycleOwner) { navigateToNext(it) }
    }

    private fun onOtpResent(unit: Unit) {
        clearPin()
        showToast(getString(R.string.text_pin_input_activity_new_sent))
        // Restarting here swaps the button back to the timer whenever resendCountdown is positive
        // again.
        startResendCountdown()
    }

    private fun navigateToNext(s: String) {
        // A bundle is built only when an mfaSource was passed, so the data-carrying callback is
        // used just in that case.
        val bundle = mfaSource?.let { Bundle().apply { putParcelable("extra_mfa_source", it) } }
        if (bundle == null) navigationListener.pinInputNavigationListener.onPinSubmitted(s)
        else navigationListener.pinInputNavigationListener.onPinSubmittedWithData(s, bundle)
    }

    private fun showResendButton() {
        // Views are only updated while resumed; a countdown pass that runs while paused defers this
        // update until the view is resumed again.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            with(requireBinding()) {
                textPinTrouble.visibility = View.VISIBLE
                buttonResend.visibility = View.VISIBLE
                layoutResendNewCodeTimer.visibility = View.GONE
                buttonResend.setOnClickListener(object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(view: View) {
                        viewModel.resendOtp()
                    }
                })
                // When this runs late, after waiting to resume, the countdown may be positive
                // again, so the timer loop is restarted instead of leaving the button up.
                if (viewModel.resendCountdown > 0) startResendCountdown()
            }
        } else {
            // launchWhenResumed suspends until the view lifecycle is resumed and then retries the
            // whole update, including this check.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed { showResendButton() }
        }
    }

    private fun logOtpTypeEvent() {
        analyticManager.trackEventModel(
            MfaEvent.MfaTrustedDeviceEnterOtpScreen(
                if (otpType == OtpParam.OtpType.EMAIL) "email" else "phone",
            ),
        )
    }

    private fun showResendTimer(secondsLeft: Int) {
        // Unlike showResendButton there is no deferral: passes made while paused are dropped, and
        // the next 500 ms pass after resuming redraws the timer.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            with(requireBinding()) {
                textPinTrouble.visibility = View.INVISIBLE
                buttonResend.visibility = View.GONE
                layoutResendNewCodeTimer.visibility = View.VISIBLE
                // secondsLeft is used twice, once to pick the plural form and once as the number
                // put into the text.
                statusText.text = resources.getQuantityString(
                    R.plurals.text_pin_input_resend_timer,
                    secondsLeft,
                    secondsLeft,
                )
            }
        }
    }
}
