/*
 * A Compose bottom sheet whose text field, error text and button state all follow
 * EmailVerificationViewModel's flows, while the button submits the field's text. Two
 * view-lifecycle coroutines turn view-model errors and account errors into messages, and a
 * LaunchedEffect shows those messages as snackbars. An AccountState.Success first notifies the
 * listener and then dismisses the sheet. Titles and button text use the remote settings' localized
 * strings where present and fall back to the item's resources otherwise.
 */
package com.alsaria.zap.settings.emailverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.EditProfileVerifyEmailBottomSheetSettings
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.getErrorOrDefault
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.nullableArgument
import com.dorvobex.core.designsystem.component.BaseTextField
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.TextFieldComponents
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import state.AccountState
import theme.AppTheme

/**
 * Asks for the account's email (prefilled with the current one) and submits it for verification.
 * The texts come from [EmailVerificationItem], or from the remote page settings where they are set;
 * once the account is re-read after the submit, the listener hears of it and the sheet closes.
 */
class EmailVerificationBottomSheetDialogFragment : EmailVerificationSheetBase() {

    /**
     * Being a fun interface, it lets a host pass a lambda. It runs for each Success state, just
     * before the sheet dismisses.
     */
    fun interface VerificationListener {
        fun onVerified()
    }

    companion object {
        /**
         * Sets both values on a fresh instance. With no arguments the item is Default and there
         * are no page settings, so every text comes from string resources.
         */
        fun newInstance(
            item: EmailVerificationItem = EmailVerificationItem.Default,
            emailVerificationPageSettings: EditProfileVerifyEmailBottomSheetSettings? = null,
        ): EmailVerificationBottomSheetDialogFragment =
            EmailVerificationBottomSheetDialogFragment().apply {
                this.item = item
                this.pageSettings = emailVerificationPageSettings
            }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * together with the sheet.
     */
    private val viewModel: EmailVerificationViewModel by viewModels()

    private var item: EmailVerificationItem by argument(defaultValue = EmailVerificationItem.Default)

    private var pageSettings: EditProfileVerifyEmailBottomSheetSettings? by nullableArgument()

    /** Not kept across recreation: the host sets it again when the sheet is attached. */
    private var listener: VerificationListener? = null

    fun setVerificationListener(listener: VerificationListener) {
        this.listener = listener
    }

    /**
     * A null receiver or a null localization falls back to the string resource. requireContext()
     * means this runs only while the fragment is attached, which holds during composition.
     */
    private fun MultilingualText?.orString(resId: Int): String =
        this?.getLocalizedText(requireContext().appLanguage) ?: getString(resId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val emailField by viewModel.emailField.collectAsState()
                val showEmailError by viewModel.showEmailError.collectAsState()
                val emailValid by viewModel.emailValid.collectAsState()
                // The loading flow has no current value, so the button starts out not loading
                // until the flow emits.
                val isLoading by viewModel.getLoadingEvent().collectAsState(initial = false)
                val snackbarHostState = remember { SnackbarHostState() }

                // Keyed on Unit, the collector starts once and keeps running. showSnackbar
                // suspends, so queued messages are shown one after another.
                LaunchedEffect(Unit) {
                    viewModel.errorMessages.collect { snackbarHostState.showSnackbar(it) }
                }

                // A non-null isDarkTheme overrides the system setting; null falls back to
                // isSystemInDarkTheme().
                AppTheme(
                    darkTheme = isDarkTheme ?: isSystemInDarkTheme(),
                    isDialog = true,
                ) {
                    Box {
                        // The button stays disabled while emailValid is false, and a null field
                        // submits an empty string. Tapping the header dismisses the sheet without
                        // notifying the listener.
                        BottomSheet(
                            title = pageSettings?.title.orString(item.titleRes),
                            description = pageSettings?.description.orString(item.descriptionRes),
                            primaryButton = DialogButton(
                                text = pageSettings?.buttonTitle.orString(item.buttonTextRes),
                                isLoading = isLoading,
                                isEnabled = emailValid,
                                onClick = { viewModel.submitEmail(emailField?.text.orEmpty()) },
                            ),
                            onHeaderClick = { dismiss() },
                        ) {
                            // A null field renders as an empty TextFieldValue. Each edit goes to
                            // onEmailChanged, and the field shows whatever emailField then emits.
                            // The error text stays empty unless showEmailError is true.
                            BaseTextField(
                                value = emailField ?: TextFieldValue(),
                                onValueChange = viewModel::onEmailChanged,
                                textFieldComponents = TextFieldComponents(
                                    label = getString(R.string.auth_email_address_hint),
                                    errorText = if (showEmailError) getString(R.string.error_invalid_email_address) else "",
                                ),
                            )
                        }
                        // Placed after the sheet inside the Box, so snackbars draw above it.
                        SnackbarHost(hostState = snackbarHostState, snackbar = EmailVerificationComposables.content)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors run in the view lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each error becomes text through getErrorOrDefault and goes back into the view model,
            // where the LaunchedEffect shows it as a snackbar.
            viewModel.errors.collect { error ->
                viewModel.emitErrorMessage(requireContext().getErrorOrDefault(error.errorMessage))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.accountState.filterNotNull().collect { state ->
                when (state) {
                    is AccountState.Success -> {
                        // The listener is called before dismiss. If no host set a listener, the
                        // sheet only dismisses.
                        listener?.onVerified()
                        dismiss()
                    }
                    is AccountState.Error ->
                        viewModel.emitErrorMessage(requireContext().getErrorOrDefault(state.error.errorMessage))
                }
            }
        }
    }
}
