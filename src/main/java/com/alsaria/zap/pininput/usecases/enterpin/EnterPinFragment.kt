/*
 * Runs a PIN entry screen that takes digits only from an on-screen keypad and can also use
 * fingerprint sign-in. Each keypad press changes the pinInput field, and a TextWatcher passes the
 * full text to EnterPinViewModel. When viewModel.pinValidity emits a valid pair, submitPinWithType
 * and then submitPin hand the PIN to navigationListener.pinInputNavigationListener. submitPin may
 * first open the fingerprint activation prompt, with this fragment as the BiometricCallback, and
 * the callback overrides route the result back to the same listener. Arguments set by newInstance
 * are read at the end of onViewCreated to fill the header, show messages and possibly start a
 * payment fingerprint prompt at once.
 */
package com.alsaria.zap.pininput.usecases.enterpin

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.forgotpin.ForgotPinActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.pin.PinKeypad
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.databinding.FragmentEnterPinBinding
import dev.chrisbanes.insetter.applyInsetter
import app.ui.sheets.dismissDialogByTag
import app.ui.sheets.setDialogResultListener
import app.featureflags.FeatureFlag
import extensions.hideKeyboard
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import app.ui.showSnackbar

/**
 * Open so subclasses can override the submission hooks, the navigation hooks and source while
 * keeping the keypad wiring in onViewCreated.
 */
open class EnterPinFragment :
    BaseScreenFragment(R.layout.fragment_enter_pin),
    BiometricHelper.BiometricCallback {

    /**
     * showHeader displays this value and description at the end of onViewCreated, and newInstance
     * always sets both.
     */
    protected var title: String by argument()

    protected var description: String by argument()

    /**
     * showErrorMessage shows this once the view is created, and a null or blank value leaves the
     * screen and the biometric settings unchanged.
     */
    protected var errorMessage: String? by nullableArgument()

    /**
     * newInstance never sets this, and when it is present onViewCreated shows it as a success
     * snackbar.
     */
    protected var successMessage: String? by nullableArgument()

    override val viewModel: EnterPinViewModel by viewModels()

    /**
     * The argument defaults to false, but newInstance defaults it to true. It decides both the
     * automatic prompt in setupView and whether the keypad fingerprint button is shown.
     */
    protected var screenHasFingerprintButtonInKeypad: Boolean by argument(defaultValue = false)

    /**
     * Chooses the help destination in openPasscodeHelp. A null value takes the else branch there.
     */
    protected var pinInputArgument: PinInputArgument? by nullableArgument()

    protected val binding by viewBinding(FragmentEnterPinBinding::bind)

    /**
     * ParkingInputPin opens a fixed mini-app page. ParkingEnableVehicle and ActiveCharger use help
     * URLs from a feature flag. Every other value, null included, opens the passcode article in a
     * custom tab.
     */
    private fun openPasscodeHelp() {
        when (pinInputArgument) {
            PinInputArgument.ParkingInputPin -> {
                val miniAppArgument = MiniAppArgument(
                    url = "https://help.example/",
                    title = getString(R.string.title_help),
                )
                navigationListener.openMiniApp(miniAppArgument)
            }

            PinInputArgument.ParkingEnableVehicle -> {
                openParkingPinHelp()
            }

            PinInputArgument.ActiveCharger -> {
                openChargingPinHelp()
            }

            else -> {
                val requireActivity = requireActivity()
                val helpCentreUrl = "https://help.example/article/360042220011/how-do-i-change-my-passcode"
                CustomTabsHelper.openUrl(requireActivity, helpCentreUrl)
            }
        }
    }

    /**
     * Registered as a property initializer because Activity Result API launchers must be
     * registered before the fragment is created. On RESULT_OK the confirmed PIN is written into
     * pinInput, which fires the TextWatcher and so goes through the same view-model check as typed
     * digits. A cancelled result or a missing extra leaves the field as it was.
     */
    private val pinResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN")
                    ?.also { binding.pinInput.setText(it) }
            }
        }

    /**
     * Only the enable-fingerprint dialog result listener starts this, with the "passcode_screen"
     * source.
     */
    private fun launchPinInput() {
        val intent = PinInputActivity.newIntent(
            requireActivity(),
            PinInputArgument.SecuritySettings(false, "passcode_screen"),
        )
        pinResultLauncher.launch(intent)
    }

    /**
     * If the flag has no value or no article for EV_CHARGING_PIN_SCREEN, the result is null and
     * the passcode article opens in a custom tab instead.
     */
    private fun openChargingPinHelp() {
        val helpCentreUrl =
            featureManager.getValue(
                FeatureFlag.UseCasesHelpCentreUrl,
                clazz = SetelHelpCentreUrl::class.java,
            )?.getArticleUrl(Constants.HelpCentreUseCase.EV_CHARGING_PIN_SCREEN)

        if (helpCentreUrl != null) {
            navigationListener.openMiniApp(
                MiniAppArgument(
                    url = helpCentreUrl,
                    title = getString(R.string.title_help),
                ),
            )
        } else {
            CustomTabsHelper.openUrl(
                requireActivity(),
                "https://help.example/article/360042220011/how-do-i-change-my-passcode",
            )
        }
    }

    /**
     * Works the same way as openChargingPinHelp and differs only in the
     * AUTOMATED_PARKING_ENTER_PASSCODE use-case key.
     */
    private fun openParkingPinHelp() {
        val helpCentreUrl =
            featureManager.getValue(
                FeatureFlag.UseCasesHelpCentreUrl,
                clazz = SetelHelpCentreUrl::class.java,
            )?.getArticleUrl(Constants.HelpCentreUseCase.AUTOMATED_PARKING_ENTER_PASSCODE)

        if (helpCentreUrl != null) {
            navigationListener.openMiniApp(
                MiniAppArgument(
                    url = helpCentreUrl,
                    title = getString(R.string.title_help),
                ),
            )
        } else {
            CustomTabsHelper.openUrl(
                requireActivity(),
                "https://help.example/article/360042220011/how-do-i-change-my-passcode",
            )
        }
    }

    fun hideForgotPinButton() {
        binding.buttonForgotPin.isVisible = false
    }

    fun setNavigationIconRes(resIcon: Int) {
        binding.headerView.setNavigationIcon(resIcon)
    }

    /**
     * Analytics depend on the biometric state. If fingerprint is active it logs a fingerprint
     * success and confirmation, and if only isFingerprintEnabled is true it logs a confirmation
     * with "pin" as the source. If neither is true, showFingerprintAuth is offered the PIN. When
     * it returns true, this method stops and the callback overrides below finish the submission.
     * When it returns false, the method falls through to submit as normal. A null bundle uses
     * onPinSubmitted, and otherwise onPinSubmittedWithData carries the bundle.
     */
    fun submitPin(
        pin: String,
        bundle: Bundle? = null,
    ) {
        val isFingerprintActive = biometricHelper.isFingerprintActive()
        val isPinEnabled = biometricHelper.isFingerprintEnabled()
        when {
            isFingerprintActive || isPinEnabled -> {
                if (isFingerprintActive) {
                    analyticManager.trackEventModel(FuelEvent.PinLoadFingerprint(state = "success"))
                    analyticManager.trackEventModel(FuelEvent.PinConfirm(source = "fingerprint"))
                } else {
                    analyticManager.trackEventModel(FuelEvent.PinConfirm(source = "pin"))
                }
            }

            else -> {
                // The activation prompt takes over the submission when it is shown
                if (navigationListener.showFingerprintAuth(
                        BiometricHelper.FlowType.TYPE_ACTIVATION,
                        this,
                        pin,
                        this,
                    )
                ) return
            }
        }

        if (bundle == null) {
            navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
        } else {
            navigationListener.pinInputNavigationListener.onPinSubmittedWithData(pin, bundle)
        }
    }

    /**
     * Called with PIN from pinValidity and with FINGER_PRINT from onBiometricSuccess. Progress is
     * shown before submitting, and subclasses override this to act on the type.
     */
    protected open fun submitPinWithType(
        pin: String,
        securityType: SecurityType,
    ) {
        setProgressVisible(true)
        submitPin(pin, null)
    }

    /**
     * A cancelled biometric prompt is handled exactly like a failed one.
     */
    override fun onBiometricCancelled(pin: String) = onFingerprintFailed(pin)

    /**
     * The PIN is submitted only when it is not blank. A prompt that finishes with an empty PIN
     * therefore only logs the failure and submits nothing.
     */
    open fun onFingerprintFailed(pin: String) {
        analyticManager.trackEventModel(
            FuelEvent.PinLoadFingerprint(
                state = "failure",
                errorMessage = "Fingerprint feature not available due to no hardware or has any enrolled fingerprints",
            ),
        )
        if (pin.isNotBlank()) {
            navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
        }
    }

    override fun onBiometricSuccess(pin: String) {
        submitPinWithType(pin, SecurityType.FINGER_PRINT)
    }

    /**
     * Both this and onEnableCancelled end in onPinSubmitted by default, so whether activation is
     * accepted or declined, the typed PIN is still submitted.
     */
    override fun onBiometricEnabled(pin: String) = onPinEntered(pin)

    open fun onPinEntered(pin: String) {
        navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
    }

    /**
     * The ForgotPinActivity intent is built only so its extras can serve as navigation arguments
     * for main_nav. The activity itself is not started here.
     */
    open fun navigateToForgotPinEmail(email: String) {
        findNavController().navigate(
            R.id.main_nav,
            ForgotPinActivity.newIntent(
                requireActivity(),
                email = email,
            ).extras,
        )
    }

    /**
     * The keyboard is hidden before navigating. Otherwise this works like
     * navigateToForgotPinEmail, with the phone number in the extras.
     */
    open fun navigateToForgotPinPhone(phoneNumber: String) {
        requireActivity().hideKeyboard()
        findNavController().navigate(
            R.id.main_nav,
            ForgotPinActivity.newIntent(
                requireActivity(),
                phoneNumber = phoneNumber,
            ).extras,
        )
    }

    fun showHeader(
        title: String,
        description: String,
    ) {
        binding.title.text = title
        binding.description.text = description
    }

    /**
     * When fingerprint is already active on a screen that has the keypad fingerprint button, the
     * payment prompt starts right away with no PIN and a "start" event is logged. This runs last
     * in onViewCreated, after the header and messages are shown.
     */
    protected open fun setupView() {
        if (biometricHelper.isFingerprintActive() &&
            screenHasFingerprintButtonInKeypad
        ) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this,
            )
            analyticManager.trackEventModel(FuelEvent.PinLoadFingerprint(state = "start"))
        }
    }

    override fun onEnableCancelled(pin: String) = onPinConfirmed(pin)

    open fun onPinConfirmed(pin: String) {
        navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
    }

    /**
     * A non-blank error clears pinInput, which sends an empty string to the view model through the
     * TextWatcher. It then shows the error through the base class and turns the biometric helper
     * off. Biometric errors from onBiometricError take this same path.
     */
    override fun showErrorMessage(errorMessage: String?) {
        if (!errorMessage.isNullOrBlank()) {
            binding.pinInput.setText("")
            super.showErrorMessage(errorMessage)
            biometricHelper.disableBiometric("passcode_screen")
            biometricHelper.setEnabled(false)
        }
    }

    /**
     * A blank system message falls back to a string resource. For example, "" becomes
     * fingerprint_error_message, and "Too many attempts" is shown as it is.
     */
    override fun onBiometricError(
        systemErrorMessage: String,
        errorCode: Int?,
    ) {
        showErrorMessage(
            systemErrorMessage.takeUnless { it.isBlank() } ?: getString(
                R.string.fingerprint_error_message,
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Pads all four sides by the status and navigation bar insets so the content is not drawn
        // under the system bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(left = true, top = true, right = true, bottom = true)
            }
        }

        // Goes through the dispatcher so any registered back callbacks run before the default back
        // handling.
        binding.headerView.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.headerView.setTextButtonClickListener {
            openPasscodeHelp()
        }

        // The system keyboard, selection and clicks are all turned off. The field therefore
        // changes only through the keypad listener, pinResultLauncher and showErrorMessage.
        binding.pinInput.apply {
            setRawInputType(InputType.TYPE_CLASS_NUMBER)
            setTextIsSelectable(false)
            showSoftInputOnFocus = false
            isClickable = false
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        // no-op
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // no-op
                    }

                    // Every change, including deletes and clears, sends the whole current text
                    // rather than only the change.
                    override fun afterTextChanged(editable: Editable) {
                        viewModel.updateEnteredPin(editable.toString())
                    }
                },
            )

            binding.pinKeypad.setListener(
                object : PinKeypad.PinKeypadListener {
                    override fun onCharEntered(char: String) {
                        binding.pinInput.append(char)
                    }

                    override fun onDeleteClicked() {
                        // A null Editable returns at once. For an empty field the delete does
                        // nothing, and "1234" becomes "123".
                        val text = binding.pinInput.text ?: return
                        if (text.isNotEmpty()) binding.pinInput.setText(text.dropLast(1))
                    }

                    // The two buttons report through the request keys below. "Enable" is wired as
                    // the negative button and "Maybe later" as the positive one.
                    override fun onFingerprintClicked() {
                        AlertBottomSheetDialogFragment.newInstance(
                            title = getString(R.string.biometric_alert_title),
                            message = getString(R.string.biometric_alert_description),
                        ).withIcon(R.drawable.ic_fingerprint_constrast)
                            .withNegativeButton(
                                text = getString(R.string.enable_button),
                                requestKey = REQUEST_KEY_ENABLE_FINGERPRINT_BUTTON,
                            )
                            .withPositiveButton(
                                text = getString(R.string.maybe_later),
                                requestKey = REQUEST_KEY_CANCEL_BUTTON,
                            )
                            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
                    }
                },
            )
            // Starts PinInputActivity to confirm a PIN and then dismisses the alert sheet. The
            // confirmed PIN comes back through pinResultLauncher.
            setDialogResultListener(REQUEST_KEY_ENABLE_FINGERPRINT_BUTTON) {
                launchPinInput()
                dismissDialogByTag()
            }
            setDialogResultListener(REQUEST_KEY_CANCEL_BUTTON) {
                dismissDialogByTag()
            }
        }
        locationRequester.requestLastKnownLocation()

        // Only valid emissions submit, and invalid ones are ignored. flowWithLifecycle pauses
        // collection while the view is below STARTED, and the view lifecycle scope cancels it when
        // the view is destroyed.
        viewModel.pinValidity
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isValid, pin) ->
                if (isValid) {
                    submitPinWithType(pin, SecurityType.PIN)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Logs FORGOT_PIN_START with source, which subclasses can override, and then asks the view
        // model to continue. DebouncedClickListener is given an interval of 800.
        binding.buttonForgotPin.setOnClickListener(
            object : DebouncedClickListener(
                interval = 800,
            ) {
                override fun onDebouncedClick(view: View) {
                    analyticManager.trackEvent(
                        eventName = EventName.FORGOT_PIN_START,
                        properties = mapOf(EventParam.SOURCE to source),
                    )
                    viewModel.submitPin()
                }
            },
        )

        viewModel.successMessagesFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                navigateToForgotPinEmail(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorMessagesFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                navigateToForgotPinPhone(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The button shows only when all four conditions hold. For example, enabled true with
        // fingerprint already active hides it, because setupView covers that case with its own
        // prompt.
        viewModel.fingerprintEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { enabled ->
                binding.pinKeypad.setFingerprintButtonVisible(
                    enabled &&
                        biometricHelper.isFingerprintAvailable() &&
                        !biometricHelper.isFingerprintActive() &&
                        screenHasFingerprintButtonInKeypad,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Runs after every collector is attached. The error comes first, then the success
        // snackbar, the header, and last the optional automatic fingerprint prompt.
        showErrorMessage(errorMessage)
        successMessage?.run {
            requireActivity().showSnackbar(this, SnackbarType.SUCCESS)
        }
        showHeader(title, description)
        setupView()
    }

    /**
     * Value of the SOURCE parameter on the forgot-PIN analytics event. It defaults to a purchase,
     * and subclasses override it.
     */
    protected open val source: EventValue = EventValue.SOURCE_PURCHASE

    companion object {
        /**
         * These keys link the alert sheet buttons to the setDialogResultListener blocks in
         * onViewCreated, so each pair must stay the same.
         */
        private const val REQUEST_KEY_ENABLE_FINGERPRINT_BUTTON = "request_key_enable_fingerprint_button"
        private const val REQUEST_KEY_CANCEL_BUTTON = "request_key_cancel_button"

        /**
         * successMessage is never set here. screenHasFingerprintButtonInKeypad defaults to true
         * here, while the argument itself defaults to false.
         */
        fun newInstance(
            title: String,
            description: String,
            errorMessage: String? = null,
            screenHasFingerprintButtonInKeypad: Boolean = true,
            pinInputArgument: PinInputArgument? = null,
        ): EnterPinFragment {
            return EnterPinFragment().apply {
                this.title = title
                this.description = description
                this.errorMessage = errorMessage
                this.screenHasFingerprintButtonInKeypad = screenHasFingerprintButtonInKeypad
                this.pinInputArgument = pinInputArgument
            }
        }
    }
}
