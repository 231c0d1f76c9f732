/*
 * A bottom sheet lets the user pick a reason for voiding a parking session and confirm it. Option
 * taps and the confirm tap go to SelectSelfVoidedReasonViewModel, and the sheet reacts to four of
 * its flows. Void options fill the title, description and list. A close event dismisses the sheet,
 * and onDismiss then opens the edit-reason sheet. A voided event posts a snackbar result to the
 * activity and pops its back stack, while an error event posts a failure result to the parent and
 * dismisses.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetSelectSelfVoidedReasonBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.Session

class SelectSelfVoidedReasonBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * Written by newInstance; it is read on confirm and by both result bundles.
     */
    private var session: Session by argument()

    override val contentLayoutId: Int = R.layout.bottom_sheet_select_self_voided_reason
    override val headerType = HeaderType.CLOSE_BUTTON
    override val isScrollable = true

    private val viewModel by viewModels<SelectSelfVoidedReasonViewModel>()
    private val binding by viewBinding(BottomSheetSelectSelfVoidedReasonBinding::bind) { contentView }

    /**
     * Built with the fragment, before any view exists, so row taps always reach onOptionSelected.
     */
    private val adapter = SelectSelfVoidedReasonAdapter(
        onReasonSelected = ::onOptionSelected
    )

    private var preselectedReason: String? by nullableArgument()

    // Set when the edit-reason sheet should be shown once this sheet is dismissed.
    private var pendingEdit = false

    /**
     * Requires session.id to be non-null, because the !! throws otherwise.
     */
    private fun onConfirmClicked(view: View) = viewModel.voidSession(session.id!!)

    private fun onCloseClicked(view: View) = dismiss()

    private fun onOptionSelected(option: SelfVoidedOption) {
        viewModel.onOptionSelected(
            option = option,
            appLanguage = appLanguage,
        )
        // Confirm is enabled once any option is chosen, and nothing here disables it again.
        binding.buttonConfirm.isEnabled = true
    }
    /**
     * The flag is cleared before showing the edit sheet, so a later dismiss of this instance does
     * not open a second one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (pendingEdit) {
            pendingEdit = false
            EditSelfVoidedReasonBottomSheetFragment
                .newInstance(session)
                .show(parentFragmentManager, EditSelfVoidedReasonBottomSheetFragment::class.java.canonicalName)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonConfirm.setOnDebouncedClickListener(::onConfirmClicked)
            buttonClose.setOnDebouncedClickListener(::onCloseClicked)

            recyclerViewReasons.apply {
                // Turns off item animations when rows rebind.
                itemAnimator = null
                adapter = this@SelectSelfVoidedReasonBottomSheetDialogFragment.adapter
            }
        }

        // filterNotNull skips values until a config arrives, and flowWithLifecycle collects only
        // while the view lifecycle is at least STARTED.
        viewModel.voidOptions
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { config ->
                with(binding) {
                    // Falls back to the bundled strings when the config has no title or
                    // description.
                    textTitle.text = config.title?.localizeText() ?: getText(R.string.void_reason_title)
                    textDescription.text = config.description?.localizeText() ?: getText(R.string.void_reason_subtitle)
                }
                // The selection is set before submitList, so rows bound from this list already
                // know the preselected reason.
                adapter.setSelectedReason(preselectedReason, appLanguage)
                adapter.submitList(config.options)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.closeEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Must be set before dismiss(), because onDismiss reads it to decide whether to
                // open the edit sheet.
                pendingEdit = true
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.voidedEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The result goes to the activity's fragment manager rather than the parent's, and
                // popBackStack then pops that manager's back stack.
                requireActivity().supportFragmentManager.run {
                    setFragmentResult(
                        "off_street_parking_request_key_show_snackbar",
                        bundleOf(
                            "off_street_parking_bundle_key_plate_number" to session.plateNumber,
                            "off_street_parking_bundle_key_parking_location" to session.locationName
                        )
                    )
                    popBackStack()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.errorEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { selfVoidedInfo ->
                val sessionInfo = SessionInfo(
                    selfVoidedInfo = selfVoidedInfo,
                    plateNumber = session.plateNumber,
                    locationName = session.locationName,
                )
                parentFragmentManager.setFragmentResult(
                    "off_street_parking_request_key_self_voided_failure",
                    bundleOf("off_street_parking_bundle_key_session_info" to sessionInfo)
                )
                // The state-loss variant still dismisses if this event arrives after the host has
                // saved its state.
                dismissAllowingStateLoss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Use this instead of the constructor, since it writes both argument-backed properties. A
         * null preselectedReason means no reason is chosen in advance.
         */
        fun newInstance(
            session: Session,
            preselectedReason: String? = null
        ): SelectSelfVoidedReasonBottomSheetDialogFragment {
            val reasonOption = SelectSelfVoidedReasonBottomSheetDialogFragment()
            reasonOption.session = session
            reasonOption.preselectedReason = preselectedReason
            return reasonOption
        }
    }
}
