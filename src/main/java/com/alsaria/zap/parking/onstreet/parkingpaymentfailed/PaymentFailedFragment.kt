/*
 * Shows a street parking payment failure with its error message, a retry button and a support chat
 * link, and moves the user on when the view model emits results. The arguments set through
 * newInstance supply the message, pick the chat tag and give the session that retry reloads. When
 * parkingDataFlow emits, the screen dispatches back and opens street parking setup. When
 * sessionFlow emits, it dispatches back and opens payment success instead. The showExtendDuration
 * flag, set by retry, is read by the back handler to choose between retrying again and sending the
 * flag to the previous screen as a fragment result.
 */
package com.alsaria.zap.parking.onstreet.parkingpaymentfailed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.mobile.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.addOnBackPressedCallback
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.argNullable
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.streetparking.ParkingUserSession
import ph.FragmentPayStreetParkingFailedBinding

internal class PaymentFailedFragment :
    BaseFragment<ParkingPaymentFailedViewModel>(R.layout.fragment_pay_street_parking_failed) {

    private val binding by viewBinding(FragmentPayStreetParkingFailedBinding::bind)

    override val viewModel: ParkingPaymentFailedViewModel by viewModels()

    /**
     * Only the retry button sets this, and nothing here resets it. A user who pressed retry at
     * least once therefore leaves with true under bundle_key_show_extend_duration.
     */
    private var showExtendDuration = false

    companion object {
        /**
         * The values are stored through the argument delegates after construction. A null
         * parkingUserSession makes retry leave the screen instead of reloading.
         */
        fun newInstance(
            errorMessage: String,
            source: Source,
            parkingUserSession: ParkingUserSession?,
        ): PaymentFailedFragment = PaymentFailedFragment().apply {
            this.errorMessage = errorMessage
            this.source = source
            this.parkingUserSession = parkingUserSession
        }
    }

    enum class Source {
        DEFAULT,
        DASHBOARD,
        ON_STREET_PARKING,
        ON_STREET_PARKING_MONTHLY_PASS,
    }

    private var source by argument<Source>()
    private var parkingUserSession by argNullable<ParkingUserSession>()
    private var errorMessage by argument<String>()

    // Reloads parking data for the current session, or leaves the screen when there is none.
    private fun retryParkingSession() {
        parkingUserSession?.run { viewModel.loadStreetParkingData(this) }
            ?: requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addOnBackPressedCallback {
            // A failure state combined with a pressed retry and a session keeps the user here and
            // retries instead of leaving; otherwise the flag is reported to the previous screen
            // before exiting.
            if (viewModel.paymentFailureState.value && showExtendDuration && parkingUserSession != null) {
                retryParkingSession()
            } else {
                setFragmentResult(
                    "request_key_retry_parking",
                    bundleOf("bundle_key_show_extend_duration" to showExtendDuration),
                )
                // Removing this callback before dispatching again lets the next onBackPressed
                // reach the handling below it instead of re-entering this block.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar navigation goes through the dispatcher, so it takes the same path as system
        // back, including the handler registered in onCreate.
        binding.headerView.toolbar?.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.headerView.setTextButtonClickListener {
            // For example, DASHBOARD maps to the street parking payment failed tag, while DEFAULT
            // falls to the default tag.
            val chatTag = when (source) {
                Source.ON_STREET_PARKING,
                Source.ON_STREET_PARKING_MONTHLY_PASS,
                Source.DASHBOARD -> ZendeskChatTag.APP_STREET_PARKING_PAYMENT_FAILED_ERROR.tag

                else -> ZendeskChatTag.DEFAULT.tag
            }
            navigator().openZendeskChat(
                chatTag = chatTag,
            )
        }

        binding.textErrorMessage.text = errorMessage

        binding.buttonRetry.setOnDebouncedClickListener {
            showExtendDuration = true
            retryParkingSession()
        }

        viewModel.parkingDataFlow.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // This back dispatch passes through the onCreate handler. If paymentFailureState
                // is true, retry was pressed and a session exists, it retries instead of popping
                // before setup opens.
                requireActivity().onBackPressedDispatcher.onBackPressed()
                navigator().parkingFlow().openStreetParkingSetup(it, ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING_FAIL)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.sessionFlow.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                requireActivity().onBackPressedDispatcher.onBackPressed()
                // The flag isPaymentWaitTimedOut is always true from this screen. The duration
                // text comes from the passed session and is null when none was given.
                navigator().parkingFlow().openPaymentSuccess(
                    session = it,
                    isPaymentWaitTimedOut = true,
                    source = ParkingOnStreetPaymentSuccessFragment.Source.DEFAULT,
                    formattedDuration = parkingUserSession?.formattedDuration,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
