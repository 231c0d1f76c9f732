/*
 * Holds composable lambdas as vals of an object, so each one is a single shared instance. Callers
 * pass these into swipe-refresh and lazy-list item slots instead of creating new lambdas at each
 * call site.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.alsaria.zap.R

object ReceiptScreenComposables {

    /**
     * The trigger argument is not used. The indicator always gets a 64.dp trigger distance and the
     * theme's onSurface color.
     */
    val swipeRefreshIndicatorLambda: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
        SwipeRefreshIndicator(
            state = state,
            refreshTriggerDistance = 64.dp,
            contentColor = MaterialTheme.colorScheme.onSurface,
        )
    }

    val listSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Draws the same 16.dp spacer as listSpacerLambda.
     */
    val listSpacerAltLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * Loads the refresh icon and its content description from resources, so this must run inside
     * composition.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = stringResource(R.string.refresh_receipt_cd)
        )
    }
}
