/*
 * Shows a dialog that lists on-street parking zones taken from navigation arguments, with each
 * zone's per-session hour limit and fee text. onCreateView builds a ComposeView, and its content
 * reads the zones from the arguments and passes them to the themed sheet composable. That
 * composable wraps the zone list in a scrollable design-system BottomSheet. Both the close header
 * and the single button dismiss the dialog. The list composable picks one of three fee strings for
 * each zone from its rate flags.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.navArgs
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import my.setel.client.model.parking.streetparking.EzklParkingZone
import app.theme.SetelTheme
import theme.appColors

class DBKLParkingZoneBottomSheet : AlertBottomSheetDialogFragment() {

    /**
     * navArgs resolves lazily, so the arguments are first read when setContent composes, after the
     * fragment has its arguments.
     */
    private val args by navArgs<DBKLParkingZoneBottomSheetArgs>()

    @Composable
    private fun DBKLParkingZoneBottomSheetCompose(zones: List<EzklParkingZone>) {
        val state = rememberScrollState()
        // A non-null isDarkTheme overrides the device setting, and null falls back to the system
        // dark mode.
        val isDarkTheme = isDarkTheme ?: isSystemInDarkTheme()
        SetelTheme(darkTheme = isDarkTheme, isDialog = true) {
            // Scrolling keeps long zone lists reachable inside the sheet, and the system bar
            // insets keep content clear of the status and navigation bars.
            Column(
                modifier = Modifier
                    .verticalScroll(
                        state = state,
                    )
                    .windowInsetsPadding(WindowInsets.systemBars),
            ) {
                // Both dismiss paths use dismissAllowingStateLoss, so a tap that lands after the
                // host has saved its state does not throw.
                BottomSheet(
                    type = HeaderType.CloseButton,
                    title = stringResource(R.string.parking_dbkl_hours_bottom_sheet_title_2023),
                    description = stringResource(R.string.parking_dbkl_hours_bottom_sheet_body_2023),
                    onHeaderClick = {
                        dismissAllowingStateLoss()
                    },
                    primaryButton = DialogButton(
                        text = stringResource(R.string.got_it),
                        type = positiveButtonType,
                        onClick = {
                            dismissAllowingStateLoss()
                        },
                    ),
                    buttonLayout = ButtonLayout.PRIMARY_ONLY,
                    iconRes = R.drawable.ic_parking,
                ) {
                    // The zone rows form the sheet's trailing content, placed below the title and
                    // description.
                    DBKLParkingZoneList(zones = zones)
                }
            }
        }
    }

    @Composable
    private fun DBKLParkingZoneList(zones: List<EzklParkingZone>) {
        // The top padding separates the first zone row from the sheet's description text.
        Column(modifier = Modifier.padding(top = 16.dp)) {
            // Each zone yields a hour line, a fee line and a divider after it, including after the
            // last zone.
            zones.forEach { zone ->
                Column(
                    modifier = Modifier.padding(vertical = 16.dp),
                ) {
                    // The first hours argument selects the plural form, and the second hours
                    // argument and the zone name fill the format. For example, 2 gives quantity 2
                    // with arguments 2 and the name. A null limit shows only the zone name.
                    val parkingTime = zone.maxHoursPerSession?.toInt()?.let { hours ->
                        pluralStringResource(
                            R.plurals.hour_label,
                            hours,
                            hours,
                            zone.zoneName.orEmpty(),
                        )
                    } ?: zone.zoneName.orEmpty()

                    // run scopes the zone so that its rate fields are read without a prefix.
                    val fee = zone.run {
                        when {
                            // When the zone has no different rates, only the standard rate is
                            // shown and additionalFee is ignored.
                            !hasDifferentRates -> {
                                stringResource(
                                    R.string.parking_dbkl_tarif_fee_default,
                                    standardFeeRate.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                                )
                            }

                            // Both mixed-rate strings receive the standard fee first and the
                            // additional fee second, so their resources must expect that order.
                            // isSubSequent only chooses which wording is used.
                            isSubSequent -> {
                                stringResource(
                                    R.string.parking_dbkl_tarif_fee_sequent,
                                    standardFeeRate.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                                    additionalFee.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                                )
                            }

                            else -> {
                                stringResource(
                                    R.string.parking_dbkl_tarif_fee_default_sequent,
                                    standardFeeRate.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                                    additionalFee.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                                )
                            }
                        }
                    }
                    // The hour line uses the primary colour at medium weight, above the fee line.
                    Text(
                        text = parkingTime,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.W500,
                        ),
                    )
                    // The fee line uses the secondary colour and sits 8dp below the hour line.
                    Text(
                        text = fee,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        color = MaterialTheme.appColors.textSecondary,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
                HorizontalDivider(thickness = 1.dp)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not merely
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The array argument is turned into a List to match the composable's parameter type.
            setContent { DBKLParkingZoneBottomSheetCompose(zones = args.ezklParkingZones.toList()) }
        }
    }
}
