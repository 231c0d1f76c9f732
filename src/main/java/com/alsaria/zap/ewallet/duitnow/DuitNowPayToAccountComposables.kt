/*
 * Holds composable lambdas as values on a singleton, each shaped to fit a slot of a pay-to-account
 * screen. The snackbar lambda takes SnackbarData, and the button lambda uses RowScope as its
 * receiver.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dorvobex.core.designsystem.component.AppSnackbar
import com.dorvobex.core.designsystem.component.DialogButtonContent
import com.alsaria.zap.R
import app.theme.Palette

object DuitNowPayToAccountComposables {
    /**
     * Passes the snackbar data through to the design-system snackbar unchanged.
     */
    val payToAccountTopBar: @Composable (SnackbarData) -> Unit = {
        AppSnackbar(it)
    }

    /**
     * Renders nothing, for a slot that needs a composable but should show no content.
     */
    val payToAccountEmpty: @Composable () -> Unit = {}

    val payToAccountIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_saved_add),
            contentDescription = stringResource(id = R.string.content_desc_icon_plus),
            tint = Palette.orange,
        )
    }

    /**
     * The RowScope receiver lets this lambda be passed where button content is built inside a Row.
     */
    val payToAccountTextButton: @Composable (RowScope.() -> Unit) = {
        DialogButtonContent(
            text =
                stringResource(id = R.string.common_request_bank_add_title),
        )
    }
}
