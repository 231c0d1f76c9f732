/*
 * Shows the localized description of the web login list page in the theme's body medium style.
 */
package com.alsaria.zap.ewallet.duitnow

import app.theme.Palette
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R
import androidx.compose.material3.MaterialTheme

object SubtitleText {
    @Composable
    fun render() {
        Text(
            text = stringResource(R.string.duit_now_web_login_list_page_description),
            color = Palette.slate,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
