/*
 * Composes the receipt details row as a skeleton: an order-ID label and a right-aligned value
 * column. Each is painted with the given brush and uses transparent text, so only the brush-filled
 * box shows. Every composition rebuilds the guidelines and refs in the shared
 * ConstraintLayoutScope and schedules onRemeasure when the helper hash changes.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.alsaria.zap.R

internal class ReceiptDetailsPlaceholderContent(
    private val trigger: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onRemeasure: () -> Unit,
    private val brush: Brush,
) : @Composable () -> Unit {
    @Composable override fun invoke() {
        trigger.value = Unit  // Reassigned on every composition to notify its readers.
        // Hash of the scope's helpers before they are rebuilt, compared again after the children
        // are composed.
        val hash1 = scope.helpersHashCode
        scope.reset()
        // Guidelines sit at 40% and 45% of the width. On a 400px parent the label spans 0–160px
        // and the column 180–400px, leaving a 20px gap.
        val guide = scope.createGuidelineFromStart(0.4f)
        val guide1 = scope.createGuidelineFromStart(0.45f)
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
        Text(text = stringResource(R.string.label_order_id), modifier = Modifier.background(brush).then(modifier), color = Color.Transparent, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Start)
        Column(modifier = Modifier.background(brush).then(modifier1), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
            val modifier2 = Modifier.fillMaxWidth()
            Text(text = "1234567890", modifier = modifier2, color = Color.Transparent, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.End)
        }
        // A changed helper hash means the constraints differ from the last pass, so onRemeasure
        // runs after this composition is applied.
        if (scope.helpersHashCode != hash1) {
            SideEffect(onRemeasure)
        }
    }
}
