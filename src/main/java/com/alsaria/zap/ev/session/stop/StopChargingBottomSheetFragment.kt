/*
 * Shows a Compose confirmation sheet for stopping or cancelling an EV charging session and reports
 * a confirmed choice as a fragment result. newInstance stores the texts in base-class properties
 * and the type in an argument-backed property. onCreateView reads them, falling back to string
 * resources for null texts. Tapping the primary button sets processingState to true, which
 * recomposes the sheet with a loading primary button and a disabled secondary button. It then
 * sends an empty result under a key chosen by the type. The sheet is not cancellable, so it closes
 * through the secondary button or when the caller dismisses it.
 */
package com.alsaria.zap.ev.session.stop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.alsaria.zap.R
import com.alsaria.zap.utils.argument
import kotlinx.coroutines.flow.MutableStateFlow
import theme.AppTheme

class StopChargingBottomSheetFragment : BaseStopChargingBottomSheetFragment() {

    /**
     * Backed by the argument delegate and set in newInstance before onCreateView first reads it.
     */
    private var evChargingBottomSheetType: EvChargingBottomSheetType by argument()
    /**
     * Starts false, turns true on the first primary tap and is never reset in this class.
     */
    private var processingState = MutableStateFlow(false)

    @Composable
    private fun StopChargingBottomSheetDialog(
        title: String,
        text: String,
        primaryButtonText: String,
        secondaryButtonText: String,
        isPrimaryLoading: Boolean,
        evChargingBottomSheetType: EvChargingBottomSheetType
    ) {
        // A null isDarkTheme from the base class means the system setting decides.
        val isDarkTheme = isDarkTheme ?: isSystemInDarkTheme()
        AppTheme(darkTheme = isDarkTheme, infoPopup = true) {
            // STOP_CHARGING gets outlined buttons, while CANCEL_CHARGING gets text buttons.
            val layout = when (evChargingBottomSheetType) {
                EvChargingBottomSheetType.STOP_CHARGING -> ButtonLayout.OUTLINED
                EvChargingBottomSheetType.CANCEL_CHARGING -> ButtonLayout.TEXT
            }

            // Only the cancel variant marks the primary action as destructive.
            val isPrimaryDestructive = evChargingBottomSheetType == EvChargingBottomSheetType.CANCEL_CHARGING

            val primaryButton = DialogButton(
                // No label while the button is loading
                text = if (isPrimaryLoading) "" else primaryButtonText,
                type = ButtonType.Default,
                isLoading = isPrimaryLoading,
                isDestructive = isPrimaryDestructive,
                onClick = {
                    processingState.value = true
                    when (evChargingBottomSheetType) {
                        // The empty Bundle carries no data, so the caller tells the two choices
                        // apart by key alone. Sending the result does not dismiss the sheet here.
                        EvChargingBottomSheetType.STOP_CHARGING -> {
                            setFragmentResult("request_key_stop_charging", Bundle())
                        }

                        EvChargingBottomSheetType.CANCEL_CHARGING -> {
                            setFragmentResult("request_key_cancel_charging", Bundle())
                        }
                    }
                }
            )

            // Disabled after the primary tap so the sheet cannot be closed while the request is
            // pending.
            val secondaryButton = DialogButton(
                text = secondaryButtonText,
                isEnabled = isPrimaryLoading.not(),
                onClick = { dismissAllowingStateLoss() }
            )

            BottomSheet(
                type = HeaderType.None,
                title = title,
                description = text,
                buttonLayout = layout,
                primaryButton = primaryButton,
                secondaryButton = secondaryButton
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // A primary tap changes processingState, and collecting it here recomposes the
                // sheet with isPrimaryLoading set to true.
                val isPrimaryLoading by processingState.collectAsStateWithLifecycle()
                // Null texts fall back to the stop-charging strings even for CANCEL_CHARGING, and
                // the title has no fallback.
                StopChargingBottomSheetDialog(
                    title = title,
                    text = message ?: getString(R.string.ev_charging_alert_stop_charging_message),
                    primaryButtonText = positiveButtonText ?: getString(R.string.ev_charging_alert_stop_charging_yes),
                    secondaryButtonText = negativeButtonText ?: getString(R.string.cancel),
                    isPrimaryLoading = isPrimaryLoading,
                    evChargingBottomSheetType = evChargingBottomSheetType
                )
                // Runs inside setContent, so it is set again on each recomposition and keeps back
                // press and outside taps from closing the sheet.
                isCancelable = false
            }
        }
    }

    companion object {

        /**
         * A sheet built here gets four non-null texts, so the resource fallbacks in onCreateView
         * are not used for it.
         */
        fun newInstance(
            titleText: String,
            messageText: String,
            primaryButtonText: String,
            secondaryButtonText: String,
            evChargingBottomSheetType: EvChargingBottomSheetType
        ): StopChargingBottomSheetFragment {
            return StopChargingBottomSheetFragment().apply {
                this.title = titleText
                this.message = messageText
                this.positiveButtonText = primaryButtonText
                this.negativeButtonText = secondaryButtonText
                this.evChargingBottomSheetType = evChargingBottomSheetType
            }
        }
    }
}
