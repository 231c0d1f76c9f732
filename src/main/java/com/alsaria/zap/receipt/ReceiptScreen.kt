/*
 * Renders a receipt's detail card in Compose. ReceiptDetails picks a container by receipt kind and
 * draws a header with the title, the total with an optional status badge, and the date. It then
 * branches on the subtype to order details, top-up products, toll lines or refund details. The
 * first ReceiptProductList turns each order-like subtype into Product rows (title, description,
 * price, optional sub-price and sub-items) and lays them out in a column. The second overload
 * draws a two-column header plus toll or top-up text. ReceiptScreen collects the view model's
 * flows into one view state and hands it on with the view model's event handler.
 */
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
import app.model2.Product
import app.theme.note
import com.alsaria.zap.parking.onstreet.paymentsuccess.formatDaysHoursMinutes
import com.alsaria.zap.parking.onstreet.paymentsuccess.formatLongDuration
import com.alsaria.zap.utils.formatDateTime
import com.alsaria.zap.utils.getTitleResId
import com.dorvobex.core.designsystem.component.SetelBadge
import effects.cardShadow
import theme.withSetelFont
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.capitalizeWords
import java.math.BigDecimal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.model2.StationDetails
import theme.appColors
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.dorvobex.core.designsystem.component.TicketView
import com.alsaria.zap.utils.formatDate
import app.model2.BadgeStatus
import app.model2.FamilyWalletData

// Lists the line items of a receipt; nothing is shown when the receipt has no items.
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
internal fun ReceiptProductList(receipt: SetelReceipt) {
    // The context resolves plain strings and resources for the duration formatters. Store, order
    // and bill branches build text with getString, while the parking branches use stringResource.
    val context = LocalContext.current
    // Every price in this function goes through this single prefix setting, so all amounts in the
    // list are formatted the same way.
    val currencyPrefix = PrefixFormat.WithoutSpace

    // Each branch yields a List<Product>. Subtypes not listed, such as top-up, toll and refund
    // receipts, fall to else and produce an empty list, so this function draws nothing for them.
    val products = when (receipt) {
        is SetelReceipt.Store -> {
            // A null product list becomes an empty list. Each store product's description combines
            // its stripped quantity with its unit price. Each sub-item becomes one "quantity name"
            // line through the format resource, and a null subItems list stays null on the row.
            receipt.storeProductList?.map { product ->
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
            // A mixed-price deal is always a single row: the deal name over the merchant name,
            // priced at the receipt total.
            listOf(
                Product(
                    title = receipt.dealName,
                    description = receipt.merchantName,
                    price = receipt.totalAmount.formatCurrencyDecimal(currencyPrefix),
                ),
            )
        }
        is SetelReceipt.AutoAssistance -> {
            // Auto assistance is one row titled by the service name, with the product and the
            // plate in the description.
            listOf(
                Product(
                    title = receipt.serviceName,
                    description = buildString {
                        // The product line and its newline are added only when the product name is
                        // non-empty. The description is therefore either the plate alone or
                        // "product\nplate".
                        if (receipt.productName.isNotEmpty()) {
                            append(receipt.productName)
                            append("\n")
                        }
                        append(receipt.vehiclePlateNumber)
                    },
                    price = receipt.totalAmount?.let {
                        // A null total leaves the price as an empty string; the row itself is
                        // still shown.
                        it.formatCurrencyDecimal(currencyPrefix)
                    }.orEmpty(),
                ),
            )
        }
        is SetelReceipt.OffStreetParking -> {
            // A missing duration gives an empty title rather than dropping the row.
            val productTitle = receipt.duration?.let { it.formatDaysHoursMinutes(context.resources) }.orEmpty()
            // When check-in fell on another day, both ends carry the date so the range reads
            // correctly across midnight. Otherwise only the time with seconds is shown, for
            // example "9:05:30 AM".
            val pattern = if (receipt.isCheckInOnDifferentDay()) "d MMM yyyy, h:mm:ss a" else "h:mm:ss a"
            val startDate = DateUtils2.formatDate(receipt.checkInAt, pattern)
            val endDate = DateUtils2.formatDate(receipt.transactionDate, pattern)
            // The different-day case uses the monthly wording resource together with the
            // date-bearing pattern chosen above.
            val description = if (receipt.isCheckInOnDifferentDay()) {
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
            // A monthly pass is titled by its start and end dates in "dd MMM yyyy" form. A null
            // start or end becomes an empty part of that title.
            val productTitle = if (receipt.isMonthlyPass()) {
                val startDate = receipt.startAt?.let { DateUtils2.formatDate(it, "dd MMM yyyy") }.orEmpty()
                val endDate = receipt.endAt?.let { DateUtils2.formatDate(it, "dd MMM yyyy") }.orEmpty()
                stringResource(R.string.receipt_monthly_duration, startDate, endDate)
            } else {
                // Non-pass sessions take their title from formattedDuration through
                // formatLongDuration. A null value gives an empty title.
                receipt.formattedDuration?.let { it.formatLongDuration(context.resources) }
                    .orEmpty()
            }
            // Both times are formatted for every on-street receipt, but they are only read by the
            // non-pass description below.
            val startTime = DateUtils2.formatDate(receipt.startAt, "h:mm:ss a")
            val endTime = DateUtils2.formatDate(receipt.endAt, "h:mm:ss a")
            val description = if (receipt.isMonthlyPass()) {
                // For a pass, the description shows the council and the zone name when a zone is
                // present, and the council alone otherwise. Null names become empty strings, and
                // present names are word-capitalized.
                receipt.ezklSmartParkZone?.let {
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
            // An invalid duration yields no rows, so the empty check further down returns before
            // anything is drawn.
            if (!receipt.isDurationValid()) {
                listOf()
            } else {
                val productTitle = receipt.duration?.let { it.formatDaysHoursMinutes(context.resources) }.orEmpty()
                // This follows the off-street rule, with the date added on different days, but
                // uses minute precision with no seconds.
                val pattern = if (receipt.isDifferentDay()) "d MMM yyyy, h:mm a" else "h:mm a"
                val stringId = if (receipt.isDifferentDay()) R.string.receipt_parking_duration_monthly else R.string.receipt_parking_duration
                val startDate = DateUtils2.formatDate(receipt.startTime, pattern)
                val endDate = DateUtils2.formatDate(receipt.endTime, pattern)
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
            // One row per fuel product. When a pump number is known, it is appended to the name
            // through the remark format. The quantity formatter receives 2 here, unlike the store
            // and e-commerce rows.
            receipt.products?.map { item ->
                Product(
                    title = if (receipt.pumpNumber == null) {
                        item.displayName
                    } else {
                        context.getString(R.string.receipt_product_name_with_remark, item.displayName, receipt.pumpNumber)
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
            // This mapping is the same as the OPT branch above; a change to one probably belongs
            // in both.
            receipt.products?.map { item ->
                Product(
                    title = if (receipt.pumpNumber == null) {
                        item.displayName
                    } else {
                        context.getString(R.string.receipt_product_name_with_remark, item.displayName, receipt.pumpNumber)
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
            // Checkout rows have no description. The price prefers the discounted total and falls
            // back to the full total when the discount is null.
            receipt.products?.map { item ->
                Product(
                    title = item.displayName,
                    description = "",
                    price = (item.totalDiscountedPrice ?: item.totalPrice).formatCurrencyDecimal(currencyPrefix,
                    ),
                )
            }.orEmpty()
        }
        is SetelReceipt.EcomCheckoutOrder -> {
            receipt.products?.map { item ->
                val isDiscounted = item.totalDiscountedPrice != null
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
                    variation = item.variationName,
                    price = (item.totalDiscountedPrice ?: item.totalPrice).formatCurrencyDecimal(currencyPrefix,
                    ),
                    subPrice = price,
                    isDiscountedFromSubPrice = isDiscounted,
                )
            }.orEmpty()
        }
        is SetelReceipt.PosOrder -> {
            // Fuel items are titled by name plus the pump number from the item's meta; other items
            // use displayName. The description format also switches on isFuel. Quantity is passed
            // as-is rather than through the stripped formatter.
            receipt.products?.map { item ->
                Product(
                    title = if (item.isFuel) {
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
                    subPrice = if (item.discount > BigDecimal.ZERO) {
                        item.originalPrice.formatCurrencyDecimal(currencyPrefix)
                    } else {
                        null
                    },
                    isDiscountedFromSubPrice = item.discount > BigDecimal.ZERO,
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
            // A bill or reload receipt becomes one top-up row only when it has a total. The
            // reference line is filled only when referenceId is neither null nor empty.
            if (receipt.totalAmount != null) {
                listOf(
                    Product(
                        title = context.getString(R.string.receipt_topup),
                        description = if (receipt.referenceId.isNotNullOrEmpty()) {
                            context.getString(R.string.receipt_bills_reloads_reference, receipt.referenceId)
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
    // With no rows, the function returns before the column, so neither spacing nor divider is
    // drawn.
    if (products.isEmpty()) return

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each row is followed by a 16dp spacer, and a single divider closes the list after the
        // last row.
        products.forEach {
            ProductItem(it)
            Spacer(modifier = Modifier.height(16.dp))
        }
        HorizontalDivider(color = MaterialTheme.appColors.divider)
    }
}

/**
 * Each tag constant's value is the same text as its own name.
 */
internal const val TEST_TAG_RECEIPT_SCREEN_TOTAL_AMOUNT = "TEST_TAG_RECEIPT_SCREEN_TOTAL_AMOUNT"

internal const val TEST_TAG_RECEIPT_SCREEN_TRANSACTION_INFO = "TEST_TAG_RECEIPT_SCREEN_TRANSACTION_INFO"

internal const val TEST_TAG_RECEIPT_SCREEN_TRANSACTION_PRODUCT_INFO = "TEST_TAG_RECEIPT_SCREEN_TRANSACTION_PRODUCT_INFO"

internal const val TEST_TAG_RECEIPT_SCREEN_TRANSACTION_TOLL_INFO = "TEST_TAG_RECEIPT_SCREEN_TRANSACTION_TOLL_INFO"

internal const val TEST_TAG_RECEIPT_SCREEN_TRANSACTION_TOP_UP_INFO = "TEST_TAG_RECEIPT_SCREEN_TRANSACTION_TOP_UP_INFO"

/**
 * Bottom padding applied by ReceiptField ahead of any caller modifier.
 */
private val ReceiptTextFieldModifier =
    Modifier.padding(bottom = 4.dp)

/**
 * Top margin that separates consecutive top-up product blocks.
 */
private val ReceiptLabelMargin =
    Modifier.padding(top = 16.dp)

@Composable
private fun ReceiptField(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The 4dp bottom padding comes first and the caller's modifier is chained after it with then,
    // so caller padding adds to it rather than replacing it.
    NoteTextBlue(
        text = text,
        modifier = ReceiptTextFieldModifier.then(modifier),
    )
}

/**
 * This overload always draws the header. Below it, a toll receipt gets its full details, a top-up
 * receipt gets a single label, and every other kind gets nothing.
 */
@Composable
internal fun ReceiptProductList(
    receipt: SetelReceipt,
    modifier: Modifier = Modifier,
) {
    // The 8dp bottom padding is appended after the caller's modifier.
    Column(modifier.padding(bottom = 8.dp)) {
        ProductListHeader(receipt)
        // A top-up receipt only gets its label here; per-product top-up lines come from TopUpItem
        // inside ReceiptDetails.
        when (receipt) {
            is SetelReceipt.Toll -> TollItem(receipt)

            is SetelReceipt.TopUp -> ReceiptField(
                stringResource(app.strings.R.string.receipt_top_up_transactions)
            )

            is SetelReceipt.OnStreetParking,
            is SetelReceipt.OffStreetParking,
            is SetelReceipt.QRParking -> Unit

            else -> Unit
        }
    }
}

@Composable
internal fun ProductListHeader(receipt: SetelReceipt) {
    // The two column labels sit between a dark divider above and one below.
    Column {
        HorizontalDivider(
            color = MaterialTheme.appColors.greyDark,
        )

        ConstraintLayout(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The left label ends at 65% of the width and the right label starts at 70%, leaving a
            // 5% gap. On a 400dp row, the left spans 8dp to 260dp and the right spans 280dp to
            // 392dp.
            val topGuideline = createGuidelineFromStart(0.65f)
            val bottomGuideline = createGuidelineFromStart(0.7f)
            // Parking receipts label the left column with the pay-bill string; every other kind
            // uses the top-up amount string. Both are uppercased.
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
                        // fillToConstraints bounds the text between the 8dp start margin and the
                        // guideline, so a long label wraps instead of running into the right
                        // column.
                        width = Dimension.fillToConstraints
                        start.linkTo(parent.start, margin = 8.dp)
                        end.linkTo(topGuideline)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                color = MaterialTheme.appColors.blue,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.labelMedium,
            )

            val bottomItem = createRef()
            Text(
                text = stringResource(app.strings.R.string.receipt_detail).uppercase(),
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .constrainAs(bottomItem) {
                        // Mirrors the left label: the right label is bounded by the guideline and
                        // the 8dp end margin and is aligned to the end.
                        width = Dimension.fillToConstraints
                        start.linkTo(bottomGuideline)
                        end.linkTo(parent.end, margin = 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                color = MaterialTheme.appColors.blue,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        HorizontalDivider(
            color = MaterialTheme.appColors.greyDark,
        )
    }
}

@Composable
private fun TollItem(toll: SetelReceipt.Toll) {
    // The label and the detail list are spaced 8dp apart.
    Column(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ReceiptField(
            text = stringResource(app.strings.R.string.receipt_toll_transactions),
        )

        // The single toll is wrapped in a one-element list, so this block runs exactly once.
        listOf(toll).forEach {
            // The lines are: entry plaza, exit plaza, the order id in parentheses, then labeled
            // entry time, exit time, toll type and amount. Null plaza names become empty lines.
            // The amount goes in through string interpolation rather than the currency formatter.
            ProductSubItemList(
                subItemList = listOf(
                    it.entryPlazaName.orEmpty(),
                    it.exitPlazaName.orEmpty(),
                    "(${it.orderId})",
                    "${stringResource(app.strings.R.string.receipt_entry)}: ${it.entryTime}",
                    "${stringResource(app.strings.R.string.receipt_exit)}: ${it.exitTime}",
                    "${stringResource(app.strings.R.string.receipt_tolls)}: ${it.type}",
                    "${stringResource(app.strings.R.string.receipt_amount)}: ${it.totalAmount}",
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
        // One block is drawn per entry in the nested product list, each pushed down by the 16dp
        // label margin.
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
    // Sub-item lines are indented 16dp from the start, in the note text style.
    Text(
        text = text,
        modifier = Modifier.padding(start = 16.dp),
        color = MaterialTheme.appColors.blue,
        style = MaterialTheme.typography.note(),
    )
}

@Composable
fun ProductSubItemList(
    modifier: Modifier = Modifier,
    subItemList: List<String>,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
    ) {
        // A spacer comes before each item, so the first line sits 8dp below the column's 4dp top
        // padding. An empty list leaves only the padded empty column.
        subItemList.forEach {
            Spacer(modifier = Modifier.height(8.dp))
            ProductSubItem(text = it)
        }
    }
}

@Composable
private fun ReceiptCard(
    verifyEmail: ReceiptState.VerifyEmail?,
    onEvent: (ReceiptState) -> Unit
) {
    // Without verify-email state, nothing is drawn.
    if (verifyEmail == null) {
        return
    }

    // A verified email shows the green send-to-email info box; an unverified one shows the
    // dismissable banner instead.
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
    // remember keeps the seen flag from the first composition, so later changes to verifyEmail do
    // not alter it while this stays in composition.
    val hasSeenVerifyEmailInitially = remember { verifyEmail.hasSeenVerifyEmailInitially }
    // The banner is visible only when the prompt had not been seen at first composition.
    // rememberSaveable keeps the value across recreation and recomputes it only when its key
    // changes.
    val show = rememberSaveable(hasSeenVerifyEmailInitially) { !hasSeenVerifyEmailInitially }
    SlidingVisibility(visible = show) {
        val infoBoxMessage = stringResource(app.strings.R.string.receipt_verify_email_message)
        Row(
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.appColors.surfaceGreyLighter)
                .padding(16.dp)
        ) {
            // weight(1f) lets the text take whatever width the fixed 16dp spacer and the icon
            // leave over.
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

// Top-up and refund receipts sit in a rounded card; every other receipt uses the ticket shape.
@Composable
fun ReceiptContainer(
    receipt: SetelReceipt,
    content: @Composable () -> Unit,
) {
    // Both branches compose the same content lambda once; only the wrapper around it differs.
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
    // wrapContentWidth sizes the date text to its own content rather than to the available width.
    Text(
        text = date,
        modifier = modifier.wrapContentWidth(),
        style = MaterialTheme.typography.bodySmall.withSetelFont(),
        color = MaterialTheme.appColors.onSurface,
    )
}

@Composable
internal fun ReceiptDetails(
    receipt: SetelReceipt,
    status: BadgeStatus?,
    familyWallet: FamilyWalletData?,
    stationDetails: StationDetails?,
) {
    // Inside the chosen container, the column shows the title, the amount and badge row, the date,
    // and then the subtype-specific body.
    ReceiptContainer(receipt = receipt) {
        Column(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .padding(top = 20.dp),
        ) {
            // The title's resource id comes from the receipt through getTitleResId.
            DetailsHeader(title = stringResource(receipt.getTitleResId()))

            Spacer(modifier = Modifier.height(16.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The total is drawn only when present. The badge keeps its 14dp start padding
                // even when no total precedes it.
                receipt.totalAmount?.let {
                    ReceiptField(
                        text = it.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    )
                }

                // status badge
                status?.let {
                    // The badge's text resource and its integer color both come from the status;
                    // Color(Int) reads that integer as ARGB.
                    SetelBadge(
                        text = stringResource(it.textRes),
                        modifier = Modifier.padding(start = 14.dp),
                        color = Color(it.color),
                    )
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Parking receipts show date and time with seconds, matching the seconds in their row
            // times. Other receipts show the date only, and a null date renders as empty text.
            val date = receipt.transactionDate
            val result =
                when {
                    receipt is SetelReceipt.OnStreetParking ||
                        receipt is SetelReceipt.OffStreetParking ||
                        receipt is SetelReceipt.QRParking ->
                        date?.formatDateTime(withSeconds = true)
                    else -> date?.formatDate()
                }
            ReceiptDateText(date = result.orEmpty())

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
                    // Every type listed in this branch is a SetelReceipt.OrderReceipt, so receipt
                    // is smart-cast to one.
                    OrderDetails(receipt, familyWallet)
                }

                is SetelReceipt.TopUp -> TopUpItem(receipt, stationDetails)

                is SetelReceipt.Toll -> TollItem(receipt)

                is SetelReceipt.BillsReloadsRefund -> BillsReloadsRefundDetails(receipt)
            }
        }
    }
}

// Collects the view model's state into a single UI state and forwards events back to it.
@Composable
fun ReceiptScreen(viewModel: ReceiptViewModel) {
    // Each flow is collected with lifecycle awareness, and its current value is read on every
    // recomposition.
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

    // Nothing is drawn until a receipt is available, although every other flow above is still
    // collected.
    receipt ?: return
    // The view-state arguments are positional, so they must stay in the constructor's parameter
    // order. Note that ratingUiState comes before isRatingVisible, with isRefreshing and actions
    // last.
    ReceiptScreen(
        viewState =
            ReceiptViewState(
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
