/*
 * Verifies a one-time code sent to the user's phone before letting them change their PIN. Each
 * edit of the code field goes to the view model, and the fragment renders the view model's flows:
 * pinFlow writes the code back into the field, countdownFlow switches between a timer and the
 * resend buttons, otpSent shows a toast, and verified carries the tokens on to the PIN input
 * screen. The phone argument has to be set through newInstance, whose check guarantees the
 * two-digit prefix that formatPhone splits off. What follows a successful PIN change depends on
 * which activity hosts this fragment.
 */
package com.alsaria.zap.pininput.forgotpin.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.analytics.events.SupportEvent
import com.alsaria.zap.databinding.FragmentOtpLoginConfirmBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.pininput.forgotpin.ForgotPinActivity
import com.alsaria.zap.pininput.usecases.changepin.ChangePinFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import ui.clearFocusAndHideKeyboard
import ui.focusWithDelay

class OtpChangePinFragment : BaseScreenFragment(R.layout.fragment_otp_login_confirm) {

    private val binding by viewBinding(FragmentOtpLoginConfirmBinding::bind)
    override val viewModel by viewModels<ForgotPinPhoneViewModel>()
    private var phone: String by argument()

    private val zendeskChatTag = ZendeskChatTag.APP_SETTINGS_CHANGE_PIN_OTP

    /**
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * STARTED, which the Activity Result API requires. Any result other than RESULT_OK, including
     * the user backing out, removes this screen from the back stack.
     */
    private val pinActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onChangePinSuccess(result.data)
            } else {
                parentFragmentManager.popBackStack()
            }
        }

    /**
     * Clears the code held by the view model before the error is shown, so the user starts the
     * code again after a failed attempt.
     */
    override fun showErrorMessage(errorMessage: String?) {
        viewModel.clearPin()

        super.showErrorMessage(errorMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated fragment tracks the event again.
        analyticManager.trackEventModel(AccountEvent.ChangePinByOtpType("sms"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.referenceText.text = getString(R.string.DA_006, formatPhone(phone))
        // The 800 ms debounce ignores repeated taps, so one tap requests one code.
        binding.buttonCallMe.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    viewModel.requestVoiceOtp()
                }
            }
        )
        binding.buttonResendSms.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    viewModel.requestSmsOtp()
                }
            }
        )

        // Each change to the field is reported to the view model, which is the source of truth
        // that pinFlow echoes back.
        binding.editPin.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable) {
                        viewModel.onPinEntered(s.toString())
                    }
                }
            )

            focusWithDelay()
        }

        binding.buttonHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    // The support event carries the account phone from the view model, not the
                    // phone argument of this fragment.
                    analyticManager.trackEventModel(SupportEvent.SupportChatStarted(viewModel.getAccountPhone(), "forgot_password"))
                    navigationListener.startLiveChat(zendeskChatTag)
                }
            }
        )

        viewModel.pinFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pin ->
                if (pin != binding.editPin.text.toString()) {
                    binding.editPin.setText("")
                    // Appending after clearing leaves the cursor at the end of the code.
                    binding.editPin.append(pin)
                }

                // Once the code reaches the full length, the keyboard is dismissed.
                if (pin.length >= OtpChangePinViewModel.PIN_LENGTH) {
                    binding.editPin.clearFocusAndHideKeyboard()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.countdownFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { countdown ->
                setResendVisible(countdown == 0)
                // The countdown picks the plural form and also fills the format argument. For
                // example, 30 gives the "30" message while only the timer shows, and 0 reveals the
                // resend options.
                binding.statusText.text = resources.getQuantityString(R.plurals.DA_091, countdown, countdown)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.otpSent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { sent ->
                val messageId = if (sent) R.string.PJ_083 else R.string.DA_016
                Toast.makeText(activity, getString(messageId), Toast.LENGTH_LONG).show()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A verified result carries the tokens that the PIN change screen needs.
        viewModel.verified
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dto -> navigateToChangePin(dto.otpToken, dto.phoneToken) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Stores a preference flag, pops this fragment, and shows a snackbar only inside HomeActivity.
     * A missing intent or a false IS_CANCEL_FINGERPRINT extra both select AC_069.
     */
    private fun onChangePinSuccess(data: Intent?) {
        // set have changed pin
        preferenceManager.putBoolean("KEY_CHANGE_PIN_SUCCESS", true)

        parentFragmentManager.popBackStack()
        if (activity is HomeActivity) {
            val message = if (data?.getBooleanExtra("IS_CANCEL_FINGERPRINT", false) == true) {
                getString(R.string.AC_070)
            } else {
                getString(R.string.AC_069)
            }
            navigationListener.homeNavigationListener.showSnackbar(message, isSuccess = true)
        }
    }

    private fun onNavigationClick(navigationView: View) {
        binding.editPin.apply {
            // Hides the keyboard before dispatching back, so it does not stay open over the
            // previous screen.
            clearFocusAndHideKeyboard()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setCheckedPhone(phone: String) {
        // error() throws IllegalStateException. For example, "60123456789" passes, while
        // "0123456789" makes newInstance throw. The assignment goes through the argument delegate,
        // so the phone is kept in the fragment arguments.
        if (!phone.startsWith("60")) error("phone number format error")
        this@OtpChangePinFragment.phone = phone
    }

    private fun setResendVisible(isCountdownZero: Boolean) {
        binding.apply {
            // Invisible rather than gone keeps the space of the trouble text, so the layout does
            // not jump while the timer is hidden.
            textPinTrouble.isInvisible = !isCountdownZero
            buttonCallMe.isVisible = isCountdownZero
            divider.isVisible = isCountdownZero
            buttonResendSms.isVisible = isCountdownZero
            layoutResendNewCodeTimer.isGone = isCountdownZero
        }
    }

    /**
     * Example: "60123456789" becomes "+60" plus a non-breaking space plus "123456789". The
     * non-breaking space keeps the country code on the same line as the number. substring(0, 2)
     * needs at least two characters, which the "60" prefix check ensures.
     */
    private fun formatPhone(phone: String): String {
        val prefix = phone.substring(0, 2)
        val suffix = phone.substring(2)
        return "+$prefix\u00A0$suffix"
    }

    private fun navigateToChangePin(otpToken: String, phoneToken: String) {
        // The arguments are passed in this order: phone token, null, OTP token, and the SETTINGS
        // source.
        val argument = PinInputArgument.ChangePinOtpToken(
            phoneToken,
            null,
            otpToken,
            ChangePinFragment.Source.SETTINGS
        )
        val intent = PinInputActivity.newIntent(requireContext(), argument)
        // Inside ForgotPinActivity, the PIN screen replaces the flow and no result returns here.
        // Any other host waits for the result through pinActivityLauncher.
        if (activity is ForgotPinActivity) {
            startActivity(intent)
            requireActivity().finish()
        } else {
            pinActivityLauncher.launch(intent)
        }
    }

    companion object {
        /**
         * The phone is set through setCheckedPhone, which validates it before storing it as a fragment
         * argument.
         */
        fun newInstance(phone: String): OtpChangePinFragment {
            return OtpChangePinFragment().apply {
                setCheckedPhone(phone)
            }
        }
    }
}
