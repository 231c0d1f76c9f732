/*
 * Renders a full-screen outlet-closed page inside the app theme: a top bar with only a back arrow,
 * then a centered icon, title, subtitle and full-width OK button. Both the back arrow and OK call
 * the same onClick, so the caller gets one callback whichever control is pressed. The text and
 * icon repeat those of the bottom-sheet dialog, giving the same message in either form.
 */
package com.alsaria.zap.cafemesra.unavailable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorvobex.core.designsystem.component.SetelButton
import com.alsaria.zap.R
import app.theme.SetelTheme
import theme.appColors

/**
 * The opt-in is required because Material3's TopAppBar is an experimental API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutletUnavailableScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = { },
) = SetelTheme {
    // The caller's modifier is applied only to this outer Surface; the inner layouts start from a
    // fresh Modifier.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = MaterialTheme.appColors.surface
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and actions get the shared empty lambdas, so the bar shows only the navigation
            // icon.
            TopAppBar(
                title = OutletUnavailableComposables.emptyContent,
                navigationIcon = {
                    IconButton(
                        onClick = onClick,
                        content = OutletUnavailableComposables.iconLabelContent
                    )
                },
                actions = OutletUnavailableComposables.topBarContent
            )

            // weight(1f) gives this column all the height left below the top bar, so Center
            // arrangement places the content in the middle of that remaining space rather than the
            // whole screen.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the image as decorative; the title below carries
                // the message for accessibility.
                Image(
                    painter = painterResource(id = R.drawable.activity_icon_success_64),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = stringResource(R.string.outlet_closed_title),
                    color = MaterialTheme.appColors.onSurface,
                    style = MaterialTheme.typography.titleLarge,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.outlet_unavailable_subtitle),
                    color = MaterialTheme.appColors.textSecondary,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The testTag lets UI tests find this button by the tag button_ok.
                SetelButton(
                    text = stringResource(id = R.string.common_ok),
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    testTag = "button_ok"
                )
            }
        }
    }
}
