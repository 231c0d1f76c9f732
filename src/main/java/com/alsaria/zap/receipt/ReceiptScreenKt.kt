/*
 * Renders the receipt screen in Jetpack Compose: ReceiptScreen draws the toolbar and a
 * swipe-to-refresh area, then hands the body to ReceiptColumnContent, which shows a spinner, an
 * error screen or the loaded receipt depending on viewState.receiptLoadingState. The loaded body
 * stacks notification banners, the receipt details, an e-invoice note and action buttons. Clicks
 * on the toolbar, banners, links and buttons go back up as ReceiptEvent values through the single
 * onEvent callback. The private composables below build the receipt's parts (product rows, order,
 * top-up and toll details, subtotals, locations, stations), mostly as label and value pairs laid
 * out with CommonTransactionDetailsRow or ConstraintLayout guidelines. Apart from a few remembered
 * flags, such as each collapsible parking section's expanded state, no state is held here.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.NoticeBanner
import com.dorvobex.core.designsystem.component.NoticeType
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.paymentsuccess.formatDaysHoursMinutes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixsafen.android.sdk.capture.utils.isNotNullOrEmpty
import app.model2.Product
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import com.alsaria.zap.ui.view.StaticMap
import com.alsaria.zap.utils.getTitleText
import theme.withSetelFont
import app.theme.note
import app.theme.scaleFontSize
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.dorvobex.core.designsystem.component.SetelOutlinedButton
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.getDisplayName
import app.theme.SetelTheme
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import com.dorvobex.core.designsystem.component.SetelTextButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import app.model2.FamilyWalletData
import app.theme.Palette
import java.util.Locale
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.alsaria.zap.data.entity.ReceiptLocation
import theme.appColors
import theme.emphasized
import com.alsaria.zap.R as UiR
import my.setel.client.model.toll.TollType
import java.math.BigDecimal
import androidx.compose.runtime.MutableState
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.getOrderTitleResId
import app.model2.StationDetails
import com.alsaria.zap.settings.emailverification.EmailVerificationItem

/**
 * Warning banner for a top-up that is still being processed; tapping it hands the top-up to [onAction].
 */
@Composable
private fun PendingTopUpNotificationBanner(
    pendingTopUp: ReceiptState.PendingTopUp,
    onAction: (pendingPayment: ReceiptState) -> Unit,
) {
    // pendingTopUp.time is multiplied by 1000 before formatting, so a value of 5400 reaches
    // formatDaysHoursMinutes as 5400000; the formatted text fills the argument of the processing
    // message string.
    val text = (pendingTopUp.time * 1000L).formatDaysHoursMinutes(LocalContext.current.resources)

    // NoticeBanner gets the type and message by position; the trailing lambda passes the whole
    // PendingTopUp, not just its time, to onAction.
    NoticeBanner(
        NoticeType.Warning, stringResource(
            R.string.processing_a_bank_swift_payment,
            text,
        ),
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .padding(bottom = 12.dp),
    ) {
        onAction(pendingTopUp)
    }
}

/**
 * Lays out one product in two columns. Title, description, an optional variation and optional sub
 * items fill the left column up to 65% of the width, and prices are right-aligned from 70% to the
 * end. All four show flags default to false, so a plain call draws only the product's own fields.
 */
@Composable
fun ProductItem(
    product: Product,
    showFirstLine: Boolean = false,
    showSecondLine: Boolean = false,
    showThirdLine: Boolean = false,
    showFourthLine: Boolean = false,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // All fourteen references are created up front, one for every optional row, whether or not
        // that row is drawn below.
        val (
            title,
            description,
            variation,
            price,
            subPrice,
            firstLine,
            secondLine,
            thirdLineLabel,
            thirdLinePrice,
            thirdLineVolume,
            fourthLineLabel,
            fourthLinePrice,
            fourthLineVolume,
            subItemListScope,
        ) = createRefs()

        // The gap from 65% to 70% keeps a long title apart from the price: on a 400dp-wide row the
        // left column ends at 260dp and the price column starts at 280dp.
        val startGuideline = createGuidelineFromStart(0.65f)
        val middleGuideline = createGuidelineFromStart(0.7f)

        // Title
        Text(
            text = product.title,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.onSurface,
            modifier = Modifier.constrainAs(title) {
                // The title has no vertical link, so it sits at the top of the layout, level with
                // the price, which is linked to parent.top.
                start.linkTo(parent.start)
                end.linkTo(startGuideline)
                width = Dimension.fillToConstraints
            },
        )

        // Description
        Text(
            text = product.description,
            style = MaterialTheme.typography.note().scaleFontSize(),
            color = MaterialTheme.appColors.textSecondary,
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(description) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(startGuideline)
                    width = Dimension.fillToConstraints
                },
        )

        // The variation row appears only for a non-null, non-empty string, and it hangs below the
        // description.
        product.variation?.takeIf { it.isNotEmpty() }?.let { key ->
            // Variation
            Text(
                text = key,
                style = MaterialTheme.typography.note().scaleFontSize(),
                color = MaterialTheme.appColors.textSecondary,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .constrainAs(variation) {
                        top.linkTo(description.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(startGuideline)
                        width = Dimension.fillToConstraints
                    },
            )
        }

        // Price, emphasised differently when a sub price is shown below it
        val priceStyle = if (product.subPrice != null) {
            MaterialTheme.typography.bodyMedium
        } else {
            MaterialTheme.typography.bodySmall
        }
        Text(
            text = product.price,
            color = MaterialTheme.appColors.onSurface,
            textAlign = TextAlign.End,
            modifier = Modifier.constrainAs(price) {
                top.linkTo(parent.top)
                start.linkTo(middleGuideline)
                end.linkTo(parent.end)
            },
            style = priceStyle,
        )

        // The sub price sits directly under the price; isDiscountedFromSubPrice alone decides
        // whether it is drawn with a line through it.
        if (product.subPrice != null) {
            // Sub price
            Text(
                text = product.subPrice,
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.End,
                textDecoration = if (product.isDiscountedFromSubPrice) TextDecoration.LineThrough else null,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .constrainAs(subPrice) {
                        top.linkTo(price.bottom)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            )
        }

        // Sub items go below the variation when there is one, else below the description
        val subItemListTop = if (product.variation.isNotNullOrEmpty()) variation else description
        // The sub item list is drawn only when subItems is non-null and gets the same left-column
        // width as the title.
        product.subItems?.let {
            ProductSubItemList(
                modifier = Modifier.constrainAs(subItemListScope) {
                    top.linkTo(subItemListTop.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(startGuideline)
                    width = Dimension.fillToConstraints
                },
                subItemList = it,
            )
        }

        // The optional rows chain downwards: the first line hangs under the price, the second
        // under the first line, the third line's label under the second line, and the fourth
        // line's label under the third line's volume. Each uses text written here rather than
        // fields of product.
        if (showFirstLine) {
            Text(
                text = "RM134.58",
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .constrainAs(firstLine) {
                        top.linkTo(price.bottom)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            )
        }
        if (showSecondLine) {
            Text(
                text = "27.02L",
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .constrainAs(secondLine) {
                        top.linkTo(firstLine.bottom)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            )
        }
        if (showThirdLine) {
            Text(
                text = stringResource(R.string.receipt_line_3),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.appColors.onSurface,
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp)
                    .constrainAs(thirdLineLabel) {
                        top.linkTo(secondLine.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(startGuideline)
                        width = Dimension.fillToConstraints
                    },
            )
            // The label and this price both carry 16dp of top padding inside their constrained
            // bounds, so linking top to top lines the two texts up.
            Text(
                text = "RM134.58",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.appColors.onSurface,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .constrainAs(thirdLinePrice) {
                        top.linkTo(thirdLineLabel.top)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            )
            Text(
                text = "27.02L",
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .constrainAs(thirdLineVolume) {
                        top.linkTo(thirdLinePrice.bottom)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            )
        }
        if (showFourthLine) {
            Text(
                text = stringResource(R.string.receipt_line_4),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.appColors.onSurface,
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp)
                    .constrainAs(fourthLineLabel) {
                        top.linkTo(thirdLineVolume.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(startGuideline)
                        width = Dimension.fillToConstraints
                    },
            )
            // Uses the same top-to-top alignment with the label as the third line's price, again
            // with matching 16dp padding.
            Text(
                text = "RM4.09",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.appColors.onSurface,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .constrainAs(fourthLinePrice) {
                        top.linkTo(fourthLineLabel.top)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                    },
            )
            Text(
                text = "2.212L",
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .constrainAs(fourthLineVolume) {
                        top.linkTo(fourthLinePrice.bottom)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                    },
            )
        }
    }
}

// region ReceiptScreen
@Composable
fun ReceiptScreen(
    viewState: ReceiptViewState,
    onEvent: (ReceiptEvent) -> Unit,
) {
    // Starts as the inspection mode flag; otherwise becomes true after a short delay
    val isInspectionMode = LocalInspectionMode.current
    val isAccessibilityMaxFrameSkipped = remember { mutableStateOf(isInspectionMode) }
    // LaunchedEffect(Unit) runs once when the screen enters composition. In a preview the flag
    // already starts true, so there is no wait; otherwise it flips 300ms later, and the delay is
    // cancelled if the screen leaves composition first.
    LaunchedEffect(Unit) {
        if (!isAccessibilityMaxFrameSkipped.value) {
            delay(300.milliseconds)
            isAccessibilityMaxFrameSkipped.value = true
        }
    }
    // The swipe indicator follows viewState.isRefreshing, so it keeps spinning until the state
    // reports the refresh as finished.
    val swipeState = rememberSwipeRefreshState(isRefreshing = viewState.isRefreshing)
    // Toll receipts get no Done action in the toolbar; every other receipt type does.
    val showActionButton = viewState.receiptData !is SetelReceipt.Toll
    // Acts as a latch. Once the reload info reports a refund, the flag stays true for as long as
    // this screen stays in composition, because the effect below only ever sets it to true.
    val isTransactionRefunded = remember { mutableStateOf(false) }

    // Keyed on the refund flag, so the effect reruns whenever the flag changes; a change back to
    // false leaves the latch untouched.
    LaunchedEffect(viewState.reloadInfoState.isTransactionRefunded) {
        if (viewState.reloadInfoState.isTransactionRefunded) {
            isTransactionRefunded.value = true
        }
    }

    // The whole screen's theme follows the system dark mode setting.
    SetelTheme(isSystemInDarkTheme()) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(
                    color = MaterialTheme.appColors.background,
                ),
        ) {
            // The toolbar title comes from getDisplayName on the receipt data; back sends
            // BackClick and Done sends CloseClick.
            ReceiptToolbar(
                title = viewState.receiptData.getDisplayName(
                    context = LocalContext.current,
                ),
                onBackClick = {
                    onEvent(ReceiptEvent.BackClick)
                },
                onActionClick = {
                    onEvent(ReceiptEvent.CloseClick)
                },
                showAction = showActionButton,
            )
            HorizontalDivider(
                color = MaterialTheme.appColors.divider,
            )
            // Pulling sends DismissClick. Pulling is allowed only for a Store receipt whose
            // isRefreshEnabled is true, and only once the receipt has loaded; the smart cast after
            // the is check lets isRefreshEnabled be read directly.
            SwipeRefresh(
                modifier = Modifier.weight(
                    weight = 1f,
                ),
                state = swipeState,
                onRefresh = { onEvent(ReceiptEvent.DismissClick) },
                swipeEnabled = viewState.receiptData is SetelReceipt.Store &&
                    viewState.receiptData.isRefreshEnabled &&
                    viewState.receiptLoadingState is ReceiptLoadingState.Loaded,
                indicator = { state, trigger ->
                    SwipeRefreshIndicator(state, trigger)
                },
            ) {
                // A new ReceiptColumnContent is built each time this block recomposes and
                // immediately composes its body. It keeps no state beyond what is passed in, and
                // the remembered flags stay owned by ReceiptScreen.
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
    // Every action button is full width with 16dp above it, so consecutive buttons stack with that
    // gap.
    SetelOutlinedButton(
        text = text,
        onClick = onClick,
        modifier = modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        enabled = enabled,
    )
}

/**
 * Shows a refund summary between two 16dp spacers: a divider, then a total row when totalAmount is
 * set and a payment method row when paymentMethod is non-null and not empty.
 */
@Composable
internal fun BillsReloadsRefundDetails(
    refundDetails: SetelReceipt.BillsReloadsRefund,
) {
    Column {
        Spacer(Modifier.height(16.dp))
        HorizontalDivider(
            color = MaterialTheme.appColors.divider,
        )
        // The formatted total goes into the receipt_amount_to_bill string rather than being shown
        // bare.
        refundDetails.totalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.receipt_total),
                values = listOf(
                    stringResource(R.string.receipt_amount_to_bill, it),
                ),
            )
        }
        refundDetails.paymentMethod?.takeIf { it.isNotNullOrEmpty() }?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.receipt_payment_section_title),
                values = listOf(it),
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Centred title strip on the surface colour, with 20dp side padding and 12dp vertical padding; the
 * title defaults to an empty string.
 */
@Composable
private fun ReceiptTitle(
    title: String = "",
) {
    val titleTextColor = MaterialTheme.appColors.textPrimary
    val style = MaterialTheme.typography.titleSmall
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.appColors.surface,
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

// Part of the receipt screen's composable helpers: the transaction details row and the receipt toolbar.

@Composable
private fun CommonTransactionDetailsRow(
    modifier: Modifier = Modifier,
    title: String? = null,
    values: List<String?> = emptyList(),
) {
    // Draws nothing at all when title is null, whatever the values hold.
    if (title != null) {
        ConstraintLayout(
            modifier = modifier.fillMaxWidth(),
        ) {
            // The title column runs from the start to 40% of the width and the values column from
            // 45% to the end; on a 360dp row that is 0 to 144dp for the title and 162 to 360dp for
            // the values.
            val titleConstraintBarrier = createGuidelineFromStart(0.4f)
            val valuesConstraintBarrier = createGuidelineFromStart(0.45f)
            val titleRef = createRef()
            val fillModifier =
                Modifier
                    .constrainAs(titleRef) {
                        width = Dimension.fillToConstraints
                        end.linkTo(titleConstraintBarrier)
                        start.linkTo(parent.start)
                    }

            Text(
                modifier = fillModifier,
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Start,
                text = title,
                style = MaterialTheme.typography.bodySmall,
            )

            val valuesRef = createRef()
            // This local modifier shadows the parameter. The parameter has already been applied to
            // the ConstraintLayout above, and this one only places the values column.
            val modifier =
                Modifier.constrainAs(valuesRef) {
                    width = Dimension.fillToConstraints
                    start.linkTo(valuesConstraintBarrier)
                    end.linkTo(parent.end)
                }

            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End,
            ) {
                // Each value gets its own right-aligned line, 4dp apart. A null value still takes
                // a line as an empty string, so listOf(name, null) keeps two lines.
                values.forEach {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it ?: "",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.appColors.textPrimary,
                        textAlign = TextAlign.End,
                    )
                }
            }
        }
    }
}

/**
 * Centred top bar with a fixed 16sp title and a back button. When showAction is true it also shows
 * a Done text button that calls onActionClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReceiptToolbar(
    title: String = "",
    onBackClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    showAction: Boolean = true,
) {
    CenterAlignedTopAppBar(
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = MaterialTheme.appColors.backgroundSecondary),
        title = {
            Text(
                text = title,
                style =
                    MaterialTheme.typography.titleMedium.copy(
                        fontSize = 16.sp,
                    ),
                color = MaterialTheme.appColors.textPrimary,
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) { ReceiptScreenComposables.iconLambda() }
        },
        actions = {
            if (showAction) {
                SetelTextButton(
                    text = stringResource(R.string.global_done),
                    onClick = onActionClick,
                )
            }
        },
    )
}

/**
 * Small uppercase section label in the secondary text colour, optionally led by an icon with 8dp
 * of space after it.
 */
@Composable
internal fun DetailsHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    showIcon: Boolean = false
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showIcon) {
            Image(
                painter = painterResource(R.drawable.receipt_screen_kt_drawable_2),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 8.dp)
            )
        }
        // Locale.ROOT makes the uppercasing the same on every device locale; for example, a
        // Turkish locale does not turn i into a dotted capital İ.
        Text(
            text = title.uppercase(Locale.ROOT),
            color = MaterialTheme.appColors.textSecondary,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Large headline text for an already formatted amount, sized to its content.
 */
@Composable
private fun ReceiptTotalAmountText(
    modifier: Modifier = Modifier,
    amount: String
) {
    Text(
        text = amount,
        modifier = modifier.wrapContentSize(),
        color = MaterialTheme.appColors.textPrimary,
        style = MaterialTheme.typography.headlineSmall.scaleFontSize()
    )
}

/**
 * Draws nothing for a null receipt or when showInstruction is false. Otherwise it renders the
 * receipt's title text as HTML, centred, with links in grey.
 */
@Composable
private fun EInvoiceInstruction(
    receipt: SetelReceipt?,
    showInstruction: Boolean,
    modifier: Modifier = Modifier,
    onLinkClick: (ReceiptEvent) -> Unit
) {
    if (receipt == null || !showInstruction) return

    // getTitleText supplies the HTML source and is read with the current context on each
    // composition.
    val amountText = receipt.getTitleText(LocalContext.current)

    // The parsed AnnotatedString is cached per amountText, so the HTML is parsed again only when
    // the text changes, and the link listener is the one captured by that parse.
    val annotatedText = remember(amountText) {
        AnnotatedString.fromHtml(
            amountText,
            linkStyles = TextLinkStyles(style = SpanStyle(color = Palette.grey500))
        ) { link ->
            // Only URL links are forwarded to the caller
            if (link is LinkAnnotation.Url) {
                onLinkClick(ReceiptEvent.LaunchUrl(link.url))
            }
        }
    }
    Text(
        text = annotatedText,
        modifier = modifier.fillMaxWidth(),
        color = MaterialTheme.appColors.textSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.note()
    )
}

/**
 * Shown only when the family wallet data marks the viewer as the owner and a member name is known.
 * It then adds a divider and an icon beside a line built from receipt_paid_by_member and the
 * member's name; otherwise, including for null, it draws nothing.
 */
@Composable
private fun SetelShareDetails(member: FamilyWalletData? = null) {
    if (member != null && member.isOwner && member.memberName != null) {
        Column {
            HorizontalDivider(color = MaterialTheme.appColors.divider)
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    painter = painterResource(R.drawable.receipt_screen_kt_drawable),
                    contentDescription = null
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.receipt_paid_by_member, member.memberName),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall.scaleFontSize()
                )
            }
        }
    }
}

/**
 * Returns early on a null location. The map area has a fixed height from map_view_height, and the
 * name and address each appear on their own only when present.
 */
@Composable
private fun LocationDetails(location: ReceiptLocation?) {
    location ?: return
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The map cannot be rendered in previews, so a placeholder text is shown instead.
        if (LocalInspectionMode.current) {
            Text(
                "Map Preview",
                modifier = Modifier
                    .fillMaxSize()
                    .height(dimensionResource(R.dimen.map_view_height))
                    .background(color = MaterialTheme.appColors.backgroundSecondary),
                color = MaterialTheme.appColors.textPrimary,
                fontSize = 16.sp,
            )
        } else {
            // Without coordinates no map box is drawn at all, so the name follows directly at the
            // top.
            location.latLng?.let { coordinate ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .height(dimensionResource(R.dimen.map_view_height))
                        .background(
                            color = MaterialTheme.appColors.backgroundSecondary,
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    StaticMap(
                        coordinate,
                        location.markerRes,
                    )
                }
            }
        }
        location.name?.let { name ->
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = name,
                style = MaterialTheme.typography.bodySmall.emphasized,
                color = MaterialTheme.appColors.textPrimary,
            )
        }
        // The address is capped at two lines and ends with an ellipsis when it is longer.
        location.address?.let { address ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = address,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.appColors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}

/**
 * Draws nothing for a null station. Below a divider, the station icon sits left of the name with
 * its top aligned to the name's top. The address starts at the name's start, so it lines up with
 * the name rather than the icon.
 */
@Composable
private fun StationDetails(station: StationDetails? = null) {
    station ?: return
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
    ) {
        val (dividerRef, iconRef, nameRef, addressRef) = createRefs()

        HorizontalDivider(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .constrainAs(dividerRef) {
                    top.linkTo(parent.top)
                },
            color = MaterialTheme.appColors.divider,
        )

        Image(
            painter = painterResource(R.drawable.ic_station),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.dp)
                .constrainAs(iconRef) {
                    top.linkTo(nameRef.top)
                    start.linkTo(dividerRef.start)
                },
        )

        station.name?.let { name ->
            Text(
                text = name,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.appColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .constrainAs(nameRef) {
                        // The name is linked both below the divider and above the address, which
                        // positions it vertically between those two references.
                        top.linkTo(dividerRef.bottom)
                        start.linkTo(iconRef.end)
                        bottom.linkTo(addressRef.top)
                    },
            )
        }

        station.address?.let { address ->
            Text(
                text = address,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.appColors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                modifier = Modifier.constrainAs(addressRef) {
                    top.linkTo(nameRef.bottom)
                    start.linkTo(nameRef.start)
                },
            )
        }
    }
}

/**
 * Each amount gets a row only when non-null, in the fixed order subtotal, discount, tax, tip. The
 * 16dp spacer and divider are drawn even when all four amounts are null.
 */
@Composable
fun SubTotalDetails(
    subTotal: BigDecimal?,
    discount: BigDecimal? = null,
    tax: BigDecimal? = null,
    tip: BigDecimal? = null,
) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        subTotal?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(UiR.string.sub_total_with_colon),
                values = listOf(it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)),
            )
        }

        discount?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(UiR.string.discount_with_colon),
                values = listOf(it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)),
            )
        }

        // Tax and tip are formatted and then placed into the with_gst_price string, unlike
        // subtotal and discount, which show the formatted amount alone.
        tax?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(UiR.string.gst_with_colon),
                values = listOf(stringResource(UiR.string.with_gst_price, it.formatCurrencyDecimal(PrefixFormat.WithoutSpace))),
            )
        }

        tip?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(UiR.string.tip_amount_colon),
                values = listOf(stringResource(UiR.string.with_gst_price, it.formatCurrencyDecimal(PrefixFormat.WithoutSpace))),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        HorizontalDivider(
            color = MaterialTheme.appColors.divider,
        )
    }
}

/**
 * Shows the toll facility, entry and exit points and amount as label and value rows inside a
 * padded column, then the toll's location after a 24dp gap.
 */
@Composable
private fun TollDetails(
    toll: SetelReceipt.Toll,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        HorizontalDivider(
            color = MaterialTheme.appColors.divider,
        )

        CommonTransactionDetailsRow(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(UiR.string.facility_name_with_colon),
            values = listOf(toll.plazaName),
        )

        // Only closed tolls record both the entry and the exit point; any other toll type shows a
        // single entry plaza row. toll.entryTime appears in both branches.
        if (toll.type == TollType.CLOSED) {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(UiR.string.entered_by_with_colon),
                values = listOf(toll.entryPlazaName, toll.entryTime),
            )

            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(UiR.string.exited_by_with_colon),
                values = listOf(toll.exitPlazaName, toll.exitTime),
            )
        } else {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(UiR.string.entry_toll_plaza_with_colon),
                values = listOf(toll.entryPlazaName, toll.entryTime),
            )
        }

        // A null totalAmount still draws the amount row, with an empty value line.
        CommonTransactionDetailsRow(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(UiR.string.toll_amount_with_colon),
            values = listOf(toll.totalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)),
        )
    }

    // These spacers and the location sit outside the column, so they are emitted into whatever
    // layout calls TollDetails.
    Spacer(modifier = Modifier.height(24.dp))

    LocationDetails(
        location = toll.location,
    )

    Spacer(modifier = Modifier.height(16.dp))
}

// Flips a boolean state, e.g. to expand or collapse a section
private fun MutableState<Boolean>.invert() {
    value = value.not()
}

/**
 * Builds the body of an order receipt in a fixed order: the owner share line, the product header
 * and list, an optional subtotal block, the total, identifier rows for the receipt's subtype, the
 * location, and, for on-street parking, collapsible council and vendor sections. Several parts
 * depend on the concrete SetelReceipt subtype, checked with when and is.
 */
@Composable
internal fun OrderDetails(
    receipt: SetelReceipt.OrderReceipt,
    familyWalletData: FamilyWalletData? = null,
) {
    Spacer(modifier = Modifier.height(16.dp))

    // Show shared withs
    SetelShareDetails(familyWalletData)

    ProductListHeader(receipt)

    Spacer(modifier = Modifier.height(20.dp))

    ReceiptProductList(receipt)

    // A null value in this when returns from OrderDetails itself, not just from the branch. So an
    // EcomCheckoutOrder missing its total, subtotal or tax, or a PosOrder missing its total, tax
    // or discount, also loses the total, identifier and location rows below.
    when (receipt) {
        is SetelReceipt.EcomCheckoutOrder -> {
            val total = receipt.totalAmount ?: return
            val subTotal = receipt.subtotal ?: return
            val tax = receipt.tax ?: return

            // The block appears when at least one amount is positive, and only positive amounts
            // get rows. A subtotal of 12.00 with tax 0 shows just the subtotal row plus the
            // divider, while 0 and 0 shows nothing.
            if (subTotal > BigDecimal.ZERO || tax > BigDecimal.ZERO) {
                SubTotalDetails(
                    subTotal = subTotal.takeIf {
                        it > BigDecimal.ZERO
                    },
                    tax = tax.takeIf { it > BigDecimal.ZERO },
                    discount = null,
                )
            }
        }
        is SetelReceipt.PosOrder -> {
            val total = receipt.totalAmount ?: return
            val tax = receipt.tax ?: return
            val discount = receipt.totalDiscount ?: return

            // POS orders follow the same rule with discount and tax, and their subtotal row is
            // never shown.
            if (discount > BigDecimal.ZERO || tax > BigDecimal.ZERO) {
                SubTotalDetails(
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

    // The total row appears for every subtype whenever totalAmount is set, after any subtotal
    // block.
    receipt.totalAmount?.let {
        TotalAmountView(it.formatCurrencyDecimal(PrefixFormat.WithoutSpace))
    }

    if (receipt is SetelReceipt.OnStreetParking) {
        CommonTransactionDetailsRow(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(R.string.vehicle_number),
            values = listOf(receipt.vehicleNumber),
        )

        Spacer(modifier = Modifier.height(4.dp))
    }

    when (receipt) {
        is SetelReceipt.CheckoutOrder, is SetelReceipt.EcomCheckoutOrder -> {
            // The reference id is taken from whichever of the two subtypes matched, with an empty
            // string as the fallback, and becomes the receiver, so this inside the block is that
            // id.
            with(
                (receipt as? SetelReceipt.CheckoutOrder)?.referenceId
                    ?: (receipt as? SetelReceipt.EcomCheckoutOrder)?.referenceId
                    ?: "",
            ) {
                CommonTransactionDetailsRow(
                    modifier = Modifier.padding(top = 16.dp),
                    title = stringResource(R.string.receipt_reference_id),
                    values = listOf(this),
                )
            }

            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.receipt_order_id),
                values = listOf(receipt.orderId),
            )
        }
        is SetelReceipt.PosOrder -> {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.setel_receipt_sub_header1),
                values = listOf(receipt.merchant?.name),
            )

            // The POS receipt number row takes its label from getOrderTitleResId and sits only 8dp
            // under the merchant row.
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 8.dp),
                title = stringResource(receipt.getOrderTitleResId()),
                values = listOf(receipt.receiptNumber),
            )
        }
        is SetelReceipt.BillsReloads -> {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.receipt_reference_id),
                values = listOf(receipt.referenceId),
            )
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                title = stringResource(R.string.receipt_order_id),
                values = listOf(receipt.orderNumber),
            )
        }
        else -> {
            // Every other subtype shows a single order id row, titled by getOrderTitleResId, with
            // 12dp above it.
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 12.dp),
                title = stringResource(receipt.getOrderTitleResId()),
                values = listOf(receipt.orderId),
            )
        }
    }

    // The location is skipped only for on-street parking monthly passes; every other receipt shows
    // it whenever location is set.
    if (receipt !is SetelReceipt.OnStreetParking || !receipt.isMonthlyPass()) {
        receipt.location?.let {
            Spacer(modifier = Modifier.height(16.dp))

            LocationDetails(location = it)
        }
    }

    if (receipt is SetelReceipt.OnStreetParking) {
        Spacer(modifier = Modifier.height(16.dp))

        HorizontalDivider(color = MaterialTheme.appColors.outlineVariant)

        // In the council section, a missing legislation gives an empty subtitle and a single empty
        // detail line.
        receipt.council?.let { council ->
            onStreetParkingCollapsibleInfo(
                title = stringResource(R.string.council),
                logoUrl = council.logoUrl,
                subtitle = council.legislation?.name ?: "",
                details = listOf(council.legislation?.detail ?: ""),
            )
        }

        HorizontalDivider(color = MaterialTheme.appColors.outlineVariant)

        // In the vendor section, the name is capitalised word by word, and a missing phone number
        // or email still produces its line with an empty value.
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

        // The closing gap is 4dp after the parking sections and 20dp for every other receipt.
        Spacer(modifier = Modifier.height(4.dp))
    } else {
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * The top-up rows (received, additional payment, total paid, top-up id, method), labels ending at
 * 60% of the width and values starting at 65%.
 */
@Composable
private fun ConstraintLayoutScope.ReceiptDetailsContent(topUp: SetelReceipt.TopUp) {
    val labelEnd = createGuidelineFromStart(0.6f)
    val valueStart = createGuidelineFromStart(0.65f)
    // A setelFeeAmount that does not parse as a number becomes zero, and total paid then equals
    // total received.
    val fee = topUp.setelFeeAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO
    val rows = buildList {
        add(stringResource(R.string.receipt_total_received) to topUp.totalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace).orEmpty())
        // The fee row is added only when hasPositiveSetelFees is true, but the parsed fee is
        // always added into total paid below.
        if (topUp.hasPositiveSetelFees()) {
            add(
                stringResource(R.string.receipt_please_pay_the_rm_amount, topUp.setelFeePercent) to
                    fee.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
            )
        }
        // Total paid is the received total plus the fee: 100.00 received with a fee of "1.50"
        // gives 101.50. A null totalAmount shows an empty value.
        add(stringResource(R.string.receipt_total_paid) to topUp.totalAmount?.add(fee)?.formatCurrencyDecimal(PrefixFormat.WithoutSpace).orEmpty())
        add(
            stringResource(R.string.top_up_id) to topUp.transactionId,
        )
        add(stringResource(R.string.top_up_method) to topUp.subType.orEmpty())
    }
    // Holds the previous row's label reference, so each new label links 8dp under it; the first
    // row links to the parent top.
    var above: ConstrainedLayoutReference? = null
    rows.forEach { (label, value) ->
        val labelRef = createRef()
        val valueRef = createRef()
        // Copied into a val because the constraint block can run after the loop has moved above on
        // to a later row; reading the var there would link to the wrong predecessor.
        val top = above
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textPrimary,
            modifier = Modifier.constrainAs(labelRef) {
                if (top != null) this.top.linkTo(top.bottom, margin = 8.dp) else this.top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(labelEnd)
                width = Dimension.fillToConstraints
            },
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textPrimary,
            textAlign = TextAlign.End,
            modifier = Modifier.constrainAs(valueRef) {
                // The value shares its label's top, so each row's vertical position is set by the
                // label alone.
                this.top.linkTo(labelRef.top)
                start.linkTo(valueStart)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
        )
        above = labelRef
    }
}

/**
 * A collapsible section of the on-street parking receipt: the title row toggles the logo,
 * subtitle and detail lines below it.
 */
@Composable
private fun onStreetParkingCollapsibleInfo(
    title: String,
    logoUrl: String?,
    subtitle: String?,
    details: List<String>,
) {
    // Starts collapsed. The flag is remembered per section, so the council and vendor sections
    // toggle independently.
    val expanded = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(
            text = title.uppercase(Locale.ROOT),
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.appColors.textSecondary,
            modifier = Modifier.fillMaxWidth().clickable { expanded.invert() },
        )
        if (expanded.value) {
            Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.Top) {
                // The 40dp logo and the 12dp gap after it are drawn only when a logo URL is given;
                // AsyncImage loads the image from that URL.
                logoUrl?.let {
                    AsyncImage(model = it, contentDescription = null, modifier = Modifier.width(40.dp).height(40.dp))
                    Spacer(Modifier.width(12.dp))
                }
                Column {
                    // A null subtitle is shown as an empty line rather than being skipped.
                    Text(
                        text = subtitle.orEmpty(),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.appColors.textPrimary,
                    )
                    details.forEach {
                        Text(
                            text = it,
                            modifier = Modifier.padding(top = 4.dp),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.appColors.textSecondary,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Top-up receipt details: a divider, the row list from ReceiptDetailsContent inside its own
 * ConstraintLayout, a 16dp gap, then the station block.
 */
@Composable
private fun TopUpDetails(quickPayReceipt: SetelReceipt.TopUp, station: StationDetails? = null) {
    SetelTheme {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(color = MaterialTheme.appColors.outlineVariant)

            // The modifier is built in two steps, and the result is 12dp of top padding followed
            // by full width.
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

            // A null station draws nothing; otherwise a missing station name is filled from the
            // receipt's stationName before display.
            StationDetails(station?.copy(name = station.name ?: quickPayReceipt.stationName))
        }
    }
}

/**
 * Shows the amount label and the amount on one line with a divider under them; the amount is
 * right-aligned and shares the label's top.
 */
@Composable
fun TotalAmountView(
  amountText: String,
) {
  Column {
    ConstraintLayout(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 12.dp, bottom = 12.dp),
    ) {
      val (label, amount) = createRefs()
      // The label ends at 60% of the width, the amount starts at 65%.
      val labelEndGuideline = createGuidelineFromStart(0.6f)
      val amountStartGuideline = createGuidelineFromStart(0.65f)
      Text(
        text = stringResource(R.string.receipt_amount_label),
        style = MaterialTheme.typography.bodySmall.withSetelFont(),
        color = MaterialTheme.appColors.textPrimary,
        textAlign = TextAlign.Start,
        modifier = Modifier.constrainAs(label) {
          start.linkTo(parent.start)
          end.linkTo(labelEndGuideline)
          width = Dimension.fillToConstraints
        },
      )
      Text(
        text = amountText,
        style = MaterialTheme.typography.bodySmall.withSetelFont(),
        color = MaterialTheme.appColors.textPrimary,
        textAlign = TextAlign.End,
        modifier = Modifier.constrainAs(amount) {
          start.linkTo(amountStartGuideline)
          end.linkTo(parent.end)
          top.linkTo(label.top)
          width = Dimension.fillToConstraints
        },
      )
    }
    HorizontalDivider(color = MaterialTheme.appColors.divider)
  }
}

@Composable
private fun VerifyEmailNotificationBanner(
  item: ReceiptState.VerifyEmail,
  onAction: (ReceiptState) -> Unit,
) {
  // The item's own content is used when present; the receipt entry's title resource is used only
  // when content is null.
  val message = item.content ?: stringResource(EmailVerificationItem.Receipt.titleRes)
  NoticeBanner(
    modifier = Modifier
      .padding(horizontal = 4.dp)
      .padding(bottom = 12.dp),
    message = message,
    type = NoticeType.Warning,
    onClick = { onAction(item) },
  )
}

/**
 * Warning banner with a fixed message; tapping it passes the PendingPayment item itself to
 * onAction.
 */
@Composable
private fun PendingPaymentNotificationBanner(
  item: ReceiptState.PendingPayment,
  onAction: (ReceiptState) -> Unit,
) {
  NoticeBanner(
    modifier = Modifier
      .padding(horizontal = 4.dp)
      .padding(bottom = 12.dp),
    message = stringResource(R.string.receipt_warning),
    type = NoticeType.Warning,
    onClick = { onAction(item) },
  )
}

/**
 * The receipt body below the toolbar: a spinner while loading, the error screen with a retry on
 * failure, else the banners, the receipt, the e-invoice note and the action buttons.
 */
class ReceiptColumnContent(
    private val onEvent: (ReceiptEvent) -> Unit,
    private val viewState: ReceiptViewState,
    private val columnScope: ColumnScope,
    private val isAccessibilityMaxFrameSkipped: MutableState<Boolean>,
    private val isTransactionRefunded: MutableState<Boolean>,
) {
    /**
     * Chooses the body from receiptLoadingState: Loading and Error are matched as single values,
     * and Loaded is matched by type.
     */
    @Composable
    fun composeReceiptBody() {
        when (viewState.receiptLoadingState) {
            ReceiptLoadingState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            // The retry button sends RetryClick, and the error screen stays until the view state
            // changes.
            ReceiptLoadingState.Error -> ReceiptErrorScreen(onClick = { onEvent(ReceiptEvent.RetryClick) })

            is ReceiptLoadingState.Loaded -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            ) {
                // One shared handler wraps any clicked banner in NotificationBannerClick, so the
                // receiver tells banners apart by their ReceiptState type.
                val onBannerClick: (ReceiptState) -> Unit = { onEvent(ReceiptEvent.NotificationBannerClick(it)) }
                // Banners are drawn in list order, above the receipt.
                viewState.notificationBanners.forEach { banner ->
                    when (banner) {
                        is ReceiptState.VerifyEmail -> VerifyEmailNotificationBanner(banner, onBannerClick)
                        is ReceiptState.PendingTopUp -> PendingTopUpNotificationBanner(banner, onBannerClick)
                        is ReceiptState.PendingPayment -> PendingPaymentNotificationBanner(banner, onBannerClick)
                    }
                }
                ReceiptDetails(
                    receipt = viewState.receiptData,
                    status = viewState.badgeStatus,
                    familyWallet = viewState.familyWalletData,
                    stationDetails = viewState.stationDetails,
                )
                EInvoiceInstruction(
                    receipt = viewState.receiptData,
                    showInstruction = viewState.isEInvoiceVisible,
                    modifier = Modifier.padding(top = 16.dp),
                    onLinkClick = onEvent,
                )
                // One button is drawn per action, in list order. Only a ResendReceipt can be
                // disabled, through its isEnabled, and every other action is always enabled.
                viewState.receiptActionButtons.forEach { action ->
                    ActionButton(
                        text = stringResource(action.textRes()),
                        onClick = { onEvent(ReceiptEvent.ActionButtonClick(action)) },
                        enabled = (action as? ReceiptAction.ResendReceipt)?.isEnabled ?: true,
                    )
                }
            }
        }
    }

    // The label of each action button.
    private fun ReceiptAction.textRes(): Int = when (this) {
        is ReceiptAction.ResendReceipt -> textRes
        is ReceiptAction.ViewOriginalReceipt -> textRes
        is ReceiptAction.ViewRefundDetails -> textRes
        is ReceiptAction.ViewVoucher -> R.string.receipt_action_view_voucher
        // The remaining actions are single objects whose labels are fixed here, unlike the first
        // three branches, which read textRes from the action itself.
        ReceiptAction.ManageNotificationPreferences -> R.string.receipt_action_manage_notifications
        ReceiptAction.DownloadPdf -> R.string.receipt_action_download_pdf
        ReceiptAction.PayNow -> R.string.receipt_action_pay_now
    }
}
