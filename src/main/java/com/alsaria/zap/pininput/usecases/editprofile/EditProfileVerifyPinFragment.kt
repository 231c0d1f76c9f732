/*
 * Runs PIN verification for the edit-profile source on the shared EnterPinFragment screen. Entered
 * PINs go to PinVerifyViewModel.verifyPin with their security type, and each PIN the view model
 * later emits from verifiedPinFlow is passed to submitPin. Fingerprint authentication is offered
 * at setup when the biometric helper reports it active.
 */
package com.alsaria.zap.pininput.usecases.editprofile

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewmodel.PinVerifyViewModel

class EditProfileVerifyPinFragment : EnterPinFragment() {
    override val source: EventValue = EventValue.SOURCE_EDIT_PROFILE

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes.
     */
    override val viewModel: PinVerifyViewModel by viewModels()

    override fun submitPinWithType(
        pin: String,
        securityType: SecurityType,
    ) {
        viewModel.verifyPin(pin, securityType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.title = getString(R.string.confirm_pin_header)
        this.description = getString(R.string.screen_spec_disclaimer)
        this.screenHasFingerprintButtonInKeypad = true
        // The screen fields are assigned before super.onCreate so they are already set when the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun setupView() {
        if (biometricHelper.isFingerprintActive()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this,
            )
        }
        // Each PIN emitted by the view model is submitted while the view is active
        viewModel.verifiedPinFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            submitPin(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A failed fingerprint attempt is ignored here.
     */
    override fun onFingerprintFailed(pin: String) = Unit
}
