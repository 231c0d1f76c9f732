/*
 * A PIN-entry screen built on EnterPinFragment that sends each entered PIN to EnterPinViewModel
 * for verification and reacts to the view model's two outputs. The base class calls
 * submitPinWithType, which forwards the PIN to the view model. The view model's messageIdFlow is
 * shown as an error message, and its pinSubmitted values are passed back to submitPin.
 */
package com.alsaria.zap.pininput.usecases.verifypin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.pininput.EnterPinViewModel
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class VerifyPinFragment : EnterPinFragment() {
    companion object {
        fun newInstance(
            title: String,
            description: String,
        ): VerifyPinFragment {
            return VerifyPinFragment().apply {
                this.title = title
                this.description = description
            }
        }
    }

    override val viewModel by viewModels<EnterPinViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        this.screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle stops collecting while the view is below STARTED and restarts when it
        // returns there, so emissions are not acted on while the screen is hidden.
        viewModel.messageIdFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { messageId ->
            showErrorResource(messageId)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinSubmitted.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            submitPin(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onFingerprintFailed(pin: String) {
    }

    override fun submitPinWithType(
        pin: String,
        securityType: SecurityType,
    ) {
        // Every submission carries the fixed "require_passcode" value, whatever securityType is
        // passed.
        viewModel.submitPin(pin, "require_passcode", securityType)
    }
}
