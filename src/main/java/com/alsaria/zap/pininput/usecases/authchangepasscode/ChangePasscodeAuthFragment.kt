/*
 * Asks for the current passcode before a change, reusing the shared pin-entry screen. It sets
 * bundled header strings first, then in setupView may open a fingerprint prompt and starts
 * view-lifecycle-bound collectors for error messages, submitted pins and a remote header setting.
 * Typed pins go to the view model tagged "change_passcode".
 */
package com.alsaria.zap.pininput.usecases.authchangepasscode

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.R
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.utils.locale.getLocalizedText
import passcode.PasscodeSecuritySetting
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChangePasscodeAuthFragment : EnterPinFragment() {

    override val viewModel: EnterPinViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before calling super so the bundled strings are the defaults before any base-class
        // setup runs.
        this.title = getString(R.string.enter_current_passcode_title)
        this.description = getString(R.string.previous_passcode_description)

        super.onCreate(savedInstanceState)
    }
    override fun setupView() {
        // The fingerprint prompt opens only when fingerprint is active; no pin is passed along.
        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                flow = BiometricHelper.FlowType.TYPE_PAYMENT,
                authListener = this,
                pin = null,
                fragment = this
            )
        }

        hideForgotPinButton()

        // flowWithLifecycle pauses collection while the view is below STARTED, and the
        // view-lifecycle scope cancels it when the view is destroyed.
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showErrorResource(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pin ->
                submitPin(pin)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Header texts come from the remote config, falling back to the bundled strings
        featureManager
            .observeValue(
                featureFlag = FeatureFlag.SecurityRequirePasscodeAuthentication,
                fallback = null,
                javaClazz = PasscodeSecuritySetting::class.java
            ).flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { setting ->
                val title = setting?.title?.let { it.getLocalizedText(appLanguage) } ?: getString(R.string.enter_current_passcode_title)
                // Each field falls back on its own, so a setting with a title but no description
                // still shows the bundled description.
                val description = setting?.description?.let { it.getLocalizedText(appLanguage) } ?: getString(R.string.previous_passcode_description)
                showHeader(title, description)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        // The "change_passcode" tag marks these submissions apart from other pin flows.
        viewModel.submitPin(pin, "change_passcode", securityType)
    }

    /**
     * Left empty, so a failed fingerprint just leaves manual entry open.
     */
    override fun onFingerprintFailed(pin: String) {
    }

    companion object {
        fun newInstance(): ChangePasscodeAuthFragment {
            return ChangePasscodeAuthFragment()
        }
    }
}
