/*
 * Holds one prebuilt composable lambda that draws a close icon inside a small filled circle, kept
 * in an object so the same instance is reused.
 */
package com.alsaria.zap.ui.view

import app.theme.Palette
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.s0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R

internal object RatingCardComposables {
    /**
     * The lambda ignores its argument, and false is passed as the tracked flag. Clip comes before
     * background, so the swatch fills only the 32 dp circle.
     */
    val lambda1: @Composable (s0_2) -> Unit =
        composableLambdaInstance(
            1016277568,
            false,
            @Composable { it: s0_2 ->
                Box(
                    modifier =
                        Modifier
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Palette.swatch107),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription gives the icon no spoken label for accessibility
                    // services, and the tint recolors the drawable with swatch62.
                    Icon(
                        painter = painterResource(R.drawable.ic_light_close),
                        contentDescription = null,
                        tint = Palette.swatch62,
                    )
                }
            },
        )
}
