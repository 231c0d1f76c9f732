/*
 * Composes the receipt header as a skeleton row: an uppercase status label at the start and an
 * uppercase reference-number label at the end, both brush-filled with transparent text. Each
 * composition resets the shared ConstraintLayoutScope, recreates two guidelines and two refs, and
 * requests a remeasure when the helper hash changes.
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

internal class ReceiptHeaderContent(
    private val trigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onRemeasure: () -> Unit,
    private val brush: Brush,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        trigger.value = Unit  // Reassigned on every composition to notify its readers.
        val hash1 = scope.helpersHashCode
        scope.reset()
        // Guidelines sit at 65% and 70%. On a 1000px parent the status spans 0–650px and the
        // reference number 700–1000px.
        val guide = scope.createGuidelineFromStart(0.65f)
        val guide1 = scope.createGuidelineFromStart(0.7f)
        val ref = scope.createRef()
        val modifier = with(scope) {
            Modifier.constrainAs(ref) {
                start.linkTo(parent.start)
                end.linkTo(guide)
            }
        }
        val ref1 = scope.createRef()
        val modifier1 = with(scope) {
            Modifier.constrainAs(ref1) {
                start.linkTo(guide1)
                end.linkTo(parent.end)
            }
        }
        // uppercase() without a locale follows Kotlin's root-locale rules, not the device locale.
        Text(text = stringResource(R.string.label_status).uppercase(), modifier = Modifier.background(brush).then(modifier), color = Color.Transparent, style = MaterialTheme.typography.labelLarge, textAlign = TextAlign.Start)
        Text(text = stringResource(R.string.label_reference_number).uppercase(), modifier = Modifier.background(brush).then(modifier1), color = Color.Transparent, style = MaterialTheme.typography.labelLarge, textAlign = TextAlign.End)
        // Only a changed helper hash schedules onRemeasure, so recompositions that leave the
        // helpers unchanged do not force an extra layout.
        if (scope.helpersHashCode != hash1) {
            SideEffect(onRemeasure)
        }
    }
}
