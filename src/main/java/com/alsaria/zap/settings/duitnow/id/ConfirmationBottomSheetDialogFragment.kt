/*
 * Shows a yes/cancel bottom sheet built with Compose. Confirming switches the primary button to a
 * spinner and posts an empty fragment result under the key "confirm_action". Cancelling only
 * dismisses the sheet. The caller creates it through newInstance, which sets the text and loading
 * flag on the instance before it is shown. The click handler and the composition share
 * confirmedFlow, which onDestroy resets.
 */
package com.alsaria.zap.settings.duitnow.id

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.utils.argument
import kotlinx.coroutines.flow.MutableStateFlow
import theme.AppTheme

class ConfirmationBottomSheetDialogFragment : AlertBottomSheetDialogFragment() {

    companion object {
        /**
         * isLoading defaults to false, so the sheet starts with a labelled primary button unless
         * the caller asks for a spinner from the start.
         */
        fun newInstance(title: String, description: String, action: String, isLoading: Boolean = false) =
            ConfirmationBottomSheetDialogFragment().apply {
                this.title = title
                this.message = description
                this.positiveButtonText = action
                this.isLoading = isLoading
            }
    }

    /**
     * Read by the composable together with confirmedFlow. If either is true, the primary button is
     * empty and shows a spinner.
     */
    private var isLoading: Boolean by argument(defaultValue = false)

    /**
     * Starts false and is set to true only by the primary button click, after which the button
     * stays in its loading state for the life of this instance.
     */
    private val confirmedFlow = MutableStateFlow(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle rather than window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ConfirmationBottomSheetDialog(
                    title,
                    description = message,
                    action = positiveButtonText,
                    cancelText = getString(com.alsaria.zap.R.string.cancel),
                )
            }
        }

    /**
     * Label used when positiveButtonText is null.
     */
    private val defaultButtonText get() = getString(com.alsaria.zap.R.string.confirm)

    @Composable
    private fun ConfirmationBottomSheetDialog(
        title: String?,
        description: String?,
        action: String?,
        cancelText: String,
    ) {
        // A non-null isDarkTheme from the base class wins, and null falls back to the system
        // setting.
        val isDarkTheme = isDarkTheme ?: isSystemInDarkTheme()
        AppTheme(darkTheme = isDarkTheme, isBottomSheet = true) {
            // Recomposes when confirmedFlow changes while the lifecycle is at least STARTED.
            val confirmed by confirmedFlow.collectAsStateWithLifecycle()

            BottomSheet(
                type = HeaderType.None,
                title = title.orEmpty(),
                description = description,
                buttonLayout = ButtonLayout.OUTLINED,
                primaryButton = DialogButton(
                    text = if (isLoading || confirmed) "" else action ?: defaultButtonText,
                    type = ButtonType.Default,
                    isLoading = isLoading || confirmed,
                ) {
                    // Flips the button to loading before notifying. The bundle is empty, so
                    // listeners receive only the event, and the sheet is not dismissed here.
                    confirmedFlow.value = true
                    // notify who is concerned that action is confirmed
                    setFragmentResult(
                        "confirm_action",
                        bundleOf()
                    )
                },
                secondaryButton = DialogButton(
                    text = cancelText,
                ) {
                    // Dismisses without posting a result, so "confirm_action" listeners get
                    // nothing on cancel.
                    dismiss()
                },
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the confirmed state when the fragment is destroyed.
        confirmedFlow.value = false
    }
}
