/*
 * Shows a bottom sheet listing three fixed instruction steps, each an icon beside a title and
 * description, with one text button that closes the sheet. onCreateView hosts a ComposeView whose
 * content is OneTapFuelInstructionBottomSheet. That composable wraps a BottomSheet in the app
 * theme and uses OneTapFuelInstructionListView as its body, which builds the step list and draws
 * each step through OneTapFuelInstructionItem. The theme override, button label, result key and
 * dismissal come from the AlertBottomSheetDialogFragment base class.
 */
package com.alsaria.zap.settings.onetapfuel.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import model.InstructionItem
import app.theme.SetelTheme
import theme.appColors

internal class OneTapFuelInstructionBottomSheetDialogFragment : AlertBottomSheetDialogFragment() {

    @Composable
    fun OneTapFuelInstructionBottomSheet() {
        // A null isDarkTheme makes the sheet follow the system setting, while any non-null value
        // overrides it.
        val darkTheme = isDarkTheme ?: isSystemInDarkTheme()

        SetelTheme(
            darkTheme = darkTheme,
        ) {
            // The button label falls back to the shared "got it" string when positiveButtonText is
            // null. Tapping it calls dismissWithResult with positiveButtonRequestKey, so whoever
            // listens for that key receives the result.
            BottomSheet(
                type = HeaderType.DragHandle,
                // header title string resource
                title = stringResource(R.string.one_tap_fuel_instruction_title),
                textStyle = MaterialTheme.typography.headlineMedium,
                primaryButton = DialogButton(
                    text = positiveButtonText ?: stringResource(R.string.got_it),
                    type = ButtonType.Text,
                    onClick = {
                        dismissWithResult(positiveButtonRequestKey)
                    },
                ),
                content = { OneTapFuelInstructionListView() },
            )
        }
    }

    /**
     * Draws one step as a full-width row: a 60dp icon, a 12dp gap, then the title and description
     * stacked 4dp apart. The caller's modifier is applied to the row before fillMaxWidth.
     */
    @Composable
    fun OneTapFuelInstructionItem(
        modifier: Modifier = Modifier,
        item: InstructionItem,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility, so the
            // texts beside it carry the meaning.
            Image(
                painter = painterResource(item.iconRes),
                modifier = Modifier.size(60.dp),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column(horizontalAlignment = Alignment.Start) {
                // The title uses bodyMedium with its size and weight overridden and the secondary
                // text colour, while the description keeps plain bodyMedium with the primary
                // colour.
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600,
                    ),
                    color = MaterialTheme.appColors.textSecondary,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = item.description,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.appColors.textPrimary,
                )
            }
        }
    }

    @Composable
    fun OneTapFuelInstructionListView() {
        // The list is built inside composition from string resources, so its text follows the
        // current configuration. The order here is the display order: the scan, permission and
        // start-fuel entries.
        val instructionList =
            listOf(
                InstructionItem(
                    stringResource(R.string.one_tap_fuel_tutorial_list_scan_qr_title),
                    stringResource(R.string.one_tap_fuel_tutorial_list_scan_qr_description),
                    R.drawable.ic_scan_square,
                ),

                InstructionItem(
                    stringResource(R.string.one_tap_fuel_tutorial_list_allow_permission_title),
                    stringResource(R.string.one_tap_fuel_tutorial_list_allow_permission_description),
                    R.drawable.ic_allow,
                ),

                InstructionItem(
                    stringResource(R.string.one_tap_fuel_tutorial_list_start_fuel_title),
                    stringResource(R.string.one_tap_fuel_tutorial_list_start_fuel_description),
                    R.drawable.ic_gas_station,
                ),
            )

        // Each item gets 20dp of vertical padding, so the gap between neighbouring steps is 40dp.
        LazyColumn(modifier = Modifier.wrapContentHeight()) {
            items(instructionList) { item -> OneTapFuelInstructionItem(Modifier.padding(vertical = 20.dp), item) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, which
            // ties it to the fragment's view rather than to window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { OneTapFuelInstructionBottomSheet() }
        }

    companion object {
        /**
         * Takes no arguments because the sheet's steps are fixed and its other settings come from
         * the base class.
         */
        fun newInstance(): OneTapFuelInstructionBottomSheetDialogFragment {
            return OneTapFuelInstructionBottomSheetDialogFragment()
        }
    }
}
