package com.alsaria.zap.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.settings.VisibleItem

/**
 * A settings page: the top bar with [title] and a back button, over the list of [items]; a tap on
 * a row is handed to [onItemClick] with that row's item.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    title: Int,
    items: List<VisibleItem>,
    onBackClick: () -> Unit = {},
    onItemClick: (VisibleItem) -> Unit = {},
) {
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            SettingsCardContent(
                shape = scrollBehavior,
                titleRes = title,
                textColor = MaterialTheme.typography.titleLarge.fontSize,
                onClick = onBackClick,
            ).renderCard()
        },
    ) { innerPadding ->
        SettingsItemsList(items, onItemClick).renderList(innerPadding)
    }
}
