/*
 * Shows a pending trusted-device login request and lets the user approve or reject it before a
 * countdown runs out. The fragment reads the request and its launch source from arguments, fills
 * in the device details, and passes the decision to TrustedDeviceApprovalViewModel; approval first
 * goes through a confirmation bottom sheet whose result listener calls submitDecision. Four
 * view-model flows are collected while the view is started: countdown ticks drive the label and
 * button state, and the cancel, approved and submitted events pick the navigation or end the
 * activity.
 */
package com.alsaria.zap.auth.trusteddevice

import alert.AlertBottomSheetDialogFragment
import alert.setResultListener
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dorvobex.mobile.R
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentTrustedDeviceApprovalRequestBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import theme.ThemeColors
import java.util.concurrent.TimeUnit

class TrustedDeviceApproveRequestFragment :
    BaseFragment(R.layout.fragment_trusted_device_approval_request) {
    private val binding: FragmentTrustedDeviceApprovalRequestBinding by viewBinding(
        FragmentTrustedDeviceApprovalRequestBinding::bind,
    )

    override val viewModel: TrustedDeviceApprovalViewModel by viewModels()

    /**
     * Both arguments are nullable; reads use safe calls or == true, so a missing
     * openFromNotification takes the non-notification path.
     */
    private var deviceRequest: ItemTrustedDeviceHistory? by argument()
    private var openFromNotification: Boolean? by argument()

    private fun finishAfterApproval() {
        // Runs in the view's lifecycle scope; loading is turned on before the session restart, and
        // the activity is finished only after restartSession returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.setLoading(true)
            (requireActivity().application as ZapApplication).restartSession()
            requireActivity().finish()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one passed to withPositiveButton below, so only the sheet's
        // Confirm button submits an approval.
        setResultListener(REQUEST_KEY_CONFIRM) {
            viewModel.submitDecision(approved = true)
        }

        // Show mobile phone device info
        binding.textPhoneModel.text = deviceRequest?.deviceMetadata?.phoneModel
        binding.textCountry.text = deviceRequest?.deviceMetadata?.carrierCountryIso

        // Uses the pattern h:mma, so the request time shows only the hour, minutes and AM/PM
        // marker, without a date.
        binding.textRequestTime.text = formatDate(deviceRequest?.createdAt, "h:mma")

        binding.buttonApprove.setOnDebouncedClickListener {
            AlertBottomSheetDialogFragment
                .newInstance(
                    title = getString(R.string.approve_login_request),
                ).setMessage(getString(R.string.approve_login_request_description))
                .withPositiveButton(getString(R.string.confirm), REQUEST_KEY_CONFIRM)
                .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        }

        binding.buttonReject.setOnDebouncedClickListener {
            viewModel.submitDecision(approved = false)
        }

        viewModel.countdownState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .map { TimeUnit.MILLISECONDS.toSeconds(it) }
            .onEach { seconds ->
                // the last five seconds are shown as the expiry countdown
                binding.textCountdown.text =
                    if (seconds <= 5) {
                        getString(R.string.login_request_expired_countdown, seconds.toString())
                    } else {
                        // Above five seconds the shown value leaves out the final five, e.g. 12 s
                        // displays 7.
                        getString(R.string.login_request_expired_countdown_2, (seconds - 5).toString())
                    }
                val colorRes = if (seconds <= 5) R.attr.textColorError else R.attr.textColorLightGrey
                binding.textCountdown.setTextColor(ThemeColors.getColor(binding.textCountdown, colorRes))
                // disable buttons if expired
                binding.buttonReject.isEnabled = seconds > 5
                binding.buttonApprove.isEnabled = seconds > 5
            }.launchIn(lifecycleScope)

        viewModel.cancelRequests
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // From a notification the screen just goes back; otherwise the back stack is
                // popped up to and including more_tab.
                if (openFromNotification == true) {
                    rootActivity.navigator.navigateBack()
                } else {
                    findNavController().popBackStack(R.id.more_tab, true)
                }
            }.launchIn(lifecycleScope)

        viewModel.approved
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { finishAfterApproval() }
            .launchIn(lifecycleScope)

        viewModel.submitted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Both branches open the status screen with the Reject value; the notification
                // path also asks for the error message and pops back to dashboard_tab, while the
                // other path pops back to more_tab, and both keep that tab on the stack.
                if (openFromNotification == true) {
                    findNavController().navigate(
                        TrustedDeviceApproveRequestFragmentDirections.actionToTrustedDeviceStatus(
                            TrustedDeviceStatus.Reject.value,
                            includeErrorMessage = true,
                        ),
                        NavOptions.Builder().setPopUpTo(R.id.dashboard_tab, false).build(),
                    )
                } else {
                    findNavController().navigate(
                        TrustedDeviceApproveRequestFragmentDirections.actionToTrustedDeviceStatus(
                            trustedDeviceStatus = TrustedDeviceStatus.Reject.value,
                        ),
                        NavOptions.Builder().setPopUpTo(R.id.more_tab, false).build(),
                    )
                }
            }.launchIn(lifecycleScope)
    }

    companion object {
        private const val REQUEST_KEY_CONFIRM = "request_key_confirm"
    }
}
