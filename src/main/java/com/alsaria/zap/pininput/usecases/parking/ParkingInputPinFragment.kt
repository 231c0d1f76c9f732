/*
 * Shows a PIN entry screen built on EnterPinFragment, with fixed resource texts and a fingerprint
 * button in the keypad. When fingerprint is active, it opens the payment-type fingerprint prompt
 * as soon as the view is set up. Each PIN the view model emits is passed back into submitPin, and
 * typed PINs go to viewModel.submitPin tagged "edit_profile".
 */
package com.alsaria.zap.pininput.usecases.parking

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ParkingInputPinFragment : EnterPinFragment() {

    companion object {
        fun newInstance(title: String, description: String): ParkingInputPinFragment {
            return ParkingInputPinFragment().apply {
                this.title = title
                this.description = description
            }
        }
    }

    override val viewModel: EnterPinViewModel by viewModels()

    override fun onFingerprintFailed(pin: String) {
        // No-op
    }

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        viewModel.submitPin(pin, "edit_profile", securityType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.title = getString(R.string.zpm_input_pin_title)
        this.description = getString(R.string.zpm_input_pin_description)
        this.screenHasFingerprintButtonInKeypad = true
        // These fields are assigned before super.onCreate so they are already in place when the
        // base onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        if (biometricHelper.isFingerprintActive()) {
            // This fragment is passed for both callback arguments, with null between them.
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this,
            )
        }

        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection when it returns.
        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pin ->
                submitPin(pin)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
