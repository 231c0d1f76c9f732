package com.alsaria.zap.receipt

import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvobex.core.designsystem.component.StatusBadge
import com.dorvobex.core.designsystem.component.TicketView
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.getTransactionName
import effects.cardShadow
import theme.appColors
import theme.withAppFont
import app.model2.BadgeStatus
import app.model2.FamilyWalletData
import app.model2.StationDetails

// Top-up and refund receipts sit in a rounded card; every other receipt uses the ticket shape.
@Composable
fun ReceiptContainer(
    receipt: SetelReceipt,
    content: @Composable () -> Unit,
) {
    // Only TopUp and BillsReloadsRefund get the rounded card with an 8dp corner; every other
    // receipt type falls through to the ticket shape.
    when (receipt) {
        is SetelReceipt.TopUp, is SetelReceipt.BillsReloadsRefund -> {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .cardShadow()
                        .background(MaterialTheme.appColors.surfaceVariant, RoundedCornerShape(8.dp)),
            ) {
                content()
            }
        }
        else -> {
            TicketView(
                modifier =
                    Modifier
                        .background(MaterialTheme.appColors.surface),
            ) {
                content()
            }
        }
    }
}

@Composable
private fun ReceiptDateText(
    modifier: Modifier = Modifier,
    date: String,
) {
    Text(
        text = date,
        modifier = modifier.wrapContentWidth(),
        style = MaterialTheme.typography.bodySmall.withAppFont(),
        color = MaterialTheme.appColors.onSurface,
    )
}

@Composable
private fun ReceiptDetails(
    receipt: SetelReceipt,
    status: BadgeStatus?,
    familyWallet: FamilyWalletData?,
    stationDetails: StationDetails?,
) {
    ReceiptContainer(receipt = receipt) {
        Column(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp),
        ) {
            // The label comes from a string resource chosen by receipt type, so every type handled
            // below must map to a resource in getTransactionName.
            showLabel(text = stringResource(getTransactionName(receipt)))

            Spacer(modifier = Modifier.height(16.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The amount is drawn only when getTotal returns a value; with no total, the
                // status badge is the first item in the row and still keeps its 14dp start
                // padding.
                receipt.getTotal()?.let {
                    ReceiptField(
                        text = it.formatCurrencyDecimal(PrefixFormat.CurrencySymbol),
                    )
                }

                // status badge
                status?.let {
                    StatusBadge(
                        text = stringResource(it.text),
                        modifier = Modifier.padding(start = 14.dp),
                        color = Color(it.color),
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            val date = receipt.getDate()
            val result =
                when {
                    // Only the three parking receipt types format their date with isParking =
                    // true; every other type uses the default formatting.
                    receipt is SetelReceipt.OnStreetParking ||
                        receipt is SetelReceipt.OffStreetParking ||
                        receipt is SetelReceipt.QRParking ->
                        date?.formatDate(isParking = true)
                    else -> date?.formatDate()
                }
            // A receipt with no date yields a null result, which is shown as an empty header
            // rather than skipped, so the spacing below stays the same.
            ReceiptHeader(text = result.orEmpty())

            // The per-type body is chosen here, separately from the shape choice in
            // ReceiptContainer, so a new receipt type needs a branch in both places.
            when (receipt) {
                is SetelReceipt.Store,
                is SetelReceipt.MixedPriceDeal,
                is SetelReceipt.AutoAssistance,
                is SetelReceipt.OffStreetParking,
                is SetelReceipt.OnStreetParking,
                is SetelReceipt.QRParking,
                is SetelReceipt.OPTOrder,
                is SetelReceipt.PosCdsOrder,
                is SetelReceipt.CheckoutOrder,
                is SetelReceipt.EcomCheckoutOrder,
                is SetelReceipt.PosOrder,
                is SetelReceipt.BillsReloads,
                -> {
                    // The cast relies on every type listed in this branch being a
                    // SetelReceipt.OrderReceipt; adding a type here that is not one throws
                    // ClassCastException at runtime.
                    orderReceipt(receipt as SetelReceipt.OrderReceipt, familyWallet)
                }

                is SetelReceipt.TopUp -> TopUpItem(receipt, stationDetails)

                is SetelReceipt.Toll -> TollItem(receipt)

                is SetelReceipt.BillsReloadsRefund -> billsReloadsRefundReceipt(receipt)
            }
        }
    }
}

// Collects the view model's state into a single UI state and forwards events back to it.
@Composable
fun ReceiptScreen(viewModel: ReceiptViewModel) {
    // Each flow is collected with the lifecycle, so collection pauses while the screen is below
    // STARTED and the last value is still used when it resumes.
    val loadingState = viewModel.loadingState.collectAsStateWithLifecycle().value
    val receipt = viewModel.receipt.collectAsStateWithLifecycle().value
    val items = viewModel.items.collectAsStateWithLifecycle().value
    val badgeStatus = viewModel.badgeStatus.collectAsStateWithLifecycle().value
    val isRefreshing = viewModel.isRefreshing.collectAsStateWithLifecycle().value
    val loyaltyDetails = viewModel.loyaltyDetails.collectAsStateWithLifecycle().value
    val paymentDetails = viewModel.paymentDetails.collectAsStateWithLifecycle().value
    val stationDetails = viewModel.stationDetails.collectAsStateWithLifecycle().value
    val familyWallet = viewModel.familyWallet.collectAsStateWithLifecycle().value
    val isRatingVisible = viewModel.isRatingVisible.collectAsStateWithLifecycle().value
    val actions = viewModel.actions.collectAsStateWithLifecycle().value
    val ratingUiState = viewModel.ratingUiState.collectAsStateWithLifecycle().value

    // The ReceiptUiState arguments are positional, so this order must match the constructor's
    // parameter order; swapping two values of the same type would still compile.
    ReceiptScreen(
        state =
            ReceiptUiState(
                loadingState,
                receipt,
                items,
                badgeStatus,
                loyaltyDetails,
                paymentDetails,
                stationDetails,
                familyWallet,
                ratingUiState,
                isRatingVisible,
                isRefreshing,
                actions,
            ),
        onEvent = viewModel::onEvent,
    )
}
