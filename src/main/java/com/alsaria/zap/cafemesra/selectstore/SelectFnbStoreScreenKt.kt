/*
 * Renders a scrollable list for picking a store: a centred title and divider, then one row per
 * store with logo, name and arrow. SelectFnbStoreScreen owns the list and hands each store to
 * StoreItem. StoreItem turns a tap into a throttled call that passes that store back to the
 * caller's onStoreClick. The only state kept is the remembered click handler in each row.
 */
package com.alsaria.zap.cafemesra.selectstore

import ui.support.throttleClick

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.storelisting.StoreListState
import theme.appColors

@Composable
internal fun SelectFnbStoreScreen(
    stores: List<StoreListState.Store>,
    onStoreClick: (StoreListState.Store) -> Unit = {},
) {
    // The header and the rows share one lazy list, so the title scrolls away with the stores
    // instead of staying fixed.
    LazyColumn {
        item {
            Text(
                text = stringResource(R.string.cafe_mesra_store_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                color = MaterialTheme.appColors.onSurface,
                textAlign = TextAlign.Center,
            )
            HorizontalDivider()
        }
        // Rows are keyed by store id, so each row keeps its remembered state when the list
        // changes. Ids must be unique, because Compose rejects duplicate keys in one list.
        items(stores, key = { it.id }) { store ->
            StoreItem(
                store = store,
                onStoreClick = { onStoreClick(store) },
            )
        }
    }
}

@Composable
fun StoreItem(
    store: StoreListState.Store,
    onStoreClick: (StoreListState.Store) -> Unit = {},
) {
    // Throttled so repeated taps select the store only once
    val onThrottledClick = remember(store.id, onStoreClick) {
        throttleClick {
            onStoreClick(store)
        }
    }
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onThrottledClick,
                )
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .testTag("layout_store"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder drawable fills the 40dp rounded square while the logo loads and again if
        // loading fails. The image is decorative, so it has no content description.
        AsyncImage(
            modifier =
                Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(8.dp)),
            model = store.logoUrl,
            placeholder = painterResource(R.drawable.ic_store_placeholder),
            error = painterResource(R.drawable.ic_store_placeholder),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )
        // Weight 1 gives the name all the width left after the logo and arrow, which keeps the
        // arrow at the end. A null name shows as empty text, and long names are cut off after two
        // lines.
        Text(
            text = store.name.orEmpty(),
            modifier =
                Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f)
                    .testTag("text_store_name"),
            color = MaterialTheme.appColors.onSurface,
            style = MaterialTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Image(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
        )
    }
}
