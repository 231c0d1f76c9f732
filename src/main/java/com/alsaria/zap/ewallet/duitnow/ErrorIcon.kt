/*
 * Draws the error-circle drawable as a Compose icon, labelled with the localized error string so
 * accessibility services can announce it.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R

object ErrorIcon {
    @Composable
    fun render() {
        Icon(
            painter = painterResource(id = R.drawable.ic_error_circle),
            contentDescription = stringResource(id = R.string.error)
        )
    }
}
