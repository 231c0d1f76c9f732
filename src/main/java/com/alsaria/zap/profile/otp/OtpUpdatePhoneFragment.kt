/*
 * Confirms a change of the user's phone number with a one-time PIN. The fragment shows the new
 * number, sends every edit of the PIN field to OtpViewModel, and lets resend requests go to it
 * through debounced buttons. It then reacts to the view model's flows, which are collected only
 * while the view lifecycle is at least STARTED. The pin flow is mirrored back into the field and
 * the countdown switches between the resend actions and the timer. A verified PIN submits the
 * change, which leads to logout and closing the activity, while a failed check returns an error
 * result and pops this screen.
 */
package com.alsaria.zap.profile.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentOtpLoginConfirmBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.createFragmentArgument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import ui.clearFocusAndHideKeyboard
import ui.focusWithDelay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logout.LogoutEvent

class OtpUpdatePhoneFragment : BaseScreenFragment(R.layout.fragment_otp_login_confirm) {

    override val viewModel: OtpViewModel by viewModels()
    private val binding by viewBinding(FragmentOtpLoginConfirmBinding::bind)

    /**
     * Must begin with the country code "60", which newInstance checks and formatPhoneNumber relies
     * on.
     */
    private var phone by createFragmentArgument<String>()
    private var nric by createFragmentArgument<String>()

    private val chatTag = ZendeskChatTag.APP_SETTINGS_CHANGE_PHONE_OTP

    override fun showErrorMessage(errorMessage: String?) {
        // The view model's PIN is cleared before the base class displays the error.
        viewModel.clearPin()
        super.showErrorMessage(errorMessage)
    }

    private fun refreshAndFinish() {
        requireBaseActivity().setLoading(true)
        // The coroutine is tied to the view lifecycle; the activity is finished only after logout
        // returns, so the loading state stays set the whole time.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setLoading(true)
            (requireActivity().application as ZapApplication).logout(LogoutEvent.ChangeMobileNumber)
            requireActivity().finish()
        }
    }

    private fun onNavigationClick(view: View) {
        binding.editPin.clearFocusAndHideKeyboard()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setActionsVisible(visible: Boolean) {
        binding.textPinTrouble.isInvisible = !visible
        binding.buttonCallMe.isVisible = visible
        binding.divider.isVisible = visible
        binding.buttonResendSms.isVisible = visible
        // The timer and the resend actions are never visible together.
        binding.layoutResendNewCodeTimer.isVisible = !visible
    }

    // Splits off the two-digit country code with a non-breaking space
    private fun formatPhoneNumber(phone: String): String {
        return "+" + phone.substring(0, 2) + "\u00A0" + phone.substring(2)
    }

    private fun sendErrorResultAndPop() {
        // The parent fragment reads this key and the error flag before this screen is popped off
        // the back stack.
        setFragmentResult("request_key_otp_update_phone", bundleOf("bundle_key_error" to true))
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        binding.referenceText.text = getString(R.string.otp_update_phone_reference, formatPhoneNumber(phone))

        binding.buttonCallMe.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                viewModel.requestVoiceOtp()
            }
        })
        binding.buttonResendSms.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                viewModel.requestSmsOtp()
            }
        })

        binding.editPin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // This also fires for the text written programmatically by the pin collector
                // below, so the view model receives those values too.
                val pin = editable.toString()
                viewModel.onPinEntered(pin)
            }
        })

        binding.editPin.focusWithDelay()

        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat(chatTag)
            }
        })

        viewModel.pin.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { pin ->
            if (binding.editPin.text.toString() != pin) {
                binding.editPin.setText("")
                binding.editPin.append(pin)
            }
            // Once six or more characters are present, the keyboard is hidden and the field loses
            // focus.
            if (pin.length >= 6) {
                binding.editPin.clearFocusAndHideKeyboard()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.countdown.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { countdown ->
            setActionsVisible(countdown == 0)
            binding.statusText.text = resources.getQuantityString(
                R.plurals.otp_status_try_again_countdown_title,
                countdown,
                countdown,
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.otpSent.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isVoiceOtp ->
            val message = getString(
                if (isVoiceOtp) R.string.otp_call_me_incoming else R.string.otp_new_token_generated,
            )
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A false value is ignored; only true refreshes and finishes.
        viewModel.numberChanged.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { numberChanged ->
            if (numberChanged) {
                refreshAndFinish()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.otpVerified.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { otpVerified ->
            when (otpVerified) {
                true -> viewModel.submitNumberChange() // Submit the number change if otp verified
                false -> sendErrorResultAndPop() // Send request error and pop otp screen
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {

        fun newInstance(phone: String, nric: String) = OtpUpdatePhoneFragment().apply {
            // The number must start with the country code 60
            check(value = phone.startsWith("60")) { "phone number format error" }
            // Values are stored through the argument delegates, so they live in the fragment's
            // arguments.
            this.phone = phone
            this.nric = nric
        }
    }
}
