/*
 * Holds Compose content lambdas as properties of a singleton object, so each is created once and
 * reused by every caller. The public ones supply an empty slot, a deposit icon, a button label
 * with a trailing chevron, and a circular loading overlay. The private ones layer full-screen
 * backgrounds beneath the sheet's button rows, passing fixed arguments.
 */
package com.alsaria.zap.auth.register

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alsaria.zap.R
import app.theme.Palette
import theme.appColors
import app.theme.button

/**
 * Composable lambdas shared by the product disclosure sheet.
 */
object ProductDisclosureSheetDialogLambdas {

    /**
     * Emits nothing, for use wherever a composable slot is required but no content should appear.
     */
    val placeholderLambda: @Composable () -> Unit = {}

    /**
     * The deposit-account string serves as the content description, so screen readers announce the
     * icon.
     */
    val iconTextLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_deposit),
            contentDescription = stringResource(id = R.string.deposit_account)
        )
    }

    /**
     * The RowScope receiver means this runs inside a Row, so the chevron follows the label, with
     * 8dp of start padding between them. The chevron has a null content description, so
     * accessibility services skip it.
     */
    val buttonContentLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.product_disclosure_sheet_cta_text),
            style = MaterialTheme.typography.button(),
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_forward),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp)
        )
    }

    /**
     * The AnimatedVisibilityScope receiver makes this content for AnimatedVisibility. A 35dp
     * corner radius on a 70dp box is half its side, so the surface-coloured backdrop clips to a
     * circle.
     */
    val loadingIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(70.dp)
                .clip(RoundedCornerShape(35.dp))
                .background(MaterialTheme.colorScheme.surface),
            contentAlignment = Alignment.Center
        ) {
            // A 36dp spinner centred in the 70dp circle leaves (70 - 36) / 2 = 17dp of surface on
            // each side.
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = Palette.blue500,
                strokeWidth = 4.dp,
                strokeCap = StrokeCap.Round,
            )
        }
    }

    /**
     * The Box stacks its children in order: the horizon background fills the screen, and each
     * later child draws over the earlier ones.
     */
    private val screenBackgroundLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.appColors.horizonBackground),
            contentAlignment = Alignment.TopStart,
        ) {
            // This white layer fills the whole parent, so it completely covers the
            // horizon-coloured background beneath it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            )
            // Drawn last, so it sits above the white layer, anchored to the top start.
            ScrollToProceedButton(true, null)
        }
    }

    /**
     * Uses the same layered background as screenBackgroundLambda but hosts the accept/decline row
     * instead.
     */
    private val screenWithCallbacksLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.appColors.horizonBackground),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
            )
            // Every callback argument is an empty lambda, so interacting with these buttons
            // triggers nothing.
            AcceptDeclineButtons(
                true,
                {},
                {},
                {},
                {},
                {},
            )
        }
    }
}
