/*
 * Runs the PIN-entry screen for locking the account on top of the shared EnterPinFragment flow. It
 * sets the screen texts before the base onCreate and sends every entered PIN to
 * LockAccountViewModel. It may open a fingerprint prompt when the view is set up. Any emission of
 * lockStateFlow shows a toast, logs out with LockAccount and finishes the activity.
 */
package com.alsaria.zap.pininput.usecases.lockaccount

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lockaccount.LockAccountViewModel
import app.logout.LogoutEvent

class LockAccountVerifyPinFragment : EnterPinFragment() {

    private val lockAccountViewModel by viewModels<LockAccountViewModel>()

    /**
     * The base class's viewModel and lockAccountViewModel are one instance, so the base class and
     * this class share the same state.
     */
    override val viewModel: LockAccountViewModel get() = lockAccountViewModel

    /**
     * These fields are assigned before super.onCreate, so they are already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.title = getString(R.string.pin_input_lock_account_screen_title)
        this.description = getString(R.string.pin_input_lock_account_screen_description)
        this.screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    /**
     * securityType is ignored, so every PIN goes to submitPin the same way, whatever its type.
     */
    override fun submitPinWithType(pin: String,securityType: SecurityType) {
        lockAccountViewModel.submitPin(pin)
    }

    override fun setupView() {
        // The prompt is requested only while fingerprint auth is active, and it runs with the
        // payment flow type.
        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this@LockAccountVerifyPinFragment,
                null,
                this@LockAccountVerifyPinFragment
            )
        }
        // Collection stops below STARTED and is cancelled with the view's scope. Each emitted
        // value, whatever it holds, ends the screen.
        lockAccountViewModel.lockStateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showLockToastAndExit() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The body is empty, so a failed fingerprint attempt triggers no action here.
     */
    override fun onFingerprintFailed(pin: String) {
    }

    private fun showLockToastAndExit() {
        // The toast is shown before logout starts, so it appears even though the activity is
        // finished just after.
        Toast.makeText(requireContext(), getString(R.string.account_locked_toast), Toast.LENGTH_LONG).show()
        // Because of this scope, the logout coroutine is cancelled if the view is destroyed before
        // it completes.
        viewLifecycleOwner.lifecycleScope.launch {
            val app = requireActivity().application as ZapApplication
            app.logout(LogoutEvent.LockAccount)
            // Finishing comes after logout in the same coroutine, so the activity closes only once
            // logout has returned.
            requireActivity().finish()
        }
    }
}
