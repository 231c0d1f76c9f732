package com.alsaria.zap.receipt

import com.alsaria.zap.utils.formatStrippedPlainString
import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixsafen.android.sdk.capture.utils.isNotNullOrEmpty
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.parking.onstreet.paymentsuccess.DurationFormatter
import com.alsaria.zap.utils.DateUtils
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import java.math.BigDecimal
import model.Product
import theme.getSetelColorScheme

// Lists the line items of a receipt; nothing is shown when the receipt has no items.
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
private fun ReceiptProductList(receipt: SetelReceipt) {
    val context = LocalContext.current
    val currencyPrefix = PrefixFormat.WithoutSpace

    val products = when (receipt) {
        is SetelReceipt.Store -> {
            // A null product list yields no items, which ends at the early return below.
            receipt.products?.map { product ->
                Product(
                    title = product.name,
                    description = context.getString(
                        R.string.receipt_product_description_format,
                        product.quantity.formatStrippedPlainString(),
                        product.unitPrice.formatCurrencyDecimal(currencyPrefix),
                    ),
                    price = product.amount.formatCurrencyDecimal(currencyPrefix),
                    subItems = product.subItems?.map { subItem ->
                        context.getString(
                            R.string.receipt_products_sub_item_quantity_name_format,
                            subItem.quantity.formatStrippedPlainString(),
                            subItem.name,
                        )
                    },
                )
            } ?: emptyList()
        }
        is SetelReceipt.MixedPriceDeal -> {
            listOf(
                Product(
                    title = receipt.title,
                    description = receipt.description,
                    price = receipt.totalAmount.formatCurrencyDecimal(currencyPrefix),
                ),
            )
        }
        is SetelReceipt.AutoAssistance -> {
            listOf(
                Product(
                    title = receipt.serviceName,
                    description = buildString {
                        // The product name gets its own line only when non-empty, so the plate
                        // number is never preceded by a blank line.
                        if (receipt.productName.isNotEmpty()) {
                            append(receipt.productName)
                            append("\n")
                        }
                        append(receipt.vehiclePlateNumber)
                    },
                    price = receipt.totalAmount?.let {
                        it.formatCurrencyDecimal(currencyPrefix)
                    }.orEmpty(),
                ),
            )
        }
        is SetelReceipt.OffStreetParking -> {
            val productTitle = receipt.duration?.let { DurationFormatter.formatDuration(it, context.resources) }.orEmpty()
            // Monthly stays span days, so the date is included in the pattern; otherwise only the
            // time of day is shown, e.g. "2:05:09 PM".
            val pattern = if (receipt.isMonthly) "d MMM yyyy, h:mm:ss a" else "h:mm:ss a"
            val startDate = DateUtils.formatDate(receipt.checkInAt, pattern)
            val endDate = DateUtils.formatDate(receipt.transactionDate, pattern)
            val description = if (receipt.isMonthly) {
                stringResource(R.string.receipt_parking_duration_monthly, startDate, endDate)
            } else {
                stringResource(R.string.receipt_parking_duration, startDate, endDate)
            }
            listOf(
                Product(
                    title = productTitle,
                    description = description,
                    price = receipt.totalAmount?.let {
                        it.formatCurrencyDecimal(currencyPrefix)
                    }.orEmpty(),
                ),
            )
        }
        is SetelReceipt.OnStreetParking -> {
            // A monthly pass takes its title from the day range rather than a duration; either
            // missing end gives an empty string in its place, not a failure.
            val productTitle = if (receipt.isMonthlyPass) {
                val startDate = receipt.startAt?.let { DateUtils.formatDate(it, "dd MMM yyyy") }.orEmpty()
                val endDate = receipt.endAt?.let { DateUtils.formatDate(it, "dd MMM yyyy") }.orEmpty()
                stringResource(R.string.receipt_monthly_duration, startDate, endDate)
            } else {
                receipt.formattedDuration?.let { DurationFormatter.formatDisplayedDuration(it, context.resources) }
                    .orEmpty()
            }
            // These times are formatted even for monthly passes, where the description below does
            // not use them.
            val startTime = DateUtils.formatDate(receipt.startAt, "h:mm:ss a")
            val endTime = DateUtils.formatDate(receipt.endAt, "h:mm:ss a")
            val description = if (receipt.isMonthlyPass) {
                // The zone-and-council wording is used only when a parking zone exists; without
                // one, only the council name is shown.
                receipt.parkingZone?.let {
                    stringResource(
                        R.string.receipt_zone_name_council_name,
                        receipt.council?.name?.capitalizeWords().orEmpty(),
                        it.zoneName?.capitalizeWords().orEmpty(),
                    )
                } ?: stringResource(
                    R.string.receipt_council_name_monthly,
                    receipt.council?.name?.capitalizeWords().orEmpty(),
                )
            } else {
                stringResource(R.string.receipt_parking_duration, startTime, endTime)
            }
            listOf(
                Product(
                    title = productTitle,
                    description = description,
                    price = receipt.totalAmount?.let {
                        it.formatCurrencyDecimal(currencyPrefix)
                    }.orEmpty(),
                ),
            )
        }
        is SetelReceipt.QRParking -> {
            // When details are hidden the QR parking receipt contributes no line, so the whole
            // list is skipped by the early return below.
            if (receipt.hideDetails) {
                listOf()
            } else {
                val productTitle = receipt.duration?.let { DurationFormatter.formatDuration(it, context.resources) }.orEmpty()
                // One flag switches both the date pattern and the string resource, so the date
                // part and the wording stay matched.
                val pattern = if (receipt.showDate) "d MMM yyyy, h:mm a" else "h:mm a"
                val stringId = if (receipt.showDate) R.string.receipt_parking_duration_monthly else R.string.receipt_parking_duration
                val startDate = DateUtils.formatDate(receipt.startTime, pattern)
                val endDate = DateUtils.formatDate(receipt.endTime, pattern)
                listOf(
                    Product(
                        title = productTitle,
                        description = stringResource(stringId, startDate, endDate),
                        price = receipt.totalAmount?.let { it.formatCurrencyDecimal(currencyPrefix) }.orEmpty(),
                    ),
                )
            }
        }
        is SetelReceipt.OPTOrder -> {
            receipt.items?.map { item ->
                Product(
                    title = if (receipt.note == null) {
                        item.displayName
                    } else {
                        context.getString(R.string.receipt_product_name_with_remark, item.displayName, receipt.note)
                    },
                    description = context.getString(
                        R.string.receipt_product_fuel_description_format,
                        item.quantity.formatStrippedPlainString(2),
                        item.unitPrice.formatCurrencyDecimal(currencyPrefix),
                    ),
                    price = item.amount.formatCurrencyDecimal(currencyPrefix),
                )
            }.orEmpty()
        }
        is SetelReceipt.PosCdsOrder -> {
            receipt.items?.map { item ->
                Product(
                    title = if (receipt.note == null) {
                        item.displayName
                    } else {
                        context.getString(R.string.receipt_product_name_with_remark, item.displayName, receipt.note)
                    },
                    description = context.getString(
                        R.string.receipt_product_fuel_description_format,
                        item.quantity.formatStrippedPlainString(2),
                        item.unitPrice.formatCurrencyDecimal(currencyPrefix),
                    ),
                    price = item.amount.formatCurrencyDecimal(currencyPrefix),
                )
            }.orEmpty()
        }
        is SetelReceipt.CheckoutOrder -> {
            receipt.items?.map { item ->
                Product(
                    title = item.displayName,
                    description = "",
                    price = (item.totalDiscountedPrice ?: item.totalPrice).formatCurrencyDecimal(currencyPrefix,
                    ),
                )
            }.orEmpty()
        }
        is SetelReceipt.EcomCheckoutOrder -> {
            receipt.items?.map { item ->
                val isDiscounted = item.totalDiscountedPrice != null
                // The original price is passed only when a discounted total exists, so the
                // struck-through amount appears only beside a discounted price; otherwise it stays
                // null and only the total is shown.
                val price = if (isDiscounted) {
                    item.totalPrice.formatCurrencyDecimal(currencyPrefix)
                } else {
                    null
                }

                Product(
                    title = item.displayName,
                    description = context.getString(
                        R.string.receipt_product_description_format,
                        item.quantity.formatStrippedPlainString(),
                        item.unitPrice.formatCurrencyDecimal(currencyPrefix),
                    ),
                    variationName = item.variationName,
                    price = (item.totalDiscountedPrice ?: item.totalPrice).formatCurrencyDecimal(currencyPrefix,
                    ),
                    originalPrice = price,
                    isDiscounted = isDiscounted,
                )
            }.orEmpty()
        }
        is SetelReceipt.PosOrder -> {
            receipt.items?.map { item ->
                Product(
                    title = if (item.isFuel) {
                        // For fuel lines the pump number from the item meta takes the remark slot
                        // in the title, and the raw name is used instead of the display name.
                        context.getString(R.string.receipt_product_name_with_remark, item.name, item.meta.pumpNumber)
                    } else {
                        item.displayName
                    },
                    description = context.getString(
                        if (item.isFuel) {
                            R.string.receipt_product_fuel_description_format
                        } else {
                            R.string.receipt_product_description_format
                        },
                        item.quantity,
                        item.unitPrice.formatCurrencyDecimal(currencyPrefix),
                    ),
                    price = item.amount.formatCurrencyDecimal(currencyPrefix),
                    originalPrice = if (item.discount > BigDecimal.ZERO) {
                        item.originalPrice.formatCurrencyDecimal(currencyPrefix)
                    } else {
                        null
                    },
                    isDiscounted = item.discount > BigDecimal.ZERO,
                    subItems = item.subItems?.map { subItem ->
                        context.getString(
                            R.string.receipt_products_sub_item_quantity_name_format,
                            subItem.quantity.formatStrippedPlainString(),
                            subItem.name,
                        )
                    },
                )
            }.orEmpty()
        }
        is SetelReceipt.BillsReloads -> {
            // Without a total amount no line is built, since the price cannot be formatted.
            if (receipt.totalAmount != null) {
                listOf(
                    Product(
                        title = context.getString(R.string.receipt_topup),
                        description = if (receipt.reference.isNotNullOrEmpty()) {
                            context.getString(R.string.receipt_bills_reloads_reference, receipt.reference)
                        } else {
                            ""
                        },
                        price = receipt.totalAmount.formatCurrencyDecimal(currencyPrefix,
                        ),
                    ),
                )
            } else {
                listOf()
            }
        }
        else -> emptyList()
    }
    // Returning before the Column means an empty list emits nothing, including the divider; the
    // hidden QR parking case, a bills reload without an amount, a null item list and any receipt
    // type not matched above all end here.
    if (products.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        products.forEach {
            ProductItem(it)
            // The spacer follows every item including the last, so the divider sits 16dp below the
            // final line.
            Spacer(modifier = Modifier.height(16.dp))
        }
        HorizontalDivider(color = MaterialTheme.getSetelColorScheme().divider)
    }
}
