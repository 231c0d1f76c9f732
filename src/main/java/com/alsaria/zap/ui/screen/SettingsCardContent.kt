/*
 * Draws a Material 3 top app bar for settings from four constructor values: a scroll behavior, a
 * title string resource, a TextUnit used as the title's font size, and a navigation callback.
 * renderCard reads these values on each composition and passes the navigation clicks through
 * throttleClick before they reach onClick.
 */
package com.alsaria.zap.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import theme.appColors
import ui.support.throttleClick

/**
 * Renders the settings top app bar: the title text and a navigation button
 * whose clicks go through a click throttle.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SettingsCardContent(
    private val shape: TopAppBarScrollBehavior,
    private val titleRes: Int,
    private val textColor: TextUnit,
    private val onClick: () -> Unit
) {
    @Composable
    fun renderCard() {
        // Both container colors are the app background, so the bar keeps the same color when
        // content scrolls beneath it.
        val colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.appColors.background,
            scrolledContainerColor = MaterialTheme.appColors.background
        )

        // The scroll behavior held in shape controls how this bar responds to scrolling.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(titleRes),
                    fontSize = textColor,
                    style = MaterialTheme.typography.titleLarge
                )
            },
            navigationIcon = {
                IconButton(onClick = throttleClick(onClick = { onClick() })) {
                    // The AutoMirrored arrow flips automatically in right-to-left layouts.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null
                    )
                }
            },
            colors = colors,
            scrollBehavior = shape
        )
    }
}
