/*
 * Keeps top-bar slot content as single vals in an object: a back-arrow icon whose description is
 * the localized back string, plus empty title and action slots.
 */
package com.alsaria.zap.cafemesra.unavailable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alsaria.zap.R

// Shared composable lambdas used by the outlet unavailable top bar.
object OutletUnavailableComposables {

    val iconLabelContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = stringResource(id = R.string.back)
        )
    }

    val emptyContent: @Composable () -> Unit = { }

    /**
     * Typed with a RowScope receiver to match the TopAppBar actions slot; it draws nothing, so the
     * bar shows no actions.
     */
    val topBarContent: @Composable (RowScope.() -> Unit) = { }
}
