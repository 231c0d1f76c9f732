/*
 * Shows a bottom sheet that asks the user to confirm linking a mobile number, then collects a PIN
 * and hands both to the progress screen. The status argument picks the layout: either a plain
 * number, or a number plus a note naming the account it is already linked to. Any other status
 * dismisses the sheet. Submitting first checks a maintenance feature flag, then requires the terms
 * checkbox, starts the button loader and launches the PIN activity. The PIN result either
 * navigates on with a session or stops the loader, and every cancel or dismiss posts an empty
 * "dismiss_action" fragment result.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Activity
import com.alsaria.zap.utils.navigateIfReachable
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetLinkMobileNumberBinding
import com.alsaria.zap.model.launchdarkly.DuitNowMaintenanceSettings
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.MoneyFormatter
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import extensions.setLinkifiedText
import app.ui.showSnackbarOnView

class LinkMobileNumberBottomSheetFragment : BaseBottomSheetDialogFragment() {

    // The binding is resolved from the bottom sheet's content view rather than the fragment view.
    private val binding by viewBinding(BottomSheetLinkMobileNumberBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.bottom_sheet_link_mobile_number
    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    /**
     * Read from the fragment arguments and may be null; in that case setupViews dismisses the
     * sheet, and the non-null assertion in the PIN callback would throw.
     */
    private var linkMobileNumberStatus: LinkMobileNumberStatus? by nullableArgument()

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. On RESULT_OK the confirmed PIN extra must be present or
     * error() throws; the PIN and the current status together form the session passed to the
     * progress screen.
     */
    private val pinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val pin = it.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN") ?: error("missing pin")
            findNavController().navigateIfReachable(
                LinkMobileNumberBottomSheetFragmentDirections.actionLinkMobileNumberBottomSheetFragmentToLinkMobileNumberProgressFragment(
                    LinkMobileNumberSession(
                        pin,
                        linkMobileNumberStatus!!,
                    ),
                ),
            )
        } else {
            // Any non-OK result, such as the user backing out of PIN entry, clears the loader
            // started in validateAndProceed so the button can be pressed again.
            binding.actionButton.stopLoading()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancel and dismiss both post the same empty result under one key, so a listener learns
        // the sheet closed however it was closed.
        setFragmentResult("dismiss_action", bundleOf())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult("dismiss_action", bundleOf())
    }

    private fun setupViews() {
        // Copying the delegated property into a local lets the branches smart-cast and read each
        // subclass's fields.
        when (val status = linkMobileNumberStatus) {
            is LinkMobileNumberStatus.New -> {
                binding.subtitleText.text = MoneyFormatter.formatPhoneNumber(status.mobileNumber)
                binding.textWarning.isVisible = false
            }
            is LinkMobileNumberStatus.NonSetelLinkedAndActive -> {
                binding.subtitleText.text = MoneyFormatter.formatPhoneNumber(status.mobileNumber)
                binding.textWarning.isVisible = true
                // Example: an accountName of null and an accountId of "ABC123456" fill the note
                // with an empty name and "3456"; an id shorter than four characters is used whole.
                binding.textWarning.text = getString(
                    R.string.link_mobile_number_bottom_sheet_note,
                    status.accountName.orEmpty(),
                    status.accountId.orEmpty().takeLast(4),
                )
            }
            else -> dismiss()
        }
        // The confirmation text gets the terms URL inserted, and any link tapped in it is routed
        // to openTermsLink.
        binding.amountText.setLinkifiedText(
            getString(
                R.string.link_mobile_number_bottom_sheet_confirmation,
                NAD_TERMS_AND_CONDITIONS_URL,
            ),
        ) { openTermsLink(it) }
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onTermsCheckedChanged(isChecked)
        }
        binding.actionButton.setOnDebouncedClickListener {
            onSubmitClicked()
        }
    }

    private fun onTermsCheckedChanged(isChecked: Boolean) {
        // Unchecking shows the error at once, even before any submit, and checking hides it again.
        binding.textError.isVisible = !isChecked
    }

    private fun onSubmitClicked() {
        val maintenance = featureManager.getValue(
            FeatureFlag.DuitNowIdMaintenanceEnabled,
            clazz = DuitNowMaintenanceSettings::class.java,
        )
        // A missing flag value counts as no maintenance. Only a value with isDisabled set blocks
        // submission, and it returns before the loader starts or the checkbox is looked at.
        if (maintenance != null && maintenance.isDisabled) {
            binding.layoutRoot.showSnackbarOnView(
                getString(R.string.maintenance_duit_now_msg),
                SnackbarType.ERROR,
            )
            return
        }
        validateAndProceed()
    }

    // Always opens the terms page, whichever link was tapped.
    private fun openTermsLink(link: String) {
        CustomTabsHelper.openUrl(requireActivity(), NAD_TERMS_AND_CONDITIONS_URL)
    }

    private fun validateAndProceed() {
        if (!binding.checkBox.isChecked) {
            binding.textError.isVisible = true
            return
        }
        binding.textError.isVisible = false
        // The loader stays on until the PIN activity returns, where pinLauncher either navigates
        // away or stops it.
        binding.actionButton.setLoaderVisible(true)
        launchPinInput()
    }

    private fun launchPinInput() {
        val intent = PinInputActivity.newIntent(requireContext(), PinInputArgument.DuitNowNadRequest)
        pinLauncher.launch(intent)
    }

    companion object {
        private const val NAD_TERMS_AND_CONDITIONS_URL = "https://www.wallet.example/terms-duit-now-nad-and-proxy-transfer"
    }
}
