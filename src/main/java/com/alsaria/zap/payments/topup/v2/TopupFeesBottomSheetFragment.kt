/*
 * Shows a bottom sheet dialog that breaks down wallet top-up fees and pay-by-card fees, drawn with
 * Jetpack Compose inside the fragment's view. onCreateView creates a ComposeView whose content
 * passes the breakdown, read through the argument() delegate, to TopupFeesBottomSheet.
 * TopupFeesBottomSheet lays out two sections in a LazyColumn. The first section has one
 * TopupFeeView row per funding method, and the second has a Header with a subtitle and one
 * CardFeeView row per card type. Each row hides itself when its fee is null, and both row kinds
 * show the no_fee text for zero or negative values and two-decimal text otherwise.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.SetelTheme
import app.theme.note
import app.theme.scaleFontSize
import app.ui.screenWidthDp
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.TopupFeeBreakdown
import com.alsaria.zap.utils.argument
import theme.appColors
import com.alsaria.zap.utils.CurrencyPrecision
import uicomponents.DottedDivider
import java.math.BigDecimal

/**
 * Alert bottom sheet showing fees breakdown of the user top up.
 */
class TopupFeesBottomSheetFragment : AlertBottomSheetDialogFragment() {

    /**
     * Read in onCreateView to build the sheet; its value comes from the argument() delegate, so it
     * has to be supplied before the view is created.
     */
    private var topupFeeBreakdown: TopupFeeBreakdown by argument()

    /**
     * Renders one label, dotted leader and amount row for a wallet top-up method, or nothing at
     * all when the fee is null, so a method without a fee drops out of the list instead of showing
     * an empty value.
     */
    @Composable
    private fun TopupFeeView(feeTypeTitle: String, topupFee: BigDecimal?) {
        if (topupFee == null) return
        // The <= operator maps to compareTo, so scale is ignored: 0.00 also gives the no_fee text,
        // while 1.5 is formatted as 1.50 and passed into the topup_fee_value string.
        val fee = when {
            // When the topupFee value is 0 or less, return "No fee" as string value.
            topupFee <= BigDecimal.ZERO -> stringResource(R.string.no_fee)
            // Otherwise, format the fee into the fee label.
            else -> stringResource(R.string.topup_fee_value, topupFee.formatFee())
        }
        // Bottom alignment lines the one-dp dotted divider up with the bottom of both texts, and
        // spacedBy(8.dp) puts an 8dp gap on each side of it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = feeTypeTitle,
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium.scaleFontSize()
            )
            // Weight 1f gives the divider all the width left after the two texts are measured, so
            // it stretches between a short label and its amount.
            DottedDivider(
                modifier = Modifier.weight(1f).height(1.dp),
                color = Color(0xFFD0D4D9),
                strokeWidth = 3f,
                dashLength = 10f
            )
            Text(
                text = fee,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodyMedium.scaleFontSize()
            )
        }
    }

    /**
     * Lays out a 40dp icon with a title to its right and, when subtitleRes is given, a smaller
     * subtitle under the title, using ConstraintLayout so both texts start at the same edge next
     * to the icon.
     */
    @Composable
    private fun Header(
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int? = null,
        @DrawableRes iconRes: Int
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // All three references are created even when no subtitle is shown; the subtitle
            // reference is then never constrained.
            val (title, subtitle, icon) = createRefs()
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp).constrainAs(icon) {
                    start.linkTo(parent.start)
                    end.linkTo(title.start)
                    top.linkTo(parent.top)
                    // With wrapContent the icon keeps its fixed 40dp size instead of being
                    // stretched by its start and end links.
                    width = Dimension.wrapContent
                }
            )
            Text(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_sb)).constrainAs(title) {
                    start.linkTo(icon.end)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // With a subtitle the title sits above it; without one the title is bounded by
                    // the parent top and bottom, so a lone title is centred vertically within the
                    // row the 40dp icon sets.
                    bottom.linkTo(if (subtitleRes != null) subtitle.top else parent.bottom)
                    // fillToConstraints makes the text take the width between the icon and the
                    // parent end, so long titles wrap instead of overflowing.
                    width = Dimension.fillToConstraints
                },
                text = stringResource(titleRes),
                color = MaterialTheme.appColors.title,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineMedium.scaleFontSize()
            )
            // The subtitle is only emitted when a resource is given, which matches the title's
            // conditional bottom link above.
            if (subtitleRes != null) {
                Text(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.spacing_sb),
                        top = dimensionResource(R.dimen.spacing_xs)
                    ).constrainAs(subtitle) {
                        start.linkTo(icon.end)
                        end.linkTo(parent.end)
                        top.linkTo(title.bottom)
                        width = Dimension.fillToConstraints
                    },
                    text = stringResource(subtitleRes),
                    color = MaterialTheme.appColors.textSecondary,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.note().scaleFontSize()
                )
            }
        }
    }

    /**
     * Renders one row for paying directly with a card: instrument label, optional cashback badge,
     * dotted leader and the fee as a percentage. Nothing is drawn when feePercentage is null, even
     * if a cashback value exists.
     */
    @Composable
    private fun CardFeeView(
        instrument: String,
        cashbackPercentage: BigDecimal?,
        feePercentage: BigDecimal?
    ) {
        if (feePercentage == null) return
        // compareTo ignores scale, so 0.00 also maps to no_fee; a fee of 2 becomes "2.00%" through
        // formatFee.
        val fee = when {
            // When the fee value is 0 or less, return "No fee" as string value.
            feePercentage.compareTo(BigDecimal.ZERO) <= 0 -> stringResource(R.string.no_fee)
            // Otherwise, we return the string fee with a percentage symbol "%"
            else -> "${feePercentage.formatFee()}%"
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                text = instrument,
                color = MaterialTheme.appColors.textSecondary,
                style = MaterialTheme.typography.bodyMedium.scaleFontSize(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = if (cashbackPercentage.isNonZero()) {
                    // When a cashback badge shares the row, the label is capped at 30% of the
                    // screen width so the badge, divider and fee still fit; on a 360dp screen that
                    // is 108dp, with longer labels ellipsized to one line.
                    Modifier.widthIn(max = (requireContext().screenWidthDp() * 0.3).toFloat().dp)
                } else {
                    Modifier
                }
            )

            // The explicit null check lets Kotlin smart-cast cashbackPercentage to a non-null
            // BigDecimal, which formatFee needs; isNonZero alone does not allow that cast.
            if (cashbackPercentage != null && cashbackPercentage.isNonZero()) {
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_sb)))
                Badge(
                    containerColor = Color(0xFFF8E0EC),
                    contentColor = Color(0xFFC22A78)
                ) {
                    // The badge text is also capped at 30% of the screen width, so label plus
                    // badge take at most about 60% of it before the spacers, divider and fee.
                    Text(
                        text = stringResource(
                            R.string.topup_fee_breakdown_cash_back_3_value,
                            cashbackPercentage.formatFee()
                        ),
                        color = Color(0xFFC22A78),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .widthIn(max = (requireContext().screenWidthDp() * 0.3).toFloat().dp),
                        style = MaterialTheme.typography.note().scaleFontSize()
                    )
                }
            }

            // Fixed spacers on both sides of the weighted divider keep it from touching the label
            // or the fee when little width is left.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_sse)))

            DottedDivider(
                modifier = Modifier.weight(1f).height(1.dp),
                color = Color(0xFFD0D4D9),
                strokeWidth = 3f,
                dashLength = 10f
            )

            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_sse)))

            // Row measures unweighted children before the weighted divider, so this fee text keeps
            // its natural width and the divider shrinks instead.
            Text(
                text = fee,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodyMedium.scaleFontSize()
            )
        }
    }

    /**
     * Builds the whole sheet from a breakdown: a close-button bottom sheet whose LazyColumn holds
     * three items, the wallet fees header, the wallet fee rows and the card section.
     */
    @Composable
    private fun TopupFeesBottomSheet(
        topupFeeBreakdown: TopupFeeBreakdown
    ) {
        // An explicit isDarkTheme from the base dialog wins; only when it is null does the sheet
        // follow the system setting.
        SetelTheme(
            darkTheme = isDarkTheme ?: isSystemInDarkTheme(),
            isDialog = true
        ) {
            // The nested scroll interop connection passes LazyColumn scroll deltas to the
            // view-based bottom sheet dialog, so dragging the list and dragging the sheet work
            // together.
            BottomSheet(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                type = HeaderType.CloseButton,
                title = stringResource(R.string.topup_fee_breakdown_title),
                onHeaderClick = { dismiss() },
                content = {
                    LazyColumn {
                        item {
                            // Header
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_msm)))
                            Header(
                                titleRes = R.string.topup_fee_breakdown_fees,
                                iconRes = R.drawable.bg_table
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_msm)))
                        }
                        item {
                            // Fees row
                            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                                // The wallet fees object is nullable, hence this?. on each field;
                                // if it is null every TopupFeeView returns early and the column
                                // stays empty apart from the spacer after it.
                                topupFeeBreakdown.topupSetelWalletFees.apply {
                                    TopupFeeView(
                                        stringResource(R.string.topup_setel_wallet_fee_credit_card),
                                        this?.creditCard
                                    )
                                    TopupFeeView(
                                        stringResource(R.string.topup_setel_wallet_fee_debit_card),
                                        this?.debitCard
                                    )
                                    TopupFeeView(
                                        stringResource(R.string.topup_setel_wallet_fee_atm),
                                        this?.autoTopup
                                    )
                                    TopupFeeView(
                                        stringResource(R.string.topup_setel_wallet_fee_online_banking),
                                        this?.onlineBanking
                                    )
                                    TopupFeeView(
                                        stringResource(R.string.topup_setel_wallet_fee_grab_pay),
                                        this?.eWallet
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_ssm)))
                        }
                        item {
                            Header(
                                titleRes = R.string.pay_directly_with_card_title,
                                subtitleRes = R.string.pay_directly_with_card_subtitle,
                                iconRes = R.drawable.ic_pay_with_card
                            )
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_msm)))

                            // Table
                            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                                // Same nullable pattern for card fees: a missing object or a
                                // missing card entry passes a null fee, which hides that
                                // CardFeeView row.
                                topupFeeBreakdown.payDirectlyWithCardFees.apply {
                                    CardFeeView(
                                        instrument = stringResource(R.string.petrol),
                                        cashbackPercentage = this?.petrolCreditCard?.cashback,
                                        feePercentage = this?.petrolCreditCard?.fee
                                    )
                                    CardFeeView(
                                        instrument = stringResource(R.string.topup_setel_wallet_fee_credit_card),
                                        cashbackPercentage = this?.creditCard?.cashback,
                                        feePercentage = this?.creditCard?.fee
                                    )
                                    CardFeeView(
                                        instrument = stringResource(R.string.topup_setel_wallet_fee_debit_card),
                                        cashbackPercentage = this?.debitCard?.cashback,
                                        feePercentage = this?.debitCard?.fee
                                    )
                                }
                            }
                            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_m)))
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns a ComposeView instead of inflating a layout; DisposeOnViewTreeLifecycleDestroyed
     * ties the composition to the fragment's view lifecycle, so it is disposed with the view and
     * not merely when the ComposeView is detached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TopupFeesBottomSheet(
                    topupFeeBreakdown = topupFeeBreakdown
                )
            }
        }
    }

    /**
     * All amounts and percentages are shown with 2 decimal places, for example 1.5 shown as "1.50"
     * and 2 shown as "2.00%", as produced by formatCurrencyDecimal.
     */
    private fun BigDecimal.formatFee(): String = formatCurrencyDecimal(precision = CurrencyPrecision.TwoDecimals)

    /**
     * BigDecimal equals also compares scale, so trailing zeros are stripped before comparing with
     * BigDecimal.ZERO; null counts as zero, and a value like 1.50 becomes 1.5 and counts as
     * non-zero.
     */
    private fun BigDecimal?.isNonZero(): Boolean = this != null && stripTrailingZeros() != BigDecimal.ZERO
}
