/*
 * Shows a list of menu and text rows under a top app bar that collapses as the list scrolls.
 * Scrolling the LazyColumn reaches the bar's scroll behavior through the Scaffold's nested-scroll
 * connection. That behavior updates the shared app bar state, and its collapsed fraction sets the
 * title color. Taps on menu rows go to the caller's item callback, and taps on the back arrow go
 * through a debounced wrapper. Each list entry is drawn by a private composable that chooses its
 * layout from the item's runtime type.
 */
package com.alsaria.zap.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.SettingsMenu
import app.settings.SettingsText
import app.settings.VisibleItem
import app.theme.SetelTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import theme.appColors
import theme.emphasized
import util.debounced
import com.alsaria.zap.R

/**
 * Holds no state of its own apart from the app bar state: the caller owns the item list and
 * decides what a back or item tap does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutMenuScreen(
    menuItems: List<VisibleItem>,
    onBackClick: () -> Unit,
    onMenuItemClick: (VisibleItem) -> Unit,
) {
    // Remembered so the collapse level survives recomposition. Its collapsedFraction runs from 0
    // (expanded) to 1 (collapsed), so the title color is textPrimary at 0, textSecondary at 1 and
    // an even blend at 0.5.
    val topAppBarState = rememberTopAppBarState()
    // With exit-until-collapsed, the bar shrinks as the content scrolls up and grows back only
    // once the list returns to its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    // Title color shifts between the two theme colors as the app bar collapses
    val titleColor = lerp(
        MaterialTheme.appColors.textPrimary,
        MaterialTheme.appColors.textSecondary,
        topAppBarState.collapsedFraction,
    )

    // The theme palette follows the system dark-mode setting, and all colors read inside this
    // block come from it.
    SetelTheme(isSystemInDarkTheme()) {
        // The nestedScroll modifier below passes the list's scroll deltas to the bar. Without it
        // the bar would never collapse and the title color would stay fixed.
        Scaffold(
            topBar = {
                TopAppBar(
                    colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.appColors.background,
                        scrolledContainerColor = MaterialTheme.appColors.background,
                    ),
                    title = {
                        Text(
                            text = stringResource(R.string.page_title_other),
                            color = titleColor,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    },
                    modifier = Modifier.shadow(elevation = 1.dp),
                    navigationIcon = {
                        IconButton(onClick = debounced { onBackClick() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                    scrollBehavior = scrollBehavior,
                )
            },
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        ) { innerPadding ->
            LazyColumn(
                modifier =
                Modifier
                    .background(MaterialTheme.appColors.background)
                    .padding(innerPadding)
                    .fillMaxWidth(),
            ) {
                // Lazy list keys must be unique, so two items with the same hash code would make
                // the list throw. Each row's click reports its own item back to the caller.
                items(menuItems, key = { it.hashCode() }) { menuItem ->
                    AboutMenuItem(menuItem, onClick = { onMenuItemClick(menuItem) })
                }
            }
        }
    }
}

/**
 * Chooses a row layout by the item's concrete type and then draws a divider after the Box, so
 * every entry ends with a divider.
 */
@Composable
private fun AboutMenuItem(item: VisibleItem, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth()) {
        when (item) {
            is SettingsMenu -> {
                // Only menu rows are clickable. Because clickable comes before padding, the ripple
                // covers the full row width, and the 56dp minimum height sets the tap target.
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .clickable { onClick() }
                        .padding(horizontal = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = stringResource(item.data.titleRes),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_forward_ios),
                        contentDescription = null,
                        tint = colorResource(R.color.text_medium),
                    )
                }
            }
            is SettingsText -> {
                // Text rows have no click modifier, so the onClick passed for them is never
                // called.
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .padding(horizontal = 18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = stringResource(item.getTitle()),
                        style = MaterialTheme.typography.bodyLarge.emphasized,
                    )
                    // The value is shown as the item returns it, while the title is looked up as a
                    // string resource.
                    Text(
                        text = item.getValue(),
                        style = MaterialTheme.typography.bodyLarge.emphasized,
                    )
                }
            }
            else -> { // Type is not supported
                // Any other VisibleItem subtype throws during composition, so the list may hold
                // only SettingsMenu and SettingsText items.
                error("Not Implemented")
            }
        }
    }
    // The divider's 16dp inset is slightly smaller than the rows' 18dp horizontal padding.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = 1.dp,
        color = colorResource(R.color.bg_stroke_2),
    )
}
