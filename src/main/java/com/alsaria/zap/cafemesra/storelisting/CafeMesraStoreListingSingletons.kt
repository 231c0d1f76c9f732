/*
 * Holds prebuilt composable lambdas for the store listing screen. Each lambda property forwards to
 * the render function of a private nested object. Because the lambdas are vals on an object, every
 * caller shares the same lambda instance. The lambdas that take a Modifier pass the caller's
 * modifier on to a Spacer.
 */
package com.alsaria.zap.cafemesra.storelisting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t0_2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R
import theme.appColors

/**
 * Composable lambdas shared by the all-store listing screen.
 */
internal object CafeMesraStoreListingSingletons {

    /**
     * Shows the coffee store category title from the shared resources module, in the app's title
     * colour and the theme's titleLarge style.
     */
    val titleLambda: @Composable () -> Unit = {
        StoreTitleText.render()
    }

    /**
     * Renders an icon rather than text: the vector comes from W.b_2.a(U.b_2.a), and the store icon
     * string describes it.
     */
    val toolbarTitleLambda: @Composable () -> Unit = {
        ToolbarTitle.render()
    }

    /**
     * Left-arrow icon with a null content description, so accessibility services treat it as
     * decorative; it uses the app's icon tint.
     */
    val toolbarIconLambda: @Composable () -> Unit = {
        ToolbarIcon.render()
    }

    /**
     * Passes the caller's modifier together with 40.dp to t0_2.p, and uses the result as the
     * Spacer's modifier.
     */
    val spacerHeight40Lambda: @Composable (Modifier) -> Unit = { modifier ->
        SpacerHeight40.render(modifier)
    }

    val spacerBottom44Lambda: @Composable (Modifier) -> Unit = { modifier ->
        SpacerBottom44.render(modifier)
    }

    val paddedSpacerLambda: @Composable (Modifier) -> Unit = { modifier ->
        PaddedSpacer.render(modifier)
    }

    @Suppress("unused") private val storeListLambda: @Composable () -> Unit = { StoreListContent.render() }
    @Suppress("unused") private val storeListPlaceholderLambda: @Composable () -> Unit = { StoreListPlaceholder.render() }
    @Suppress("unused") private val storeErrorLambda: @Composable () -> Unit = { StoreErrorContent.render() }

    private object StoreTitleText {
        @Composable
        fun render() {
            Text(
                text = stringResource(common.resources.R.string.category_title_coffee_store),
                color = MaterialTheme.appColors.title,
                style = MaterialTheme.typography.titleLarge,
            )
        }
    }

    private object ToolbarTitle {
        @Composable
        fun render() {
            Icon(
                imageVector = W.b_2.a(U.b_2.a),
                contentDescription = stringResource(R.string.cafe_mesra_store_icon_description),
            )
        }
    }

    private object ToolbarIcon {
        @Composable
        fun render() {
            Icon(
                painter = painterResource(common.resources.R.drawable.ic_arrow_left_24),
                contentDescription = null,
                tint = MaterialTheme.appColors.iconTint,
            )
        }
    }

    private object SpacerHeight40 {
        @Composable
        fun render(modifier: Modifier) {
            Spacer(
                modifier = t0_2.p(modifier, 40.dp),
            )
        }
    }

    private object SpacerBottom44 {
        @Composable
        fun render(modifier: Modifier) {
            // The caller's modifier is chained last with then, so the fixed 18 dp height is
            // already set and takes precedence over any height the caller passes. In a 360 dp wide
            // parent the spacer spans 360 dp, but anything the caller draws, such as a background,
            // fills only the inner 316 dp.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 44.dp)
                    .height(18.dp)
                    .then(modifier),
            )
        }
    }

    private object PaddedSpacer {
        @Composable
        fun render(modifier: Modifier) {
            // Padding comes before height, so the spacer is 21 dp tall (4 dp top padding plus 17
            // dp). In a 360 dp wide parent the inner area left for the caller's modifier is 226 dp
            // wide.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, end = 134.dp)
                    .height(17.dp)
                    .then(modifier),
            )
        }
    }

    private object StoreListContent {
        @Composable
        fun render() {
            // Two fixed stores: the first is open, marked nearest and at distance 500, and the
            // second is closed at distance 1500. Together they cover both operating states.
            val list = listOf(
                com.alsaria.zap.cafemesra.storelisting.StoreListState.Store(
                    id = "1",
                    name = "Corner Shop Central",
                    distance = 500L,
                    isOperatingNow = true,
                    isNearest = true,
                ),
                com.alsaria.zap.cafemesra.storelisting.StoreListState.Store(
                    id = "2",
                    name = "Corner Shop Airport",
                    distance = 1500L,
                    isOperatingNow = false,
                    isNearest = false,
                ),
            )
            // Search text is empty and all three callbacks do nothing, so this listing never
            // reacts to input.
            AllStoreListingScreen(
                state = list,
                searchText = "",
                onSearchChanged = { /* intentionally blank */ },
                onRefreshClick = { /* intentionally blank */ },
                onStoreClick = { /* intentionally blank */ },
            )
        }
    }

    private object StoreListPlaceholder {
        @Composable
        fun render() {
            noResultState()
        }
    }

    private object StoreErrorContent {
        @Composable
        fun render() {
            loadingState()
        }
    }
}
