/*
 * Draws the screen shown while an order is being placed, choosing between a looping animation with
 * fixed texts and an error view according to PlaceOrderState. The public composable owns the
 * Scaffold and hands the same state to both the top bar and the body, so the two always agree on
 * which case is showing. Callbacks pass straight down, and each button's click handler is built
 * with debounced before it is attached. Nothing is remembered here beyond scroll positions and the
 * animation, so the caller alone moves the screen from one state to the next.
 */
package com.alsaria.zap.cafemesra.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorvobex.core.designsystem.component.SetelButton
import com.alsaria.zap.R
import theme.appColors
import util.debounced

/**
 * onGotItClick has no button of its own; it reaches the error view as its retry action, whose
 * button carries the back-to-home label.
 */
@Composable
fun CafeMesraPlaceOrderScreen(
    state: PlaceOrderState,
    onHelpClick: () -> Unit,
    onCloseClick: () -> Unit,
    onGotItClick: () -> Unit,
) {
    // The top bar and the content area use the same backgroundSecondary colour, so the bar does
    // not stand out from the body.
    Scaffold(
        topBar = {
            CafeMesraPlaceOrderTopBar(
                state = state,
                onHelpClick = onHelpClick,
                onCloseClick = onCloseClick,
            )
        },
        containerColor = MaterialTheme.appColors.backgroundSecondary,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 56.dp)
                    .padding(innerPadding),
            ) {
                // PlacingOrder is matched by equality because it carries no data, while Error is
                // matched by type because the error view needs its title and description.
                when (state) {
                    PlaceOrderState.PlacingOrder -> CafeMesraPlaceOrderContent()
                    is PlaceOrderState.Error -> CafeMesraPlaceOrderErrorContent(
                        state = state,
                        onRetryClick = onGotItClick,
                    )
                }
            }
        },
    )
}

@Suppress("ktlint:compose:naming-check")
@Composable
private fun CafeMesraPlaceOrderContent() {
    val scrollState = rememberScrollState()
    // The composition is null until the raw resource has loaded, so the animation slot may draw
    // nothing on the first frames.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_place_order),
    )
    // With IterateForever, progress keeps cycling from 0 to 1 for as long as this composable stays
    // in the composition.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 48.dp)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Progress is passed as a lambda and read when drawing, so it is fetched on each frame
        // rather than from a value captured once. The aspect ratio makes the height the full width
        // divided by 1.5, for example 300 dp wide gives 200 dp tall.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
        )

        Text(
            modifier = Modifier
                .padding(top = 24.dp),
            text = stringResource(R.string.cafe_mesra_place_order_title),
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.appColors.textPrimary,
            textAlign = TextAlign.Center,
        )

        Text(
            modifier = Modifier
                .padding(top = 8.dp),
            text = stringResource(R.string.cafe_mesra_place_order_subtitle),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textSecondary,
            textAlign = TextAlign.Center,
        )
    }
}

@Suppress("ktlint:compose:naming-check")
@Composable
private fun CafeMesraPlaceOrderErrorContent(
    state: PlaceOrderState.Error,
    onRetryClick: () -> Unit,
) {
    // The column scrolls, so long texts or large font settings can still reach the button at the
    // bottom.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.im_error),
            contentDescription = null,
        )

        // The description gets the large headline style, and the title appears below it in the
        // smaller secondary style.
        Text(
            modifier = Modifier.padding(top = 20.dp),
            text = state.description,
            style = MaterialTheme.typography.headlineLarge,
            color = MaterialTheme.appColors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = state.title,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.appColors.textSecondary,
            textAlign = TextAlign.Center,
        )

        // The button fills the width left after the 20 dp side padding of the column.
        SetelButton(
            onClick = debounced { onRetryClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            text = stringResource(R.string.cafe_mesra_place_order_back_to_home_cta),
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ktlint:compose:naming-check")
@Composable
private fun CafeMesraPlaceOrderTopBar(
    state: PlaceOrderState,
    onHelpClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Close and help buttons are only offered once placing the order has failed
    val showActions = state is PlaceOrderState.Error
    // The title slot is deliberately left empty; only the side slots change between the two
    // states.
    CenterAlignedTopAppBar(
        title = {},
        navigationIcon = {
            if (showActions) {
                // The click handler is wrapped with debounced, in the same way as the help action
                // and the error button.
                IconButton(onClick = debounced { onCloseClick() }) {}
            }
        },
        actions = {
            if (showActions) {
                TextButton(onClick = debounced { onHelpClick() }) {}
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.appColors.backgroundSecondary,
        ),
    )
}
