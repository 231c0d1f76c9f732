/*
 * Shows the localized title of the web login list screen in the theme's primary text colour.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.alsaria.zap.R
import theme.appColors

object ScreenTitleText {
    @Composable
    fun render() {
        Text(
            text = stringResource(R.string.duit_now_web_login_list_title),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.typography.headlineMedium.copy(fontSize = 18.sp)
        )
    }
}
