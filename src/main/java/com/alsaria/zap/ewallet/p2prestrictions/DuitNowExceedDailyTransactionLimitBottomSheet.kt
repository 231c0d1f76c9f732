/*
 * Shows a bottom sheet telling the user a DuitNow transfer would go over the daily limit, listing
 * the limit, the amount already used and what remains. newInstance stores both amounts through the
 * argument delegate, and onCreateView reads them back into a ComposeView. The top composable
 * derives the remaining amount and renders a themed BottomSheet whose body holds two labelled
 * rows. The close button and the header close action both only dismiss the fragment, so the sheet
 * has no other outcome.
 */
package com.alsaria.zap.ewallet.p2prestrictions

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import app.theme.SetelTheme
import theme.appColors
import app.theme.scaleFontSize
import uicomponents.DottedDivider
import java.math.BigDecimal

class DuitNowExceedDailyTransactionLimitBottomSheet : AlertBottomSheetDialogFragment() {

    /**
     * Backed by the argument delegate, so the value must be assigned (see newInstance)
     * before it is first read.
     */
    private var dailyLimit: BigDecimal by argument()
    /**
     * Same rule as dailyLimit: it must be assigned before onCreateView reads it, which newInstance
     * does.
     */
    private var currentUsage: BigDecimal by argument()

    companion object {
        // The only shown path that assigns both amounts; building the fragment with its bare
        // constructor leaves them unassigned, breaking the rule noted on dailyLimit.
        fun newInstance(
            dailyLimit: BigDecimal,
            currentUsage: BigDecimal,
        ) = DuitNowExceedDailyTransactionLimitBottomSheet().apply {
            this.dailyLimit = dailyLimit
            this.currentUsage = currentUsage
        }
    }

    @Composable
    private fun DuitNowExceedDailyTransactionLimitCompose(
        dailyLimit: BigDecimal,
        currentUsage: BigDecimal,
    ) {
        // Plain BigDecimal subtraction with no clamping or rounding. For example, a limit of
        // 5000.00 and usage of 4200.00 gives 800.00 in the description, and usage above the limit
        // gives a negative value.
        val amountLeftToTransfer = dailyLimit.subtract(currentUsage)
        // isDarkTheme comes from the base fragment; when it is null, the system dark-mode setting
        // decides. isDestructive is always true for this alert.
        SetelTheme(darkTheme = isDarkTheme ?: isSystemInDarkTheme(), isDestructive = true) {
            // Dismissing is this button's only action, matching onHeaderClick below, so either
            // control simply closes the sheet.
            val closeButton = DialogButton(
                text = stringResource(R.string.duitnow_fund_transfer_exceed_limit_modal_cta),
                type = positiveButtonType,
                onClick = {
                    dismiss()
                }
            )
            // PRIMARY_ONLY shows just closeButton, and the trailing lambda supplies the body drawn
            // inside the sheet.
            BottomSheet(
                iconRes = R.drawable.ic_info,
                title = stringResource(R.string.duitnow_fund_transfer_exceed_limit_modal_title),
                description = stringResource(
                    R.string.duitnow_fund_transfer_exceed_limit_modal_desc,
                    amountLeftToTransfer.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                ),
                buttonLayout = ButtonLayout.PRIMARY_ONLY,
                primaryButton = closeButton,
                type = HeaderType.CloseButton,
                onHeaderClick = { dismiss() },
            ) {
                DailyLimitAndCurrentUsage(
                    dailyLimit = dailyLimit,
                    currentUsage = currentUsage
                )
            }
        }
    }

    @Composable
    private fun DailyLimitAndCurrentUsage(
        dailyLimit: BigDecimal,
        currentUsage: BigDecimal
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row is a label, a stretching divider and an amount. The divider's weight of 1f
            // takes all the width the two texts leave free, which pushes the amount to the row's
            // end. Bottom alignment lines the thin divider up with the bottom of the texts.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(R.string.duitnow_fund_transfer_exceed_limit_modal_daily_limit),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
                )

                // The divider gets its height from this modifier, and its weight only works
                // because it sits directly inside a Row.
                DottedDivider(
                    Modifier.weight(1f).height(3.dp),
                    Color(0xFFD0D4D9),
                    3f,
                    5f,
                )

                Text(
                    text = dailyLimit.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
                )
            }

            // Same layout as the daily-limit row, but with the usage label and the currentUsage
            // amount.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(R.string.duitnow_fund_transfer_exceed_limit_modal_current_usage),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
                )

                DottedDivider(
                    Modifier.weight(1f).height(3.dp),
                    Color(0xFFD0D4D9),
                    3f,
                    5f,
                )

                Text(
                    text = currentUsage.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than on
            // window detachment, so the UI lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The delegated properties are read here during composition, after newInstance has
                // assigned them; the composable itself receives plain values.
                DuitNowExceedDailyTransactionLimitCompose(dailyLimit, currentUsage)
            }
        }
    }
}
