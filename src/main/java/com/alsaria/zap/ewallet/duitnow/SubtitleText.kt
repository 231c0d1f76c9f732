package com.alsaria.zap.ewallet.duitnow

import theme.AppPalette
import theme.appTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R

object SubtitleText {
    @Composable
    fun render() {
        // The colour comes straight from AppPalette, not through MaterialTheme like the title.
        Text(
            text = stringResource(R.string.duit_now_web_login_list_page_description),
            color = AppPalette.secondaryText,
            style = appTypography.body,
        )
    }
}
