/*
 * Renders a full-screen store picker with Jetpack Compose: a close button and a search field on
 * top, and below them one of three bodies picked from the `stores` list: a no-result illustration,
 * a scrollable list of store rows, or shimmer placeholders. The search text is hoisted, so the
 * field only shows `query` and reports each edit through `onQueryChange`, and the caller must feed
 * the new text back and supply the matching `stores`. The list's scroll state is created at screen
 * level and handed to the list body. A scroll that starts clears keyboard focus. Rows for stores
 * that are not operating are dimmed and ignore taps.
 */
package com.alsaria.zap.cafemesra.storelisting

import com.alsaria.zap.utils.formatDistanceMeters
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.alsaria.zap.R
import uicomponents.AnimateShimmer
import app.theme.Palette
import app.theme.labelTiny
import theme.appColors
import ui.support.throttleClick

/**
 * Picks the body from `stores`. For example, `[]` shows NoResultState, `[Loading, Loading]` shows
 * LoadingState, and `[Loading, Store]` shows a list holding only that Store, because every
 * non-Store entry is filtered out before the list is built.
 */
@Composable
fun AllStoreListingScreen(
    stores: List<StoreListState>,
    query: String,
    onQueryChange: (String) -> Unit,
    onClose: () -> Unit,
    onStoreSelected: (StoreListState.Store) -> Unit
) {
    // Clearing focus here is passed into StoreList and runs when a scroll begins, which takes
    // focus off the search field above.
    val focusManager = LocalFocusManager.current
    // Because this state is remembered here rather than inside StoreList, the same LazyListState
    // object is reused when StoreList leaves the composition for another body and later returns.
    val lazyListState = rememberLazyListState()

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.appColors.surfaceVariant
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The top bar sits outside the branch below, so the search field stays usable while
            // results load or when nothing matches.
            TopBar(query, onQueryChange, onClose)

            if (stores.isEmpty()) {
                NoResultState()
            } else if (stores.any { it !is StoreListState.Loading }) {
                // Only placeholder items keep the loading state; any real store shows the list
                val storeItems = stores.filterIsInstance<StoreListState.Store>()
                // The third argument runs at the start of each scroll gesture. Here it clears
                // focus rather than moving the list.
                StoreList(storeItems, lazyListState, { focusManager.clearFocus() }, onStoreSelected)
            } else {
                LoadingState()
            }
        }
    }
}

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(query: String, onQueryChange: (String) -> Unit, onClose: () -> Unit) {
    // Only the top status-bar inset is applied here. The bottom navigation-bar inset is handled by
    // the list in StoreList.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
    ) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = throttleClick { onClose() }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.appColors.surfaceVariant,
            )
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .height(44.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(MaterialTheme.appColors.surface)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.setel_ic_search),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(20.dp),
                    tint = MaterialTheme.appColors.textSecondary,
                )

                // `weight(1f)` gives the text field all the width left between the search icon and
                // the optional clear button.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                ) {
                    // The field is controlled: it always displays `query`, so typed text appears
                    // only after the caller passes the new value back. The decoration box draws
                    // the hint text only while `query` is empty, placed under the inner field so
                    // the cursor shows over it.
                    BasicTextField(
                        value = query,
                        onValueChange = onQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        singleLine = true,
                        textStyle = MaterialTheme.typography.bodyMedium.copy(
                            color = MaterialTheme.appColors.textPrimary
                        ),
                        decorationBox = { innerTextField ->
                            if (query.isEmpty()) Text(text = stringResource(R.string.cafemesra_search_hint), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.appColors.textSecondary)
                            innerTextField()
                        }
                    )
                }

                // The clear button appears only while there is text. Tapping it sends an empty
                // string through `onQueryChange`, the same path typing uses, so the caller resets
                // its filter the same way.
                if (query.isNotEmpty()) {
                    IconButton(
                        onClick = { onQueryChange("") },
                        modifier = Modifier
                            .size(24.dp)
                            .padding(start = 8.dp)
                    ) {
                        Icon(
                            painter = painterResource(com.alsaria.zap.mobile_styled_ui.R.drawable.setel_ic_delete),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the filtered stores as a lazy column, one StoreCard per store, and reports scroll starts
 * through `scrollToTop`.
 */
@Composable
private fun StoreList(stores: List<StoreListState.Store>, listState: LazyListState, scrollToTop: () -> Unit, onStoreSelected: (StoreListState.Store) -> Unit) {
    // `derivedStateOf` turns the frequently read `isScrollInProgress` into a value that changes
    // only when it flips between true and false, so reads here don't cause recomposition on every
    // scroll frame.
    val isScrolling by remember {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }

    // The effect restarts on each flip of `isScrolling` and acts only when the value becomes true,
    // so the callback runs once per scroll start. It does not run when the scroll ends.
    LaunchedEffect(isScrolling) {
        if (isScrolling) {
            scrollToTop()
        }
    }

    // `consumeWindowInsets` marks the navigation-bar inset as handled for content inside. The
    // matching `contentPadding` adds that inset inside the scrollable area, so the last row can
    // scroll clear of the navigation bar instead of sitting under it.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .consumeWindowInsets(WindowInsets.navigationBars),
        state = listState,
        contentPadding = WindowInsets.navigationBars.asPaddingValues()
    ) {
        // Keying items by `store.id` keeps each row's identity when the filtered list changes.
        // LazyColumn requires keys to be unique, so two stores with the same id would throw.
        items(
            items = stores,
            key = { store -> store.id }
        ) { store ->
            StoreCard(
                store = store,
                onClick = { onStoreSelected(store) }
            )
        }
    }
}

/**
 * Draws one store row with its logo, name, distance, nearest tag and closed badge, followed by a
 * divider. Whether the store is open decides its opacity, whether taps are accepted and which
 * labels appear.
 */
@Composable
private fun StoreCard(
    store: StoreListState.Store,
    onClick: () -> Unit,
) {
    // This opacity is applied to the logo, name, distance and nearest tag. The closed badge stays
    // fully opaque so it stands out on a dimmed row.
    val logoAlpha = if (store.isOperatingNow) {
        1.0f
    } else {
        0.4f
    }

    // A distance of -1 and a closed store both produce null. That hides the distance line and,
    // through the check further down, the nearest tag as well.
    val distanceText = if (store.distance == -1L || !store.isOperatingNow) {
        null
    } else {
        stringResource(R.string.cafemesra_label_distance, store.distance.formatDistanceMeters(1))
    }

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp)
                .let {
                    // Only open stores get `clickable`, so rows for closed stores have no ripple
                    // and never call `onStoreSelected`.
                    if (store.isOperatingNow) {
                        it.clickable(onClick = throttleClick { onClick() })
                    } else {
                        it
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The placeholder drawable shows until the logo URL loads.
            AsyncImage(
                model = store.logoUrl,
                placeholder = painterResource(R.drawable.setel_ic_store_placeholder),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                alpha = logoAlpha,
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp))
            )

            // `weight(1.0f)` lets the text column take all the row width left after the 40dp logo.
            Column(
                modifier = Modifier
                    .weight(1.0f)
            ) {
                // A null name is shown as an empty string. Long names wrap to at most two lines
                // and end with an ellipsis.
                Text(
                    text = store.name ?: "",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.appColors.textPrimary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier
                        .alpha(logoAlpha)
                        .padding(start = 12.dp, end = 24.dp)
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (distanceText != null) {
                        Text(
                            text = distanceText,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.appColors.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .alpha(logoAlpha)
                                .padding(start = 12.dp, top = 4.dp)
                        )
                    }

                    // The nearest tag needs `distanceText` as well as `isNearest`. A store marked
                    // nearest that is closed or has distance -1 therefore shows no tag.
                    if (store.isNearest && distanceText != null) {
                        Text(
                            text = stringResource(R.string.cafemesra_store_nearest).uppercase(),
                            style = MaterialTheme.typography.labelTiny().copy(
                                letterSpacing = 0.083.sp
                            ),
                            color = Palette.purple500,
                            modifier = Modifier
                                .alpha(logoAlpha)
                                .padding(start = 8.dp, top = 4.dp, end = 24.dp)
                        )
                    }
                }

                // Modifier order matters here: the first padding sets the badge apart from the
                // text above, the background then fills what remains with a rounded shape, and the
                // second padding places the text inside that colored area.
                if (!store.isOperatingNow) {
                    Text(
                        text = stringResource(R.string.store_listing_closed).uppercase(),
                        style = MaterialTheme.typography.labelMedium.copy(
                            letterSpacing = 0.1.sp
                        ),
                        color = colorResource(R.color.store_listing_screen_color_3),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 4.dp)
                            .background(
                                color = colorResource(R.color.store_listing_screen_color),
                                shape = RoundedCornerShape(4.dp)
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    )
                }
            }
        }

        // Each row ends with a 1dp divider. LoadingState uses the same divider so the placeholders
        // line up with real rows.
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(R.color.store_listing_screen_color_2)
        )
    }
}

/**
 * Fills the body below the top bar with a centered illustration and a "no result" message. It is
 * shown only when `stores` is empty.
 */
@Composable
private fun NoResultState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 60.dp)
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.pic_cafe_no_result),
            contentDescription = null
        )

        Text(
            text = stringResource(R.string.cafemesra_no_result_found),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.appColors.greyDark,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = 16.dp)
        )
    }
}

/**
 * Draws skeleton rows shaped like StoreCard: a 40dp rounded square, a full-width line and a
 * half-width line.
 */
@Composable
private fun LoadingState() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Always draws five rows, whatever number of Loading entries `stores` holds.
        repeat(5) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each placeholder shape builds on the modifier that AnimateShimmer passes to its
                // content lambda, so the shimmer and the shape share one modifier chain.
                AnimateShimmer(
                    enabled = true,
                    alpha = 800f,
                    content = { shimmerModifier ->
                        Box(
                            modifier = shimmerModifier
                                .size(40.dp)
                                .background(Color.LightGray, RoundedCornerShape(8.dp))
                        )
                    }
                )

                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .fillMaxWidth()
                ) {
                    AnimateShimmer(
                        enabled = true,
                        alpha = 800f,
                        content = { shimmerModifier ->
                            Box(
                                modifier = shimmerModifier
                                    .fillMaxWidth()
                                    .height(16.dp)
                                    .background(Color.LightGray)
                            )
                        }
                    )

                    AnimateShimmer(
                        enabled = true,
                        alpha = 800f,
                        content = { shimmerModifier ->
                            Box(
                                modifier = shimmerModifier
                                    .padding(top = 4.dp)
                                    .fillMaxWidth(0.5f)
                                    .height(12.dp)
                                    .background(Color.LightGray)
                            )
                        }
                    )
                }
            }

            // Matches the divider under each real store row.
            HorizontalDivider(
                thickness = 1.dp,
                color = colorResource(R.color.store_listing_screen_color_2)
            )
        }
    }
}
