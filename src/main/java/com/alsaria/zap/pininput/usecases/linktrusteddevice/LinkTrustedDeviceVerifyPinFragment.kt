/*
 * Runs the PIN step of linking a trusted device on top of the base PIN screen, sending each
 * entered PIN either to the view model or to the navigation listener. setupView subscribes to
 * three view-model flows for as long as the view exists. OTP requests open the OTP screen, PIN
 * events forward the PIN with an optional MFA-source bundle, and errors show a snackbar with a
 * help action. The PIN-event handler sets savedBundle, and the one-argument submitPin reads it to
 * pick a listener callback.
 */
package com.alsaria.zap.pininput.usecases.linktrusteddevice

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.pininput.trusteddevice.TrustedDeviceViewModel
import app.ui.showSnackbar
import com.alsaria.zap.R
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.pininput.SecurityType
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.booleanArgument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.OtpParam

class LinkTrustedDeviceVerifyPinFragment : EnterPinFragment() {

    override val viewModel by viewModels<TrustedDeviceViewModel>()

    /**
     * Comes from the fragment arguments and may be null, in which case no bundle is built.
     */
    private var mfaSource: MfaSource? by nullableArgument()

    private var showFingerprint: Boolean by booleanArgument()

    /**
     * Null until the first PIN event. After that it reflects mfaSource at the latest event.
     */
    private var savedBundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the flag is already in place when the base class's
        // onCreate runs.
        this.screenHasFingerprintButtonInKeypad = showFingerprint
        super.onCreate(savedInstanceState)
    }

    override fun onBiometricSuccess(pin: String) {
        submitPin(pin)
    }

    override fun onFingerprintFailed(pin: String) {
    }

    /**
     * The security type is ignored, so every submission reaches the view model as a plain PIN.
     */
    override fun submitPinWithType(pin: String, securityType: SecurityType) {
        viewModel.submitPin(pin)
    }

    override fun onPinEntered(pin: String) {
        submitPin(pin)
    }

    override fun setupView() {
        super.setupView()
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and the
        // view's scope cancels collection when the view is destroyed.
        viewModel.otpRequestsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (requestedOtpType, smsDialCode, pin) ->
                navigateToOtpFragment(requestedOtpType, smsDialCode, pin)
                // Clears the typed digits after navigating, so the field is empty when the user
                // comes back.
                binding.pinInput.setText("")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pinEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { pin ->
                if (mfaSource != null) {
                    savedBundle = bundleOf("extra_mfa_source" to mfaSource)
                } else {
                    savedBundle = null
                }
                // Calls the two-argument submitPin overload, not the private one-argument method
                // below.
                submitPin(pin, savedBundle)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { errorMessage ->
                showErrorSnackbar(errorMessage)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateToOtpFragment(otpType: OtpParam.OtpType, otpTypeInfo: String, pin: String) {
        // The OTP type is passed as its raw value string, together with the dial code, MFA source
        // and PIN, as navigation arguments.
        findNavController().navigateIfReachable(
            LinkTrustedDeviceVerifyPinFragmentDirections
                .actionLinkTrustedDeviceVerifyPinFragmentToLinkTrustedDeviceOtpFragment(
                    otpType.value,
                    otpTypeInfo,
                    mfaSource,
                    pin,
                ),
        )
    }

    private fun submitPin(pin: String) {
        // Non-null only after a PIN event that happened while mfaSource was non-null, so the MFA
        // source then travels with the PIN.
        if (savedBundle != null) {
            navigationListener.pinInputNavigationListener.onPinSubmittedWithData(pin, savedBundle!!)
        } else {
            navigationListener.pinInputNavigationListener.onPinSubmitted(pin)
        }
    }

    private fun showErrorSnackbar(msg: String) {
        // With no attached activity, nothing is shown.
        activity?.showSnackbar(
            msg,
            SnackbarType.ERROR,
            actionResId = R.string.need_help,
            action = { openHelpLink() },
        )
    }

    private fun openHelpLink() {
        CustomTabsHelper.openUrl(
            requireActivity(),
            "https://help.example/topics/24447195655181/trusted_device",
        )
    }

    companion object {
        fun newInstance(showFingerprint: Boolean): LinkTrustedDeviceVerifyPinFragment {
            return LinkTrustedDeviceVerifyPinFragment().apply {
                // Set on the new instance before it is returned, so onCreate can copy it into
                // screenHasFingerprintButtonInKeypad.
                this.showFingerprint = showFingerprint
            }
        }
    }
}
