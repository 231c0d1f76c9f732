/*
 * Builds a passcode check on top of EnterPinFragment. onCreate sets the title, the description and
 * the keypad fingerprint button before the base setup runs. setupView may open a fingerprint
 * prompt, then, while the view is started, shows the view model's message ids as errors and passes
 * its submitted pins to onPinEntered. Typed pins reach the view model tagged "require_passcode".
 */
package com.alsaria.zap.pininput.usecases.requirepasscode

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RequirePasscodeVerifyPinFragment : EnterPinFragment() {

    override val viewModel: EnterPinViewModel by viewModels()

    override val source = EventValue.SOURCE_REQUIRE_PASSCODE

    override fun onCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.screen_enter_your_passcode)
        description = getString(R.string.pin_input_require_passcode_description)
        screenHasFingerprintButtonInKeypad = true

        // The fields are assigned first, so they are already set when the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {

        // The fingerprint prompt opens only when the helper reports fingerprint as active;
        // otherwise the keypad is the only input.
        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this
            )
        }

        // Observe the message id flow and show error resource
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showErrorResource(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { onPinEntered(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        viewModel.submitPin(pin, "require_passcode", securityType)
    }

    /**
     * A failed fingerprint attempt does nothing here, so the user can still type the pin.
     */
    override fun onFingerprintFailed(pin: String) = Unit

    companion object {
        fun newInstance(): RequirePasscodeVerifyPinFragment {
            return RequirePasscodeVerifyPinFragment()
        }
    }
}
