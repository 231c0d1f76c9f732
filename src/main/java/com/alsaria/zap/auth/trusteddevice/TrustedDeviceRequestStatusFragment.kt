/*
 * Shows the outcome of a trusted-device login request and reacts to it. A status kept in the
 * fragment arguments is passed to render, which draws one of three screens: rejected, waiting, or
 * login rejected/expired. In the waiting screen, the fragment collects the trustedDevice and
 * countdown flows from TrustedDeviceViewModel. An approval hands the stored session data to
 * LoginViewModel, whose results then drive navigation by account state through
 * onAccountStateChanged. A decline or a countdown that runs out re-renders into the error screen,
 * which first cancels the waiting collectors kept in waitingJobs.
 */
package com.alsaria.zap.auth.trusteddevice

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.MfaEvent
import com.alsaria.zap.auth.register.RegisterPayload
import com.alsaria.zap.databinding.FragmentTrustedDeviceStatusBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.login.LoginViewModel
import app.login.OtpLoginConfirmState
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.StatusEnum
import java.util.concurrent.TimeUnit

class TrustedDeviceRequestStatusFragment : BaseScreenFragment(R.layout.fragment_trusted_device_status) {

    private val binding by viewBinding(FragmentTrustedDeviceStatusBinding::bind)
    /**
     * Handles the session once a request is approved; its results flow is observed in the waiting
     * branch and feeds onAccountStateChanged.
     */
    private val trustedDeviceViewModel: LoginViewModel by viewModels()
    /**
     * These values are kept in the fragment arguments, so a recreated fragment renders the same status again.
     */
    private var openFromNotification by nullableArgument<Boolean>()
    private var state by nullableArgument<TrustedDeviceStatus>()
    /**
     * Session data and phone read when the request is approved; if data is null, an approval is
     * ignored, and a null phone is sent as an empty string.
     */
    private var data by nullableArgument<SessionVerifyOtpOutputDTO>()
    private var phone by nullableArgument<String>()
    /**
     * Holds only the two collectors launched in the Waiting branch, so the error branch can stop
     * them before it redraws the shared views.
     */
    private val waitingJobs = mutableListOf<Job>()

    /**
     * Supplies the history, trustedDevice and countdown flows and the loadHistory call that render
     * uses.
     */
    override val viewModel: TrustedDeviceViewModel by viewModels()

    /**
     * Every navigation from this screen passes fromTrustedDevice as true; a registerPayload is
     * passed only for CREATE_ACCOUNT.
     */
    private fun proceedWithAccountState(
        state: SessionVerifyOtpOutputDTO.AccountStateEnum?,
        registerPayload: RegisterPayload? = null,
    ) = navigationListener.authNavigationListener.navigateByAccountState(
        state = state,
        registerPayload = registerPayload,
        fromTrustedDevice = true,
    )

    companion object {
        // Only state and openFromNotification are set here, and both are stored in the arguments
        // through their delegates.
        fun newInstance(
            state: TrustedDeviceStatus,
            openFromNotification: Boolean?,
        ) = TrustedDeviceRequestStatusFragment().apply {
            this.state = state
            this.openFromNotification = openFromNotification
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerView.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.headerView.setTextButtonText(
            getString(R.string.trusted_device),
        )
        // A null state matches no branch of render, so only the visibility and header-button
        // toggles at the top of render are applied.
        render(state)
    }

    private fun render(state: TrustedDeviceStatus?) {
        // Only Waiting shows the waiting button and enables the header text button. Every other
        // state, including null, shows the secondary button and disables the header button
        // instead.
        val showWaitingState = state is TrustedDeviceStatus.Waiting
        binding.buttonWaitingCta.isVisible = showWaitingState
        binding.buttonSecondary.isVisible = !showWaitingState
        binding.headerView.setTextButtonEnabled(showWaitingState)
        when (state) {
            is TrustedDeviceStatus.Reject -> {
                binding.imageView.setImageResource(R.drawable.empty_history)
                binding.detailView.text = getString(R.string.trusted_device_reject_subtitle)
                binding.titleView.text =
                    getString(R.string.trusted_device_reject_title)
                with(binding.textExpired) {
                    isVisible = false
                }
                with(binding.firstButton) {
                    text = getString(R.string.retry)
                    setOnDebouncedClickListener {
                        // The result of loadHistory is not used here; it arrives through the
                        // history flow collected at the end of this branch.
                        viewModel.loadHistory()
                    }
                    isVisible = true
                }
                with(binding.buttonSecondary) {
                    text = getString(R.string.trusted_device_request_trusted_device_help)
                    setOnDebouncedClickListener {
                        CustomTabsHelper.openUrl(
                            requireActivity(),
                            "https://help.company.example/topics/24447195655181/trusted_device",
                        )
                    }
                }
                // This collector starts as soon as the rejected screen is drawn. A non-empty
                // history together with openFromNotification equal to true goes home. Any other
                // case pops the activity's back stack. For example, a non-empty history with
                // openFromNotification null pops the back stack.
                viewModel.history.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                    if (it.isNotEmpty() && openFromNotification == true) {
                        navigationListener.homeNavigationListener.showHome()
                    } else {
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
            is TrustedDeviceStatus.Waiting -> {
                binding.imageView.setImageResource(R.drawable.empty_card)
                binding.detailView.text = getString(R.string.trusted_device_waiting_subtitle)
                binding.titleView.text =
                    getString(R.string.trusted_device_waiting_title)
                with(binding.firstButton) {
                    isVisible = false
                }
                binding.buttonWaitingCta.setOnDebouncedClickListener {
                    analyticManager.trackEventModel(MfaEvent.MfaTrustedDeviceNoAccess)
                    // The help link is read from a feature flag, and the given default is used
                    // when the flag yields none; the header button below repeats the same tracking
                    // and lookup.
                    val url = featureManager.getString(
                        FeatureFlag.TrustedDeviceLoginApprovalCta,
                        "https://help.company.example/",
                    )
                    CustomTabsHelper.openUrl(requireActivity(), url)
                }
                binding.headerView.setTextButtonClickListener {
                    analyticManager.trackEventModel(MfaEvent.MfaTrustedDeviceNoAccess)
                    val url = featureManager.getString(
                        FeatureFlag.TrustedDeviceLoginApprovalCta,
                        "https://help.company.example/",
                    )
                    CustomTabsHelper.openUrl(requireActivity(), url)
                }
                // APPROVED forwards the stored data and its accountState to handleSessionState.
                // DECLINED switches to the rejected-login screen. Any other status keeps waiting.
                viewModel.trustedDevice.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                    when (it.status) {
                        StatusEnum.APPROVED -> {
                            data?.let {
                                trustedDeviceViewModel.handleSessionState(
                                    phone.orEmpty(),
                                    it,
                                    it.accountState,
                                )
                            }
                        }
                        // Rendering LoginReject from inside this collector cancels this collector
                        // itself through waitingJobs.
                        StatusEnum.DECLINED -> render(TrustedDeviceStatus.LoginReject)
                        else -> Unit
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope).also { waitingJobs.add(it) }
                // Show the remaining seconds until the request expires
                viewModel.countdown.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                    // The countdown is in milliseconds, and toSeconds truncates. For example, 1999
                    // ms shows 1, while 999 ms gives 0 and ends the wait as expired.
                    val time = TimeUnit.MILLISECONDS.toSeconds(it)
                    if (time > 0) {
                        with(binding.textExpired) {
                            text = getString(
                                R.string.trusted_device_login_approval_wait_chunk_template,
                                time.toString(),
                            )
                        }
                    } else {
                        // This render cancels both waiting collectors, this one included, so
                        // expiry is handled once.
                        render(TrustedDeviceStatus.LoginExpired)
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope).also { waitingJobs.add(it) }
                // This observer is bound to the view lifecycle rather than kept in waitingJobs, so
                // it keeps running after the screen switches to an error state.
                trustedDeviceViewModel.results.asLiveData().observe(viewLifecycleOwner) {
                    onAccountStateChanged(it)
                }
            }
            is TrustedDeviceStatus.LoginReject,
            TrustedDeviceStatus.LoginExpired,
            -> {
                // Cancelling first stops a late countdown tick or status update from overwriting
                // the error texts or calling render again.
                waitingJobs.forEach { it.cancel() }
                waitingJobs.clear()
                with(binding) {
                    imageView.setImageResource(R.drawable.generic_error_bird)
                    with(textExpired) {
                        isVisible = false
                    }
                    detailView.text = getString(R.string.error_login_approval)
                    // One branch serves both failures; only the title differs between a rejected
                    // login and an expired one.
                    titleView.text = if (state == TrustedDeviceStatus.LoginReject) {
                        getString(R.string.error_login_approval_rejected)
                    } else {
                        getString(R.string.trusted_device_expired_title)
                    }
                    with(binding.firstButton) {
                        // Dismiss goes through the back dispatcher, the same path as the header's
                        // navigation icon.
                        text = getString(R.string.dismiss)
                        setOnDebouncedClickListener {
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        }
                        isVisible = true
                    }
                    with(textExpired) {
                        isVisible = false
                    }
                    with(binding.buttonSecondary) {
                        text = getString(R.string.trusted_device_request_trusted_device_help)
                        setOnDebouncedClickListener {
                            CustomTabsHelper.openUrl(
                                requireActivity(),
                                "https://help.company.example/topics/24447195655181/trusted_device",
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Unsuccessful results are ignored, and so are account states other than the four handled
     * here. Three of these states navigate without a payload.
     */
    private fun onAccountStateChanged(state: OtpLoginConfirmState) {
        if (state.success) {
            when (state.accountState) {
                SessionVerifyOtpOutputDTO.AccountStateEnum.WALLET_LINKED,
                SessionVerifyOtpOutputDTO.AccountStateEnum.WALLET_NOT_REGISTERED,
                SessionVerifyOtpOutputDTO.AccountStateEnum.SET_PROMO_CODE,
                -> proceedWithAccountState(state.accountState)
                // CREATE_ACCOUNT builds a RegisterPayload, and the !! assertions throw a
                // NullPointerException if phoneToken or otpToken is null.
                SessionVerifyOtpOutputDTO.AccountStateEnum.CREATE_ACCOUNT ->
                    proceedWithAccountState(
                        state.accountState,
                        RegisterPayload(
                            state.phone,
                            state.phoneToken!!,
                            state.otpToken!!,
                        ),
                    )
                else -> Unit
            }
        }
    }
}
