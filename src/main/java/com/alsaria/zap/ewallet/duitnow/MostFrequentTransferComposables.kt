package com.alsaria.zap.ewallet.duitnow

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alsaria.zap.R
import theme.appColors

/**
 * Reusable composable functions for DuitNow Most Frequent Transfers
 *
 * This singleton provides reusable composable functions for the Most Frequent Transfer list,
 * including title and icon components.
 */
object MostFrequentTransferComposables {
    /**
     * Composable for Most Frequent Transfer list title
     *
     * Displays the screen title with the title typography at 18sp
     * and the theme's primary text color.
     */
    val mostFrequentTransferTitle: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.ewallet_duitnow_frequent_transfer_title),
            style =
                MaterialTheme.typography.titleLarge
                    .copy(fontSize = 18.sp),
            color = MaterialTheme.appColors.textPrimary,
        )
    }

    /**
     * Composable for Most Frequent Transfer list search icon
     *
     * Displays a search icon with appropriate content description for accessibility.
     */
    val mostFrequentTransferIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = stringResource(id = R.string.content_desc_icon_search),
        )
    }
}
