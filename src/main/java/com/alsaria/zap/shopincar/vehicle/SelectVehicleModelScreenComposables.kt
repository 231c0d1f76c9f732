/*
 * Holds two reusable Compose pieces for a model-selection screen. One is a 25dp top spacer shaped
 * as lazy-list item content. The other is a right-arrow icon whose description comes from a string
 * resource.
 */
package com.alsaria.zap.shopincar.vehicle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R

object SelectVehicleModelScreenComposables {
    val spacerTop: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(25.dp))
    }
    /**
     * It has no receiver, so it fits a plain composable slot.
     */
    val iconSlot: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = stringResource(R.string.upper_case__next),
        )
    }
}
