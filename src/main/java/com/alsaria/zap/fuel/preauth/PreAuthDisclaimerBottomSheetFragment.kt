/*
 * Shows a pre-authorisation disclaimer as a Compose bottom sheet on top of the alert bottom sheet
 * base class. `newInstance` fills the inherited fields (layout, message with the formatted amount,
 * footer warning), and `onCreateView` renders them together with a learn-more link and a checkbox.
 * The checkbox value lives only in composition state and is copied into `customData` when the
 * single button is pressed, just before the sheet dismisses with `negativeButtonRequestKey`. Learn
 * more posts its own fragment result and leaves the sheet open.
 */
package com.alsaria.zap.fuel.preauth

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.SetelCheckbox
import com.dorvobex.core.designsystem.component.SetelTextButton
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.utils.CurrencyPrecision
import java.math.BigDecimal
import app.theme.SetelTheme

class PreAuthDisclaimerBottomSheetFragment : AlertBottomSheetDialogFragment() {

    companion object {

        /**
         * The amount is formatted with `IntegerOrTwoDecimals` precision and inserted into the
         * description string.
         */
        fun newInstance(context: Context, amount: BigDecimal) = PreAuthDisclaimerBottomSheetFragment().apply {
            // Only one button is laid out, so only `primaryButton` is passed to `BottomSheet`.
            dialogLayout = ButtonLayout.PRIMARY_ONLY
            // The sheet has no heading; the title argument has no default, so it is set empty.
            title = ""
            message = context.getString(R.string.pre_auth_disclaimer_bottom_sheet_description, amount.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals))
            // The footer text is passed to `BottomSheet` as its notice.
            warningMessage = context.getString(R.string.pre_auth_disclaimer_bottom_sheet_footer)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
        // outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // A null `isDarkTheme` falls back to the system dark-mode setting.
            SetelTheme(darkTheme = isDarkTheme ?: isSystemInDarkTheme(), isDialog = true) {
                // Starts unchecked in each new composition, because plain `remember` does not
                // survive recreation.
                var shouldShowCheckboxState by remember { mutableStateOf(false) }
                // The single button takes its text, falling back to "later", and its request key
                // from the negative-button fields. It writes the checkbox value into `customData`
                // before calling `dismissWithResult`. Tapping the header dismisses the sheet
                // without writing that flag.
                BottomSheet(
                    type = headerType,
                    iconRes = icon,
                    description = message,
                    title = title,
                    notice = warningMessage,
                    buttonLayout = dialogLayout,
                    primaryButton = DialogButton(
                        text = negativeButtonText ?: getString(R.string.later_),
                        isDestructive = isDestructive,
                        onClick = {
                            customData.putBoolean(
                                "request_key_show_again_check",
                                shouldShowCheckboxState,
                            )
                            dismissWithResult(negativeButtonRequestKey)
                        },
                    ),
                    content = {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // Sends an empty bundle under its own request key and does not
                            // dismiss, so the sheet stays visible.
                            SetelTextButton(
                                text = stringResource(id = R.string.learn_more),
                                onClick = {
                                    setFragmentResult("request_key_learn_more_pre_auth_explainer", bundleOf())
                                },
                                modifier = Modifier.wrapContentWidth().offset(x = (-8).dp),
                            )
                            // Toggles the remembered state that the button's click handler reads.
                            SetelCheckbox(
                                text = stringResource(R.string.important_note),
                                checked = shouldShowCheckboxState,
                                onCheckedChange = { newChecked -> shouldShowCheckboxState = newChecked },
                                modifier = Modifier.offset(x = (-12).dp),
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    },
                    onHeaderClick = {
                        dismiss()
                    },
                )
            }
        }
    }
}
