/*
 * Shows a bottom sheet the user cannot swipe or tap away that retries stopping a charging session
 * through the parent fragment's EvChargingDetailsViewModel, which holds the retry count. While
 * retries remain, each main-button press shows loading and starts a collector on the session state
 * that re-issues the stop request and counts a retry whenever the status turns into Stopping. Once
 * canRetry is false, the sheet opens in its try-again variant, and a press resets retries,
 * dismisses and notifies the dismiss listener. The close button resets retries and dismisses
 * without notifying.
 */
package com.alsaria.zap.ev.session.stop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetEvStopChargingErrorBinding
import com.alsaria.zap.ev.session.details.EvChargingDetailsViewModel
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.utils.viewBinding
import app.evcharging.EvChargingStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class StopChargingErrorBottomSheetFragment : BaseBottomSheetFragment() {

    private var dismissListener: OnDismissListener? = null

    private var chargeStateJob: Job? = null

    private val binding by viewBinding(BottomSheetEvStopChargingErrorBinding::bind)

    /**
     * Scoped to the parent fragment so the retry count and session state outlive this sheet and
     * are shared with the details screen.
     */
    private val viewModel: EvChargingDetailsViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return BottomSheetEvStopChargingErrorBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot close it, so the close button and exhausted retries
        // are the only exits.
        isCancelable = false

        // Swaps the unable-to-stop icon and texts for the try-again variant when no retries are
        // left on opening.
        if (!viewModel.canRetry()) {
            binding.apply {
                iconStopUnable.isVisible = false
                iconStopError.isVisible = true

                subtitleText.text = getString(R.string.ev_stop_charging_session_error_try_again_message)
                titleText.text = getString(R.string.ev_stop_charging_session_error_try_again_title)
                button.setText(getString(R.string.ev_stop_charging_session_error_try_again_button_text))
            }
        }

        binding.button.setThrottledClickListener {
            onStopButtonClicked()
        }
        binding.buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Clears the shared counter so a later sheet starts with full retries; the dismiss
                // listener is not called here.
                viewModel.resetRetries()
                dismissAllowingStateLoss()
            }
        })
    }

    private fun onStopButtonClicked() {
        // Loading stays shown until the sheet is dismissed.
        binding.button.showLoading()

        observeChargeState()
    }

    private fun observeChargeState() {
        // Each press with retries left replaces the previous collector; the else branch runs only
        // after retries are exhausted.
        if (viewModel.canRetry()) {
            chargeStateJob?.cancel()
            // Reacts once per status type change, only while the view is started
            chargeStateJob = viewModel.sessionState
                .distinctUntilChangedBy { it.status::class.java }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    when (it.status) {
                        is EvChargingStatus.Stopping -> {
                            // Counts the attempt before stopping again, so canRetry reflects it on
                            // the next press.
                            viewModel.incrementRetries()
                            viewModel.stopSessionWithTracking()
                        }

                        else -> Unit
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        } else {
            // Resetting before dismissing leaves the shared view model ready for a fresh round of
            // retries.
            viewModel.resetRetries()
            dismissAllowingStateLoss()
            dismissListener?.onDismiss()
        }
    }

    /**
     * Held only in a field, so it must be set on each new instance.
     */
    fun setDismissListener(listener: OnDismissListener) {
        dismissListener = listener
    }

    companion object {
        fun newInstance(): StopChargingErrorBottomSheetFragment {
            return StopChargingErrorBottomSheetFragment()
        }
    }
}
