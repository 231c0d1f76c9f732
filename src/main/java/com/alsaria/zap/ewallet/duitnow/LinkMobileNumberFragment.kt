/*
 * Runs the screen where the user starts linking a mobile number. Tapping the button checks a
 * maintenance flag, shows loading and asks the view model to check KYC approval. The view model
 * answers through three flows, collected only while the view is at least STARTED: linkStatus picks
 * a bottom sheet, dialog, back navigation or error snackbar; done opens the KYC feature;
 * ixrerexVerification pushes a status fragment. Dialog buttons send back result keys that refetch
 * verification, stop loading, show an already-linked dialog or open the help centre.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import com.alsaria.zap.utils.navigateIfReachable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.sheets.setDialogResultListener
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener
import extensions.addFragment
import app.ui.showSnackbar
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentLinkMobileNumberBinding
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.launchdarkly.DuitNowMaintenanceSettings
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.verifications.IxrerexVerificationDto

class LinkMobileNumberFragment :
    BaseScreenFragment(R.layout.fragment_link_mobile_number) {

    private val binding by viewBinding(FragmentLinkMobileNumberBinding::bind)

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes but not
     * the fragment itself.
     */
    override val viewModel: DuitNowNadViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root takes the top inset and the scroll view the bottom inset, so content clears
        // both the status bar and the navigation bar without being padded twice.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.scrollView.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        setupViews()
        bindObservers()
    }

    private fun bindObservers() {
        // flowWithLifecycle pauses collection below STARTED and restarts it on return; launching
        // in the view lifecycle scope cancels it when the view is destroyed, so binding is never
        // touched after that.
        viewModel.linkStatus
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleLinkStatus)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sent by the Continue button of the account-not-verified dialog; the fetch result comes
        // back through ixrerexVerification below.
        setDialogResultListener("verify_account_action") {
            viewModel.fetchIxrerexVerification()
        }

        // Clears the loading state that navigateToBottomSheet leaves running, since that path does
        // not stop it itself.
        setFragmentResultListener("dismiss_action") { _, _ ->
            binding.button.stopLoading()
        }

        // A missing mobile_number becomes an empty string; a null account_name picks the shorter
        // message in showAlreadyLinkedDialog.
        setFragmentResultListener(
            "show_similar_mobile_number_error_action"
        ) { _, bundle ->
            showAlreadyLinkedDialog(
                mobileNumber = bundle.getString("mobile_number").orEmpty(),
                accountName = bundle.getString("account_name")
            )
        }

        // Both the inactive-linked-account dialog and the already-linked dialog send this key from
        // their positive button.
        setDialogResultListener("visit_help_centre_action") {
            openHelpCentre()
        }

        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // HomeActivity.
        viewModel.done
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as HomeActivity).openDynamicFeature(
                    DynamicFeature.KYC,
                    bundleOf("extra_slide_from_bottom" to true)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ixrerexVerification
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showVerificationFragment)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleLinkStatus(linkStatus: LinkMobileNumberStatus) {
        when (linkStatus) {
            is LinkMobileNumberStatus.New,
            is LinkMobileNumberStatus.NonSetelLinkedAndActive -> {
                navigateToBottomSheet(linkStatus)
            }
            is LinkMobileNumberStatus.NonSetelLinkedAndInactive -> {
                showNonSetelLinkedAccountDialog(linkStatus.accountName, linkStatus.accountId)
            }
            // Leaves the screen without stopping the button's loading, since the view is going
            // away.
            LinkMobileNumberStatus.SetelLinked -> navigationListener.navigator.navigateBack()
            LinkMobileNumberStatus.AccountNotVerified -> showAccountNotVerifiedDialog()
            LinkMobileNumberStatus.Error -> showErrorSnackbar()
        }
    }

    /**
     * Only the last four characters of accountId are shown, for example "1234567890" gives "7890";
     * a null name or id shows as an empty string.
     */
    private fun showNonSetelLinkedAccountDialog(accountName: String?, accountId: String?) {
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.transfer_money_to_your_other_bank_account),
            message = getString(
                R.string.add_your_bank_account_to_zap_to_transfer_money,
                accountName.orEmpty(), accountId?.takeLast(4).orEmpty()
            )
        ).withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.ic_bank_black)
            .withNegativeButton(getString(R.string.string_close))
            .withPositiveButton(getString(R.string.visit_help_centre), "visit_help_centre_action")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        // The dialog ends this attempt, so the button is re-enabled for a retry.
        binding.button.stopLoading()
    }

    private fun navigateToBottomSheet(linkStatus: LinkMobileNumberStatus) {
        findNavController().navigateIfReachable(
            LinkMobileNumberFragmentDirections.actionLinkMobileNumberFragmentToLinkMobileNumberBottomSheetFragment(
                linkStatus
            )
        )
    }

    private fun showErrorSnackbar() {
        // Stopping loading after the snackbar lets the user tap again to retry the whole check.
        requireActivity().showSnackbar(getString(R.string.link_mobile_number_error), SnackbarType.ERROR)
        binding.button.stopLoading()
    }

    private fun openHelpCentre() {
        CustomTabsHelper.openUrl(requireActivity(), "https://help.example/topics/24447227733517/duitnow_nad")
    }

    private fun showVerificationFragment(verification: IxrerexVerificationDto) {
        // toStatusFragment may return null, in which case nothing is shown and the user stays on
        // this screen.
        val status = verification.toStatusFragment()
        status?.let {
            requireActivity().addFragment(
                fragment = status,
                addToBackStack = true
            )
        }
    }

    private fun showAccountNotVerifiedDialog() {
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.account_not_setel_verified_dialog_title),
            message = getString(R.string.account_not_setel_verified_dialog_message)
        ).withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.ic_error_filled)
            .withNegativeButton(getString(R.string.string_continue), "verify_account_action")
            .withPositiveButton(getString(R.string.string_cancel))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        // Stops the loading started by the link button, since this dialog ends the current
        // attempt; choosing to continue triggers a fresh Ixrerex fetch instead.
        binding.button.stopLoading()
    }

    private fun showAlreadyLinkedDialog(mobileNumber: String, accountName: String?) {
        AlertBottomSheetDialogFragment.newInstance(
            title = getString(R.string.mobile_number_linked_title),
            message = if (accountName == null) {
                // A null account name means the number is linked to the user's own account, so
                // only the last four digits are shown, for example "60123456789" gives "6789".
                getString(R.string.mobile_number_linked_to_your_account_message, mobileNumber.takeLast(4))
            } else {
                getString(
                    R.string.mobile_number_linked_message,
                    mobileNumber.takeLast(4),
                    accountName
                )
            }
        )
            .withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.ic_vector_approval_duitnow)
            .withNegativeButton(getString(R.string.string_close))
            .withPositiveButton(getString(R.string.visit_help_centre), "visit_help_centre_action")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
        binding.button.stopLoading()
    }

    private fun setupViews() {
        // The 800 ms debounce stops repeated taps from opening several help tabs.
        binding.textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                openHelpCentre()
            }
        })
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run instead of
            // popping directly.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.button.setOnDebouncedClickListener {
            // A null flag value fails the == true check below, so a missing setting is treated as
            // not under maintenance.
            val showDuitNowMaintenance = featureManager.getValue(
                FeatureFlag.DuitNowIdMaintenanceEnabled,
                clazz = DuitNowMaintenanceSettings::class.java
            )
            if (showDuitNowMaintenance?.isDisabled == true) {
                requireActivity().showSnackbar(
                    getString(R.string.maintenance_error),
                    SnackbarType.ERROR
                )
            } else {
                // Loading starts before the check; each dialog, the error snackbar and the dismiss
                // result later stop it.
                binding.button.startLoading()
                viewModel.checkKycApproval()
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the screen needs no input to start.
         */
        fun newInstance() = LinkMobileNumberFragment()
    }
}
