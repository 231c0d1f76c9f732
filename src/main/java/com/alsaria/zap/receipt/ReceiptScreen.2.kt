package com.alsaria.zap.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.m
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.b
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alsaria.zap.data.entity.SetelReceipt
import app.model2.StationDetails
import resources.stringResource
import theme.appColors
import theme.noteText

/**
 * Test tags used to find parts of the receipt screen in UI tests; changing a value breaks tests
 * that look it up.
 */
internal const val TEST_TAG_RECEIPT_SCREEN_TOTAL_AMOUNT = "TEST_TAG_RECEIPT_SCREEN_TOTAL_AMOUNT"

internal const val TEST_TAG_RECEIPT_SCREEN_TRANSACTION_INFO = "TEST_TAG_RECEIPT_SCREEN_TRANSACTION_INFO"

internal const val TEST_TAG_RECEIPT_SCREEN_TRANSACTION_PRODUCT_INFO = "TEST_TAG_RECEIPT_SCREEN_TRANSACTION_PRODUCT_INFO"

internal const val TEST_TAG_RECEIPT_SCREEN_TRANSACTION_TOLL_INFO = "TEST_TAG_RECEIPT_SCREEN_TRANSACTION_TOLL_INFO"

internal const val TEST_TAG_RECEIPT_SCREEN_TRANSACTION_TOP_UP_INFO = "TEST_TAG_RECEIPT_SCREEN_TRANSACTION_TOP_UP_INFO"

/**
 * Kept as top-level values so every receipt field shares the same spacing.
 */
private val ReceiptTextFieldModifier =
    Modifier.padding(bottom = 4.dp)

private val ReceiptLabelMargin =
    Modifier.padding(top = 16.dp)

@Composable
private fun ReceiptField(
    text: String,
    modifier: Modifier = Modifier,
) {
    NoteTextBlue(
        text = text,
        modifier = ReceiptTextFieldModifier.then(modifier),
    )
}

@Composable
private fun ReceiptProductList(
    receipt: SetelReceipt,
    modifier: Modifier = Modifier,
) {
    Column(modifier.padding(bottom = 8.dp)) {
        ProductListHeader(receipt)
        // Only toll and top-up receipts add rows under the header; tour tickets, products and
        // parking receipts show the header alone.
        when (receipt) {
            is SetelReceipt.Toll -> TollItem(receipt)

            is SetelReceipt.TopUp -> ReceiptField(
                stringResource(app.strings.R.string.receipt_top_up_transactions)
            )

            is SetelReceipt.TourTicket -> {
                // no-op
            }

            is SetelReceipt.Product,
            is SetelReceipt.OnStreetParking,
            is SetelReceipt.OffStreetParking,
            is SetelReceipt.QRParking -> Unit
        }
    }
}

@Composable
private fun ProductListHeader(receipt: SetelReceipt) {
    Column {
        // Divider lines above and below frame the header row.
        b(
            color = MaterialTheme.appColors.greyDark,
        )

        ConstraintLayout(
            modifier = Modifier.h(),
        ) {
            // The two guidelines leave a gap between 65% and 70% of the width, so the left header
            // text ends before the right one starts and the two never overlap.
            val topGuideline = f(0.65f)
            val bottomGuideline = f(0.7f)
            // Parking receipts use the pay-bill label for the left header; every other receipt
            // type, including tolls and products, uses the top-up amount label.
            val topItemText = when (receipt) {
                is SetelReceipt.OnStreetParking,
                is SetelReceipt.OffStreetParking,
                is SetelReceipt.QRParking -> stringResource(app.strings.R.string.all_paybill).uppercase()

                else -> stringResource(app.strings.R.string.receipt_top_up_amount).uppercase()
            }
            val topItem = createRef()
            Text(
                text = topItemText,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .constrainAs(topItem) {
                        // fillToConstraints makes each header text take exactly the space between
                        // its links, so long translated labels wrap instead of spilling over the
                        // other column.
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start, margin = 8.dp)
                        end.linkTo(topGuideline)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                color = MaterialTheme.appColors.blue,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.k(),
            )

            val bottomItem = createRef()
            Text(
                text = stringResource(app.strings.R.string.receipt_detail).uppercase(),
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .constrainAs(bottomItem) {
                        width = Dimension.fillToConstraints
                        start.linkTo(bottomGuideline)
                        end.linkTo(parent.end, margin = 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                color = MaterialTheme.appColors.blue,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.k(),
            )
        }
        b(
            color = MaterialTheme.appColors.greyDark,
        )
    }
}

@Composable
private fun TollItem(toll: SetelReceipt.Toll) {
    Column(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ReceiptField(
            text = stringResource(app.strings.R.string.receipt_toll_transactions),
        )

        // Each toll transaction becomes its own block of seven lines; with no transactions only
        // the section title shows.
        toll.toll.transactions.forEach {
            ProductSubItemList(
                subItemList = listOf(
                    it.entryPlazaName(),
                    it.exitPlazaName(),
                    "(${it.tollTripIdNumber})",
                    "${stringResource(app.strings.R.string.receipt_entry)}: ${it.entryDate}",
                    "${stringResource(app.strings.R.string.receipt_exit)}: ${it.exitDate}",
                    "${stringResource(app.strings.R.string.receipt_tolls)}: ${it.vehicleClass}",
                    "${stringResource(app.strings.R.string.receipt_amount)}: ${it.amount.value}",
                ),
            )
        }
    }
}

@Composable
private fun TopUpItem(
    topUp: SetelReceipt.TopUp,
    stationDetails: StationDetails? = null,
) {
    Column(Modifier.padding(vertical = 4.dp)) {
        ReceiptField(text = stringResource(app.strings.R.string.receipt_top_up_transactions))
        // One block is added per product; an empty product list leaves only the section title.
        topUp.product.product.forEach {
            ProductSubItemList(
                modifier = ReceiptLabelMargin,
                subItemList = listOf(
                    it.productLabel(),
                    "${stringResource(app.strings.R.string.receipt_top_up_price)}: ${it.amount.value}/kWh",
                    "${stringResource(app.strings.R.string.receipt_top_up_quantity)}: ${it.quantity} kWh",
                    "${stringResource(app.strings.R.string.receipt_top_up_reward_points)}: ${it.setelRewardsPointsEarned} pts",
                    "${stringResource(app.strings.R.string.all_bundle)}: ${stationDetails?.peakRates}",
                    "${stringResource(app.strings.R.string.all_membership)}: ${stationDetails?.offPeakRates}",
                ),
            )
        }
    }
}

@Composable
fun ProductSubItem(text: String) {
    Text(
        text = text,
        modifier = Modifier.m(16.dp),
        color = MaterialTheme.appColors.blue,
        style = MaterialTheme.typography.noteText,
    )
}

@Composable
fun ProductSubItemList(
    modifier: Modifier = Modifier,
    subItemList: List<String>,
) {
    Column(
        modifier = modifier
            .f()
            .m(top = 4.dp),
    ) {
        // A spacer goes before every entry, including the first, so each block begins 8.dp below
        // the margin above it.
        subItemList.forEach {
            Spacer(modifier = Modifier.i(8.dp))
            ProductSubItem(text = it)
        }
    }
}

@Composable
private fun ReceiptCard(
    verifyEmail: ReceiptState.VerifyEmail?,
    onEvent: (ReceiptState) -> Unit
) {
    // With no verification state nothing is drawn, neither the confirmation box nor the banner.
    if (verifyEmail == null) {
        return
    }

    // A verified address gets the green confirmation box every time; only the unverified banner
    // depends on whether it was seen before.
    if (verifyEmail.isEmailVerified) {
        val infoBoxMessage =  stringResource(app.strings.R.string.receipt_send_to_email)
        Box(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.green)
                .padding(16.dp)
        ) {
            SetelInfoBox(
                title = stringResource(app.strings.R.string.receipt_verify_email_title),
                message = infoBoxMessage,
            )
        }
    } else {
        verifyEmailNotificationBanner(verifyEmail, onEvent)
    }
}

@Composable
private fun verifyEmailNotificationBanner(
    verifyEmail: ReceiptState.VerifyEmail,
    onEvent: (ReceiptState) -> Unit,
) {
    // Captures the flag once; later recompositions with a new verifyEmail do not update it, which
    // keeps the banner from vanishing as soon as the flag flips to seen.
    val hasSeenVerifyEmailInitially = remember { verifyEmail.hasSeenVerifyEmailInitially }
    // Keyed on the value captured at first composition, so the banner stays hidden or shown for
    // the life of this screen even if verifyEmail changes later; rememberSaveable also keeps the
    // choice across configuration changes.
    val show = rememberSaveable(hasSeenVerifyEmailInitially) { !hasSeenVerifyEmailInitially }
    SlidingVisibility(visible = show) {
        val infoBoxMessage = stringResource(app.strings.R.string.receipt_verify_email_message)
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.surfaceGreyLighter)
                .padding(16.dp)
        ) {
            Column(Modifier.weight(1f)) {
                SetelInfoBox(
                    title = stringResource(app.strings.R.string.receipt_verify_email_title),
                    message = infoBoxMessage,
                )
            }
            Spacer(Modifier.width(16.dp))
            Icon(
                painter = painterResource(app.assets.R.drawable.img_signup_bg),
                contentDescription = null
            )
        }
    }
}
