/*
 * Offers two actions on a street parking session that arrives through navigation arguments:
 * viewing its receipt or its coverage location. Each action reports back to the caller as a
 * fragment result carrying the session, then dismisses the sheet. The receipt result is posted at
 * once. The coverage result waits until the view model's councilNames flow emits after loadCouncil
 * is called.
 */
package com.alsaria.zap.parking.onstreet.monthlypassaction

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetMonthlyPassActionsBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.streetparking.ParkingUserSession

class MonthlyPassActionsBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetMonthlyPassActionsBinding::bind) { contentView }

    override val contentLayoutId = R.layout.bottom_sheet_monthly_pass_actions

    override val headerType: HeaderType = HeaderType.NONE

    internal val viewModel by viewModels<MonthlyPassActionsViewModel>()

    private val navArgs: MonthlyPassActionsBottomSheetDialogFragmentArgs by navArgs()

    /**
     * This is read lazily, so the navigation arguments are parsed only on first use, after the
     * fragment has its arguments.
     */
    private val userSession: ParkingUserSession by lazy { navArgs.session }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The 800 ms debounce keeps a double tap from posting the result twice.
        binding.textViewReceipt.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                setFragmentResult(
                    requestKey = "request_view_receipt",
                    result = bundleOf("bundle_key_session" to userSession)
                )
                dismiss()
            }
        })

        binding.textViewCoverageLocation.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // This only starts the load. The result and the dismiss happen in the collector
                // below.
                viewModel.loadCouncil()
            }
        })

        // flowWithLifecycle collects only while the view is at least STARTED, so no result is
        // posted and no dismiss is called while stopped. A null council name is passed on as it
        // is.
        viewModel.councilNames
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { masterCouncilName: String? ->
                setFragmentResult(
                    requestKey = "request_view_coverage_location",
                    result = bundleOf(
                        "bundle_key_session" to userSession,
                        "bundle_key_master_council_name" to masterCouncilName
                    )
                )
                dismiss()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
