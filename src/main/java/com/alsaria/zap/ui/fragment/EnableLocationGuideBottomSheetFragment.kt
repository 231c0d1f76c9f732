/*
 * Shows a Compose bottom sheet that explains how to enable location, with one primary button that
 * opens this app's system settings page. onCreateView hosts the UI in a ComposeView. The
 * composable receives openAppSettings as its button callback, so it does not launch intents
 * itself. The close icon in the header dismisses the sheet without opening settings. The theme
 * follows isDarkTheme from the base class and falls back to the system setting when that is null.
 */
package com.alsaria.zap.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import theme.AppTheme
import theme.appColors

class EnableLocationGuideBottomSheetFragment : AlertBottomSheetDialogFragment() {
    companion object {
        /**
         * Takes no arguments, so every instance shows the same text and action.
         */
        fun newInstance() = EnableLocationGuideBottomSheetFragment()
    }

    @Composable
    private fun EnableLocationBottomSheetFragmentCompose(onClick: () -> Unit) {
        // isBottomSheet is set so the theme applies its bottom-sheet styling; the dark-mode choice
        // comes from the inherited isDarkTheme first.
        AppTheme(
            darkTheme = isDarkTheme ?: isSystemInDarkTheme(),
            isBottomSheet = true,
        ) {
            // The header close icon calls dismissAllowingStateLoss, which still dismisses the
            // sheet after the host has saved its state, where a plain dismiss would throw.
            BottomSheet(
                type = HeaderType.CloseButton,
                iconRes = R.drawable.ic_cancel,
                title = stringResource(id = R.string.enable_location_bottom_sheet_title),
                buttonLayout = ButtonLayout.PRIMARY_ONLY,
                primaryButton = DialogButton(
                    text = stringResource(id = R.string.label_enable),
                    type = positiveButtonType,
                    onClick = onClick
                ),
                onHeaderClick = { dismissAllowingStateLoss() },
                content = {
                    CustomContentDescription()
                }
            )
        }
    }

    @Composable
    private fun CustomContentDescription() {
        // The four description parts are stacked and centred. The column adds 12dp above them and
        // 20dp below them, before the primary button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.enable_location_bottom_sheet_description_part1),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.appColors.textBody,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // The 12dp top padding separates the first paragraph from the rest. Parts three and
            // four sit closer together.
            Text(
                text = stringResource(id = R.string.enable_location_bottom_sheet_description_part2),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                color = MaterialTheme.appColors.textBody,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // Vertical padding of 4dp on each side spaces this part from parts two and four.
            Text(
                text = stringResource(id = R.string.enable_location_bottom_sheet_description_part3),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp),
                color = MaterialTheme.appColors.textBody,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                text = stringResource(id = R.string.enable_location_bottom_sheet_description_part4),
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.appColors.textBody,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is released when the fragment's view lifecycle is destroyed, so it
            // does not outlive the view it was created for.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EnableLocationBottomSheetFragmentCompose(
                    onClick = { openAppSettings() }
                )
            }
        }
    }

    // Opens this app's system settings page so the user can grant location access.
    private fun openAppSettings() {
        // The package URI makes the settings screen open on this app's own details page rather
        // than a general list.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + requireContext().packageName),
        )
        // Adds the default category to the intent before it is sent.
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK makes the settings screen start in its own task instead of stacking on this
        // app's activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // The sheet is dismissed once settings is launched, so it is already gone when the user
        // comes back.
        dismiss()
    }
}
