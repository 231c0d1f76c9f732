/*
 * Draws a receipt card for a points transaction: a title, the formatted points total, an optional
 * amount, a divider and, when a card number exists, a masked card row. Nothing is drawn unless
 * both the receipt and its points are present. Every child is placed in one ConstraintLayout. The
 * divider splits the card into a top part and a bottom part. When a click handler is given, a
 * ripple overlay and a launch arrow make only the top part tappable.
 */
package com.alsaria.zap.ui.view

import com.alsaria.zap.utils.formatCurrencyDecimal
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alsaria.zap.R
import com.alsaria.zap.utils.formatNumber
import model.MesraReceipt
import app.theme.Palette
import theme.appColors
import theme.emphasized
import theme.smallLabel

@Composable
fun MesraReceiptSection(
    modifier: Modifier = Modifier,
    details: MesraReceipt? = null,
    onClick: (() -> Unit)? = null
) {
    // Both checks come first, so a receipt without points yields an empty composition. The
    // caller's modifier is never applied in that case, so it adds no padding or background either.
    if (details == null || details.points == null) return
    // The 8dp rounded background is the card itself. The 16dp bottom padding leaves room under the
    // last row, whether that is the divider or the card-number text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.appColors.cardBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(bottom = 16.dp)
    ) {
        // Each ref from createRefs is bound to at most one child. Refs for optional children that
        // are never composed are left unconstrained, and nothing reads them in that case.
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The overlay takes its own ref from createRef, so it is not part of this destructured
            // set.
            val (intro, points, launchIcon, amount, divider, cardIcon, cardName, cardNumberImage, plateNumber) = createRefs()
            if (onClick != null) {
                // Clickable overlay covering everything above the divider
                Box(
                    modifier = Modifier
                        .constrainAs(createRef()) {
                            // The overlay is composed before the texts, so it is drawn first and
                            // the later children render over its ripple. Its bounds stretch
                            // between the parent edges and the divider's top.
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(divider.top)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints
                        }
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .clickable(
                            indication = ripple(),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = onClick
                        )
                )
            }
            // The title sets the 16dp left inset that the points, amount and card icon reuse
            // through intro.start.
            Text(
                text = stringResource(R.string.mesra_receipt_title).uppercase(),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .constrainAs(intro) {
                        start.linkTo(parent.start, margin = 16.dp)
                        top.linkTo(parent.top)
                    },
                color = MaterialTheme.appColors.title,
                style = MaterialTheme.typography.labelMedium
            )
            // The early return already guarantees points is non-null, so this let always runs. It
            // formats the value with formatNumber into the string resource.
            details.points?.let {
                Text(
                    text = stringResource(R.string.mesra_receipt_points, it.formatNumber()),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .constrainAs(points) {
                            start.linkTo(intro.start)
                            top.linkTo(intro.bottom)
                            width = Dimension.fillToConstraints
                        },
                    color = MaterialTheme.appColors.textHighlight,
                    style = MaterialTheme.typography.headlineSmall.emphasized
                )
            }
            if (onClick != null) {
                // The arrow is shown only when the card is clickable, as a cue that matches the
                // overlay.
                Icon(
                    painter = painterResource(R.drawable.arrow_diagonal),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp, top = 16.dp)
                        .constrainAs(launchIcon) {
                            // The arrow's top and bottom link to the points text, which centres it
                            // vertically. Its own 16dp top padding matches the points text's top
                            // padding, so the arrow lines up with the number and not with the
                            // padding band.
                            top.linkTo(points.top)
                            bottom.linkTo(points.bottom)
                            start.linkTo(points.end)
                        },
                    tint = Palette.steel
                )
            }
            // The amount is optional. When present, the divider below is anchored to this text's bottom.
            details.amount?.let { detailD ->
                Text(
                    text = stringResource(
                        R.string.mesra_receipt_transaction_amount, detailD.formatCurrencyDecimal()
                    ),
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 12.dp)
                        .constrainAs(amount) {
                            // This text is left-aligned with the title and sits just under the
                            // points. Its 12dp bottom padding becomes the gap above the divider.
                            start.linkTo(intro.start)
                            top.linkTo(points.bottom)
                        },
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.typography.bodySmall.emphasized
                )
            }
            // Only the top edge is constrained, so the divider follows the amount text, or the
            // points text when there is no amount. The 16dp horizontal padding matches the text inset.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .constrainAs(divider) {
                        // The 12dp margin in the else branch copies the amount's 12dp bottom
                        // padding. With an amount, the divider sits 12dp under the amount text.
                        // Without one, it sits 12dp under the points text, so the gap stays the
                        // same.
                        if (details.amount != null) top.linkTo(amount.bottom)
                        else top.linkTo(points.bottom, margin = 12.dp)
                    },
                color = MaterialTheme.appColors.divider
            )
            // The whole card row is composed only when cardNumber is non-null. Otherwise the
            // divider is the last visible element.
            details.cardNumber?.let {
                Image(
                    painter = painterResource(R.drawable.ic_credit_card),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .size(48.dp, 32.dp)
                        .constrainAs(cardIcon) {
                            // The icon's 12dp top padding and the label's 8dp top padding both
                            // count from the divider's bottom. This places the label slightly
                            // higher than the icon.
                            top.linkTo(divider.bottom)
                            start.linkTo(intro.start)
                        }
                )
                Text(
                    text = stringResource(R.string.pay_card_credit_info_note),
                    modifier = Modifier
                        .padding(start = 12.dp, top = 8.dp)
                        .constrainAs(cardName) {
                            start.linkTo(cardIcon.end)
                            top.linkTo(divider.bottom)
                        },
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.typography.smallLabel
                )
                // The mask graphic links its top and bottom to the digits text, so it is
                // vertically centred on that text. Both sit to the right of the card icon.
                Icon(
                    painter = painterResource(R.drawable.ic_card_mask),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .constrainAs(cardNumberImage) {
                            top.linkTo(plateNumber.top)
                            start.linkTo(cardIcon.end)
                            bottom.linkTo(plateNumber.bottom)
                            height = Dimension.preferredWrapContent
                        },
                    tint = MaterialTheme.appColors.textSecondary
                )
                // takeLast(4) shows only the final four characters, so a value of "12345678"
                // renders as "5678". A value shorter than four characters is shown whole, and an
                // empty one shows nothing.
                Text(
                    text = it.takeLast(4),
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .constrainAs(plateNumber) {
                            start.linkTo(cardNumberImage.end)
                            // The digits line sits 4dp below the card label. Together they form a
                            // two-line block beside the card icon.
                            top.linkTo(cardName.bottom, margin = 4.dp)
                            height = Dimension.fillToConstraints
                        },
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.typography.smallLabel
                )
            }
        }
    }
}
