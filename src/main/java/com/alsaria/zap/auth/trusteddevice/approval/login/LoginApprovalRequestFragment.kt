/*
 * Shows a pending trusted-device login request and lets the user approve or reject it before a
 * shared countdown runs out. Device details come from the request passed to newInstance. The
 * countdown and expiry events come from a view model owned by the parent fragment, so this screen
 * must be hosted as a child fragment. onViewCreated registers the approval-result listener, fills
 * the labels and starts four flows tied to the view lifecycle. Approval needs a confirmation sheet
 * and ends in logout and finishing the activity, rejection is submitted at once and leads to the
 * reject status screen, and expiry closes the screen.
 */
package com.alsaria.zap.auth.trusteddevice.approval.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.auth.trusteddevice.TrustedDeviceStatus
import com.alsaria.zap.databinding.FragmentTrustedDeviceLoginApprovalRequestBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import app.di3.TrustedDeviceViewModel
import java.util.concurrent.TimeUnit
import theme.resolveColor

class LoginApprovalRequestFragment : BaseScreenFragment(R.layout.fragment_trusted_device_login_approval_request) {

    companion object {
        fun newInstance(
            deviceRequest: ItemTrustedDeviceHistory?,
            openFromNotification: Boolean = false,
        ) = LoginApprovalRequestFragment().apply {
            this.deviceRequest = deviceRequest
            this.openFromNotification = openFromNotification
        }
    }

    private val binding by viewBinding(FragmentTrustedDeviceLoginApprovalRequestBinding::bind)

    override val viewModel: LoginApprovalViewModel by viewModels()

    private var deviceRequest: ItemTrustedDeviceHistory? by nullableArgument()
    private var openFromNotification: Boolean? by nullableArgument()

    /**
     * Shares the countdown with the parent fragment; requireParentFragment throws if this fragment
     * has no parent.
     */
    private val parentViewModel: TrustedDeviceViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    private fun observeFlows() {
        // Milliseconds are truncated to whole seconds, so 5999 ms already counts as 5 and locks
        // both buttons.
        parentViewModel.remainingMillis
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .map { TimeUnit.MILLISECONDS.toSeconds(it) }
            .onEach { seconds ->
                // Decisions are locked during the final five seconds of the countdown
                val (endMessage, endMessageColor) = when {
                    // Example: 12000 ms gives 12 s, so the normal branch shows 7 and both buttons
                    // stay enabled; at 5 s or less the raw seconds are shown in the expiring
                    // color.
                    5 >= seconds -> getString(R.string.message_request_expiring_in, seconds.toString()) to R.attr.textColorCountdownExpiring
                    else -> getString(R.string.text_request_end_in, (seconds - 5).toString()) to R.attr.textColorCountdownNormal

                }

                binding.labelNine.text = endMessage
                val color = binding.labelNine.resolveColor(endMessageColor)
                binding.labelNine.setTextColor(color)

                binding.secondaryButton.isEnabled = seconds > 5
                binding.primaryButton.isEnabled = seconds > 5
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Any expiry emission closes the screen the same way onResume does.
        parentViewModel.expiredEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleRequestClosed() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Every emission of approvalFlow logs the user out here, whatever value it carries.
        viewModel.approvalFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { logoutAndFinish() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.completionFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Completion always reports Reject, because approval leaves through
                // logoutAndFinish instead; a missing notification flag counts as false.
                navigationListener.homeNavigationListener.showTrustedDeviceStatus(
                    TrustedDeviceStatus.Reject,
                    openFromNotification ?: false,
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleRequestClosed() {
        // A null flag is treated as not opened from a notification, matching the fallback used for
        // the status screen.
        if (openFromNotification == true) {
            navigationListener.homeNavigationListener.showDashboard()
        } else {
            navigationListener.navigateBack()
        }
    }

    private fun logoutAndFinish() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The loading state is set before logout starts, so it stays visible until the
            // activity finishes.
            viewModel.setLoading(true)
            (requireActivity().application as ZapApplication).logout()
            requireActivity().finish()
        }
    }

    private fun setupViews() {
        with(binding) {
            labelSix.text = deviceRequest?.deviceMetadata?.phoneModel
            labelThree.text = deviceRequest?.deviceMetadata?.carrierCountryIso
            // The "h:mma" pattern gives text such as 3:05PM.
            labelEight.text = deviceRequest?.createdAt?.formatDate(format = "h:mma")


            // Both buttons are debounced, but only approval asks for confirmation; rejection is
            // submitted straight away.
            primaryButton.setOnDebouncedClickListener { onApproveClicked(it) }
            secondaryButton.setOnDebouncedClickListener { onRejectClicked(it) }
        }
    }

    private fun onApproveClicked(view: View) {
        AlertBottomSheetDialogFragment
            .newHorizontalInstance(getString(R.string.button_proceed))
            .withMessage(getString(R.string.message_request_approve_login_request_title))
            .withPositiveButton(requestKey = "request_confirm_approve_login")
            .withNegativeButton(getString(com.dorvobex.core.R.string.button_cancel))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun onRejectClicked(view: View) {
        viewModel.submitDecision(false)
    }

    override fun onResume() {
        super.onResume()
        // The flows stop collecting while the view is below STARTED, so this check closes the
        // screen if the countdown reached zero in the meantime.
        if (parentViewModel.remainingMillis.value <= 0L) {
            // The close runs in a coroutine on the main dispatcher, not directly inside onResume.
            CoroutineScope(Dispatchers.Main).launch { handleRequestClosed() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Approval goes through the confirmation sheet; this listener is keyed to the same request
        // key passed to its positive button, so the two strings must stay identical.
        setDialogResultListener("request_confirm_approve_login") {
            viewModel.submitDecision(true)
        }

        setupViews()
        observeFlows()
    }
}
