/*
 * Hosts the edit-name Compose screen in a fragment and reacts to its view model. Each resume
 * refetches the account, and each distinct loaded account seeds the name field. A success event
 * shows a snackbar and leaves the screen, while a fetch failure shows an error and leaves. Both
 * flows are collected only while the view lifecycle is at least started.
 */
package com.alsaria.zap.profile.editname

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
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.showSnackbar
import theme.AppTheme

class EditNameFragment : BaseScreenFragment() {
    override val viewModel: EditNameViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view rather than the fragment, so a view rebuilt
        // after a back-stack return gets a fresh composition.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                EditNameScreen(
                    onNavigateBack = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                    onHelpClick = {
                        navigationListener.startLiveChat(
                            zendeskChatTag = ZendeskChatTag.APP_SETTINGS_EDIT_PROFILE,
                        )
                    },
                    showHelpButton = true,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume means a return to this screen reloads the account, and a
        // changed account then reseeds the name through observeFlows.
        viewModel.fetchAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeFlows()
    }

    private fun observeFlows() {
        // Repeated equal states in a row are dropped, so an event emitted twice in succession is
        // handled once per collection.
        viewModel
            .profileEventsFlow
            .distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    Constants.UserProfileFlowState.UPDATE_ACCOUNT_SUCCESS -> onUpdateSucceeded()
                    Constants.UserProfileFlowState.UNABLE_FETCH_PROFILE_DETAILS -> onFetchFailed()
                    else -> Unit
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Null accounts are skipped, and consecutive equal accounts seed the field only once per
        // collection.
        viewModel
            .account
            .filterNotNull()
            .distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Seeds the field with the name of each distinct account that loads.
                viewModel.onFullNameChanged(it.fullName)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onFetchFailed() {
        showErrorMessage(getString(R.string.error_generic_message))
        // Leaves through the back dispatcher, so the same back handling as onNavigateBack applies.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun onUpdateSucceeded() {
        requireActivity().showSnackbar(getString(R.string.edit_name_success), type = SnackbarType.SUCCESS)
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        fun newInstance(): EditNameFragment {
            return EditNameFragment()
        }
    }
}
