package com.alsaria.zap.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.ixsafen.android.sdk.capture.utils.isNotNullOrEmpty
import com.dorvobex.core.designsystem.component.SetelOutlinedButton
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.getDisplayName
import com.alsaria.zap.utils.toHarga

import res.stringResource

import app.theme.SetelTheme
import theme.setelColors
import theme.toTitleStyle

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// region ReceiptScreen
@Composable
fun ReceiptScreen(
    viewState: ReceiptViewState,
    onEvent: (ReceiptEvent) -> Unit,
) {
    // Starts as the inspection mode flag; otherwise becomes true after a short delay
    val isAccessibilityMaxFrameSkipped = remember { mutableStateOf(LocalInspectionMode.current) }
    // Under inspection mode the flag already starts true, so the delay is skipped. Otherwise the
    // flag turns true about 300 ms after first composition, and this runs only once for the
    // screen's life.
    LaunchedEffect(Unit) {
        if (!isAccessibilityMaxFrameSkipped.value) {
            delay(300.milliseconds)
            isAccessibilityMaxFrameSkipped.value = true
        }
    }
    // The swipe state is created with the refreshing value from first composition, and later
    // changes to isRefreshing come from the view state through remember.
    val swipeState = rememberSwipeRefreshState(isRefreshing = viewState.isRefreshing)
    // Toll receipts hide the header action button; every other receipt type shows it.
    val showActionButton = viewState.receipt !is SetelReceipt.Toll
    val isTransactionRefunded = remember { mutableStateOf(false) }

    // The refunded flag only ever goes from false to true. If the view state later reports the
    // transaction as not refunded, the screen keeps showing it as refunded, because the flag is
    // remembered and never cleared here.
    LaunchedEffect(viewState.reloadInfoState.isTransactionRefunded) {
        if (viewState.reloadInfoState.isTransactionRefunded) {
            isTransactionRefunded.value = true
        }
    }

    SetelTheme(isSystemInDarkTheme()) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(
                    color = MaterialTheme.setelColors.backgroundColor,
                ),
        ) {
            ReceiptActionButton(
                cardDisplayName = getDisplayName(
                    receipt = viewState.receipt,
                    context = LocalContext.current,
                ),
                onBackClick = {
                    onEvent(ReceiptEvent.BackClick)
                },
                onCloseClick = {
                    onEvent(ReceiptEvent.CloseClick)
                },
                showActionButton = showActionButton,
            )
            HorizontalDivider(
                color = MaterialTheme.setelColors.lineColor,
            )
            // Pull-to-refresh only works for a store receipt that asks for refresh and has
            // finished loading; any other receipt type, or a receipt still loading or failed,
            // leaves the gesture off. A refresh sends DismissClick rather than a separate refresh
            // event.
            SwipeRefresh(
                modifier = Modifier.weight(
                    weight = 1f,
                ),
                state = swipeState,
                onRefresh = { onEvent(ReceiptEvent.DismissClick) },
                swipeEnabled = viewState.receipt is SetelReceipt.Store &&
                    viewState.receipt.showRefresh &&
                    viewState.loadingState is ReceiptLoadingState.Loaded,
                indicator = { state, trigger ->
                    SwipeRefreshIndicator(state, trigger)
                },
            ) {
                // The SwipeRefresh content lambda's receiver is passed as the column scope, so the
                // body uses the scope provided by SwipeRefresh's content rather than the outer
                // Column.
                ReceiptColumnContent(
                    onEvent = onEvent,
                    viewState = viewState,
                    columnScope = this,
                    isAccessibilityMaxFrameSkipped = isAccessibilityMaxFrameSkipped,
                    isTransactionRefunded = isTransactionRefunded,
                ).composeReceiptBody()
            }
        }
    }
}
// endregion ReceiptScreen

@Composable
private fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Every action button gets a 16 dp top gap and the full width, added after any modifier the
    // caller passes in.
    SetelOutlinedButton(
        text = text,
        onClick = onClick,
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        enabled = enabled,
    )
}

@Composable
private fun BillsReloadsRefundDetails(
    refundDetails: SetelReceipt.BillsReloadsRefund,
) {
    Column {
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(
            color = MaterialTheme.setelColors.lineColor,
        )
        // The total row appears only when the amount is present and formats to a non-null value;
        // otherwise the section is left out instead of showing an empty amount.
        refundDetails.totalAmount?.toHarga(PrefixFormat.WithoutSpace)?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.receipt_total),
                rows = listOf(
                    stringResource(R.string.receipt_amount_to_bill, it),
                ),
            )
        }
        // An empty payment method string is dropped, so the payment row shows only when there is
        // text to display.
        refundDetails.paymentMethod?.takeIf { it.isNotNullOrEmpty() }?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.receipt_payment_section_title),
                rows = listOf(it),
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * With the default empty title, the bar still takes up its padded height and surface background.
 */
@Composable
private fun ReceiptTitle(
    title: String = "",
) {
    val titleTextColor = MaterialTheme.setelColors.primaryText
    val style = MaterialTheme.typography.c().toTitleStyle()
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.setelColors.surfaceColor,
            )
            .padding(
                horizontal = 20.dp,
                vertical = 12.dp,
            ),
        color = titleTextColor,
        textAlign = TextAlign.Center,
        style = style,
    )
}
