/*
 * Starts a DuitNow proxy cash transfer through DuitNowRequestViewModel and turns each
 * TransferState it emits into navigation. Success opens the cash transfer screen with a session
 * copied from the response. Failure opens the failed screen. A check-status result stores the
 * session id as pending and has the view model observe that session. A 30-second timer switches
 * the view to a still-processing layout and makes the same pending save. Close and back press
 * return to the dashboard, and a view destroyed while still loading saves the session as pending
 * without observing it.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import com.alsaria.zap.utils.navigateIfReachable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.DuitNowEvent
import com.alsaria.zap.databinding.FragmentProxyCashTransferProgressBinding
import com.alsaria.zap.ewallet.duitnow.DuitNowRequestViewModel.TransferState
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.addOnBackPressedCallback
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration.Companion.seconds
import app.ui.DebouncedClickListener

class ProxyCashTransferProgressFragment : BaseScreenFragment(R.layout.fragment_proxy_cash_transfer_progress) {

    private val binding by viewBinding(FragmentProxyCashTransferProgressBinding::bind)

    override val viewModel: DuitNowRequestViewModel by viewModels()

    /**
     * Read from the fragment arguments; its sessionId is the key for the pending save and for
     * observation, and success copies it with the response values.
     */
    private var proxyCashTransferSession: ProxyCashTransferSession by argument()

    /**
     * Holds the timer collection so setupViews can cancel an earlier one before starting another.
     */
    private var progressJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnBackPressedCallback { handleBackPress(this) }
        setupViews()
        observeStatus()
    }

    /**
     * Stores the session id under the pending key and calls showAddCardScreen; isSkipObserve is
     * true only from onDestroyView, where the view is going away and no observation is started.
     */
    private fun savePendingTransaction(isSkipObserve: Boolean) {
        preferenceManager.putAsString("KEY_DUITNOW_PENDING_TRANSACTION", proxyCashTransferSession.sessionId)

        navigationListener.homeNavigationListener.showAddCardScreen()
        if (!isSkipObserve) {
            viewModel.observeSession(proxyCashTransferSession.sessionId)
        }
    }

    /**
     * Removing the callback first means later back presses are no longer routed to this fragment.
     */
    private fun handleBackPress(onBackPressed: OnBackPressedCallback) {
        onBackPressed.remove()

        popToHome()
    }

    /**
     * Any other state, such as loading, leaves the screen as it is.
     */
    private fun handleStatus(status: TransferState) {
        when (status) {
            is TransferState.Success -> {
                analyticManager.trackEventModel(
                    DuitNowEvent.ProxyCashTransferSuccess(
                        dateTime = DateUtils2.formatIsoDateTime(Date(DateUtils2.nowMillis())),
                        proxyType = status.response.proxyType ?: proxyCashTransferSession.proxyType,
                        participantId = status.response.proxyResolutionInfo?.participantId
                            ?: proxyCashTransferSession.selectedInstitution?.bic,
                    ),
                )

                // Popping this fragment inclusively first keeps back navigation from the cash
                // transfer screen from landing on the progress screen.
                findNavController().popBackStack(R.id.proxy_cash_transfer_progress_fragment, true)
                navigationListener.homeNavigationListener.showCashTransfer(
                    proxyCashTransferSession = proxyCashTransferSession.copy(
                        amount = status.response.amount,
                        reference = status.response.meta?.recipientReference,
                        transactionId = status.response.paymentIntentId,
                        duitNowId = status.response.paynetMsgId,
                        transactedAt = status.response.updatedAt,
                        selectedInstitution = null,
                    ),
                )
            }
            is TransferState.Failed -> {
                // Passes CONFIRM_TRANSFER as the source together with the error code carried by
                // the failed state.
                findNavController().navigateIfReachable(
                    ProxyCashTransferProgressFragmentDirections.actionProxyCashTransferProgressFragmentToProxyCashTransferFailedFragment(
                        source = ProxyCashTransferFailedFragment.Source.CONFIRM_TRANSFER,
                        proxyType = proxyCashTransferSession.proxyType,
                        errorCode = status.errorCode,
                    )
                )
            }
            is TransferState.CheckStatus -> {
                savePendingTransaction(false)
            }
            else -> Unit
        }
    }

    private fun popToHome() {
        findNavController().popBackStack(R.id.proxy_cash_transfer_progress_fragment, true)
        navigationListener.homeNavigationListener.showDashboard(true, false)
    }

    private fun observeStatus() {
        // The transfer is launched before state is collected, and collection only runs while the
        // view lifecycle is at least STARTED.
        viewModel.launchTransfer()
        viewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleStatus(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        binding.buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                popToHome()
            }
        })

        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat(ZendeskChatTag.DEFAULT)
            }
        })

        // After 30 seconds without a result, show the still-processing state and keep the transfer as pending
        progressJob?.cancel()
        // Emits once, after 30 seconds. flowWithLifecycle restarts this flow when the view returns
        // to STARTED, so a stop before the emit restarts the wait from zero.
        progressJob = flow<Unit> {
            delay(30.seconds)
            emit(Unit)
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.layoutStillProcessing.visibility = View.VISIBLE
                binding.progressCircular.visibility = View.GONE
                binding.textTitle.visibility = View.GONE

                savePendingTransaction(false)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Still loading means no success, failure or check-status result arrived, so the session
        // is kept as pending.
        if (viewModel.state.value.isLoading()) {
            savePendingTransaction(true)
        }
        super.onDestroyView()
    }
}
