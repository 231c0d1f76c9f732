/*
 * Drives a PIN-change screen in which digits from a custom keypad go into a non-editable field,
 * and every text change is pushed to ChangePinViewModel.updatePin. The view model answers through
 * screenAndPin, which sets the title and description, rewrites the field and, when flagged,
 * submits the PIN back to the view model. When pinFlow emits, the activity finishes with
 * RESULT_OK, either at once or after fingerprint activation is offered through navigationListener,
 * whose outcome comes back on the BiometricHelper callbacks. The IS_CANCEL_FINGERPRINT extra is
 * true only when activation is skipped or declined.
 */
package com.alsaria.zap.pininput.usecases.changepin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentEnterPinBinding
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.pin.PinKeypad
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChangePinFragment : BaseScreenFragment(R.layout.fragment_enter_pin), BiometricHelper.BiometricCallback {

    private val binding by viewBinding(FragmentEnterPinBinding::bind)

    override val viewModel by viewModels<ChangePinViewModel>()

    private var phoneToken: String? by nullableArgument()

    private var emailToken: String? by nullableArgument()

    private var otpToken: String by argument()

    private var source: Source by argument()

    enum class Source {
        SETTINGS,
        FUEL_PURCHASE,
    }

    companion object {

        /**
         * Assigns all four argument properties on a fresh instance before it is returned; the
         * phone and email tokens may be null, while otpToken and source are non-null.
         */
        fun newInstance(
            phoneToken: String?,
            emailToken: String?,
            otpToken: String,
            source: Source
        ) = ChangePinFragment().apply {
            this.phoneToken = phoneToken
            this.emailToken = emailToken
            this.otpToken = otpToken
            this.source = source
        }
    }

    /**
     * Both outcomes report RESULT_OK, so the caller tells a declined fingerprint setup apart only
     * by the boolean extra, which defaults to false.
     */
    private fun finishWithResult(isCancelFingerprint: Boolean = false) {
        val returnIntent = Intent()
        returnIntent.putExtra("IS_CANCEL_FINGERPRINT", isCancelFingerprint)
        requireActivity().setResult(Activity.RESULT_OK, returnIntent)
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back navigation is ignored while the view model is still processing
        onBackPressed {
            // remove() unregisters this handler before re-dispatching, so the second onBackPressed
            // reaches the next handler instead of looping back here.
            if (!viewModel.getLoadingEvent().value) {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(left = true, top = true, right = true, bottom = true)
            }
        }

        locationRequester.requestLastKnownLocation()
        binding.headerView.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.headerView.setTextButtonClickListener {
            CustomTabsHelper.openUrl(
                requireActivity(),
                "https://help.fuelapp.example/article/360042220011/how-do-i-change-my-passcode"
            )
        }

        // The field takes input only from the keypad: the soft keyboard is suppressed on focus,
        // selection and clicks are off, and the raw input type is numeric.
        binding.pinInput.apply {
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            setTextIsSelectable(false)
            showSoftInputOnFocus = false
            isClickable = false
            // afterTextChanged sends the whole current text, so appended digits, deletions and
            // programmatic setText calls all reach updatePin.
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) = viewModel.updatePin(s.toString())

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) =
                    Unit
            })
        }

        binding.pinKeypad.setListener(object : PinKeypad.PinKeypadListener {
            override fun onCharEntered(char: String) {
                binding.pinInput.append(char)
            }

            override fun onFingerprintClicked() = Unit

            override fun onDeleteClicked() {
                // A null text returns early and an empty field is left alone; for "123",
                // dropLast(1) gives "12", and setText replaces the whole text, so the watcher sees
                // the shorter PIN.
                if ((binding.pinInput.text ?: return).isNotEmpty()) {
                    binding.pinInput.setText(binding.pinInput.text?.dropLast(1))
                }
            }
        })

        // Errors are shown only while the view lifecycle is at least STARTED, and collection
        // restarts when it comes back.
        viewModel.messages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showErrorResource(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.screenAndPin
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (screen, pinParams) ->
                val (shouldSubmit, pin) = pinParams
                binding.footerText.text = getString(screen.descriptionRes)
                binding.subtitleText.text = getString(screen.titleRes)
                // Clearing and then appending fires the watcher twice, so for pin "1234" updatePin
                // receives "" and then "1234" before any submit.
                binding.pinInput.setText("")
                binding.pinInput.append(pin)

                // The submit uses the screen from the same emission, after the field already shows
                // the pin.
                if (shouldSubmit) {
                    viewModel.onSubmit(screen, pin)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A null pin ends the flow with RESULT_OK straight away, and a non-null pin first goes
        // through fingerprint activation, which finishes the activity from its callbacks (or at
        // once when no prompt is shown).
        viewModel.pinFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { if (it == null) finishWithResult() else startPinActivation(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The shared layout's forgot-PIN button is hidden on this screen.
        binding.buttonForgotPin.visibility = View.GONE
    }

    /**
     * The error, success and cancelled callbacks do nothing here; only onBiometricEnabled and
     * onEnableCancelled end the screen.
     */
    override fun onBiometricError(systemErrorMessage: String, errorCode: Int?) = Unit

    override fun onBiometricSuccess(pin: String) = Unit

    /**
     * Fingerprint enabled: the activity closes without the cancel flag.
     */
    override fun onBiometricEnabled(pin: String) {
        finishWithResult()
    }

    override fun onBiometricCancelled(pin: String) = Unit

    /**
     * Declining fingerprint setup still returns RESULT_OK, but with IS_CANCEL_FINGERPRINT set to
     * true.
     */
    override fun onEnableCancelled(pin: String) {
        finishWithResult(true)
    }

    private fun startPinActivation(pin: String) {
        // With no prompt shown fingerprint stays off, so the screen finishes as a skipped activation.
        if (!navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_ACTIVATION,
                this,
                pin,
                this
            )
        ) finishWithResult(true)
    }
}
