/*
 * Runs PIN creation during registration. A custom keypad writes digits into an input field that
 * never opens the system keyboard, and every text change goes to RegistrationPinViewModel. The
 * fragment collects four view-model flows, each only while the view lifecycle is at least STARTED:
 * error messages, the screen with its PIN state, registration results, and UI events that open the
 * wallet-retry activity. After a registration result, analytics are recorded and fingerprint
 * activation may be offered; its callbacks on this fragment then finish through onPinCreated. A
 * RESULT_OK from the retry activity leads back into confirmPin.
 */
package com.alsaria.zap.pininput.usecases.registration

import android.annotation.SuppressLint
import android.app.Activity
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticsVendor
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.databinding.FragmentEnterPinBinding
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.pininput.PinInputViewModel
import com.alsaria.zap.ui.activity.RetryWalletCreateActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.fragment.CreateWalletFlowType
import com.alsaria.zap.ui.view.pin.PinKeypad
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Date

class CreatePinFragment : BaseScreenFragment(R.layout.fragment_enter_pin), BiometricHelper.BiometricCallback {

    override val viewModel by viewModels<RegistrationPinViewModel>()

    private val binding by viewBinding(FragmentEnterPinBinding::bind)

    /**
     * Declared as a property so the launcher is registered before the fragment starts, as the
     * Activity Result API requires. Only RESULT_OK retries the confirmation; any other result
     * leaves the screen unchanged.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.confirmPin()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model handles back first. Only when goBack returns false is this callback
        // removed and back dispatched again. remove() must come first, or the dispatcher would
        // send the event straight back into this callback.
        onBackPressed {
            if (!viewModel.goBack()) {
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

        // Toolbar navigation goes through the dispatcher, so it follows the same goBack path as
        // the system back button.
        binding.headerView.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.headerView.setTextButtonClickListener {
            CustomTabsHelper.openUrl(
                requireActivity(),
                "https://help.example/article/12706131960973/how-do-i-register-an-account"
            )
        }

        // With the keyboard suppressed and the field not selectable or clickable, the keypad is
        // the only way to enter digits. afterTextChanged forwards every change to updatePin,
        // including programmatic setText and append calls.
        with(binding.pinInput) {
            showSoftInputOnFocus = false
            setTextIsSelectable(false)
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            isClickable = false
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    viewModel.updatePin(editable.toString())
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            })
        }

        binding.pinKeypad.setListener(object : PinKeypad.PinKeypadListener {
            override fun onCharEntered(char: String) {
                binding.pinInput.append(char)
            }

            override fun onFingerprintClicked() {
                // Intentionally left empty
            }

            // Removes one trailing character and does nothing on null or empty text. For example,
            // "123" becomes "12", and the TextWatcher then sends "12" to updatePin.
            override fun onDeleteClicked() {
                val text = binding.pinInput.text ?: return
                if (text.isNotEmpty()) {
                    binding.pinInput.setText(text.dropLast(1))
                }
            }
        })

        // Each message is passed to showErrorResource.
        viewModel.messages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showErrorResource)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission pairs a screen with a (submit, pin) pair. The field is cleared and
        // refilled so it mirrors the view model's PIN. Both writes also reach the TextWatcher, so
        // updatePin first receives "" and then the PIN. When submit is true, onSubmit gets the PIN
        // together with the screen it was entered on.
        viewModel.screenAndPin
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (screen, it) ->
                val (submit, pinString) = it
                // The header, with its back navigation, is hidden only on the First screen.
                // isInvisible keeps its layout space, so the content below does not shift.
                binding.headerView.isInvisible = screen is PinInputViewModel.PinScreen.First
                binding.footerText.text = getString(screen.descriptionRes)
                binding.subtitleText.text = getString(screen.titleRes)
                binding.pinInput.setText("")
                binding.pinInput.append(pinString)

                if (submit) {
                    viewModel.onSubmit(screen, pinString)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.registerResultsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (pinString, isSkipRegisterFingerprint) ->
                onPinSubmitted(pinString, isSkipRegisterFingerprint)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission, whatever its value, opens the retry activity for the REGISTRATION flow.
        // The outcome returns through resultLauncher.
        viewModel.uiEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                resultLauncher.launch(
                    RetryWalletCreateActivity.newIntent(
                        requireActivity(),
                        CreateWalletFlowType.REGISTRATION
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.buttonForgotPin.isVisible = false
    }

    @SuppressLint("NewApi")
    override fun onBiometricError(systemErrorMessage: String, errorCode: Int?) {
        // Lockout errors are not shown to the user. Instead, the PIN currently in the field goes
        // to onPinConfirmed. Any other error shows the system message, or a generic string when
        // that message is blank.
        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT || errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT) {
            // Catch ERROR_LOCKOUT_PERMANENT AND ERROR_LOCKOUT to prompt retry
            viewModel.onPinConfirmed(binding.pinInput.text.toString())
        } else {
            showErrorMessage(systemErrorMessage.ifBlank { getString(R.string.error_unexpected) })
        }
    }

    override fun onBiometricSuccess(pin: String) {
        // Do nothing
    }

    /**
     * Enabling fingerprint completes PIN creation with the PIN handed back by the activation flow.
     */
    override fun onBiometricEnabled(pin: String) {
        navigationListener.pinInputNavigationListener.onPinCreated(pin)
    }

    override fun onBiometricCancelled(pin: String) {
        // Do nothing
    }

    override fun onEnableCancelled(pin: String) {
        // Fingerprint activation not taken up is logged as a failure, yet PIN creation still
        // completes.
        analyticManager.trackEventModel(
            FuelEvent.PinLoadFingerprint(
                state = "failure",
                errorMessage = "Fingerprint feature not available due to no hardware or has any enrolled fingerprints"
            )
        )

        navigationListener.pinInputNavigationListener.onPinCreated(pin)
    }

    /**
     * Runs once per registerResultsFlow emission. It records the successful submit, the completed
     * register status, both register dates from the current time and whether fingerprint is
     * active. It then chooses between fingerprint activation and finishing directly.
     */
    private fun onPinSubmitted(
        pinString: String,
        isSkipRegisterFingerprint: Boolean
    ): Unit = with(analyticManager) {
        trackEvent(
            eventName = EventName.REGISTRATION_PIN_SUBMIT,
            properties = mapOf(
                EventParam.STATUS to EventValue.SUCCESS
            )
        )

        trackPeopleEvent(EventParam.PEOPLE_REGISTER_STATUS, EventValue.REGISTER_STATUS_COMPLETE)

        // Update the Register Status Timestamp
        trackPeopleEvent(EventParam.PEOPLE_REGISTER_STATUS_DATE, DateUtils2.formatIsoDateTime(Date()))
        trackPeopleEvent(EventParam.PEOPLE_REGISTER_DATE, DateUtils2.formatIsoDateTime(Date()))

        // Update the Device Biometric Type
        trackPeopleEvent(
            EventParam.APP_DEVICE_BIOMETRIC_TYPE,
            if (biometricHelper.isFingerprintActive()) EventValue.FINGERPRINT else EventValue.NONE,
            analyticServices = listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics)
        )

        // The condition short-circuits, so when the result says to skip, showFingerprintAuth is
        // never called. If the prompt is shown, onPinCreated is reached later through
        // onBiometricEnabled or onEnableCancelled. Otherwise, creation finishes on the following
        // line.
        if (!isSkipRegisterFingerprint &&
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_ACTIVATION,
                this@CreatePinFragment,
                pinString,
                this@CreatePinFragment
            )
        ) {
            return // Fingerprint activation is shown instead
        }
        navigationListener.pinInputNavigationListener.onPinCreated(pinString)
    }

    companion object {
        /**
         * Takes no arguments; all screen state comes from the view model.
         */
        fun newInstance(): CreatePinFragment = CreatePinFragment()
    }
}
