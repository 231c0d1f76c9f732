/*
 * Emits six text children into a constraint layout, and gives each one its own constrain block
 * built from a guideline fraction and, for all but the first, a reference to an earlier child. On
 * every run it writes to trigger, snapshots constraintScope.i() and calls j() before building
 * anything. It then creates guidelines and references, and for each child either reuses the stored
 * constrain block or builds a new one before emitting the text with the shared brush. Later
 * children depend on earlier references, so the emission order matters. After all six children, a
 * changed value of constraintScope.i() sends onLayoutChanged to P_2.h.
 */
package com.alsaria.zap.receipt

import androidx.compose.foundation.f_2
import androidx.compose.foundation.layout.d0_2
import androidx.compose.material3.L0_2
import androidx.compose.material3.M_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.P_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.u0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.m_2
import kotlin.jvm.internal.Lambda

/**
 * Holds the four values for the lifetime of the lambda; the arity of 2 matches the composer and
 * changed arguments of Function2.
 */
class ConstraintLayoutContentBlock(
    private val trigger: u0_2<Unit>,
    private val constraintScope: m_2,
    private val onLayoutChanged: () -> Unit,
    private val brush: Brush
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the body only when the low two bits equal 2 and composer.j() is true: changed = 6
        // gives 6 and 3 = 2, so it may skip, while changed = 3 gives 3 and always runs the body.
        if ((changed and 3) == 2 && composer.j()) {
            composer.M()
            return
        }
        // Paired with the p_2.U() call at the end, under the same p_2.N() check, so both run or
        // neither does.
        if (p_2.N()) {
            p_2.V(
                1200550679,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
            )
        }
        // Written on every run of the body, before any child is emitted.
        trigger.setValue(Unit)

        // Must be read before j() and before any child is emitted so the comparison at the end can
        // detect a change made during this body.
        val originalLayoutId = constraintScope.i()
        constraintScope.j()

        // Every W call in this body is closed by a Q call; the inner groups close right after
        // their constrain block, and this outer one closes after the last child.
        composer.W(1094908201)
        // Guidelines at fixed fractions of the layout.
        val topRightGuideline = constraintScope.f(0.6f)
        val secondaryRightGuideline = constraintScope.f(0.65f)

        // References for the six text slots.
        val references = constraintScope.n()
        // The six references come from one object in this fixed order, and each one is used by
        // exactly one text child below.
        val topLeftReference = references.a()
        val topRightReference = references.g()
        val middleLeftReference = references.h()
        val middleRightReference = references.i()
        val bottomLeftReference = references.j()
        val bottomRightReference = references.k()

        // Each constrain block is cached in the composition and rebuilt only when its inputs change.
        val topLeftModifier = f_2.b(Modifier, brush, null, 0f, 6, null)
        composer.W(-1350141276)
        // The values checked here must be exactly the constructor arguments below; an input left
        // out of the check would keep an outdated block when that input changes.
        val topLeftChanged = composer.V(topRightGuideline)
        var topLeftConstrain = composer.C()
        if (topLeftChanged || topLeftConstrain == Composer.Empty) {
            topLeftConstrain = ConstrainStartToParentLambda(topRightGuideline)
            composer.t(topLeftConstrain)
        }
        composer.Q()
        // Left-column children pass null for the alignment argument, while right-column children
        // pass TextAlign.End.
        L0_2.c(
            "",
            constraintScope.l(
                topLeftModifier,
                topLeftReference,
                topLeftConstrain as (androidx.constraintlayout.compose.f_2) -> Unit
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            M_2.a.c(composer, M_2.b).c(),
            composer, 6, 0, 65532
        )

        val topRightModifier = f_2.b(Modifier, brush, null, 0f, 6, null)
        composer.W(-1350120205)
        // Uses or rather than ||, so both V calls run on every pass even when the first already
        // reports a change.
        val topRightChanged = composer.V(secondaryRightGuideline) or composer.V(topLeftReference)
        var topRightConstrain = composer.C()
        if (topRightChanged || topRightConstrain == Composer.Empty) {
            topRightConstrain = ConstrainTopAlignedLambda(secondaryRightGuideline, topLeftReference)
            composer.t(topRightConstrain)
        }
        composer.Q()
        L0_2.c(
            "",
            constraintScope.l(
                topRightModifier,
                topRightReference,
                topRightConstrain as (androidx.constraintlayout.compose.f_2) -> Unit
            ),
            0L, 0L, null, null, null, 0L, null, TextAlign.End, 0L, 0, false, 0, 0, null,
            M_2.a.c(composer, M_2.b).c(),
            composer, 6, 0, 65020
        )

        // This second guideline pair is created after the top row has been emitted and serves both
        // lower rows: 0.4 bounds the left children and 0.45 the right ones.
        val middleGuideline = constraintScope.f(0.4f)
        val middleRightGuideline = constraintScope.f(0.45f)

        // The remaining rows add 8 dp of top padding.
        val middleLeftModifier = f_2.b(d0_2.m(Modifier, 0f, Dp.g(8f), 0f, 0f, 13, null), brush, null, 0f, 6, null)
        composer.W(-1350087208)
        val middleLeftChanged = composer.V(middleGuideline) or composer.V(topLeftReference)
        var middleLeftConstrain = composer.C()
        if (middleLeftChanged || middleLeftConstrain == Composer.Empty) {
            // Ties the middle-left child to the top-left reference, which begins the downward
            // chain on the left side.
            middleLeftConstrain = ConstrainCenterVerticalLambda(middleGuideline, topLeftReference)
            composer.t(middleLeftConstrain)
        }
        composer.Q()
        L0_2.c(
            "",
            constraintScope.l(
                middleLeftModifier,
                middleLeftReference,
                middleLeftConstrain as (androidx.constraintlayout.compose.f_2) -> Unit
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            M_2.a.c(composer, M_2.b).c(),
            composer, 6, 0, 65532
        )

        val middleRightModifier = f_2.b(d0_2.m(Modifier, 0f, Dp.g(8f), 0f, 0f, 13, null), brush, null, 0f, 6, null)
        composer.W(-1350061515)
        val middleRightChanged = composer.V(middleRightGuideline) or composer.V(middleLeftReference)
        var middleRightConstrain = composer.C()
        if (middleRightChanged || middleRightConstrain == Composer.Empty) {
            // The middle-right child depends on middle-left, not on top-right.
            middleRightConstrain = ConstrainBottomAlignedLambda(middleRightGuideline, middleLeftReference)
            composer.t(middleRightConstrain)
        }
        composer.Q()
        L0_2.c(
            "",
            constraintScope.l(
                middleRightModifier,
                middleRightReference,
                middleRightConstrain as (androidx.constraintlayout.compose.f_2) -> Unit
            ),
            0L, 0L, null, null, null, 0L, null, TextAlign.End, 0L, 0, false, 0, 0, null,
            M_2.a.c(composer, M_2.b).c(),
            composer, 6, 0, 65020
        )

        val bottomLeftModifier = f_2.b(d0_2.m(Modifier, 0f, Dp.g(8f), 0f, 0f, 13, null), brush, null, 0f, 6, null)
        composer.W(-1350033734)
        val bottomLeftChanged = composer.V(middleGuideline) or composer.V(middleLeftReference)
        var bottomLeftConstrain = composer.C()
        if (bottomLeftChanged || bottomLeftConstrain == Composer.Empty) {
            // Spans from the parent start to the 0.4 guideline, sits under the middle-left child's
            // bottom edge and fills that width.
            bottomLeftConstrain = TopFillConstraintsBlock(middleGuideline, middleLeftReference)
            composer.t(bottomLeftConstrain)
        }
        composer.Q()
        L0_2.c(
            "",
            constraintScope.l(
                bottomLeftModifier,
                bottomLeftReference,
                bottomLeftConstrain as (androidx.constraintlayout.compose.f_2) -> Unit
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            M_2.a.c(composer, M_2.b).c(),
            composer, 6, 0, 65532
        )

        val bottomRightModifier = f_2.b(d0_2.m(Modifier, 0f, Dp.g(8f), 0f, 0f, 13, null), brush, null, 0f, 6, null)
        composer.W(-1350007979)
        val bottomRightChanged = composer.V(middleRightGuideline) or composer.V(bottomLeftReference)
        var bottomRightConstrain = composer.C()
        if (bottomRightChanged || bottomRightConstrain == Composer.Empty) {
            // Spans from the 0.45 guideline to the parent end and shares the bottom-left child's
            // top edge, so the bottom pair stays level with the band between 0.4 and 0.45 left
            // free.
            bottomRightConstrain = BottomFillConstraintsBlock(middleRightGuideline, bottomLeftReference)
            composer.t(bottomRightConstrain)
        }
        composer.Q()
        L0_2.c(
            "",
            constraintScope.l(
                bottomRightModifier,
                bottomRightReference,
                bottomRightConstrain as (androidx.constraintlayout.compose.f_2) -> Unit
            ),
            0L, 0L, null, null, null, 0L, null, TextAlign.End, 0L, 0, false, 0, 0, null,
            M_2.a.c(composer, M_2.b).c(),
            composer, 6, 0, 65020
        )
        // Closes the outer group opened before the guidelines were created.
        composer.Q()

        // Compared against the snapshot taken before j(); onLayoutChanged is passed on only when
        // the value differs.
        if (constraintScope.i() != originalLayoutId) {
            P_2.h(onLayoutChanged, composer, 6)
        }
        if (p_2.N()) {
            p_2.U()
        }
    }
}
