/*
 * Runs an EV charging session flow in one child container, switching between the session screen, a
 * PIN screen stacked on top of it and a details screen according to the view model's state. A
 * ChargingCompleted state stores the receipt, stops fetching and polling, and hands the receipt to
 * home navigation. The receiptSubmitted flag limits that handoff to once per instance.
 * sessionReceipt lets a view created again later pass a stored receipt on instead of showing the
 * session screen.
 */
package com.alsaria.zap.ev.session

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.ev.session.details.CurrentWalletBottomViewCallback
import com.alsaria.zap.ev.session.details.EvChargingDetailsFragment
import com.alsaria.zap.pininput.usecases.evcharging.EvChargingSessionPinFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.CurrentWalletBottomView
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.stringArgument
import app.evcharging.EvChargingStatus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess

/**
 * Hosts the EV charging session flow: the live session screen, PIN entry and the
 * charging details screen. A received receipt is handed to home navigation once.
 */
class EvChargingSessionFlowFragment : BaseScreenFragment(R.layout.ev_session_flow_fragment),
    EvChargingSessionFragment.PinInputListener {

    private var sessionId: String? by stringArgument()
    /**
     * Plain field, so it is reset when the fragment instance is recreated; only submitReceipt sets
     * it.
     */
    private var receiptSubmitted = false

    private var sessionReceipt: ReadEvChargingSessionSuccess? = null

    override val viewModel: EvChargingSessionViewModel2 by viewModels()

    var walletView: CurrentWalletBottomView? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The receipt is cleared and this handler removed before the back press is dispatched
        // again, so the second dispatch does not land in this same handler.
        onBackPressed {
            sessionReceipt = null
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Child fragments are restored by the manager after recreation, so the first screen is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            val receipt = sessionReceipt
            // Both conditions must hold; with no stored receipt, or while viewDestroyed is false,
            // the session screen is shown without action required.
            if (receipt != null && viewDestroyed) {
                // Receipt already received — pass it on
                submitReceipt(receipt)
            } else {
                showSessionFragment(false)
            }
        }

        // flowWithLifecycle collects only while the view lifecycle is at least started, so states
        // emitted in the background are not acted on until it resumes.
        viewModel
            .state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is EvChargingStatus.ChargingCompleted -> {
                        onReceiptReceived(it.session)
                        viewModel.stopFetching()
                    }
                    is EvChargingStatus.Completed -> {
                        showDetailsFragment()
                    }
                    is EvChargingStatus.ActionRequired -> {
                        // Each ActionRequired emission replaces the session screen again, this
                        // time with the action-required flag set.
                        showSessionFragment(true)
                    }
                    is EvChargingStatus.Charging ->
                        if (sessionId != null) {
                            viewModel.stopFetching()
                        }
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Called by the child session screen through PinInputListener.
     */
    override fun showPinInputScreen(
        stationName: String,
        errorMessage: String?,
        evStationId: String,
    ) {
        val tag = EvChargingSessionPinFragment::class.java.canonicalName
        val existingPinFragment = childFragmentManager.findFragmentByTag(tag)
        // A second request while the PIN screen is shown only clears its entry, so PIN screens
        // never stack.
        if (existingPinFragment != null) {
            (existingPinFragment as EvChargingSessionPinFragment).resetPinEntry()
            return
        }

        // The PIN screen is added over the session screen and put on the back stack, so back pops
        // it and shows the session screen again.
        childFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right,
            )
            val title = getString(R.string.enter_pin)
            val description = getString(R.string.enter_pin_description, stationName)
            add(
                R.id.ev_session_flow_fragment_container,
                EvChargingSessionPinFragment.newInstance(
                    title = title,
                    description = description,
                    errorMessage = errorMessage,
                    evStationId = evStationId,
                ),
                tag,
            )
            addToBackStack(tag)
        }
    }

    /**
     * Replaces without a back stack entry, so back from here leaves the flow rather than returning
     * to an earlier screen.
     */
    private fun showSessionFragment(isRequireAction: Boolean) {
        childFragmentManager.commit {
            replace(
                R.id.ev_session_flow_fragment_container,
                EvChargingSessionFragment.newInstance(sessionId, isRequireAction),
                null,
            )
        }
    }

    private fun onReceiptReceived(receipt: ReadEvChargingSessionSuccess) {
        sessionReceipt = receipt
        viewModel.stopFetching()
        viewModel.stopPolling()
        submitReceipt(receipt)
    }

    /**
     * The receipt must carry an id; a null id throws at the !! below.
     */
    private fun submitReceipt(receipt: ReadEvChargingSessionSuccess) {
        if (receiptSubmitted) return
        receiptSubmitted = true

        // navigationListener is inherited; this call leaves the flow for the home navigation's
        // session screen.
        navigationListener.homeNavigationListener.showEvChargingSession(
            receipt.id!!,
            receipt
        )
    }

    private fun showDetailsFragment() {
        val fragment = EvChargingDetailsFragment.newInstance()
        val tag = fragment.javaClass.canonicalName

        // Unlike the PIN screen, details replace the container content, yet the step is still on
        // the back stack, so back restores the session screen.
        childFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_left,
                2130771988,
            )
            replace(
                R.id.ev_session_flow_fragment_container,
                fragment,
                tag,
            )
            addToBackStack(tag)
        }

        // The commit is asynchronous, so the listener is set on the instance before it is
        // attached; bind later stores the wallet view that the details screen supplies.
        fragment.setListener(
            object : CurrentWalletBottomViewCallback {
                override fun bind(view: CurrentWalletBottomView) {
                    walletView = view
                }
            },
        )
    }

    companion object {
        /**
         * Creates a new instance of [EvChargingSessionFlowFragment].
         * It is recommended to use this method to pass [sessionId] to the fragment.
         */
        fun newInstance(sessionId: String?): EvChargingSessionFlowFragment =
            EvChargingSessionFlowFragment().apply {
                // Stored through stringArgument, so the id is kept with the fragment's arguments
                // rather than only in a field.
                this.sessionId = sessionId
            }
    }
}
