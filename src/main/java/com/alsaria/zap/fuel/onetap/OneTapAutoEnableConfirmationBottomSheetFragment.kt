/*
 * Shows a confirmation bottom sheet for one-tap fuel purchase, filled from the settings that an
 * activity-scoped OneTapFuelViewModel emits. newInstance sets the header and button layout through
 * properties inherited from AlertBottomSheetDialogFragment. onCreateView then builds a ComposeView
 * whose BottomSheet uses CustomContent as its body. Every exit first logs an action string through
 * viewModel.logFuelAction and then dismisses. The two buttons pass request keys to
 * dismissWithResult, and the inline change link posts the "request_key_show_one_tap_fuel_settings"
 * fragment result. Settings stay null until the flow emits, so the body must render without them.
 */
package com.alsaria.zap.fuel.onetap

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.OneTapFuelSettings
import app.theme.Palette
import app.theme.SetelTheme
import theme.appColors
import theme.medium
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.FuelType
import java.math.BigDecimal
import app.theme.button
import app.theme.note

class OneTapAutoEnableConfirmationBottomSheetFragment : AlertBottomSheetDialogFragment() {

    /**
     * The view model belongs to the host activity, so this sheet reads the same oneTapSettingsFlow
     * and logs to the same instance as the activity's other fragments.
     */
    private val viewModel by activityViewModels<OneTapFuelViewModel>()

    companion object {
        // The Context is used only to resolve the header title. Setting title to an empty string
        // and message to null keeps the sheet's own text to the header, with CustomContent
        // supplying the rest.
        fun newInstance(context: Context): OneTapAutoEnableConfirmationBottomSheetFragment {
            return OneTapAutoEnableConfirmationBottomSheetFragment().apply {
                headerType = HeaderType.Title(context.getString(R.string.one_tap_fuel_purchase_confirmation_title))
                dialogLayout = ButtonLayout.TEXT
                title = ""
                message = null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // This resolves to the fragment's isCancelable, since ComposeView has no such
            // property. Back presses and outside taps therefore leave the sheet open, and only the
            // buttons and the header click close it.
            isCancelable = false
            // Ties disposal of the composition to the fragment view's lifecycle rather than to
            // window detachment, so the collector below stops when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Because of the null initial value, the first frame draws before the flow emits,
                // and CustomContent then shows its fallback label and a zero amount.
                val settings by viewModel.oneTapSettingsFlow.collectAsStateWithLifecycle(initialValue = null)
                // The isDarkTheme set on the base fragment takes precedence, and the system
                // setting is used only when it is null.
                val darkTheme = isDarkTheme ?: isSystemInDarkTheme()
                SetelTheme(darkTheme, isDialog = true) {
                    // Inside this scope, headerType, icon, title and the other names refer to the
                    // fragment's inherited dialog properties.
                    with(this@OneTapAutoEnableConfirmationBottomSheetFragment) {
                        BottomSheet(
                            type = headerType,
                            iconRes = icon,
                            title = title,
                            description = message,
                            notice = warningMessage,
                            buttonLayout = dialogLayout,
                            primaryButton = DialogButton(
                                text = negativeButtonText ?: getString(R.string.confirm),
                                isDestructive = isDestructive,
                                onClick = {
                                    viewModel.logFuelAction("confirm")
                                    dismissWithResult(negativeButtonRequestKey)
                                }
                            ),
                            secondaryButton = DialogButton(
                                text = positiveButtonText ?: getString(R.string.one_tap_fuel_purchase_confirmation_btn_later),
                            ) {
                                viewModel.logFuelAction("later")
                                dismissWithResult(positiveButtonRequestKey)
                            },
                            onHeaderClick = {
                                viewModel.logFuelAction("close")
                                dismiss()
                            },
                        ) {
                            // The body is recomposed each time settings changes, so the amount and
                            // the fuel row follow the flow's latest value.
                            CustomContent(settings)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun CustomContent(settings: OneTapFuelSettings? = null) {
        // Only an explicit isAmount of true picks the amount label. Null settings or false both
        // pick the volume label.
        val label = if (settings?.isAmount == true) {
            stringResource(R.string.one_tap_fuel_settings_info_amount_label)
        } else {
            stringResource(R.string.one_tap_fuel_settings_info_volume_label)
        }
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.typography.button(),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(4.dp))

        // With settings present, formatValue produces the text. Before the first emission the text
        // is BigDecimal.ZERO passed through formatCurrencyDecimal.
        val amount = settings?.let(OneTapFuelSettings::formatValue) ?: BigDecimal.ZERO.formatCurrencyDecimal()
        Text(
            text = amount,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.typography.headlineMedium.copy(fontSize = 40.sp),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(4.dp))

        // The fuel row appears only when isVolume is true and fuelTypeItem is non-null. The 20dp
        // spacer at the end sits inside the same let, so it vanishes along with the row.
        if (settings?.isVolume == true) {
            settings.fuelTypeItem?.let { fuelType ->
                Row(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 16dp dot filled with the fuel type's colour resource, drawn next to its
                    // title.
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(colorResource(fuelType.colorRes)),
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // Capped at one line with an ellipsis so that a long fuel name cannot wrap the
                    // row.
                    Text(
                        text = stringResource(fuelType.titleRes),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.typography.note().medium(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Spacer(Modifier.height(20.dp))
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.one_tap_fuel_settings_info_instruction),
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.typography.note().medium(),
            )
            Spacer(Modifier.width(4.dp))
            // uppercase() without arguments follows the device's default locale. Only this word is
            // clickable, not the instruction text before it.
            Text(
                text = stringResource(R.string.one_tap_fuel_settings_info_instruction_action).uppercase(),
                modifier = Modifier.clickable(onClick = ::onChangeAmountClick),
                color = Palette.blue,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Spacer(Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.one_tap_fuel_purchase_confirmation_desc),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.typography.button(),
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Logs first, then publishes an empty-bundle result under the settings request key for
     * whichever listener is registered on it, and dismisses last, so the result is posted before
     * the sheet closes.
     */
    private fun onChangeAmountClick() {
        viewModel.logFuelAction("change_amount")
        setFragmentResult("request_key_show_one_tap_fuel_settings", bundleOf())
        dismiss()
    }

}
