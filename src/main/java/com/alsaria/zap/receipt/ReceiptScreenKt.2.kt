package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixsafen.android.sdk.capture.utils.isNotNullOrEmpty
import com.alsaria.zap.R
import app.model2.Product2
import theme.note
import theme.scaleFontSize
import theme.setelColorScheme

@Composable
fun ProductItem(
    product: Product2,
    showFirstLine: Boolean = false,
    showSecondLine: Boolean = false,
    showThirdLine: Boolean = false,
    showFourthLine: Boolean = false,
) {
    // Full width is required because the guidelines are fractions of this layout's width. A
    // narrower layout would shrink both columns.
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Refs are created for every slot, including ones whose composables are only emitted
        // conditionally below.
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

        // The left column ends at 65% of the width and the right column starts at 70%, leaving a
        // 5% gap between them. On a 400dp row, left text wraps at 260dp and prices start at 280dp.
        val startGuideline = createGuidelineFromStart(0.65f)
        val middleGuideline = createGuidelineFromStart(0.7f)

        // Title
        Text(
            text = product.title,
            style = MaterialTheme.typography.c(),
            color = MaterialTheme.setelColorScheme.onSurface,
            modifier = Modifier.constrainAs(title) {
                // No top link is set, so the title sits at the parent's top, on the same row as
                // the price.
                start.linkTo(parent.start)
                end.linkTo(startGuideline)
                // The title fills the space up to the guideline and wraps there instead of running
                // into the price column.
                width = Dimension.fillToConstraints
            },
        )

        // Description
        Text(
            text = product.description,
            style = MaterialTheme.typography.note().scaleFontSize(),
            color = MaterialTheme.setelColorScheme.onSurfaceVariant,
            modifier = Modifier
                .padding(top = 4.dp)
                .constrainAs(description) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(startGuideline)
                    width = Dimension.fillToConstraints
                },
        )

        // A null or empty variation renders nothing, so the variation ref is left unplaced.
        product.variation?.takeIf { it.isNotEmpty() }?.let { key ->
            // Variation
            Text(
                text = key,
                style = MaterialTheme.typography.note().scaleFontSize(),
                color = MaterialTheme.setelColorScheme.onSurfaceVariant,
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
            // Style b is used when a sub price line follows; otherwise the price uses the same
            // style c as the title.
            MaterialTheme.typography.b()
        } else {
            MaterialTheme.typography.c()
        }
        Text(
            text = product.price,
            color = MaterialTheme.setelColorScheme.onSurface,
            textAlign = TextAlign.End,
            modifier = Modifier.constrainAs(price) {
                top.linkTo(parent.top)
                start.linkTo(middleGuideline)
                end.linkTo(parent.end)
            },
            style = priceStyle,
        )

        // The sub price is struck through only when the item is discounted from it. In that case
        // it reads as the original price under the current one.
        if (product.subPrice != null) {
            // Sub price
            Text(
                text = product.subPrice,
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.setelColorScheme.onSurfaceVariant,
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
        // A null list skips the sub item list entirely. A non-null list is passed through as is,
        // even when it is empty.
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

        if (showFirstLine) {
            // Unlike the product fields above, these lines show fixed text and are controlled only
            // by the show flags.
            Text(
                text = "RM134.58",
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.setelColorScheme.onSurfaceVariant,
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
                color = MaterialTheme.setelColorScheme.onSurfaceVariant,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .constrainAs(secondLine) {
                        // The optional lines form a chain: each one anchors to the previous line's
                        // ref. Second hangs off firstLine, the third label off secondLine, and the
                        // fourth label off thirdLineVolume. The flags are laid out as if they are
                        // enabled cumulatively, first through fourth.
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
                style = MaterialTheme.typography.c(),
                color = MaterialTheme.setelColorScheme.onSurface,
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp)
                    .constrainAs(thirdLineLabel) {
                        // The 12dp start padding indents the label relative to the title column.
                        top.linkTo(secondLine.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(startGuideline)
                        width = Dimension.fillToConstraints
                    },
            )
            Text(
                text = "RM134.58",
                style = MaterialTheme.typography.c(),
                color = MaterialTheme.setelColorScheme.onSurface,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .constrainAs(thirdLinePrice) {
                        // The price is anchored to the label's top and carries the same 16dp top
                        // padding as the label, so both texts start on the same row.
                        top.linkTo(thirdLineLabel.top)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
            )
            Text(
                text = "27.02L",
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.setelColorScheme.onSurfaceVariant,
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
                style = MaterialTheme.typography.c(),
                color = MaterialTheme.setelColorScheme.onSurface,
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp)
                    .constrainAs(fourthLineLabel) {
                        // The label is anchored below the third line's volume text, so this block
                        // sits beneath the whole third line.
                        top.linkTo(thirdLineVolume.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(startGuideline)
                        width = Dimension.fillToConstraints
                    },
            )
            Text(
                text = "RM4.09",
                style = MaterialTheme.typography.c(),
                color = MaterialTheme.setelColorScheme.onSurface,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .constrainAs(fourthLinePrice) {
                        // The price is anchored to the fourth label's top with the same 16dp
                        // padding, so it lines up with that label.
                        top.linkTo(fourthLineLabel.top)
                        start.linkTo(middleGuideline)
                        end.linkTo(parent.end)
                    },
            )
            Text(
                text = "2.212L",
                style = MaterialTheme.typography.note(),
                color = MaterialTheme.setelColorScheme.onSurfaceVariant,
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
