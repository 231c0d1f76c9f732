/*
 * Lets the user confirm a deal purchase with a PIN or a fingerprint, on top of the shared PIN
 * entry fragment. The screen text and keypad fingerprint button are set during creation. setupView
 * then shows an optional success message, may start fingerprint authentication, and collects the
 * view model's error and verified-PIN flows for the view's lifetime.
 */
package com.alsaria.zap.pininput.dealpurchase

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
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.showSnackbar

class DealPurchaseVerifyPinFragment : EnterPinFragment() {

    /**
     * Read from the fragment arguments; when it is null, no success snackbar is shown.
     */
    protected val topUpSuccessMessage: String? by nullableArgument()
    override val viewModel: EnterPinViewModel by viewModels()
    override val source: EventValue = EventValue.SOURCE_DEAL_PURCHASE

    override fun onCreate(savedInstanceState: Bundle?) {
        // These fields are set before super.onCreate, so they already hold these values when the
        // base class's onCreate runs.
        this.title = getString(R.string.lbl_enterpin_Title_Unified)
        this.description = getString(R.string.lbl_enterpin_bodytext_Unified)
        this.screenHasFingerprintButtonInKeypad = true
        super.onCreate(savedInstanceState)
    }

    /**
     * Every PIN is sent with the deal purchase source, as a string, plus the chosen security type.
     */
    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        viewModel.submitPin(pin, EventValue.SOURCE_DEAL_PURCHASE.toString(), securityType)
    }

    override fun setupView() {
        topUpSuccessMessage?.let {
            showSuccessSnackbar(it)
        }

        // The fingerprint prompt starts straight away with the payment flow type, but only when
        // the biometric helper reports fingerprint as enabled.
        if (biometricHelper.isFingerprintEnabled()) {
            navigationListener.showFingerprintAuth(
                BiometricHelper.FlowType.TYPE_PAYMENT,
                this,
                null,
                this,
            )
        }

        // Errors arrive as resource IDs. flowWithLifecycle collects only while the view is at
        // least started, and collection ends with the view's lifecycle scope.
        viewModel.messageIdFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showErrorResource)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The verified PIN goes back to the screen that asked for it, which then purchases.
        viewModel.pinSubmitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pin: String ->
                submitPin(pin)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showSuccessSnackbar(successMessage: String) {
        requireActivity().showSnackbar(successMessage, SnackbarType.SUCCESS)
    }

    // Intentionally empty.
    override fun onFingerprintFailed(pin: String) {
    }

    companion object {
        /**
         * This factory sets no arguments, so callers that need the top-up success message must
         * supply it separately.
         */
        fun newInstance(): DealPurchaseVerifyPinFragment {
            return DealPurchaseVerifyPinFragment()
        }
    }

}
