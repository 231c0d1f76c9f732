package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R as UiR
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatAsPrice
import my.setel.client.model.toll.TollType
import java.math.BigDecimal
import androidx.compose.runtime.MutableState
import theme.colors

/**
 * Shows the subtotal, then the discount, tax and tip rows only when each is non-null, and ends
 * with a divider. Every row gets 16dp of top padding.
 */
@Composable
fun SubTotalDetails(
    subTotal: BigDecimal,
    discount: BigDecimal? = null,
    tax: BigDecimal? = null,
    tip: BigDecimal? = null,
) {
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        CommonTransactionDetailsRow(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(UiR.string.sub_total_with_colon),
            values = listOf(subTotal.formatAsPrice(PrefixFormat.WithoutSpace)),
        )

        // A zero discount still produces a row, because only null skips it.
        discount?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(UiR.string.discount_with_colon),
                values = listOf(it.formatAsPrice(PrefixFormat.WithoutSpace)),
            )
        }

        // Tax and tip are both wrapped in the with_gst_price string, so the formatted amount is
        // placed inside that template rather than shown alone.
        tax?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(UiR.string.gst_with_colon),
                values = listOf(stringResource(UiR.string.with_gst_price, it.formatAsPrice(PrefixFormat.WithoutSpace))),
            )
        }

        tip?.let {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(UiR.string.tip_amount_colon),
                values = listOf(stringResource(UiR.string.with_gst_price, it.formatAsPrice(PrefixFormat.WithoutSpace))),
            )
        }

        // The spacer keeps the closing divider 16dp below the last row, whichever optional rows
        // are shown.
        Spacer(modifier = Modifier.height(16.dp))

        HorizontalDivider(
            color = MaterialTheme.colors.separatorNonOpaque,
        )
    }
}

@Composable
private fun TollDetails(
    toll: SetelReceipt.Toll,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider comes first here, which separates the toll block from whatever is drawn
        // above it.
        HorizontalDivider(
            color = MaterialTheme.colors.separatorNonOpaque,
        )

        CommonTransactionDetailsRow(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(UiR.string.facility_name_with_colon),
            values = listOf(toll.t()),
        )

        // Only closed tolls record both the entry and the exit point; any other toll type shows a
        // single entry plaza row. toll.m() appears in both branches.
        if (toll.r() == TollType.CLOSED) {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(UiR.string.entered_by_with_colon),
                values = listOf(toll.j(), toll.m()),
            )

            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(UiR.string.exited_by_with_colon),
                values = listOf(toll.n(), toll.o()),
            )
        } else {
            CommonTransactionDetailsRow(
                modifier = Modifier.padding(top = 16.dp),
                text = stringResource(UiR.string.entry_toll_plaza_with_colon),
                values = listOf(toll.q(), toll.m()),
            )
        }

        CommonTransactionDetailsRow(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(UiR.string.toll_amount_with_colon),
            values = listOf(toll.h()),
        )
    }

    // This spacer and the location block sit outside the padded Column, so they follow the toll
    // rows without the Column's 16dp top padding.
    Spacer(modifier = Modifier.height(24.dp))

    LocationDetails(
        location = toll.e(),
    )

    Spacer(modifier = Modifier.height(16.dp))
}

// Flips a boolean state, e.g. to expand or collapse a section
private fun MutableState<Boolean>.invert() {
    value = value.not()
}
