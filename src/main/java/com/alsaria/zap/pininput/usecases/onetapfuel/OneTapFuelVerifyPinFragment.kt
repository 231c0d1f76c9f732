/*
 * Adapts the shared PIN entry screen for setting up one-tap refuel. It sets the title, description
 * and keypad fingerprint flag before the base onCreate runs. In setupView it may open a
 * fingerprint prompt, then subscribes to the view model's error and submission flows. Each PIN
 * submitted goes back to the view model with a fixed flow name and the chosen security type.
 */
package com.alsaria.zap.pininput.usecases.onetapfuel

import android.os.Bundle
import android.view.View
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

class OneTapFuelVerifyPinFragment : EnterPinFragment() {
    override val viewModel: EnterPinViewModel by viewModels<EnterPinViewModel>()
    override val source: EventValue
        get() = EventValue.SOURCE_ONE_TAP_REFUEL_SET_UP

    companion object {
        fun newInstance() = OneTapFuelVerifyPinFragment()
    }

    /**
     * These values are assigned before super.onCreate, so they are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        title = getString(R.string.one_tap_refuel_set_up_tittle)
        description = getString(R.string.one_tap_refuel_set_us_prompt)
        screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setNavigationIconRes(R.drawable.ic_close)
    }

    override fun setupView() {
        // The fingerprint prompt opens only when the biometric helper reports fingerprint as
        // active; otherwise the user types the PIN on the keypad.
        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this
            )
        }

        // Both subscriptions follow the view lifecycle, so they pause while the view is stopped
        // and end when it is destroyed.
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { resource ->
                showErrorResource(resource)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { submitPin(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onFingerprintFailed(pin: String) {}

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        viewModel.submitPin(pin, "one_tap_refuel_set_up", securityType)
    }
}
