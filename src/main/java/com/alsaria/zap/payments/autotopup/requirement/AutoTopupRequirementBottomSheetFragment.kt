/*
 * Bottom sheet that lists the auto top-up requirements passed to it and shows each of the e-KYC,
 * trusted-device and email rows as done or pending. setupViews picks the description text from the
 * WalletAutoTopup2 settings, wires each row's tap to post a fragment result under its own request
 * key and then dismiss, and fills the rows from the list. The results carry an empty Bundle, so
 * the host must listen for those request keys to act on a tap.
 */
package com.alsaria.zap.payments.autotopup.requirement

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.R
import com.alsaria.zap.model.errors.AutoTopupEligibilityError
import com.alsaria.zap.model.launchdarkly.AutoTopupV2Settings
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.BottomSheetAutoTopupRequirementBinding
import app.featureflags.FeatureFlag

class AutoTopupRequirementBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetAutoTopupRequirementBinding::bind) { contentView }
    override val contentLayoutId: Int = R.layout.bottom_sheet_auto_topup_requirement
    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    /**
     * Set through newInstance before the sheet is shown, and read only by the bind methods when
     * the view is created.
     */
    var requirements: List<AutoTopupEligibilityError.Requirement> by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Takes the first e-KYC entry in the list. If there is none, both flags are false, so the row
     * stays tappable with its arrow shown and null texts. A pending-review entry swaps the
     * tappable row for the pending layout, and a passed entry disables the row and enables the
     * completed button.
     */
    private fun bindEkycRequirement() {
        val requirement = requirements.firstOrNull {
            it.type == AutoTopupEligibilityError.AutoTopupEligibilityType.EKYC
        }
        val isCompleted = requirement?.isPassed() == true
        val isReviewing = requirement?.isPendingReview() == true
        with(binding) {
            tvApprovedStartedTitle.text = requirement?.name
            tvRequirementMessage.text = requirement?.name
            tvReviewingMsg.text = requirement?.reviewingMessage
            layoutVerifyAccount.isEnabled = !isCompleted
            btnVerifyAccountCompleted.isEnabled = isCompleted
            icVerifyAccountArrow.isVisible = !isCompleted
            layoutPendingReviewAccount.isVisible = isReviewing
            layoutVerifyAccount.isVisible = !isReviewing
        }
    }

    /**
     * Follows the e-KYC pattern but has no review state: a missing or unpassed entry leaves the
     * link button enabled with its arrow shown.
     */
    private fun bindTrustedDeviceRequirement() {
        val requirement = requirements.firstOrNull {
            it.type == AutoTopupEligibilityError.AutoTopupEligibilityType.TRUSTED_DEVICE
        }
        val isCompleted = requirement?.isPassed() == true
        with(binding) {
            tvApprovedStartedTitleTrustedDevice.text = requirement?.name
            btnShowLinkTrustedDevice.isEnabled = !isCompleted
            btnShowLinkTrustedDeviceCompleted.isEnabled = isCompleted
            icLinkDeviceArrow.isVisible = !isCompleted
        }
    }

    private fun bindEmailRequirement() {
        val requirement = requirements.firstOrNull {
            it.type == AutoTopupEligibilityError.AutoTopupEligibilityType.EMAIL
        }
        val isCompleted = requirement?.isPassed() == true
        with(binding) {
            tvApprovedStartedTitleLinkedEmail.text = requirement?.name
            btnVerifyEmail.isEnabled = !isCompleted
            btnVerifyEmailCompleted.isEnabled = isCompleted
            icVerifyEmailArrow.isVisible = !isCompleted
        }
    }

    private fun setupViews() {
        val autoTopupSettings =
            featureManager.getValue(FeatureFlag.WalletAutoTopup2, null, AutoTopupV2Settings::class.java)
        // Falls back to the original description when the flag has no value (the null default) or
        // its settings report not enabled.
        binding.tvRequirementDescription.text =
            if (autoTopupSettings?.isEnabled() == true) getString(R.string.auto_topup_v2_requirement_description) else getString(R.string.auto_topup_requirement_description)
        binding.btnShowLinkTrustedDevice.setOnClickListener {
            onShowLinkTrustedDeviceClicked()
        }

        binding.btnVerifyEmail.setOnClickListener {
            onVerifyEmailClicked()
        }

        binding.layoutVerifyAccount.setOnClickListener {
            onVerifyAccountClicked()
        }
        // Runs after the click listeners are set. The bind calls only toggle enabled state and
        // visibility, so a completed row keeps its listener but, being disabled, does not react to
        // taps.
        bindTrustedDeviceRequirement()
        bindEmailRequirement()
        bindEkycRequirement()
    }

    /**
     * Posts the result before dismissing, through the parent fragment manager, where the host's
     * listener receives it under this request key.
     */
    private fun onShowLinkTrustedDeviceClicked() {
        setFragmentResult(
            "request_show_link_trusted_device",
            Bundle.EMPTY,
        )
        dismiss()
    }

    private fun onVerifyEmailClicked() {
        setFragmentResult(
            "request_show_verify_email",
            Bundle.EMPTY,
        )
        dismiss()
    }

    private fun onVerifyAccountClicked() {
        setFragmentResult(
            "request_show_verify_account",
            Bundle.EMPTY,
        )
        dismiss()
    }

    companion object {
        fun newInstance(requirements: List<AutoTopupEligibilityError.Requirement>) =
            AutoTopupRequirementBottomSheetFragment().apply {
                this.requirements = requirements
            }
    }
}
