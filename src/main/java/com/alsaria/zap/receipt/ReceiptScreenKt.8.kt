package com.alsaria.zap.receipt

import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.getOrderTitleResId
import app.model2.FamilyWalletData
import app.model2.StationDetails
import app.theme.SetelTheme
import theme.setelColors
import java.math.BigDecimal

/**
 * Renders the body of an order receipt; the order of sections matters because early returns in the
 * first when stop everything after them.
 */
@Composable
private fun OrderDetails(
    receipt: SetelReceipt.OrderReceipt,
    familyWalletData: FamilyWalletData? = null,
) {
    Spacer(modifier = Modifier.height(16.dp))

    // Show shared withs
    SetelShareDetails(familyWalletData)

    ProductListHeader(receipt)

    Spacer(modifier = Modifier.height(20.dp))

    ReceiptProductList(receipt)

    when (receipt) {
        is SetelReceipt.EcomCheckoutOrder -> {
            // A null total, subtotal or tax returns from the whole composable, so nothing below
            // this point (total amount, reference rows, location, parking info, bottom spacer) is
            // drawn for this receipt.
            val total = receipt.total ?: return
            val subTotal = receipt.subTotal ?: return
            val tax = receipt.tax ?: return

            // The breakdown is shown only when at least one part is positive; each part passed as
            // null is hidden, so a subtotal of 10.00 with tax 0 shows the subtotal row and no tax
            // row.
            if (subTotal > BigDecimal.ZERO || tax > BigDecimal.ZERO) {
                SubTotalDetails(
                    total = total,
                    subTotal = subTotal.takeIf {
                        it > BigDecimal.ZERO
                    },
                    tax = tax.takeIf { it > BigDecimal.ZERO },
                    discount = null,
                )
            }
        }
        is SetelReceipt.PosOrder -> {
            // Same early return as the e-commerce branch: a missing total, tax or discount skips
            // every remaining section, not just the subtotal block.
            val total = receipt.total ?: return
            val tax = receipt.tax ?: return
            val discount = receipt.discount ?: return

            if (discount > BigDecimal.ZERO || tax > BigDecimal.ZERO) {
                SubTotalDetails(
                    total = total,
                    subTotal = null,
                    tax = tax.takeIf {
                        it > BigDecimal.ZERO
                    },
                    discount = discount.takeIf {
                        it > BigDecimal.ZERO
                    },
                )
            }
        }
        else -> Unit
    }

    receipt.getTotalAmount()?.let {
        totalAmountView(it.formatCurrencyDecimal(withSpace = false))
    }

    if (receipt is SetelReceipt.OnStreetParking) {
        CommonTransactionDetailsRow(
            modifier = Modifier.padding(top = 16.dp),
            label = stringResource(R.string.vehicle_number),
            values = listOf(receipt.vehicleNumber),
        )

        Spacer(modifier = Modifier.height(4.dp))
    }

    when (receipt) {
        is SetelReceipt.CheckoutOrder, is SetelReceipt.EcomCheckoutOrder -> {
            // Checkout orders carry the value in reference and e-commerce orders in
            // referenceNumber; if neither is present the row still renders with an empty value.
            with(
                (receipt as? SetelReceipt.CheckoutOrder)?.reference
                    ?: (receipt as? SetelReceipt.EcomCheckoutOrder)?.referenceNumber
                    ?: "",
            ) {
                CommonTransactionDetailsRow(
                    modifier = Modifier.padding(top = 16.dp),
                    label = stringResource(R.string.receipt_reference_id),
                    values = listOf(this),
                )
            }

            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                label = stringResource(R.string.receipt_order_id),
                values = listOf(receipt.orderId),
            )
        }
        is SetelReceipt.PosOrder -> {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                label = stringResource(R.string.setel_receipt_sub_header1),
                values = listOf(receipt.staffName),
            )

            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 8.dp),
                label = stringResource(receipt.getOrderTitleResId()),
                values = listOf(receipt.orderNumber),
            )
        }
        is SetelReceipt.BillsReloads -> {
            // For bills and reloads the reference id row shows bills and the order id row shows
            // reference.
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                label = stringResource(R.string.receipt_reference_id),
                values = listOf(receipt.bills),
            )
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                label = stringResource(R.string.receipt_order_id),
                values = listOf(receipt.reference),
            )
        }
        else -> {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 12.dp),
                label = stringResource(receipt.getOrderTitleResId()),
                values = listOf(receipt.orderNumber),
            )
        }
    }

    // Location is skipped only for on-street parking monthly passes; every other receipt shows it
    // when present.
    if (receipt !is SetelReceipt.OnStreetParking || !receipt.isMonthlyPass) {
        receipt.location?.let {
            Spacer(modifier = Modifier.height(16.dp))

            LocationDetails(location = it)
        }
    }

    if (receipt is SetelReceipt.OnStreetParking) {
        Spacer(modifier = Modifier.height(16.dp))

        HorizontalDivider(color = MaterialTheme.setelColors.outlineVariant)

        // A missing legislation yields an empty subtitle and a single empty detail line rather
        // than hiding the council section.
        receipt.council?.let { council ->
            onStreetParkingCollapsibleInfo(
                title = stringResource(R.string.council),
                logoUrl = council.logoUrl,
                subtitle = council.legislation?.name ?: "",
                details = listOf(council.legislation?.detail ?: ""),
            )
        }

        HorizontalDivider(color = MaterialTheme.setelColors.outlineVariant)

        // Missing phone or email still produce their labelled lines, formatted with an empty
        // value.
        receipt.parkingVendor?.let { vendor ->
            onStreetParkingCollapsibleInfo(
                title = stringResource(R.string.vendor_operator),
                logoUrl = vendor.logoUrl,
                subtitle = vendor.name?.capitalizeWords(),
                details = listOf(
                    stringResource(R.string.contact_number_receipt, vendor.phoneNumber ?: ""),
                    stringResource(R.string.email_receipt, vendor.email ?: ""),
                ),
            )
        }

        // Parking receipts end with a smaller gap because the collapsible sections above already
        // add their own spacing.
        Spacer(modifier = Modifier.height(4.dp))
    } else {
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Renders a top-up receipt body followed by station info.
 */
@Composable
private fun TopUpDetails(quickPayReceipt: SetelReceipt.TopUp, station: StationDetails? = null) {
    SetelTheme {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.setelColors.outlineVariant)

            var modifier = Modifier
                .padding(top = 12.dp)
            modifier = modifier.fillMaxWidth()
            ConstraintLayout(
                content = {
                    ReceiptDetailsContent(quickPayReceipt)
                },
                modifier = modifier,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Station info uses the receipt's station name as a fallback when the station has
            // none; if station is null, null is passed on.
            ReceiptInfo(station?.copy(name = station.name ?: quickPayReceipt.stationName))
        }
    }
}
