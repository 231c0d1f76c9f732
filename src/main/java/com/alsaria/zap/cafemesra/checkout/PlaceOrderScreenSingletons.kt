/*
 * Keeps button slot contents as vals of one object, so each use shares one lambda instance instead
 * of creating a new one. The icon and the text take their tint and colour from the theme's custom
 * colour scheme. The text slot runs in RowScope, so it can serve as a button's row content.
 */
package com.alsaria.zap.cafemesra.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R
import common.SharedInstance
import icons.actionIcon
import theme.getSetelColorScheme
import app.theme.button

internal object PlaceOrderScreenSingletons {
    val EmptyContent: @Composable () -> Unit = {}

    val IconContent: @Composable () -> Unit = {
        Icon(
            imageVector = SharedInstance.actionIcon,
            contentDescription = stringResource(R.string.salesPay_cta),
            tint = MaterialTheme.getSetelColorScheme().iconTint,
        )
    }

    val TextButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cafemesra_btn_confirm_order).uppercase(),
            color = MaterialTheme.getSetelColorScheme().actionText,
            style = MaterialTheme.typography.button(),
        )
    }
}
