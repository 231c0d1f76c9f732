/*
 * Lays out the screen body as two constrained children. The first is a 336.dp header column filled
 * by the fragment's composeHeader, and the second is a card holding the instructions, positioned
 * under the header by MarginConstraints. Each composition writes triggerState, resets the scope
 * and then creates the references. It compares the scope's helpersHashCode from before and after
 * the children are built to decide whether onLayoutChanged must run.
 */
package com.alsaria.zap.ewallet.duitnow

import app.theme.setelColorScheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

@androidx.compose.runtime.Composable
fun ConstraintLayoutContent(
    triggerState: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onLayoutChanged: () -> Unit,
    fragment: DuitNowPayToAccountFragment,
    instructions: String,
) {
    // Writing the state on every composition marks it changed, so anything that read it, such as a
    // measure pass, is invalidated.
    triggerState.value = Unit
    // The hash is captured before reset, so the final comparison catches helpers created while
    // building this composition's children.
    val helpersHash = scope.helpersHashCode
    // Reset must come before createRefs so both references are created fresh for this pass rather
    // than reusing earlier ones.
    scope.reset()
    // top is the header and bottom is the card; the card's constraints point at top, so top must
    // exist first.
    val (top, bottom) = scope.createRefs()

    with(scope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(336.dp)
                .background(MaterialTheme.setelColorScheme.headerBackground)
                .constrainAs(top) { FillParentConstraints.applyFillConstraints(this) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DuitNowPayToAccountFragment.composeHeader(fragment)
        }
        // Padding is 8.dp at the start, end and bottom but zero on top, because the card's
        // vertical position comes entirely from MarginConstraints.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
                .constrainAs(bottom) { MarginConstraints(top).applyMarginConstraints(this) },
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.setelColorScheme.cardBackgroundColor,
            ),
        ) { CardContent(fragment, instructions).run { renderCardContent() } }
    }

    // Helpers changed during this composition, so a new layout pass is requested.
    if (scope.helpersHashCode != helpersHash) {
        // SideEffect defers onLayoutChanged until this composition is applied, so the request
        // never runs mid-composition.
        SideEffect(onLayoutChanged)
    }
}
