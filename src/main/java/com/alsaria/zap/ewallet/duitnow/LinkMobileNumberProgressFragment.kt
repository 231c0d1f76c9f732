/*
 * Runs a progress screen while a mobile number is linked for DuitNow, starting the right
 * view-model call from the session passed in the arguments and reacting to the view model's
 * events. onViewCreated sets up the back handler, buttons and event observer, then either starts
 * the work or, without a session, shows the still-processing layout at once. A 30-second watch
 * kept in progressJob switches to the still-processing layout if no outcome comes first, and
 * showing that layout cancels the watch. Outcomes close the flow, open a failure screen, or hand a
 * similar-number error back to the previous screen.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import com.alsaria.zap.utils.navigateIfReachable
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener
import app.ui.showSnackbar
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentLinkMobileNumberProgressBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.formatPhoneNumber
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.SnackbarType
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.flowWithLifecycle

class LinkMobileNumberProgressFragment : BaseScreenFragment(R.layout.fragment_link_mobile_number_progress) {
    override val viewModel: DuitNowNadViewModel by viewModels()
    private val binding by viewBinding(FragmentLinkMobileNumberProgressBinding::bind)
    /**
     * Read from the fragment arguments; null means there is nothing to submit, so no view-model
     * call is made.
     */
    private var linkMobileNumberSession: LinkMobileNumberSession? by nullableArgument()
    /**
     * Only one watch is kept: startTimeoutWatch cancels the old one before storing a new one, and
     * showProcessingState cancels it.
     */
    private var progressJob: Job? = null

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback removes itself before leaving, then closes the flow the same way the Close
        // button does.
        onBackPressed {
            remove()
            navigateBack()
        }

        setupViews()
        observeState()

        if (linkMobileNumberSession == null) {
            showProcessingState()
        } else {
            checkSessionStatus()
        }
    }

    private fun checkSessionStatus() {
        // Only reached from onViewCreated after the null check, so the assertion holds.
        val session = linkMobileNumberSession!!
        // Started before the request, so the 30 seconds cover the whole server call.
        startTimeoutWatch()

        // New confirms with just the PIN, NonSetelLinkedAndActive links the proxy using the
        // registration details it carries, and any other status goes to the failure screen without
        // an error code.
        when (val status = session.status) {
            is LinkMobileNumberStatus.New -> {
                viewModel.confirmPin(session.pin)
            }

            is LinkMobileNumberStatus.NonSetelLinkedAndActive -> {
                viewModel.linkProxy(
                    pin = session.pin,
                    registrationId = status.registrationId,
                    participantId = status.participantId,
                    accountName = status.accountName
                )
            }

            else -> {
                navigateToFailedScreen()
            }
        }
    }

    // Shows the still-processing state if no result arrives within 30 seconds
    private fun startTimeoutWatch() {
        progressJob?.cancel() // Clear old job
        // Emits once after 30 seconds. flowWithLifecycle stops collecting below STARTED and
        // restarts the flow on return, so the delay starts over; backgrounding at 20 seconds means
        // another full 30 seconds after resuming.
        progressJob = flow {
            delay(30.seconds)
            emit(Unit)
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showProcessingState() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        // The 800 ms debounce stops a double tap from popping the back stack twice.
        binding.buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                navigateBack()
            }
        })

        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(v: View) {
                navigationListener.startLiveChat(ZendeskChatTag.DEFAULT)
            }
        })

        binding.button.setOnDebouncedClickListener {
            openHelpPage()
        }
    }

    private fun showProcessingState() {
        // Once this layout is up, a pending timeout has nothing left to do.
        progressJob?.cancel()

        binding.layoutStillProcessing.isVisible = true

        // The spinner and title give way to the still-processing layout, and Close is shown so the
        // user can leave while the request is pending.
        binding.progressCircular.isGone = true
        binding.textTitle.isGone = true
        binding.buttonClose.isVisible = true
    }

    private fun navigateBack() {
        // Pops the whole flow, including the More tab's menu itself (inclusive = true), where the
        // DuitNow settings open, before telling the home navigation listener to close the DuitNow flow.
        findNavController().popBackStack(R.id.more_tab, true)

        navigationListener.homeNavigationListener.popDuitNowFlow()
    }

    private fun openHelpPage() {
        val activity = requireActivity()
        CustomTabsHelper
            .openUrl(
                activity,
                "https://help.example/topics/24447227733517/duitnow_nad",
            )
    }

    /**
     * errorCode stays null for an unexpected session status and carries the server's code for an
     * Error event.
     */
    private fun navigateToFailedScreen(errorCode: String? = null) {
        findNavController().navigateIfReachable(
            LinkMobileNumberProgressFragmentDirections
                .actionLinkMobileNumberProgressFragmentToLinkMobileNumberFailedFragment(
                    errorCode = errorCode
                )
        )
    }

    private fun showSimilarMobileNumberError(mobileNumber: String, accountName: String?) {
        // The screen that listens for this key gets the number and the possibly null account name,
        // and the pop below returns the user to it.
        setFragmentResult(
            "show_similar_mobile_number_error_action",
            bundleOf(
                "mobile_number" to mobileNumber,
                "account_name" to accountName,
            )
        )
        findNavController().popBackStack()
    }

    private fun observeState() {
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result ->
                when (result) {
                    is WebLoginResult.StillProcessing -> showProcessingState()
                    is WebLoginResult.Success -> {
                        activity?.showSnackbar(
                            getString(
                                R.string.duitnow_nad_success_message,
                                result.mobileNumber.formatPhoneNumber()
                            ),
                            type = SnackbarType.SUCCESS,
                        )
                        navigationListener.homeNavigationListener.onDuitNowLinked()
                    }

                    is WebLoginResult.SimilarMobileNumberError -> {
                        showSimilarMobileNumberError(result.mobileNumber, result.accountName)
                    }

                    is WebLoginResult.Error -> {
                        navigateToFailedScreen(result.errorCode)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
