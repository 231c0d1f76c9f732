/*
 * Compose bottom sheet whose field, OK button and error text read EnterEmailViewModel's state
 * flows, and which sends edits and the OK tap back to that view model. When the view model emits
 * on deleteEvents, the sheet posts an empty result under REQUEST_KEY and closes.
 * DeleteAccountFragment listens for that key on the fragment manager that shows this sheet, and it
 * then submits the delete request it was holding.
 */
package com.alsaria.zap.profile.deleteaccount.enteremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.dorvobex.core.designsystem.component.BaseTextField
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.designsystem.component.TextFieldComponents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import theme.AppTheme

/**
 * Asks for the email address that the account must have before it can be deleted; saves it
 * through EnterEmailViewModel, then closes with the "request_enter_email_delete_account" result.
 */
class EnterEmailDeleteAccountBottomSheetDialogFragment : EnterEmailBottomSheetBase() {

    private val viewModel: EnterEmailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // does not outlive the sheet's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each value comes from a StateFlow, so a change to any of them recomposes the
                // sheet.
                val email by viewModel.email.collectAsState()
                val isValid by viewModel.loading.collectAsState()
                val error by viewModel.error.collectAsState()
                // When the base sheet sets no theme (null), the system dark-mode setting decides.
                AppTheme(darkTheme = isDarkTheme ?: isSystemInDarkTheme(), isDialog = true) {
                    BottomSheet(
                        type = HeaderType.CloseButton,
                        title = getString(R.string.delete_account),
                        primaryButton = DialogButton(
                            text = getString(R.string.ok),
                            isEnabled = isValid,
                            onClick = { viewModel.submit() },
                        ),
                        onHeaderClick = { dismiss() },
                    ) {
                        // A null error shows as empty error text.
                        BaseTextField(
                            value = email,
                            onValueChange = viewModel::onEmailChanged,
                            textFieldComponents = TextFieldComponents(
                                label = getString(R.string.auth_email_address_hint),
                                errorText = error.orEmpty(),
                            ),
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow is collected in the view lifecycle scope, so events stop once the view is
        // destroyed.
        viewModel.deleteEvents.onEach {
            // The result is set before dismiss. The bundle is empty because the listener uses only
            // the request it holds itself.
            setFragmentResult(REQUEST_KEY, Bundle.EMPTY)
            dismiss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        const val REQUEST_KEY = "request_enter_email_delete_account"
    }
}
