package com.alsaria.zap.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.settings.VisibleItem
import theme.appColors

/**
 * Renders the settings items in a LazyColumn keyed by index and item hash.
 * 
 * @param items List of visible settings items to display
 * @param onItemClick Callback when an item is clicked
 */
class SettingsItemsList(
    private val items: List<VisibleItem>,
    private val onItemClick: (VisibleItem) -> Unit
) {
    @Composable
    fun renderList(innerPadding: PaddingValues) {
        // Padding is applied after the background, so the background also fills the inset area.
        LazyColumn(
            modifier = Modifier
                .background(MaterialTheme.appColors.background)
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // Simple key format: index + item hash
            itemsIndexed(
                items = items,
                key = { i, item -> makeItemKey(i, item) }
            ) { _, item ->
                val itemClick: () -> Unit = remember(onItemClick, item) { { onItemClick(item) } }
                // Remembering the lambda per item and callback keeps its identity stable, so the
                // row is not recomposed just because the list recomposed.
                SettingsMenuItem(item, itemClick)
            }
        }
    }

    /**
     * Create a key from index and item hashCode.
     */
    private fun makeItemKey(i: Int, item: VisibleItem): Any {
        // Keys must be unique within the list; the index prefix keeps two equal items distinct.
        // For index 3 and hash 42 the key is "3_42". Because the index is part of the key,
        // inserting an item shifts every later key and their remembered state is lost.
        return (i.toString() + "_" + item.hashCode())
    }
}
