/*
 * Shows the PIN entry screen used to turn on fingerprint sign-in, reusing the EnterPinFragment
 * base with its own title, description and navigation icon. A PIN submitted through
 * submitPinWithType goes to the shared EnterPinViewModel. When the view model emits on
 * pinSubmitted, the fragment opens the fingerprint activation prompt with itself as the auth
 * listener. Error ids from the view model are shown as messages, and the back-icon style and
 * activation source come from newInstance.
 */
package com.alsaria.zap.pininput.usecases.enablefingerprint

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.utils.argument
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EnableFingerprintFragment : EnterPinFragment() {

    override val viewModel by viewModels<EnterPinViewModel>()

    private var buttonBackIsArrow: Boolean by argument()
    private var activationSource: String by argument()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Title and description are assigned before super.onCreate, so anything the base class
        // reads from them during its own onCreate already sees these strings.
        this.title = getString(R.string.enablefingerprint_title)
        this.description = getString(R.string.enablefingerprint_description)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // true gives a back arrow, false a close icon.
        if (buttonBackIsArrow) {
            setNavigationIconRes(R.drawable.ic_arrow_back)
        } else {
            setNavigationIconRes(R.drawable.ic_close)
        }
    }

    override fun setupView() {
        // Both collections follow the view lifecycle: flowWithLifecycle pauses collection below
        // STARTED, and launchIn on viewLifecycleOwner.lifecycleScope cancels it when the view is
        // destroyed.
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { messageId ->
                showErrorResource(messageId)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pin ->
                navigationListener.showFingerprintAuth(
                    flow = BiometricHelper.FlowType.TYPE_ACTIVATION,
                    authListener = this,
                    pin = pin,
                    fragment = this,
                    source = activationSource,
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onPinConfirmed(pin: String) {
        navigationListener.pinInputNavigationListener.onBack()
    }

    override fun onPinEntered(pin: String) {
        navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
    }

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        // Always sends the fixed SOURCE screen name, no matter which source the fragment was
        // opened with.
        viewModel.submitPin(
            pin = pin,
            protectedSourceScreenName = SOURCE,
            securityType = securityType,
        )
    }

    override fun onFingerprintFailed(pin: String) {
        // no-op
    }

    override fun onBiometricError(systemErrorMessage: String, errorCode: Int?) {
        // A blank system message, for example only spaces, falls back to the permanently
        // locked-out fingerprint string, and the progress indicator is hidden in every case.
        val errorMessage = systemErrorMessage
            .ifBlank { getString(R.string.invalid_fingerprint_lockedout_permanently) }
        showErrorMessage(errorMessage)

        setProgressVisible(false)
    }

    companion object {

        private const val SOURCE = "security_biometric_settings"

        fun newInstance(buttonBackIsArrow: Boolean, source: String): EnableFingerprintFragment {
            // Both values are assigned through the argument() delegates on the new instance before
            // it is returned.
            return EnableFingerprintFragment().apply {
                this.buttonBackIsArrow = buttonBackIsArrow
                this.activationSource = source
            }
        }
    }
}
