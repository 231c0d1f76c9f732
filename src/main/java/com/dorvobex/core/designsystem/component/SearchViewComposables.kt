/*
 * Holds composable lambdas for search UI: a private SearchView with an empty query, a hint and
 * no-op callbacks, and a public clear icon.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.alsaria.zap.R
import app.theme.Palette

object SearchViewComposables {

    private val searchFieldLambda: @Composable () -> Unit = {
        SearchView(
            query = "",
            onQueryChange = {},
            onClear = {},
            hint = "Search...",
        )
    }

    /**
     * Tinted with Palette.steel; the contentDescription Clear gives screen readers a label.
     */
    val clearIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_24),
            contentDescription = "Clear",
            tint = Palette.steel,
        )
    }
}
