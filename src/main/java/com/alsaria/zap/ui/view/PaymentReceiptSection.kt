/*
 * Renders a payment receipt card from a PaymentDetails value. The card has a wallet header with an
 * optional icon, an optional eye icon, the balance and an optional wallet name row. When timeline
 * transactions exist, a divider and a transaction list follow the header. PaymentReceiptSection
 * places the header in one ConstraintLayout and passes the transactions to
 * PaymentReceiptTransactionList. That list stacks PaymentReceiptTransaction entries above a
 * divider and a centred footer, and each entry draws a circular bullet with a dashed vertical line
 * beside its text rows.
 */
package com.alsaria.zap.ui.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alsaria.zap.R
import app.model2.PaymentDetails
import theme.appColors
import theme.balance
import theme.emphasized

/**
 * Draws a rounded card whose header rows are placed relative to the title row, and adds the
 * timeline only when the transaction list is non-empty.
 */
@Composable
fun PaymentReceiptSection(
    modifier: Modifier = Modifier,
    paymentDetails: PaymentDetails? = null
) {
    // Returning before any layout means a null value composes nothing, so no empty card or padding
    // is left behind.
    if (paymentDetails == null) {
        return
    }

    // The background with 8dp corners comes before the vertical padding in the modifier chain, so
    // the 16dp gap falls inside the coloured area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.appColors.cardBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                vertical = 16.dp
            )
    ) {
        // Constraint layout of wallet title, icon, balance and timeline.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Build reference for the constraint layout.
            val (
                title,
                icon,
                balanceLabel,
                balance,
                walletNameLabel,
                paymentDate,
                divider,
                transactionList,
            ) = createRefs()

            Text(
                text = stringResource(R.string.txn_screen_label_wallet).uppercase(),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.appColors.textSecondary,
                modifier = Modifier
                    .constrainAs(title) {
                        // The title spans the card width minus 16dp on each side, and its start
                        // and end act as the left and right edges for the rows below it.
                        start.linkTo(parent.start, 16.dp)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end, 16.dp)
                        width = Dimension.fillToConstraints
                    }
            )
            // The wallet icon is composed only when icon holds a drawable resource id; it sits
            // 12dp below the title and aligns with the title's start.
            paymentDetails.icon?.let {
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            width = dimensionResource(R.dimen.wallet_icon_width),
                            height = dimensionResource(R.dimen.wallet_icon_height)
                        ).constrainAs(icon) {
                            start.linkTo(title.start)
                            top.linkTo(title.bottom, 12.dp)
                        }
                )
            }
            // The balance starts after whichever icon ends last.
            val iconsEnd = createEndBarrier(icon, balanceLabel)
            // With isShowMask set, an eye icon sits right after the wallet icon and is centred on
            // it vertically by linking both its top and bottom to the icon.
            if (paymentDetails.isShowMask) {
                Icon(
                    painter = painterResource(R.drawable.ic_icon_eye),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = 8.dp
                        )
                        .constrainAs(balanceLabel) {
                            start.linkTo(icon.end)
                            top.linkTo(icon.top)
                            bottom.linkTo(icon.bottom)
                            height = Dimension.preferredWrapContent
                        },
                    tint = MaterialTheme.appColors.textTertiary
                )
            }
            // A non-null, non-zero label resource wins, since 0 is never a valid Android resource
            // id; otherwise walletBalanceText is used, or an empty string when that is null too.
            // For example, walletBalanceLabelRes = 0 with walletBalanceText = "12.00" shows
            // "12.00".
            val balanceText = paymentDetails.walletBalanceLabelRes?.takeIf { it != 0 }?.let { labelRes ->
                stringResource(labelRes)
            } ?: paymentDetails.walletBalanceText.orEmpty()
            Text(
                text = balanceText,
                style = MaterialTheme.typography.balance.emphasized,
                color = MaterialTheme.appColors.textPrimary,
                modifier = Modifier
                    .padding(
                        start = 8.dp
                    )
                    .constrainAs(balance) {
                        // Starting at the barrier keeps the balance clear of both icons, and
                        // ending at title.end with fillToConstraints gives it the remaining width.
                        // Linking to the icon's top and bottom centres the balance on the icon
                        // row.
                        start.linkTo(iconsEnd)
                        top.linkTo(icon.top)
                        bottom.linkTo(icon.bottom)
                        end.linkTo(title.end)
                        width = Dimension.fillToConstraints
                    }
            )
            // The wallet name row appears only when walletNameString is non-null; its label text
            // comes from walletNameRes and is empty when that resource is null.
            paymentDetails.walletNameString?.let { walletNameString ->
                Text(
                    text = paymentDetails.walletNameRes?.let { stringResource(it) }.orEmpty(),
                    style = MaterialTheme.typography.bodySmall.emphasized,
                    color = MaterialTheme.appColors.textTertiary,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .constrainAs(walletNameLabel) {
                            start.linkTo(title.start)
                            top.linkTo(balance.bottom)
                        }
                )
                // The value fills the space between the label's end and the title's end and is
                // right-aligned, so a long name stays inside the card's 16dp inset.
                Text(
                    text = walletNameString,
                    style = MaterialTheme.typography.bodySmall.emphasized,
                    color = MaterialTheme.appColors.textEmphasis,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .constrainAs(paymentDate) {
                            end.linkTo(title.end)
                            top.linkTo(walletNameLabel.top)
                            start.linkTo(walletNameLabel.end)
                            width = Dimension.fillToConstraints
                        },
                    textAlign = TextAlign.End
                )
            }

            // The divider and the transaction list only appear when there is at least one timeline
            // transaction. The divider is anchored below the wallet name value, or below the
            // balance when there is no wallet name.
            if (paymentDetails.timelineTransactions.isNotEmpty()) {
                // The divider's top uses the same walletNameString check as the row above, so it
                // links to paymentDate only when that row was composed and to balance otherwise.
                Divider(
                    color = MaterialTheme.appColors.divider,
                    modifier = Modifier.constrainAs(divider) {
                        top.linkTo(
                            if (paymentDetails.walletNameString != null) paymentDate.bottom else balance.bottom
                        )
                    }
                )
                // The 20dp top padding comes after constrainAs, so the list content starts 20dp
                // below the divider.
                PaymentReceiptTransactionList(
                    modifier = Modifier
                        .constrainAs(transactionList) {
                            top.linkTo(divider.bottom)
                        }
                        .padding(top = 20.dp),
                    paymentTimelineTransaction = paymentDetails.timelineTransactions
                )
            }
        }
    }
}

/**
 * A composable that presents a single transaction
 * with a bullet and a dashed timeline line.
 */
@Composable
private fun PaymentReceiptTransaction() {
    // The 16dp start padding indents the bullet and the text column from the list's left edge.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
    ) {
        val (
            bullet,
            line,
            label,
            date,
            topup,
            wallet,
            amount,
            secondWallet,
            secondAmount,
            detail,
        ) = createRefs()

        // RoundedCornerShape(50) rounds each corner by 50 percent, which turns the 10dp by 10dp
        // box into a circle; it sits 5dp below the entry's top.
        Box(
            modifier = Modifier
                .size(10.dp, 10.dp)
                .background(
                    color = MaterialTheme.appColors.timelineLine,
                    shape = RoundedCornerShape(50)
                )
                .constrainAs(bullet) {
                    top.linkTo(parent.top, 5.dp)
                    start.linkTo(parent.start)
                }
        )
        // The theme colour is read here, outside the Canvas draw lambda, because MaterialTheme
        // lookups need a composable scope and the draw block is not one.
        val lineColor = MaterialTheme.appColors.timelineLine
        // Linking the canvas from parent start to bullet end makes it exactly as wide as the
        // bullet, 10dp, so half its width, 5dp, puts the line under the bullet's centre.
        // fillToConstraints stretches it from the bullet's bottom to the entry's bottom.
        Canvas(
            modifier = Modifier
                .fillMaxHeight()
                .constrainAs(line) {
                    top.linkTo(bullet.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(bullet.end)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                }
        ) {
            // Dashed vertical line through the horizontal middle.
            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(2f, 3f), 0f)
            // Each dash is 2px drawn then 3px skipped, with no phase offset. The 1.3 stroke width
            // is in pixels, not dp, so it does not scale with screen density.
            drawLine(
                color = lineColor,
                start = Offset(size.width / 2, 0f),
                end = Offset(size.width / 2, size.height),
                strokeWidth = 1.3f,
                pathEffect = pathEffect
            )
        }
        Text(
            text = stringResource(R.string.payment_receipt_title),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.appColors.textPrimary,
            modifier = Modifier
                .constrainAs(label){
                    // The text column starts 12dp after the bullet, and the rows below align to
                    // this label's start.
                    start.linkTo(bullet.end, 12.dp)
                    top.linkTo(parent.top)
                }
        )
        Text(
            text = "3 Nov 2020, 10:14:02 AM",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textTertiary,
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(date) {
                    start.linkTo(label.start)
                    top.linkTo(label.bottom)
                }
        )
        Text(
            text = "Example Pay",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textSecondary,
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(topup) {
                    start.linkTo(label.start)
                    top.linkTo(date.bottom)
                }
        )
        Text(
            text = stringResource(R.string.payment_screen_star_autopay),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textSecondary,
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(wallet) {
                    // This text shares a row with the preceding text and starts directly after its
                    // end.
                    start.linkTo(topup.end)
                    top.linkTo(topup.top)
                }
        )
        Icon(
            painter = painterResource(id = com.alsaria.zap.R.drawable.ic_icon_eye_slash),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    top = 4.dp
                )
                .constrainAs(amount) {
                    // The icon takes its height from the text beside it by linking top and bottom
                    // with fillToConstraints, so it matches that line's height.
                    start.linkTo(wallet.end)
                    top.linkTo(wallet.top)
                    bottom.linkTo(wallet.bottom)
                    height = Dimension.fillToConstraints
                },
            tint = MaterialTheme.appColors.textSecondary
        )
        // This row starts a new line under the previous row, back at the label's start, and
        // repeats the text-then-icon pairing above it.
        Text(
            text = stringResource(R.string.payment_screen_star_autopay),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textSecondary,
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(secondWallet) {
                    start.linkTo(label.start)
                    top.linkTo(topup.bottom)
                }
        )
        Icon(
            painter = painterResource(id = com.alsaria.zap.R.drawable.ic_icon_eye_slash),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 4.dp,
                    top = 4.dp
                )
                .constrainAs(secondAmount) {
                    start.linkTo(secondWallet.end)
                    top.linkTo(secondWallet.top)
                    bottom.linkTo(secondWallet.bottom)
                    height = Dimension.fillToConstraints
                },
            tint = MaterialTheme.appColors.textSecondary
        )
        // The last text row of the entry; the spacer below is anchored to it.
        Text(
            text = "asd",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textAccent,
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(detail) {
                    start.linkTo(label.start)
                    top.linkTo(secondWallet.bottom)
                }
        )

        // The 20dp spacer between the last row and the parent's bottom gives the entry a bottom
        // gap. Because the dashed line stretches to the parent's bottom, the line runs on through
        // this gap.
        val spacer = createRef()
        Spacer(
            modifier = Modifier.size(20.dp)
                .constrainAs(spacer) {
                    top.linkTo(detail.bottom)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}

/**
 * Container that displays the receipt transactions
 * followed by a footer.
 *
 * @param modifier The [Modifier] associated with this
 * composable.
 * @param paymentTimelineTransaction List of payment timeline transactions.
 */
@Composable
fun PaymentReceiptTransactionList(
    modifier: Modifier = Modifier,
    paymentTimelineTransaction: List<Any>
) {
    // fillMaxSize lets the column take all the space its parent offers.
    Column(
        modifier = modifier
            .fillMaxSize()
    ) {
        // Two entries are stacked one after another, each with its own bullet and dashed line.
        PaymentReceiptTransaction()
        PaymentReceiptTransaction()

        // Display Divider
        Divider(
            color = MaterialTheme.appColors.divider,
        )

        // Footer
        Row(
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // The enclosing row is centred in the column by align(CenterHorizontally), and the
            // text and chevron share the same 4dp top padding so they stay level.
            Text(
                text = stringResource(R.string.receipt_footer_description),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.appColors.textSecondary,
                modifier = Modifier.padding(
                    top = 4.dp
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_icon_chevron_right),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = 5.dp,
                    top = 4.dp
                ),
                tint = MaterialTheme.appColors.textSecondary
            )
        }
    }
}
