/*
 * Composes the receipt totals row as a skeleton: a subtotal label and a fixed amount text, both
 * brush-filled and drawn in transparent color with a scaled body font. Each composition resets the
 * shared ConstraintLayoutScope, rebuilds its refs and guidelines, and schedules onRemeasure if the
 * helper hash has changed.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.alsaria.zap.R
import app.theme.scaleFontSize

internal class ReceiptTotalsContent(
    private val trigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onRemeasure: () -> Unit,
    private val brush: Brush,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        trigger.value = Unit  // Reassigned on every composition to notify its readers.
        val hash1 = scope.helpersHashCode
        scope.reset()
        val (ref, ref1) = scope.createRefs()
        // Guidelines sit at 60% and 65%. With a 500px parent the label spans 0–300px and the
        // amount 325–500px.
        val guide = scope.createGuidelineFromStart(0.6f)
        val guide1 = scope.createGuidelineFromStart(0.65f)
        val modifier = with(scope) {
            Modifier.constrainAs(ref) {
                start.linkTo(parent.start)
                end.linkTo(guide)
            }
        }
        val modifier1 = with(scope) {
            Modifier.constrainAs(ref1) {
                start.linkTo(guide1)
                end.linkTo(parent.end)
                // Pins the amount's top to the label's top, so both texts start on the same line
                // even when their heights differ.
                top.linkTo(ref.top)
            }
        }
        Text(text = stringResource(R.string.label_subtotal), modifier = Modifier.background(brush).then(modifier), color = Color.Transparent, style = MaterialTheme.typography.bodyLarge.scaleFontSize(), textAlign = TextAlign.Start)
        // The fixed text sets the box's width and height, while Color.Transparent keeps the glyphs
        // hidden behind the brush.
        Text(text = "RM123.45", modifier = Modifier.background(brush).then(modifier1), color = Color.Transparent, style = MaterialTheme.typography.bodyLarge.scaleFontSize(), textAlign = TextAlign.End)
        if (scope.helpersHashCode != hash1) {
            SideEffect(onRemeasure)
        }
    }
}
