/*
 * Keeps composable lambdas as fixed properties of one object: a snackbar renderer, an empty
 * placeholder, a white close icon, an uppercase save label and a hint row. Each property always
 * returns the same lambda instance, so passing one as a slot parameter does not allocate a new
 * lambda on every recomposition.
 */
package com.alsaria.zap.payments.autotopup.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.AppSnackbar
import com.alsaria.zap.R
import app.theme.Palette
import app.theme.labelTiny

object AutoTopupV2ComposableSingletons {
    /**
     * Takes SnackbarData, so it fits a snackbar slot; it only forwards the data to AppSnackbar.
     */
    val topBarLambda: @Composable (SnackbarData) -> Unit = {
        AppSnackbar(it)
    }

    /**
     * Draws nothing, for slots that require a composable but should stay empty.
     */
    val placeholderLambda: @Composable () -> Unit = { }

    /**
     * A null contentDescription makes accessibility services skip this icon.
     */
    val iconLambda: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null, tint = Color.White) }

    /**
     * The RowScope receiver lets this be passed directly as button content; uppercase() uses the
     * default locale.
     */
    val textButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_save).uppercase(),
            color = Color.White,
            style = MaterialTheme.typography.labelTiny(),
        )
    }

    val hintTextLambda: @Composable () -> Unit = {
        Row(modifier = Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(R.drawable.ic_zap_icon_4),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 4.dp),
                tint = Color.White,
            )
            // The text uses Palette.indigo700 while the icon beside it is white.
            Text(
                text = stringResource(R.string.topup_amount_hint).uppercase(),
                modifier = Modifier.padding(end = 10.dp),
                color = Palette.indigo700,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelTiny(),
            )
        }
    }
}
