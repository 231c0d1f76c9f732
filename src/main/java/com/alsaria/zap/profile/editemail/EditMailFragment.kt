/*
 * Hosts the edit-email Compose screen in a fragment and responds to events from its view model.
 * onCreateView builds the UI, onViewCreated starts collecting flows tied to the view lifecycle,
 * and onResume refetches the account on every resume. A failed profile fetch shows an error and
 * leaves the screen. A sent validation email opens verification with the view model's current
 * email.
 */
package com.alsaria.zap.profile.editemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import theme.AppTheme

class EditMailFragment : BaseScreenFragment() {
    override val viewModel: EditEmailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the view lifecycle is destroyed, so it does not outlive
        // the view while the fragment sits on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                EditMailScreen(
                    onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                    onHelpClick = { navigationListener.startLiveChat(ZendeskChatTag.APP_SETTINGS_EDIT_PROFILE) },
                    requestFocus = true
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection needs viewLifecycleOwner, which exists only once the view is created, so this
        // call cannot move earlier than onViewCreated.
        observeFlows()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the return from verification.
        viewModel.fetchAccount()
    }

    private fun observeFlows() {
        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection after a stop.
        viewModel.profileEventsFlow.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    Constants.UserProfileFlowState.UNABLE_FETCH_PROFILE_DETAILS -> showMessageAndExit()
                    Constants.UserProfileFlowState.EMAIL_VALIDATION_SENT_SUCCESS -> navigateToNextStep()
                    else -> {}
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The first emitted email state is pushed into the view model with setEmail to seed the
        // field; later refetches leave the user's typed value in place.
        viewModel.account.filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .take(1)
            .onEach { viewModel.setEmail(it.email) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showMessageAndExit() {
        showErrorMessage(getString(R.string.error_exit))
        // Leaves through the same back dispatcher as the back button.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun navigateToNextStep() {
        // Reads the email at the moment the success event arrives.
        homeNavigationListener.showEmailVerification(viewModel.email)
    }

    companion object {
        fun newInstance() = EditMailFragment()
    }
}
