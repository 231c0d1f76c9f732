/*
 * Composes a placeholder receipt row of three invisible sample texts painted with a shimmer brush,
 * split into two columns by guidelines at 65% and 70% of the width. The scope is reset and rebuilt
 * on each composition, and onRecompose is scheduled only when its helpers hash changes.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.theme.note
import app.theme.scaleFontSize

class RowOfPriceLabels(
    val trigger: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onRecompose: Function0<Unit>,
    val shimmerBrush: Brush
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        trigger.value = Unit
        // Hash of the helpers before rebuilding; compared at the end to detect whether this
        // composition changed them.
        val prevChangeCount = scope.helpersHashCode
        // Clears refs and helpers from the last composition so those created below are not added
        // to the old ones.
        scope.reset()
        with(scope) {
            // On a 400 px wide row the guidelines sit at 260 px and 280 px, leaving a 20 px gap
            // between the left column and the price.
            val guide1 = scope.createGuidelineFromStart(0.65f)
            val guide2 = scope.createGuidelineFromStart(0.7f)
            val (pumpSlotRef, pumpFuelTypeRef, priceRef) = scope.createRefs()

            // Transparent text on a shimmer background: the sample string only sets the bar's
            // height, since its width is filled to constraints.
            Text(
                modifier = Modifier
                    .background(shimmerBrush)
                    .constrainAs(
                        ref = pumpSlotRef,
                        constrainBlock = remember(guide1) { ConstrainFillParentStartAnchorEnd(guide1) }
                    ),
                text = "Acme Ultra 95 with Clean-Flow (Pump 1)",
                color = Color.Transparent,
                style = MaterialTheme.typography.bodySmall
            )
            // Padding comes before background, so the shimmer starts 4 dp below the pump label and
            // leaves a visible gap.
            Text(
                modifier = Modifier
                    .padding(
                        top = 4.dp
                    )
                    .background(shimmerBrush)
                    .constrainAs(
                        ref = pumpFuelTypeRef,
                        constrainBlock = remember(guide1, pumpSlotRef) {
                            ConstrainFillParentStartAnchorEndBelowLabel(guide1, pumpSlotRef)
                        }
                    ),
                text = "2.000L x RM2.60",
                color = Color.Transparent,
                style = note(MaterialTheme.typography).scaleFontSize()
            )
            Text(
                modifier = Modifier
                    .background(shimmerBrush)
                    .constrainAs(
                        ref = priceRef,
                        constrainBlock = remember(guide2) { ConstrainFillAnchorStartParentEnd(guide2) }
                    ),
                text = "RM5.00",
                color = Color.Transparent,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.End
            )
        }
        if (scope.helpersHashCode != prevChangeCount) {
            SideEffect(onRecompose)
        }
    }
}
