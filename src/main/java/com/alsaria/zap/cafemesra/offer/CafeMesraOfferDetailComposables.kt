/*
 * Holds shared composable slots for an offer detail screen. One is a title icon kept in its
 * drawable's own colours, since Color.Unspecified turns off tinting. The other is an uppercased
 * select label for a button row.
 */
package com.alsaria.zap.cafemesra.offer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R

object CafeMesraOfferDetailComposables {
    /**
     * Holds no state and reads the icon and description each time it is composed.
     */
    val titleContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cafe_mesra),
            contentDescription = stringResource(R.string.cafe_mesra_store_icon_description),
            tint = Color.Unspecified
        )
    }

    /**
     * The RowScope receiver lets this lambda fill a Row-based slot such as a button's content. The
     * label is read and uppercased again on every composition.
     */
    val buttonLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.SELECT).uppercase(),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
