/*
 * Draws a full-screen, centred error state with a tinted icon, a "something went wrong" message
 * and a "try again" text button. The caller's onClick goes straight to the button, so the caller
 * decides what a retry does, and the only input besides it is the caller's modifier.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.SetelTextButton
import com.alsaria.zap.R
import theme.appColors
import androidx.compose.material3.MaterialTheme

/**
 * Error view shown when receipt fails to load
 */
@Composable
fun ReceiptErrorScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // fillMaxSize on the caller's modifier, with centred arrangement on both axes, keeps the three
    // children stacked in the middle of whatever space the screen gives.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With contentDescription null, screen readers skip the icon, and the tint matches the
        // message's secondary text colour.
        Image(
            painterResource(R.drawable.ic_nearby_activity_important),
            modifier = Modifier.padding(all = 8.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.textSecondary),
        )

        // fillMaxWidth with TextAlign.Center keeps wrapped lines of the message centred rather
        // than aligned to the start.
        Text(
            text = stringResource(id = R.string.something_went_wrong),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.appColors.textSecondary,
            textAlign = TextAlign.Center,
        )

        SetelTextButton(
            text = stringResource(id = R.string.try_again),
            onClick = onClick,
        )
    }
}
