/*
 * Shows the failed on-street parking payment screen. Its title, subtitle and button text come from
 * navigation arguments: an error code match marks a monthly-pass failure, and anything else is
 * treated as hourly. The primary button and the back press either retry, by handing the parsed
 * session to the view model, or leave the screen after posting a fragment result for the previous
 * screen. Two view model flows drive navigation: a street parking emission opens the parking
 * detail screen, and a user session emission opens the payment success screen. The
 * showExtendDuration flag, set by the hourly retry button, changes what later back presses do.
 */
package com.alsaria.zap.parking.onstreet.parkingpaymentfailed

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentPayStreetParkingFailedBinding
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.streetparking.ParkingUserSession

class ParkingPaymentFailedFragment :
    BaseScreenFragment(R.layout.fragment_pay_street_parking_failed) {

    enum class Source {
        DEFAULT, DASHBOARD, ON_STREET_PARKING, ON_STREET_PARKING_MONTHLY_PASS
    }

    private val binding by viewBinding(FragmentPayStreetParkingFailedBinding::bind)
    override val viewModel: ParkingPaymentFailedViewModel by viewModels()
    private val navArgs: ParkingPaymentFailedFragmentArgs by navArgs()

    /**
     * Becomes true only through the hourly retry button. Once set, back press retries while the
     * view model reports retry as visible, and the flag travels with the retry-parking result.
     */
    private var showExtendDuration: Boolean = false

    /**
     * Each lazy value below reads navigation arguments on first access and then stays fixed for
     * this fragment instance.
     */
    private val source: Source by lazy {
        loadSource()
    }

    private val session: ParkingUserSession? by lazy {
        loadSession()
    }

    private val sessionId: String? by lazy {
        sessionIdOf()
    }

    private val isMonthlyPass: Boolean by lazy {
        isMonthlyPassOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses are routed through onBackPressedHandled, which decides between retrying and
        // leaving.
        onBackPressed {
            onBackPressedHandled(this)
        }

        with(binding) {
            with(headerView) {
                getToolbar()?.setNavigationOnClickListener(::onNavigationClicked)
                setTextButtonClickListener(::onHelpClicked)
            }
        }

        // The Triple holds title, subtitle and button text, in that order. In the hourly case the
        // subtitle is the errorMessage argument and may be null.
        val title = when (isMonthlyPass) {
            true -> {
                Triple(
                    getString(R.string.monthly_change_duration_failed_title),
                    getString(R.string.monthly_change_duration_failed_subtitle),
                    getString(R.string.monthly_change_duration_failed_retry))
            }
            false -> {
                Triple(
                    getString(R.string.hourly_change_duration_failed_title),
                    sessionId,
                    getString(R.string.payment_retry_payment))
            }
        }

        // The title view shows the title string and the subtitle view the second value, so for
        // hourly failures the error message argument appears under the title.
        binding.titleText.text = title.first
        binding.subtitleText.text = title.second

        binding.primaryButton.apply {
            setText(title.third)
            setOnDebouncedClickListener(::onContinueClicked)
        }

        with(viewModel) {

            // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so an
            // emission while stopped is handled after the screen restarts.
            streetParkingData
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    findNavController().navigate(
                        ParkingPaymentFailedFragmentDirections.actionParkingPaymentFailedFragmentToParkingDetailFragment(
                            source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING_FAIL,
                            streetParkingData = it))
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The displayed duration comes from the session in the navigation arguments, not from
            // the emitted one, so it is null when no session argument was supplied.
            userSession
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    findNavController().navigate(
                        ParkingPaymentFailedFragmentDirections.actionParkingPaymentFailedFragmentToParkingOnStreetPaymentSuccessFragment(
                            isShowPaymentSuccess = true,
                            source = ParkingOnStreetPaymentSuccessFragment.Source.DEFAULT,
                            parkingUserSession = it,
                            displayedDuration = session?.formattedDuration))
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * With a session, the view model is asked to fetch street parking, and this fragment navigates
     * when streetParkingData emits. Without a session, it falls back to an ordinary back press,
     * which passes through onBackPressedHandled.
     */
    private fun submitSession() {
        session?.let {
            viewModel.fetchStreetParking(it)
        } ?: kotlin.run {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * On a monthly pass the button simply backs out, so the back handler posts the change-duration
     * result. On an hourly failure the flag is set before submitting.
     */
    private fun onContinueClicked(view: View) {
        if(isMonthlyPass) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        else {
            showExtendDuration = true
            submitSession()
        }
    }

    private fun onBackPressedHandled(callback: OnBackPressedCallback) {
        // For example, after retry was pressed and isRetryVisible is true, back press resubmits
        // instead of leaving. If either is false, a result is posted and the screen closes.
        when (viewModel.isRetryVisible.value && showExtendDuration) {

            true -> {
                submitSession()
            }
            false -> {
                when (isMonthlyPass) {
                    true -> {
                        setFragmentResult("request_key_change_duration", Bundle.EMPTY)
                        // The callback is removed before dispatching again; otherwise the
                        // dispatcher would call this same callback and never leave the screen.
                        callback.remove()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    false -> {
                        setFragmentResult("request_key_retry_parking", bundleOf(
                            "bundle_key_show_extend_duration" to showExtendDuration))
                        callback.remove()
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }

            }
        }
    }

    private fun onNavigationClicked(v: View) {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onHelpClicked(v: View) {
        // The when is exhaustive over Source, so adding a Source entry requires a branch here.
        val tag = when (source) {
            Source.ON_STREET_PARKING,
            Source.ON_STREET_PARKING_MONTHLY_PASS,
            Source.DASHBOARD -> {
                ZendeskChatTag.APP_STREET_PARKING_PAYMENT_FAILED_ERROR
            }
            Source.DEFAULT -> {
                ZendeskChatTag.DEFAULT
            }
        }
        navigationListener.startLiveChat(tag)
    }

    /**
     * A JSON string argument takes precedence over the parcelled parkingUserSession. If parsing
     * yields null, the parcelled one is used, as it is when no string is given. Malformed JSON
     * makes Gson throw rather than fall back.
     */
    private fun loadSession(): ParkingUserSession? {
        navArgs.parkingUserSessionString?.let {
            val session = Gson().fromJson(it, ParkingUserSession::class.java)
            return session ?: navArgs.parkingUserSession
        }
        return navArgs.parkingUserSession
    }

    private fun loadSource(): Source {
        return navArgs.source
    }

    private fun sessionIdOf(): String? {
        return navArgs.errorMessage
    }

    private fun isMonthlyPassOf(): Boolean {
        // A null or different errorCode means the hourly case.
        return navArgs.errorCode == MONTHLY_PASS_ERROR_CODE
    }

    companion object {
        private const val MONTHLY_PASS_ERROR_CODE = "2708031"
    }
}
