/*
 * Runs the PIN or biometric check of a multi-factor flow and hands the accepted PIN to the
 * navigation listener. The kind of pinInputArgument chooses the screen description, the analytics
 * source and the label sent with each check event. submitPinWithType logs the stage and passes the
 * PIN to the view model. Each value from pinSubmitted then builds an optional bundle and forwards
 * the PIN. onPinEntered and onPinConfirmed skip the view model and forward the PIN at once.
 */
package com.alsaria.zap.pininput.usecases.preference

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.MfaEvent
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MfaVerifyPinFragment : EnterPinFragment() {

    private val pinViewModel: EnterPinViewModel by viewModels()
    /**
     * Computed once, when the fragment is constructed. Any argument kind not listed falls back to
     * the default source.
     */
    override val source: EventValue = when (pinInputArgument) {
        is PinInputArgument.Preference -> EventValue.SOURCE_PREFERENCE
        is PinInputArgument.Notification -> EventValue.SOURCE_NOTIFICATION
        is PinInputArgument.Security -> EventValue.SOURCE_SECURITY
        else -> EventValue.SOURCE_DEFAULT
    }

    /**
     * Recomputed on each read. An unlisted argument kind sends an empty label.
     */
    private val argumentLabel: String
        get() = when (pinInputArgument) {
            is PinInputArgument.Notification -> "Notification"
            is PinInputArgument.Preference -> "Preferences"
            is PinInputArgument.Security -> "Security"
            else -> ""
        }

    override val viewModel: EnterPinViewModel
        get() = pinViewModel

    /**
     * Failed fingerprint attempts trigger no tracking and no navigation here.
     */
    override fun onFingerprintFailed(pin: String) {
        // NO-OP
    }

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        // Example: SecurityType.PIN is logged as "passcode"; every other type is logged as
        // "biometric".
        val authType = when (securityType) {
            SecurityType.PIN -> "passcode"
            else -> "biometric"
        }
        analyticManager.trackEventModel(
            event = MfaEvent.MfaCheckProcess(
                stage = authType,
                isCurrentDeviceTrusted = null,
                source = argumentLabel,
            ),
        )
        viewModel.submitPin(pin, null, securityType)
    }

    /**
     * Entered and confirmed PINs are not sent to the view model. They go straight to navigation,
     * with savedBundle if one is stored.
     */
    override fun onPinEntered(pin: String) {
        submitPin(pin)
    }

    override fun onPinConfirmed(pin: String) {
        submitPin(pin)
    }

    private var savedBundle: Bundle? = null

    // Forwards the pin together with the saved bundle when one was prepared
    private fun submitPin(pin: String) {
        savedBundle?.let { bundle ->
            navigationListener.pinInputNavigationListener.onPinSubmittedWithData(
                pin = pin,
                bundle = bundle
            )
        } ?: run {
            navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.title = getString(R.string.mfa_verify_pin_title)
        // Example: a Notification argument shows the notification description. Other kinds get an
        // empty description.
        val pinInputArgKey = when (pinInputArgument) {
            is PinInputArgument.Preference -> R.string.mfa_verify_pin_preference_description
            is PinInputArgument.Notification -> R.string.mfa_verify_pin_notification_description
            is PinInputArgument.Security -> R.string.mfa_verify_pin_security_description
            else -> null
        }?.let { getString(it) } ?: ""
        this.description = pinInputArgKey
        this.screenHasFingerprintButtonInKeypad = true
        // Title, description and keypad flag are set before the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        // The prompt appears only while fingerprint is active, and uses the payment flow type.
        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this
            )
        }
        // Collection follows the view lifecycle and pauses while the view is below the started
        // state.
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showErrorResource(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {

                // The bundle is rebuilt for each submitted PIN and kept in the field. Later
                // onPinEntered and onPinConfirmed calls carry the same bundle.
                savedBundle = if (pinInputArgument is PinInputArgument.Security) {
                    Bundle().apply {
                        // deeplinkType may be null, and it is stored as given.
                        putString(
                            "request_key_security_deeplink_type",
                            (pinInputArgument as? PinInputArgument.Security)?.deeplinkType
                        )
                    }
                } else {
                    null
                }
                submitPin(it, savedBundle)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
