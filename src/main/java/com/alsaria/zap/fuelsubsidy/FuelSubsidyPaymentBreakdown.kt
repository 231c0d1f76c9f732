/*
 * Renders a fuel subsidy payment breakdown in Compose: an unsubsidised pump line, a subsidised
 * pump line, a divider, and a total row showing the amount the user paid and the wallet used.
 * FuelSubsidyPaymentBreakdownWithBoarder wraps the breakdown in AppTheme inside a rounded,
 * outlined frame, and draws nothing when its data is null. Both pump lines go through
 * PaymentBreakdownItem, which receives strings that are already formatted. The subsidised volume
 * and amount are shown as zero unless the order is subsidised and the subsidy has not run out.
 */
package com.alsaria.zap.fuelsubsidy

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.alsaria.zap.R
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.utils.CurrencySign
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.scaleToPlainString

import theme.AppTheme
import theme.appColors
import app.theme.scaleFontSize

import java.math.BigDecimal
import app.theme.note

/**
 * Every value comes from data, and each amount is formatted here before it is displayed, so the
 * composable holds no state of its own.
 */
@Composable
fun FuelSubsidyPaymentBreakdown(
    modifier: Modifier = Modifier,
    data: FuelSubsidyPaymentBreakdownData,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Both values are gated the same way. For example, isSubsidisedOrder true with
        // isRunOutOfSubsidy true gives zero for both, so the subsidised line reads zero volume and
        // zero amount.
        val subsidizedAmount =
            if (data.isSubsidisedOrder && data.isRunOutOfSubsidy.not()) {
                data.governmentSubsidisedAmount
            } else {
                BigDecimal.ZERO
            }
        val subsidizedVolume =
            if (data.isSubsidisedOrder && data.isRunOutOfSubsidy.not()) {
                data.subsidisedVolume
            } else {
                BigDecimal.ZERO
            }
        // This line always shows the full pump volume and total at the non-subsidised price,
        // whatever the subsidy state. The volume goes through scaleToPlainString(3).
        PaymentBreakdownItem(
            title = stringResource(R.string.pay_with_subsidy_payment_breakdown_pump_item_unsubsidised_title),
            volume = data.totalFuelVolume.scaleToPlainString(3),
            unitPrice = data.nonSubsidisedPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
            amount = data.totalFuelAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
        )
        // The volume and amount here are the gated values from above, but the unit price is always
        // the government subsidised price. Unlike the other amounts, the amount uses
        // PrefixFormat.NoSpace with CurrencySign.SHOW_NEGATIVE.
        PaymentBreakdownItem(
            title = stringResource(R.string.pay_with_subsidy_payment_breakdown_pump_item_subsidised_title),
            volume = subsidizedVolume.scaleToPlainString(3),
            unitPrice = data.governmentSubsidisedPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
            amount = subsidizedAmount.formatCurrencyDecimal(PrefixFormat.NoSpace, sign = CurrencySign.SHOW_NEGATIVE),
        )
        HorizontalDivider(color = MaterialTheme.appColors.table)
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(R.string.pay_with_subsidy_payment_breakdown_total_amount_payable),
                style = MaterialTheme.typography.bodyMedium.scaleFontSize().copy(fontWeight = FontWeight.W500),
                color = MaterialTheme.appColors.primary,
            )
            // End alignment keeps the paid amount and the wallet row flush right under each other.
            Column(
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = data.userPaidAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    style = MaterialTheme.typography.bodyMedium.scaleFontSize().copy(fontWeight = FontWeight.W500),
                    color = MaterialTheme.appColors.primary,
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon comes from walletType.receiptIcon and is pinned to the top of the
                    // row instead of being centred.
                    Image(
                        painter = painterResource(data.walletType.receiptIcon),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .height(20.dp)
                                .width(32.dp)
                                .align(Alignment.Top),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Both conditions must hold. The null check also smart-casts
                    // cardLastFourDigits to a non-null String for the Text below. A card wallet
                    // with no digits falls to the else branch and shows the wallet's display name.
                    // The Mastercard drawable is shown for every card wallet that has digits.
                    if (WalletType.isCard(data.walletType) && data.cardLastFourDigits != null) {
                        Row {
                            Image(
                                painter = painterResource(id = R.drawable.ic_mastercard),
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .padding(end = 8.dp)
                                        .align(Alignment.CenterVertically),
                            )
                            Text(
                                text = data.cardLastFourDigits,
                                style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
                                color = MaterialTheme.appColors.title,
                            )
                        }
                    } else {
                        Text(
                            text = stringResource(data.walletType.displayName),
                            style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
                            color = MaterialTheme.appColors.title,
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun FuelSubsidyPaymentBreakdownWithBoarder(
    data: FuelSubsidyPaymentBreakdownData?,
) {
    // The let block always yields a non-null Unit, so the elvis return runs only when data is
    // null, and then nothing is emitted.
    data?.let {
        AppTheme {
            // The modifier order matters: clip runs first, then the border is drawn on the clipped
            // area, and the 16dp padding sits inside the border.
            FuelSubsidyPaymentBreakdown(
                modifier =
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .border(1.dp, MaterialTheme.appColors.outline)
                        .padding(16.dp),
                data = data,
            )
        }
    } ?: return
}

/**
 * Shared by both pump lines. The title and a volume/unit-price note sit on the left, and the
 * amount sits on the right, spread apart by SpaceBetween.
 */
@Composable
fun PaymentBreakdownItem(
    title: String,
    volume: String,
    unitPrice: String,
    amount: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
                color = MaterialTheme.appColors.title,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The note text is built from a string resource, with volume and unitPrice passed as
            // format arguments in that order.
            Text(
                text = stringResource(R.string.pay_with_subsidy_payment_breakdown_pump_item_unit_price, volume, unitPrice),
                style = MaterialTheme.typography.note().scaleFontSize(),
                color = MaterialTheme.appColors.note,
            )
        }
        Text(
            text = amount,
            style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
            color = MaterialTheme.appColors.title,
        )
    }
}
