/*
 * Asks for the user's PIN before biometrics are switched off, reusing the PIN screen from
 * EnterPinFragment with its own title and description. When a fingerprint is available, the
 * fingerprint prompt is offered as well. Error message ids from the view model are shown on
 * screen, and each submitted PIN is passed to the navigation listener.
 */
package com.alsaria.zap.pininput.usecases.disablefingerprint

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

class DisableFingerprintVerifyPinFragment : EnterPinFragment() {
    override val viewModel: EnterPinViewModel by viewModels()

    companion object {
        fun newInstance() = DisableFingerprintVerifyPinFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Title and description are assigned before super.onCreate, so they are already set when
        // the base class's onCreate runs.
        this.title = getString(R.string.security_enter_passcode_title)
        this.description = getString(R.string.security_enter_passcode_to_disable_biometrics_description)
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        if (biometricHelper.isFingerprintAvailable()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this,
            )
        }

        // Both flows are collected in the view's lifecycle scope, so collection pauses below
        // STARTED and ends when the view is destroyed.
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showErrorResource(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                navigationListener.pinInputNavigationListener.onPinSubmitted(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onFingerprintFailed(pin: String) {}

    override fun submitPinWithType(
        pin: String,
        securityType: SecurityType,
    ) {
        // Every submission carries the fixed string security_biometric_settings along with the
        // caller's security type.
        viewModel.submitPin(pin, "security_biometric_settings", securityType)
    }
}
