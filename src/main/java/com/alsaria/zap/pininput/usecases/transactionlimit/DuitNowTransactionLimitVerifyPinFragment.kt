/*
 * Verifies the user's PIN or fingerprint before a DuitNow transaction limit update, reusing the
 * shared PIN entry screen. onCreate sets the screen texts and the fingerprint-key flag before the
 * base setup runs. setupView may open the fingerprint prompt and subscribes to the view model's
 * error and submitted-PIN flows. Entered PINs go to the view model with a fixed screen name and
 * the chosen security type.
 */
package com.alsaria.zap.pininput.usecases.transactionlimit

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

class DuitNowTransactionLimitVerifyPinFragment : EnterPinFragment() {

    override val viewModel: EnterPinViewModel by viewModels()

    /**
     * Fixed analytics source returned through the source override below.
     */
    private val eventSource: EventValue = EventValue.SOURCE_DUITNOW_LIMIT_UPDATE

    override val source: EventValue
        get() = eventSource

    override fun onCreate(savedInstanceState: Bundle?) {
        // Title, description and fingerprint option are set before super.onCreate
        title = getString(R.string.otp_duitnow_txn_limit_title)
        description = getString(R.string.otp_duitnow_txn_limit_description)
        screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        // The fingerprint prompt is shown only when fingerprint is active; otherwise the
        // user types the PIN.
        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this,
            )
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and the
        // view lifecycle scope ends collection when the view is destroyed.
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { messageId ->
                showErrorResource(messageId)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each PIN the view model emits here is handed to the base class's submitPin.
        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { newPin ->
                submitPin(newPin)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A failed fingerprint attempt does nothing on this screen.
     */
    override fun onFingerprintFailed(pin: String) = Unit

    override fun submitPinWithType(
        pin: String,
        securityType: SecurityType,
    ) {
        // The same screen name is sent for every security type.
        viewModel.submitPin(
            pin = pin,
            protectedSourceScreenName = "duitnow_limit_update",
            securityType = securityType,
        )
    }
}
