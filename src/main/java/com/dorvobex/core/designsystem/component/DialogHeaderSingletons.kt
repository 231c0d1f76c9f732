/*
 * Supplies the two icon slots of DialogHeader as composable lambdas stored on one object, so each
 * is created once and reused on every read. Each lambda forwards to a nested private object whose
 * function draws one 24 dp icon tinted with the theme's iconTint color.
 */
package com.dorvobex.core.designsystem.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R
import theme.appColors

internal object DialogHeaderSingletons {
    /**
     * Cached lambda for the first icon in DialogHeader
     */
    val firstLambda: @Composable () -> Unit = {
        DialogHeaderFirstLambda.renderDialogHeaderFirst()
    }
    
    /**
     * Cached lambda for the second icon in DialogHeader
     */
    val secondLambda: @Composable () -> Unit = {
        DialogHeaderSecondLambda.renderDialogHeaderSecond()
    }
    
    /**
     * Private holder for the first lambda
     */
    private object DialogHeaderFirstLambda {
        @Composable
        fun renderDialogHeaderFirst() {
            // Shares its size and tint with the second icon, so changing either value here alone
            // makes the two slots look different.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.appColors.iconTint,
            )
        }
    }
    
    /**
     * Private holder for the second lambda
     */
    private object DialogHeaderSecondLambda {
        @Composable
        fun renderDialogHeaderSecond() {
            // Same as the first icon except for the back-arrow drawable. With a null
            // contentDescription, neither icon is announced by accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.appColors.iconTint,
            )
        }
    }
}
