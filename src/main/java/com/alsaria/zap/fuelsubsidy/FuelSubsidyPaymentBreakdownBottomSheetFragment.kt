/*
 * Shows a fuel subsidy payment breakdown as a Compose bottom sheet inside a fragment. The title
 * and message depend on the kind of dialog state, and the sheet has a proceed button showing the
 * paid amount, a cancel button and an optional countdown. Values set in newInstance are read back
 * through argument delegates, while the view model's countdown flow drives haptic ticks and, at
 * zero, closes the sheet with a session-expired result. Every button and header click records a
 * tracked action on the view model and then returns a fragment result under its request key.
 */
package com.alsaria.zap.fuelsubsidy

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.scaleToPlainString
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.DialogButton
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import app.theme.SetelTheme
import theme.appColors
import theme.withSetelFont

@AndroidEntryPoint
class FuelSubsidyPaymentBreakdownBottomSheetFragment : FuelSubsidyBottomSheetBase() {

    /**
     * Read when the content is composed, so newInstance must set it before the sheet is shown.
     */
    private var dialogState by argument<FuelSubsidyPaymentBreakdownDialogState>()
    /**
     * Even with a live countdown, the timer text appears only when this is true.
     */
    private var showTimer by argument<Boolean>(defaultValue = false)
    private var isOneTap by argument<Boolean>(defaultValue = false)
    private var source by nullableArgument<String>()

    private val viewModel: FuelSubsidyPaymentBreakdownViewModel by viewModels()

    /**
     * Resolved on the first vibrate or cancelVibration call, and it needs an attached context
     * because requireContext throws otherwise. On API 31 and above it comes from VibratorManager's
     * default vibrator, and on older versions from the legacy service.
     */
    private val vibrator: Vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle stops the flow collection and the
            // LaunchedEffect loop together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Holds null until the flow first emits, and null selects the endless vibration
                // branch below.
                val countdownFlow by viewModel.countdown.collectAsStateWithLifecycle(null)

                // Each new countdown value cancels the running effect and starts a new one. The
                // infinite loop therefore ends at its next delay once a non-null value arrives.
                // For example, with null, then 3, 2, 1, 0, the phone buzzes once a second until 3
                // arrives, then once per emission, and at 0 the sheet closes.
                LaunchedEffect(countdownFlow) {
                    // Copied into a local so the delegated state value can be smart-cast after the
                    // null check.
                    val countdown = countdownFlow

                    when {
                        countdown != null -> {
                            // Zero and negative values are both treated as expired.
                            if (countdown <= 0) {
                                // Dismissing runs onDismiss, which stops any vibration before the
                                // expiry is tracked and reported.
                                dismiss()
                                viewModel.cancelCountdown()
                                viewModel.trackCtaAction("auto_expires")
                                // customData comes from the base class and goes back to the
                                // listener on the session-expired key.
                                setFragmentResult("request_key_show_session_expired", customData)
                            } else {
                                // still counting down, vibrate on each tick
                                vibrate()
                            }
                        }
                        else -> {
                            // no countdown, vibrate every second
                            while (true) {
                                vibrate()
                                delay(1000)
                            }
                        }
                    }
                }

                FuelSubsidyPaymentBreakdownBottomSheet(dialogState, countdownFlow)
            }
        }
    }

    /**
     * Builds the sheet from the state and the latest countdown value.
     */
    @Composable
    fun FuelSubsidyPaymentBreakdownBottomSheet(
        dialogState: FuelSubsidyPaymentBreakdownDialogState,
        countdown: Int? = null
    ) {
        // isDarkTheme comes from the base class, and null falls back to the system setting.
        SetelTheme(
            darkTheme = isDarkTheme ?: isSystemInDarkTheme(),
            isDialog = true,
        ) {
            // Only HasPartialCalculation puts a value into the title: its subsidised volume,
            // formatted to 3 decimal places.
            val title = when (dialogState) {
                is FuelSubsidyPaymentBreakdownDialogState.HasPartialCalculation -> {
                    stringResource(
                        dialogState.titleResId,
                        dialogState.data.subsidisedVolume.scaleToPlainString(3),
                    )
                }

                else -> stringResource(dialogState.titleResId)
            }
            // UnsupportedPaymentMethod resolves the wallet type's display name first and passes it
            // as the format argument.
            val message = when (dialogState) {
                is FuelSubsidyPaymentBreakdownDialogState.UnsupportedPaymentMethod -> {
                    stringResource(
                        dialogState.descriptionResId,
                        stringResource(dialogState.data.walletType.displayName),
                    )
                }

                is FuelSubsidyPaymentBreakdownDialogState.SystemUnavailable -> {
                    // With an old purchased volume, a different string is used that shows the
                    // total and old volumes to 3 decimals, and descriptionResId is ignored.
                    if (dialogState.oldVolumePurchased != null) {
                        stringResource(
                            R.string.paymentBreakdownSheet_systemUnavailableSubtitleWithPartialCalculation,
                            dialogState.data.totalFuelVolume.scaleToPlainString(3),
                            dialogState.oldVolumePurchased.scaleToPlainString(3),
                        )
                    } else {
                        stringResource(dialogState.descriptionResId)
                    }
                }

                else -> stringResource(dialogState.descriptionResId)
            }

            // headerType, dialogLayout, negativeButtonText and negativeButtonRequestKey come from
            // the base class. The proceed label embeds userPaidAmount with no space after the
            // currency prefix. The header click rejects consent under its own key but records the
            // same action as cancel.
            BottomSheet(
                type = headerType,
                iconRes = R.drawable.fuel_subsidy_success,
                title = title,
                description = message,
                buttonLayout = dialogLayout,
                primaryButton = DialogButton(
                    text = stringResource(
                        R.string.paymentBreakdownSheet_proceedPayment,
                        dialogState.data.userPaidAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    ),
                    onClick = {
                        viewModel.trackCtaAction("select_agree")
                        dismissWithResult("request_key_agree_to_pay")
                    },
                ),
                secondaryButton = DialogButton(
                    text = negativeButtonText ?: stringResource(R.string.common_cancel),
                    onClick = {
                        viewModel.trackCtaAction("select_cancel_fuelling")
                        dismissWithResult(negativeButtonRequestKey)
                    },
                ),
                onHeaderClick = {
                    dismiss()
                    viewModel.trackCtaAction("select_cancel_fuelling")
                    setFragmentResult("request_key_reject_user_consent", customData)
                },
                content = {
                    if (countdown != null && showTimer) {
                        // The timer row is drawn only when a countdown exists and showTimer is
                        // set.
                        Spacer(Modifier.height(16.dp))
                        Row {
                            Text(
                                text = stringResource(R.string.paymentBreakdownSheet_pleaseFinishWithin),
                                color = MaterialTheme.appColors.textPrimary,
                                style = MaterialTheme.typography.bodyMedium.withSetelFont(),
                                textAlign = TextAlign.Center,
                            )

                            // The current countdown number is the format argument of the timer
                            // string.
                            Text(
                                text = stringResource(R.string.paymentBreakdownSheet_countdownTimer, countdown),
                                color = MaterialTheme.appColors.textPrimary,
                                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold).withSetelFont(),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                    FuelSubsidyPaymentBreakdown(
                        modifier = Modifier.padding(vertical = 28.dp),
                        data = dialogState.data,
                    )
                },
            )
        }
    }

    /**
     * Called when the dialog is cancelled, for example by back press or an outside touch, so that
     * exit is tracked like the cancel button. Dismissal and onDismiss follow.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.trackCtaAction("select_cancel_fuelling")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every way the sheet closes, so a buzz started by the countdown effect does not
        // continue afterwards.
        cancelVibration()
    }

    /**
     * Suppression covers the pre-O vibrate(long) overload.
     */
    @Suppress("DEPRECATION")
    private fun vibrate() {
        // Without the VIBRATE permission, or on a device with no vibrator, the call does nothing.
        val hasVibratePermission =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.VIBRATE) ==
                PackageManager.PERMISSION_GRANTED

        if (vibrator.hasVibrator() && hasVibratePermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The timings of 0 ms and 15 ms pair with amplitudes 0 and 250, and a repeat index
                // of -1 plays the pattern once. The result is a single 15 ms pulse at near full
                // strength.
                vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 15), intArrayOf(0, 250), -1))
            } else {
                // Before API 26 there is a 15 ms pulse at the device's default strength.
                vibrator.vibrate(15)
            }
        }
    }

    private fun cancelVibration() {
        vibrator.cancel()
    }

    companion object {
        /**
         * Builds the fragment and assigns all four argument delegates in one place. Omitted
         * options default to no timer, not one-tap, and no source.
         */
        fun newInstance(
            dialogState: FuelSubsidyPaymentBreakdownDialogState,
            showTimer: Boolean = false,
            isOneTap: Boolean = false,
            source: String? = null,
        ): FuelSubsidyPaymentBreakdownBottomSheetFragment {
            return FuelSubsidyPaymentBreakdownBottomSheetFragment().apply {
                this.dialogState = dialogState
                this.showTimer = showTimer
                this.isOneTap = isOneTap
                this.source = source
            }
        }
    }
}
