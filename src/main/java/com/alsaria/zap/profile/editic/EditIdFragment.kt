/*
 * Hosts a Compose edit-ID screen inside a fragment and connects it to IdentityNumberViewModel. The
 * account is fetched on every resume, and each account that arrives copies its identity type and
 * number into the view model. Profile events either report an error or report success, and both
 * cases then go back. Choosing an ID type opens a bottom sheet in the child fragment manager,
 * which sends back the chosen position as a fragment result under "request_key_id_type". All
 * observers are tied to the view lifecycle, so they are added again whenever the view is
 * recreated.
 */
package com.alsaria.zap.profile.editic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.profile.editic.dialog.SelectIdTypeBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.IdentityTypeEnum
import my.setel.client.model.accounts.UpdateAccountInput
import theme.AppTheme
import app.ui.showSnackbar
import androidx.compose.material3.ExperimentalMaterial3Api

class EditIdFragment : BaseScreenFragment() {

    override val viewModel by viewModels<IdentityNumberViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.setFragmentResultListener(
            "request_key_id_type",
            this
        ) { requestKey, result ->
            onPositionResult(requestKey, result)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // the fragment itself, which matches a view being torn down while the fragment sits on
            // the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                AppTheme {
                    EditIdScreen(
                        onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        onHelpClick = { navigationListener.startLiveChat(ZendeskChatTag.APP_SETTINGS_EDIT_PROFILE) },
                        onIdTypeClick = { selectedIdentityTypeIndex ->
                            SelectIdTypeBottomSheetDialogFragment.newInstance(selectedIdentityTypeIndex)
                                .show(childFragmentManager, null)
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the account is refreshed whenever the screen comes back to the
        // foreground.
        viewModel.fetchAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED. Collection
        // is cancelled with viewLifecycleOwner's scope when the view is destroyed.
        viewModel.profileEventsFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    // Any other state, including the fetch and update states in between, is
                    // ignored here.
                    Constants.UserProfileFlowState.UNABLE_FETCH_PROFILE_DETAILS -> showErrorAndGoBack()
                    Constants.UserProfileFlowState.UPDATE_ACCOUNT_SUCCESS -> showSuccessAndGoBack()
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.account
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each account emission overwrites the type and number held in the view model. A
                // null identityType passes null, and valueOf throws IllegalArgumentException if
                // the update enum lacks a matching name.
                viewModel.setIdentityType(it.identityType?.toUpdateIdentityType())
                viewModel.setIdentityNumber(it.identityNumber)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getErrorEvents().asLiveData().observe(viewLifecycleOwner) { errorMessage ->
            showErrorSnackbar(errorMessage)
        }
    }

    private fun onPositionResult(requestKey: String, result: Bundle) {
        // getInt returns 0 when the key is absent, so a result without a position selects index 0.
        val position = result.getInt("key_position")
        viewModel.setIdentityTypeByIndex(position)
    }

    private fun showErrorAndGoBack() {
        showErrorMessage(getString(R.string.profile_model_format_unable_fetch_profile_details))
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showErrorSnackbar(errorMessage: String) {
        requireActivity().showSnackbar(errorMessage, SnackbarType.ERROR)
    }

    private fun showSuccessAndGoBack() {
        requireActivity().showSnackbar(
            message = getString(R.string.edit_profile_id_type_update_success),
            type = SnackbarType.SUCCESS,
        )
        // The success snackbar is shown through the activity before the back press is dispatched.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    // Both enums share the same constant names.
    private fun IdentityTypeEnum.toUpdateIdentityType() =
        UpdateAccountInput.IdentityTypeEnum.valueOf(this.name)

    companion object {
        // No arguments are put in a Bundle, so the screen's data comes only from the view model's
        // fetch.
        fun newInstance(): EditIdFragment = EditIdFragment()
    }
}
