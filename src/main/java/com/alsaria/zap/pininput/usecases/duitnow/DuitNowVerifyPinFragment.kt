/*
 * Runs the PIN-entry screen for the DuitNow transfer flow by specialising a shared PIN-entry
 * fragment. It sets the title, the description and a fingerprint-key flag before the base
 * onCreate. When fingerprint is active it also opens fingerprint authentication. It then collects
 * the view model's error and submitted-PIN flows and sends PINs back to the view model, tagged
 * with the "duitnow" screen name.
 */
package com.alsaria.zap.pininput.usecases.duitnow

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

class DuitNowVerifyPinFragment : EnterPinFragment() {
    private val pinViewModel by viewModels<EnterPinViewModel>()
    override val source: EventValue = EventValue.SOURCE_DUITNOW

    /**
     * Fingerprint failure is ignored here, so this screen takes no fallback action.
     */
    override fun onFingerprintFailed(pin: String) {}

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        viewModel.submitPin(
            pin = pin,
            protectedSourceScreenName = "duitnow",
            securityType = securityType
        )
    }

    override val viewModel: EnterPinViewModel get() = pinViewModel

    /**
     * The fields are set before super.onCreate, so they are in place for whatever the base class
     * reads during its own onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.title = getString(R.string.enter_pin)
        this.description = getString(R.string.enter_pin_to_transfer)
        this.screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setNavigationIconRes(R.drawable.ic_close)
    }

    override fun setupView() {
        // The prompt is shown with no preset PIN and reports back through this fragment as the
        // auth listener.
        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                flow = BiometricHelper.FlowType.TYPE_PAYMENT,
                authListener = this,
                pin = null,
                fragment = this
            )
        }
        // flowWithLifecycle collects only while the view is at least STARTED, and launching in the
        // view's scope ends collection when the view is destroyed.
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showErrorResource(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                submitPin(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance() = DuitNowVerifyPinFragment()
    }
}
